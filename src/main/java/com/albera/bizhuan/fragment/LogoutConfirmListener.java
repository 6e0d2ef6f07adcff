/*
 * Handles the logout dialog's confirm button: it marks the session as logged out, finishes the
 * host activity, clears the activity stack and the stored user data, then opens the login screen.
 * It reaches the session and the activity through the MoreFragment passed to its constructor.
 */
package com.albera.bizhuan.fragment;

import android.content.DialogInterface;
import android.content.Intent;

import com.albera.bizhuan.activity.LoginActivity;
import com.albera.bizhuan.utils.ActivitiesManager;

final class LogoutConfirmListener implements DialogInterface.OnClickListener{

	private MoreFragment fragment;
	
	LogoutConfirmListener(MoreFragment fragment){
        this.fragment = fragment;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
        fragment.session.setLogin(false);
        fragment.getActivity().finish();
        ActivitiesManager.getInstance().popAllActivities();
        fragment.session.clearUserData();
        
        // 清除返回栈并回到登录页
    	fragment.session.clearUserData();
    	ActivitiesManager.getInstance().popAllActivities();
    	Intent intent = new Intent();
    	intent.setClass(fragment.getActivity(), LoginActivity.class);
    	fragment.startActivity(intent);
	}
}
