/*
 * Shows a promotion screen whose share button sends a fixed plain-text message through the system
 * share chooser, and whose title-bar back icon closes the screen. The request callbacks required
 * by ApiRequestListener are left empty.
 */
package com.albera.bizhuan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.albera.bizhuan.R;
import com.albera.bizhuan.core.ApiRequestListener;
import com.albera.bizhuan.core.RequestType;

public class PopularizeInfoActivity extends BaseActivity implements
		View.OnClickListener, ApiRequestListener {

	private TextView titleText;

	private ImageView backButton;

	private Button shareButton;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back_icon: // 返回按钮
			this.finish();
			break;
		case R.id.popularize_info_share: // 分享按钮
			// The send intent carries only text: the MIME type is text/plain, and the subject and
			// message body go in EXTRA_SUBJECT and EXTRA_TEXT.
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, "");
			intent.putExtra(
					Intent.EXTRA_TEXT,
					"快乐赚APP，注册就送1元，月赚1000很轻松，更支持提现到支付宝，我的邀请码：1072335，下载地址：http://download.example/phone");
			// The new-task flag is set on the inner send intent, not on the chooser that wraps it.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// createChooser makes the user pick a target app every time, and the activity title is
			// used as the chooser's heading.
			startActivity(Intent.createChooser(intent, getTitle()));
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.popularize_info);

		// 绑定控件
		titleText = (TextView) findViewById(R.id.title_text);
		backButton = (ImageView) findViewById(R.id.title_back_icon);
		shareButton = (Button) findViewById(R.id.popularize_info_share);

		// 初始化控件
		titleText.setText("");
		backButton.setBackgroundResource(R.drawable.ic_action_back_selector);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		// 给相关控件添加监听事件
		shareButton.setOnClickListener(this);
	}

	@Override
	public void onSuccess(RequestType requestType, Object result) {

	}

	@Override
	public void onError(RequestType requestType, Object result) {

	}

}
