/*
 * Routes the launcher screen onward when a message reaches it. If no SIM card is present it shows
 * a warning toast and carries on. It then opens the wizard, or the main or login screen depending
 * on the user session's login state, and finally closes the launcher activity.
 */
package com.albera.bizhuan.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;

import com.albera.bizhuan.R;
import com.albera.bizhuan.ToastUtils;

final class LauncherHandler extends Handler {

    private LauncherActivity activity;

    LauncherHandler(LauncherActivity activity) {
        this.activity = activity;
    }

    /**
     * Overrides dispatchMessage rather than handleMessage, so every message sent here runs this
     * logic. The SIM warning never stops the navigation that follows.
     */
    @Override
    public final void dispatchMessage(Message message) {

        int simState = ((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).getSimState();

        if (TelephonyManager.SIM_STATE_ABSENT == simState) {
            ToastUtils.show(activity.context, "请确认sim卡是否插入或者sim卡暂时不可用！");
        }

        Intent intent = new Intent();

        // 0 opens the wizard, 1 continues to the main or login screen
        switch (message.what) {
            case 0:
                intent.setClass(activity, WizardPageActivity.class);
                activity.startActivity(intent);
                break;
            case 1:
                if (activity.userSession.isLogin()) {
                    intent.setClass(activity, MainActivity.class);
                    activity.startActivity(intent);
                } else {
                    intent.setClass(activity, LoginActivity.class);
                    activity.startActivity(intent);
                }
                break;
            // Any other what value starts no screen, yet the launcher is still finished below.
            default:
                break;
        }
        activity.finish();
    }
}
