/*
 * Validates a registration form and sends it through ApiClient.register with this activity as the
 * listener. The checks run in this order: username, password, matching confirmation, non-empty
 * email, then email pattern. The first failing check shows a toast and stops before the progress
 * dialog opens. On success the returned UserInfo and the typed password are written to userSession
 * and MainActivity opens. On error, code 9000 also opens MainActivity, and any other error shows
 * the server's message if it has one.
 */
package com.albera.bizhuan.activity;

import android.content.Intent;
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
import com.albera.bizhuan.entity.UserInfo;

import java.util.HashMap;

public class RegisterActivity extends BaseActivity implements
		View.OnClickListener, ApiRequestListener {

	private TextView titleText;

	private ImageView backButton;

	private EditText accountInput;

	private EditText passwordInput;

	private EditText confirmPasswordInput;

	private EditText emailInput;

	private EditText invitationInput;

	private Button registerButton;

	/**
	 * These fields hold the form values read at submit time. The password in particular must
	 * survive until onSuccess, which stores it in the session.
	 */
	private String username;

	private String password;

	private String confirmPassword;

	private String email;

	private String invitationCode;

	private UserInfo userInfo;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back_icon: // 返回按钮
			this.finish();
			break;
		case R.id.register_confirm: // 确定按钮
			username = accountInput.getText().toString();
			password = passwordInput.getText().toString();
			confirmPassword = confirmPasswordInput.getText().toString();
			email = emailInput.getText().toString();
			invitationCode = invitationInput.getText().toString();
			// Each check ends the case with break, so only the first problem found is reported and
			// the request is never built.
			if (TextUtils.isEmpty(username)) {
				ToastUtils.show(context,
						"\u7528\u6237\u540d\u4e0d\u80fd\u4e3a\u7a7a");
				break;
			}
			// 判断输入合法性
			if (TextUtils.isEmpty(password)) {
				ToastUtils.show(context, "\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a");
				break;
			}
			// The comparison is exact, so a difference in case or trailing spaces counts as a
			// mismatch. getText().toString() never yields null here, so equals is called on a real
			// string.
			if (!password.equals(confirmPassword)) {
				ToastUtils.show(context, "\u4e24\u6b21\u8f93\u5165\u5bc6\u7801\u4e0d\u4e00\u81f4");
				break;
			}
			if (TextUtils.isEmpty(email)) {
				ToastUtils.show(context, "\u90ae\u4ef6\u5730\u5740\u4e0d\u80fd\u4e3a\u7a7a");
				break;
			}
			// matches() must cover the whole string. It expects word characters, optionally joined
			// by -, + or ., then @, then a domain of word parts joined by - or ., ending in a dot
			// and a word. For example, a.b@c-d.com passes, while a@b fails because no dot follows
			// the domain.
			if (!email.matches("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*")) {
				ToastUtils.show(context, "\u90ae\u4ef6\u5730\u5740\u4e0d\u5408\u6cd5\uff0c\u8bf7\u91cd\u65b0\u8f93\u5165");
				break;
			}
			// The dialog opens only after every check has passed, and it is closed in onSuccess or
			// onError.
			progressDialog.setMessage("");
			progressDialog.show();
			HashMap<String, Object> params = new HashMap<String, Object>();
			// The account field's text is sent under the key "phone", and the server reply is
			// matched as REGISTER_MOBILE_JSON.
			params.put("phone", username);
			params.put("", password);
			params.put("email", email);
			// The invitation key is left out of the map entirely when the field is empty, rather
			// than being sent with no value.
			if (!TextUtils.isEmpty(invitationCode)) {
				params.put("invitationCode",
						invitationCode);
			}
			// The activity acts as both the context and the listener, so the reply comes back to
			// onSuccess or onError below.
			ApiClient.register(this, this, params);
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register);

		// 绑定控件
		titleText = (TextView) findViewById(R.id.title_text);
		backButton = (ImageView) findViewById(R.id.title_back_icon); // Layout头标题栏上的返回按钮
		accountInput = (EditText) findViewById(R.id.register_account_input);
		passwordInput = (EditText) findViewById(R.id.login_password_input);
		confirmPasswordInput = (EditText) findViewById(R.id.register_confirm_password_input);
		emailInput = (EditText) findViewById(R.id.register_email_input);
		invitationInput = (EditText) findViewById(R.id.register_invitation_input);
		registerButton = (Button) findViewById(R.id.register_confirm);

		// 初始化控件默认数据
		titleText.setText("");
		backButton.setBackgroundResource(R.drawable.ic_action_back_selector);
		backButton.setVisibility(View.VISIBLE);
		registerButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}

	@Override
	public void onError(RequestType requestType, Object result) {
		// Dismiss is guarded, so a reply that arrives when no dialog is showing leaves it alone.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		switch (requestType) {
		case REGISTER_MOBILE_JSON:
			if (result instanceof ResponseErrorMessage) {
				final ResponseErrorMessage errorMessage = (ResponseErrorMessage) result;
				// Code 9000 leads to MainActivity just as success does, but nothing is written to
				// userSession on this path. A result that is not a ResponseErrorMessage shows no
				// message at all.
				if (errorMessage != null
						&& 9000 == errorMessage
								.getCode()) {
					// 错误码为9000时直接跳转到主页面
					startActivity(new Intent(context, MainActivity.class));
				} else if (errorMessage != null
						&& !TextUtils.isEmpty(errorMessage.getMessage())) {
					ToastUtils.show(context, errorMessage.getMessage());
				}
			}
			break;
		}
	}

	@Override
	public void onSuccess(RequestType requestType, Object result) {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		switch (requestType) {
		case REGISTER_MOBILE_JSON:
			// A result that is not a UserInfo is treated as a failure with a toast, and the
			// session is left unchanged.
			if (result instanceof UserInfo) {
				userInfo = (UserInfo) result;
				// 保存注册用户信息
				userSession.setUserId(userInfo.getMid());
				userSession.setLoginName(userInfo.getLoginName());
				userSession.setPassword(password);
				userSession.setPhone(userInfo.getPhone());
				userSession.setEmail(userInfo.getEmail());
				userSession.setCurrency(userInfo.getCurrency());
				userSession.setGender(userInfo.getGender());
				// MainActivity is started without calling finish, so the registration screen stays
				// on the back stack.
				startActivity(new Intent(context, MainActivity.class));
			} else {
				ToastUtils.show(context, "");
			}
			break;
		}
	}
}
