package com.melnodex.widget.shareWidget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.weibo.sdk.android.component.sso.AuthHelper;

/** Signs in to Tencent weibo, then opens the share editor. */
public class ShareToTenXunWeibo extends Activity {

	/** The app's Tencent weibo id. */
	public static long appId = 801000000L;
	public static String appSecret = "";
	Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		AuthHelper.register(this, appId, appSecret, new ShareToTenXunAuthListener(this, getApplicationContext()));
		AuthHelper.auth(this, "");
	}

	void openEditor() {
		startActivity(new Intent(this, ShareEditActivity.class));
		finish();
	}
}
