/*
 * Handles the result of a Weibo OAuth login started from ShareConfigActivity. On success, the
 * parsed token is stored on the activity, saved to a SharedPreferences file and used to request
 * the user's profile. The profile reply goes to SinaUserInfoListener, which gets this listener as
 * its owner. On an invalid token, a cancel or an SDK exception, the listener only shows a long
 * toast.
 */
package com.melnodex.widget.shareWidget;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.melnodex.R;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.openapi.UsersAPI;

/**
 * 微博授权回调接口
 */
final class ShareConfigAuthListener implements WeiboAuthListener {

	/**
	 * Owning activity. Each onComplete overwrites its sinaToken field, and its context field is
	 * used for the preferences and the toasts.
	 */
	ShareConfigActivity activity;
	
    ShareConfigAuthListener(ShareConfigActivity activity)
    {
    	this.activity = activity;
    }
    
    @Override
    public void onComplete(Bundle values) {
        // 从 Bundle 中解析 Token
        activity.sinaToken = Oauth2AccessToken.parseAccessToken(values);
        // An invalid session takes the else branch instead, where any code the bundle carries is
        // appended to the failure message.
        if (activity.sinaToken.isSessionValid()) {
        	// 保存 Token 到 SharedPreferences
        	Context context = activity.context;
        	Oauth2AccessToken token = activity.sinaToken;
        	if (context != null && token != null) {
        		// Writes the uid, the token and the expiry time under fixed keys. commit writes
        		// synchronously, so they are stored before the profile request starts.
        		SharedPreferences.Editor editor = context.getSharedPreferences("com_example_sharedemo", Context.MODE_APPEND).edit();
        		editor.putString("uid_sina", token.getUid());
        		editor.putString("access_token_sina", token.getToken());
        		editor.putLong("expires_in_sina", token.getExpiresTime());
        		editor.commit();
        	}
            // The uid string is parsed as a long, so a uid that is not numeric throws
            // NumberFormatException here, before any request is sent.
            new UsersAPI(activity.sinaToken).show(
                    Long.parseLong(activity.sinaToken.getUid()), new SinaUserInfoListener(this));
        } else {
            String code = values.getString("code");
            String message = activity.getString(R.string.weibosdk_demo_toast_auth_failed);
            if (!TextUtils.isEmpty(code)) {
                message = message + "\nObtained the code: " + code;
            }
            Toast.makeText(activity.context, message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onCancel() {
        Toast.makeText(activity.context, 
                R.string.weibosdk_demo_toast_auth_canceled, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onWeiboException(WeiboException e) {
        Toast.makeText(activity.context, 
                "Auth exception : " + e.getMessage(), Toast.LENGTH_LONG).show();
    }

}
