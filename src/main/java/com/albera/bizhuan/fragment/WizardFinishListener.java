/*
 * Ends the guide when its last button is tapped. It records that the first start is done, then
 * opens the main screen if the session is logged in, or the login screen otherwise. It finishes
 * the guide's activity so that going back does not return to it.
 */
package com.albera.bizhuan.fragment;

import android.content.Intent;
import android.view.View;

import com.albera.bizhuan.activity.LoginActivity;
import com.albera.bizhuan.activity.MainActivity;

final class WizardFinishListener implements View.OnClickListener{

	private WizardPageFragment fragment;
	
	WizardFinishListener(WizardPageFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public final void onClick(View v) {
        fragment.session.markFirstStartDone();
        Intent intent = new Intent();
        if (fragment.session.isLogin()) { //若登录过则显示主界面
        	intent.setClass(fragment.getActivity(), MainActivity.class);
        	fragment.getActivity().startActivity(intent);
        } else {
        	intent.setClass(fragment.getActivity(), LoginActivity.class);
    		fragment.getActivity().startActivity(intent);
        }
        fragment.getActivity().finish();
		
	}

}
