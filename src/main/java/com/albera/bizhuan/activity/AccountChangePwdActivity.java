/*
 * Password-change screen that validates three fields locally, then sends the user id with the old
 * and new passwords through ApiClient.changePassword, and handles the asynchronous reply in the
 * ApiRequestListener callbacks. The new password is kept in a field between the request and
 * onSuccess, which writes it into the user session only when the server answers true.
 * progressDialog, userSession and context are inherited from BaseActivity.
 */
package com.albera.bizhuan.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.albera.bizhuan.R;
import com.albera.bizhuan.ToastUtils;
import com.albera.bizhuan.core.ApiClient;
import com.albera.bizhuan.core.ApiRequestListener;
import com.albera.bizhuan.core.RequestType;
import com.albera.bizhuan.core.ResponseErrorMessage;

import java.util.HashMap;

/**
 * 类描述：修改密码页面
 */
public class AccountChangePwdActivity extends BaseActivity implements View.OnClickListener, ApiRequestListener {

	private TextView titleView;
	private ImageView backButton;

	private EditText oldPasswordInput; // 老密码输入框
	private EditText newPasswordInput; // 新密码输入框
	private EditText confirmPasswordInput; // 确认密码输入框
	private Button confirmButton; // 确定按钮

	/**
	 * Set just before the request is sent, so that onSuccess stores the value that was submitted
	 * instead of reading the input again.
	 */
	private String newPassword;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 声明组件
		{
			setContentView(R.layout.activity_account_change_pwd);

			this.titleView = (TextView) findViewById(R.id.title_text);
			this.backButton = (ImageView) findViewById(R.id.back_button);
			this.oldPasswordInput = (EditText) findViewById(R.id.oldPassword);
			this.newPasswordInput = (EditText) findViewById(R.id.newPassword);
			this.confirmPasswordInput = (EditText) findViewById(R.id.confirmPassword);
			this.confirmButton = (Button) findViewById(R.id.change_pwd_button);
		}

		// 基本配置
		{
			titleView.setText("修改密码");
			backButton.setBackgroundResource(R.drawable.selector_transparent_back);
			backButton.setVisibility(View.VISIBLE);
			backButton.setOnClickListener(this);
			confirmButton.setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back_button: // 后退按钮
				this.finish();
				break;

			case R.id.change_pwd_button: // 确定按钮
				String oldPass = oldPasswordInput.getText().toString();
				String newPass = newPasswordInput.getText().toString();
				String confirmPass = confirmPasswordInput.getText().toString();
				
				// The first failing check shows its toast and returns before the dialog opens or
				// any request is sent.
				if (TextUtils.isEmpty(oldPass)) {
					ToastUtils.show(context, "原密码不能为空");
					return;
				}
				
				if (TextUtils.isEmpty(newPass)) {
					ToastUtils.show(context, "新密码不能为空");
					return;
				}
				
				// An empty confirmation fails here, because the new password is already known to
				// be non-empty.
				if (!newPass.equals(confirmPass)) {
					ToastUtils.show(context, "新密码与确认密码输入的不一致，请重新输入");
					return;
				}
				
				progressDialog.setMessage("操作中...");
				progressDialog.show();
				
				newPassword = newPass;
				
				HashMap<String, Object> params = new HashMap<String, Object>();
				params.put("Mid", userSession.getUserId());
				params.put("newPwd", newPass);
				params.put("oldPwd", oldPass);
				
				ApiClient.changePassword(context, this, params);
				
				break;
		}
	}

	@Override
	public void onSuccess(RequestType requestType, Object data) {
		// The dialog is closed before the reply is examined, so it disappears whatever the
		// outcome.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		
		switch (requestType) {
			case CHANGE_PWD_JSON:
				// Data that is not a Boolean is ignored for this request type: there is no toast
				// and the screen stays open.
				if (data instanceof Boolean) {
					if ((Boolean)data) {
						userSession.setPassword(newPassword);
						ToastUtils.show(context, "修改密码成功");
						finish();
					} else {
						ToastUtils.show(context, "修改密码失败");
					}
				}
				break;
				
			default:
				break;
		}
	}

	@Override
	public void onError(RequestType requestType, Object data) {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		
		switch (requestType) {
			case CHANGE_PWD_JSON:
				// Only a ResponseErrorMessage with a non-empty message produces a toast; other
				// error payloads only close the dialog.
				if (data instanceof ResponseErrorMessage) {
					ResponseErrorMessage responseErrorMessage = (ResponseErrorMessage) data;
					if (responseErrorMessage != null && !TextUtils.isEmpty(responseErrorMessage.getMessage())) {
						ToastUtils.show(context, responseErrorMessage.getMessage());
					}
				}
				
				break;

			default:
				break;
		}
	}
}
