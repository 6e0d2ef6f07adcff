package com.melnodex.widget.shareWidget;

import android.widget.Toast;

import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

import org.json.JSONException;
import org.json.JSONObject;

/** Shows whose Sina weibo account was bound. */
final class SinaUserInfoListener implements RequestListener {

	private final ShareConfigAuthListener authListener;

	SinaUserInfoListener(ShareConfigAuthListener authListener) {
		this.authListener = authListener;
	}

	@Override
	public void onComplete(String response) {
		String name;
		try {
			name = new JSONObject(response).optString("screen_name");
		} catch (JSONException e) {
			name = response;
		}
		Toast.makeText(authListener.activity.context, "已绑定新浪微博：" + name, Toast.LENGTH_LONG).show();
	}

	@Override
	public void onWeiboException(WeiboException e) {
		Toast.makeText(authListener.activity.context, "Auth exception : " + e.getMessage(), Toast.LENGTH_LONG).show();
	}
}
