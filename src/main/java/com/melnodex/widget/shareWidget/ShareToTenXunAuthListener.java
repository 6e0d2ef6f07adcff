/*
 * Reacts to the outcome of a Tencent Weibo SSO login for ShareToTenXunWeibo. Every callback
 * unregisters AuthHelper from the weibo's context. On success, the token, expiry, open id, an
 * empty refresh token, the configured APP_KEY and the current time in seconds are saved through
 * Util.saveSharePersistent, and then the share editor opens. When the client is not installed or
 * its version mismatches, the listener falls back to web authorisation by starting Authorize for a
 * result with request code 0.
 */
package com.melnodex.widget.shareWidget;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.tencent.weibo.sdk.android.api.util.Util;
import com.tencent.weibo.sdk.android.component.Authorize;
import com.tencent.weibo.sdk.android.component.sso.AuthHelper;
import com.tencent.weibo.sdk.android.component.sso.OnAuthListener;
import com.tencent.weibo.sdk.android.component.sso.WeiboToken;

/**
 * 授权监听
 *
 */
final class ShareToTenXunAuthListener implements OnAuthListener {
	
	private ShareToTenXunWeibo weibo;
	/**
	 * Used only for saving the token. Toasts and unregistering use weibo.context instead.
	 */
	private final Context context;
	
	ShareToTenXunAuthListener(ShareToTenXunWeibo weibo,Context context)
    {
		this.weibo = weibo;
		this.context = context;
	}
    
	/**
	* 授权失败。 提示错误详情，释放 SDK 授权使用的资源。
	*/
	@Override
	public void onAuthFail(int result, String err) {
		Toast.makeText(weibo.context, "result : " + result, 1000).show();
		AuthHelper.unregister(weibo.context);
	}
	
	/**
	* 授权成功。 提示成功，保存授权信息，释放 SDK 授权使用的资源。
	*/
	@Override
	public void onAuthPassed(String name, WeiboToken token) {
		Toast.makeText(weibo.context, "passed", 1000).show();

		Util.saveSharePersistent(context, "ACCESS_TOKEN", token.accessToken);
		Util.saveSharePersistent(context, "EXPIRES_IN", String.valueOf(token.expiresIn));
		Util.saveSharePersistent(context, "OPEN_ID", token.openID);
		Util.saveSharePersistent(context, "REFRESH_TOKEN", "");
		Util.saveSharePersistent(context, "CLIENT_ID", Util.getConfig().getProperty("APP_KEY"));
		// Stored as whole seconds; integer division drops the milliseconds, so 5,432 ms is saved
		// as "5".
		Util.saveSharePersistent(context, "AUTHORIZETIME", String.valueOf(System.currentTimeMillis()/1000l));
		AuthHelper.unregister(weibo.context);
		// Runs only after every value is saved, so the editor can read the stored token.
		weibo.openEditor();
	}
	
	/**
	* 手机未安装微博。 释放 SDK 授权使用的资源，调用 Authorize 进行网页授权。
	*/
	@Override
	public void onWeiBoNotInstalled() {
		AuthHelper.unregister(weibo.context);
		Intent i = new Intent(weibo.context, Authorize.class);
		weibo.startActivityForResult(i, 0);
	}
	
	@Override
	public void onWeiboVersionMisMatch() {
		Toast.makeText(weibo.context, "onWeiboVersionMisMatch", 1000).show();
		AuthHelper.unregister(weibo.context);
		Intent i = new Intent(weibo.context, Authorize.class);
		weibo.startActivityForResult(i, 0);
	}
	
}
