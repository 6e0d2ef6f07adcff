/*
 * Shows a feedback text box with a submit button and a title-bar back icon. Tapping submit reads
 * the text, shows a toast and closes the screen, while the back icon simply closes it. The request
 * callbacks required by ApiRequestListener have empty bodies.
 */
package com.albera.bizhuan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.albera.bizhuan.R;
import com.albera.bizhuan.ToastUtils;
import com.albera.bizhuan.core.ApiRequestListener;
import com.albera.bizhuan.core.RequestType;

public class MoreFeedBackActivity extends BaseActivity implements
		View.OnClickListener, ApiRequestListener {

	private TextView titleText;

	private ImageView backButton;

	private EditText feedbackInput;

	private Button submitButton;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.more_feedback_submit: // 提交按钮
			String opinion = feedbackInput.getText().toString();
			ToastUtils.show(context, "");
			// finish is called straight after the toast, which stays visible because a toast is
			// not tied to the activity's window.
			finish();
			break;
		case R.id.title_back_icon: // 返回按钮
			this.finish();
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_feedback);

		// 绑定控件
		titleText = (TextView) findViewById(R.id.title_text);
		backButton = (ImageView) findViewById(R.id.title_back_icon);
		feedbackInput = (EditText) findViewById(R.id.more_feedback_input);
		submitButton = (Button) findViewById(R.id.more_feedback_submit);

		// 初始化控件
		titleText.setText("");
		// The shared title bar's back icon is given its drawable, made visible and routed to
		// onClick, where the title_back_icon case finishes the activity.
		backButton.setBackgroundResource(R.drawable.ic_action_back_selector);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		// 给相关控件添加监听事件
		submitButton.setOnClickListener(this);
	}

	@Override
	public void onSuccess(RequestType requestType, Object result) {

	}

	@Override
	public void onError(RequestType requestType, Object result) {

	}
}
