package com.melnodex.widget.shareWidget;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.melnodex.R;
import com.tencent.weibo.sdk.android.api.WeiboAPI;
import com.tencent.weibo.sdk.android.api.util.Util;

/** Writes a post of at most 140 characters and sends it to Tencent weibo. */
public class ShareEditActivity extends Activity {

	EditText contentEdit;
	TextView lastTextView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_edit);
		contentEdit = (EditText) findViewById(R.id.share_content);
		lastTextView = (TextView) findViewById(R.id.share_last);
		contentEdit.addTextChangedListener(new ShareEditTextWatcher(this));
		findViewById(R.id.share_send).setOnClickListener(new ShareEditClickListener(this));
	}

	void sendPost() {
		String token = Util.getSharePersistent(getApplicationContext(), "ACCESS_TOKEN");
		new WeiboAPI(token).addWeibo(this, contentEdit.getText().toString(), new ShareEditResultCallback(this));
	}
}
