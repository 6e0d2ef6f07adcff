package com.melnodex.widget.shareWidget;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuth;

/** Signs in to Sina weibo, keeps the token and asks for the user's info. */
public class ShareConfigActivity extends Activity {

	/** The app's Sina weibo key. */
	public static String appKey = "2045436852";
	Oauth2AccessToken sinaToken;
	Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		new WeiboAuth(this, appKey).anthorize(new ShareConfigAuthListener(this));
	}
}
