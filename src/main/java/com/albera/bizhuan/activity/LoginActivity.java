/*
 * Collects an account name and password, checks for a network connection and that neither field is
 * empty, then sends them through ApiClient.login with this activity as the listener. The reply
 * arrives in onSuccess or onError, and both close the progress dialog that was opened before the
 * request. On success the returned UserInfo, together with the password as typed, is copied into
 * userSession and MainActivity is started. The register link opens RegisterActivity instead.
 */
package com.albera.bizhuan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.albera.bizhuan.R;
import com.albera.bizhuan.ToastUtils;
import com.albera.bizhuan.core.ApiClient;
import com.albera.bizhuan.core.ApiRequestListener;
import com.albera.bizhuan.core.RequestType;
import com.albera.bizhuan.core.ResponseErrorMessage;
import com.albera.bizhuan.entity.UserInfo;
import com.melnodex.util.AppUtils;

import java.util.HashMap;

public class LoginActivity extends BaseActivity implements View.OnClickListener, ApiRequestListener {

	private TextView titleText;
	private EditText accountInput;
	private EditText passwordInput;
	private Button loginButton;
	private TextView forgetPasswordView;
	private TextView registerView;

	/**
	 * Both values are read on each login tap. The password is kept here until the reply arrives,
	 * because onSuccess stores this typed value rather than anything returned by the server.
	 */
	private String loginName;
	private String password;
	private UserInfo userInfo;

	@Override
	public void onClick(View v) {
		// One Intent is built for every click, but only the register branch uses it.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.login_register: // 登记或注册按钮
			intent.setClass(context, RegisterActivity.class);
			startActivity(intent);
			break;
		case R.id.login_login: // 登陆按钮
			// The network check runs before anything else, so when offline the toast and break
			// leave the progress dialog unopened and no request is sent.
			boolean isNetworkAvailable = AppUtils.isNetworkAvailable(context);
			if (!isNetworkAvailable) {
				ToastUtils.show(context, "\u7f51\u7edc\u6682\u65f6\u65e0\u6cd5\u8fde\u63a5");
				break;
			}
			loginName = accountInput.getText().toString(); // 登录账号
			password = passwordInput.getText().toString(); // 登录密码
			// Zero-length input is rejected here, but input made only of spaces passes, since
			// TextUtils.isEmpty does not trim.
			if (TextUtils.isEmpty(loginName)) {
				ToastUtils.show(context, "\u7528\u6237\u540d\u4e0d\u80fd\u4e3a\u7a7a");
				break;
			}
			if (TextUtils.isEmpty(password)) {
				ToastUtils.show(context, "\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a");
				break;
			}

			// The dialog is shown before the request and is only dismissed in onSuccess or
			// onError, so each request must end in one of them.
			progressDialog.setMessage("");
			progressDialog.show();
			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("loginName", loginName);
			params.put("", password);
			// This activity is passed as the listener, so the login reply comes back to onSuccess
			// or onError below with RequestType USER_LOGIN_JSON.
			ApiClient.login(context, this, params);
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);

		// 绑定控件
		titleText = (TextView) findViewById(R.id.title_text);
		accountInput = (EditText) findViewById(R.id.login_account_input);
		passwordInput = (EditText) findViewById(R.id.login_password_input);
		loginButton = (Button) findViewById(R.id.login_login);
		forgetPasswordView = (TextView) findViewById(R.id.login_forget_password);
		registerView = (TextView) findViewById(R.id.login_register);

		// 初始化控件默认数据
		titleText.setText("");
		// 给相关控件添加监听事件
		loginButton.setOnClickListener(this);
		forgetPasswordView.setOnClickListener(this);
		registerView.setOnClickListener(this);

	}

	@Override
	public void onError(RequestType requestType, Object result) {
		// Dismiss is guarded, so a reply that arrives when no dialog is open does not touch it.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		switch (requestType) {
		case USER_LOGIN_JSON:
			// A server-side error arrives as a ResponseErrorMessage, and its text is shown only
			// when non-empty. Any other result type gets the generic toast in the else branch.
			if (result instanceof ResponseErrorMessage) {
				final ResponseErrorMessage responseErrorMessage = (ResponseErrorMessage) result;
				if (responseErrorMessage != null
						&& !TextUtils.isEmpty(responseErrorMessage.getMessage())) {
					ToastUtils.show(context,
							responseErrorMessage.getMessage());
				}
			} else {
				ToastUtils.show(context, "");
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
		case USER_LOGIN_JSON:
			// A result that is not a UserInfo is handled as a failure with a toast, and the
			// session is left unchanged.
			if (result instanceof UserInfo) {
				userInfo = (UserInfo) result;
				// 保存登录用户信息
				userSession.setLogin(true);
				userSession.setUserId(userInfo.getMid());
				userSession.setLoginName(userInfo.getLoginName());
				userSession.setPassword(password);
				userSession.setPhone(userInfo.getPhone());
				userSession.setEmail(userInfo.getEmail());
				userSession.setCurrency(userInfo.getCurrency());
				userSession.setGender(userInfo.getGender());
				userSession.setNickname(userInfo.getNickName());
				userSession.setAlipay(userInfo.getAlipay());
				userSession.setTenpay(userInfo.getTenpay());
				userSession.setBank(userInfo.getBank().getCardNo());
				// MainActivity is started without calling finish, so this screen stays beneath it
				// on the back stack.
				startActivity(new Intent(context, MainActivity.class));
			} else {
				ToastUtils.show(context, "");
			}
			break;
		}

	}

}
