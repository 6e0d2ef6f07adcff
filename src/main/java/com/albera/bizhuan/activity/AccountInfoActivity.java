/*
 * Shows the signed-in user's nickname, mobile, email and gender, lets each text field be edited in
 * its own child screen, and submits all four values together. Clicking a row starts a child
 * activity for a result under codes 10001 to 10003, and onActivityResult writes the returned value
 * into the matching TextView. Confirm reads the views into the four String fields, requires a
 * mobile and an email, and calls ApiClient.changeAccountInfo with this activity as listener.
 * onSuccess copies those same fields into the session only when the server answers true.
 */
package com.albera.bizhuan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.albera.bizhuan.R;
import com.albera.bizhuan.ToastUtils;
import com.albera.bizhuan.core.ApiClient;
import com.albera.bizhuan.core.ApiRequestListener;
import com.albera.bizhuan.core.RequestType;
import com.albera.bizhuan.core.ResponseErrorMessage;
import com.melnodex.util.DebugLog;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class AccountInfoActivity extends BaseActivity implements
		View.OnClickListener, RadioGroup.OnCheckedChangeListener, ApiRequestListener {

	private TextView mTitle;
	private ImageView mBack;

	private RelativeLayout mNickNameLayout;
	private RelativeLayout mMobileLayout;
	private RelativeLayout mEmailLayout;

	private RadioGroup mGender;
	private RadioButton mSelectGender;

	private TextView mNickNameText;
	private TextView mMobileText;
	private TextView mEmailText;

	private Button mSure;

	/**
	 * Snapshot of the values sent by the last confirm. onSuccess writes these fields into the
	 * session, not the current text of the views, so they must be assigned before the request is
	 * made.
	 */
	private String nickname;
	private String gender;
	private String mobile;
	private String email;

	// A null argument falls back to the value stored in the session.
	private void fillAccountInfo(String nickname, String mobile, String email) {
		// An empty session value leaves the view's existing text untouched rather than clearing
		// it.
		if (null != nickname) {
			mNickNameText.setText(nickname);
		} else if (!TextUtils.isEmpty(userSession.getNickname())) {
			mNickNameText.setText(userSession.getNickname());
		}

		if (null != mobile) {
			mMobileText.setText(mobile);
		} else if (!TextUtils.isEmpty(userSession.getPhone())) {
			mMobileText.setText(userSession.getPhone());
		}

		if (null != email) {
			mEmailText.setText(email);
		} else if (!TextUtils.isEmpty(userSession.getEmail())) {
			mEmailText.setText(userSession.getEmail());
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The request codes match those passed to startActivityForResult in onClick. Only the
		// request code and the extra decide whether a view changes: a missing intent or an empty
		// extra leaves the view as it was.
		switch (requestCode) {
		case 10001:
			if (data != null) {
				String nickname = data.getStringExtra("nickname");
				if (!TextUtils.isEmpty(nickname)) {
					mNickNameText.setText(nickname);
					// With the other two arguments null, fillAccountInfo re-reads those fields
					// from the session. So a mobile or email edited earlier but not yet confirmed
					// is replaced by its session value whenever that value is non-empty.
					fillAccountInfo(nickname, null, null);
				}
			}
			break;
		case 10002:
			if (data != null) {
				String mobile = data.getStringExtra("mobile");
				if (!TextUtils.isEmpty(mobile)) {
					mMobileText.setText(mobile);
					fillAccountInfo(null, mobile, null);
				}
			}
			break;
		case 10003:
			if (data != null) {
				String email = data.getStringExtra("email");
				if (!TextUtils.isEmpty(email)) {
					mEmailText.setText(email);
					fillAccountInfo(null, null, email);
				}
			}
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Kept in step with the group so that confirm can read the checked button's label.
		// findViewById on the checked id returns that RadioButton.
		mSelectGender = (RadioButton) findViewById(checkedId);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		case R.id.ll_exchange_return_cash:
			intent.setClass(context, AccountChangeNickNameActivity.class);
			startActivityForResult(intent, 10001);
			break;
		case R.id.ll_exchange_return_mobile:
			intent.setClass(context, AccountChangeMobileActivity.class);
			startActivityForResult(intent, 10002);
			break;
		case R.id.ll_exchange_return_email:
			intent.setClass(context, AccountChangeEmailActivity.class);
			startActivityForResult(intent, 10003);
			break;
		case R.id.confirm:
			nickname = mNickNameText.getText().toString();
			mobile = mMobileText.getText().toString();
			gender = mSelectGender.getText().toString();
			// gender code: "1" for 男, "2" otherwise
			if ("男".equals(gender)) {
				gender = "1";
			} else {
				gender = "2";
			}
			email = mEmailText.getText().toString();
			// The nickname may be empty; only mobile and email are required. Failing either check
			// shows a toast and skips the request.
			if (TextUtils.isEmpty(mobile)) {
				ToastUtils.show(context, "手机号不能为空");
				break;
			}

			if (TextUtils.isEmpty(email)) {
				ToastUtils.show(context, "email不能为空");
				break;
			}

			// The dialog is dismissed in onSuccess or onError once the request answers.
			progressDialog.setMessage("操作中...");
			progressDialog.show();
			try {
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("Mid", userSession.getUserId());
				// A non-empty nickname is sent URL-encoded as UTF-8, for example "a b&c" becomes
				// "a+b%26c". An empty one is sent as is. The session later stores the unencoded
				// nickname.
				if (TextUtils.isEmpty(nickname)) {
					params.put("nickName", nickname);
				} else {
					params.put("nickName",
							URLEncoder.encode(nickname, "UTF-8"));
				}
				params.put("gender", gender);
				params.put("phone", mobile);
				params.put("email", email);
				ApiClient.changeAccountInfo(context, this, params);
			} catch (Exception e) {
				DebugLog.error(e.getMessage(), e);
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_info);

		mTitle = (TextView) findViewById(R.id.tv_progress_center_title);
		mBack = (ImageView) findViewById(R.id.back_btn);
		mNickNameLayout = (RelativeLayout) findViewById(R.id.ll_exchange_return_cash);
		mMobileLayout = (RelativeLayout) findViewById(R.id.ll_exchange_return_mobile);
		mEmailLayout = (RelativeLayout) findViewById(R.id.ll_exchange_return_email);

		mGender = (RadioGroup) findViewById(R.id.radio_group_gender);
		// the saved gender, "1" for 男 and "2" otherwise, picks the checked button
		mGender.check("2".equals(userSession.getGender()) ? R.id.radioFemale : R.id.radioMale);
		// Read back after check() so that mSelectGender is set even if the user never touches the
		// group. The listener is attached later in onCreate, so this check does not call
		// onCheckedChanged.
		mSelectGender = (RadioButton) findViewById(mGender
				.getCheckedRadioButtonId());

		mNickNameText = (TextView) findViewById(R.id.tv_nickname);
		mMobileText = (TextView) findViewById(R.id.tv_mobile);
		mEmailText = (TextView) findViewById(R.id.tv_email);
		mSure = (Button) findViewById(R.id.confirm);

		mTitle.setText("账户信息");
		mBack.setBackgroundResource(R.drawable.common_title_back);
		mBack.setVisibility(View.VISIBLE);

		// With all arguments null, every field is filled from the session.
		fillAccountInfo(null, null, null);

		mBack.setOnClickListener(this);
		mNickNameLayout.setOnClickListener(this);
		mGender.setOnCheckedChangeListener(this);
		mMobileLayout.setOnClickListener(this);
		mEmailLayout.setOnClickListener(this);
		mSure.setOnClickListener(this);
	}

	@Override
	public void onError(RequestType type, Object result) {
		// Both callbacks dismiss the dialog first, so it closes whatever the outcome of the
		// request.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		switch (type) {
		case CHANGE_ACCOUNT_INFO_JSON:
			// Only a ResponseErrorMessage with a non-empty message produces a toast; any other
			// error result is silent.
			if (result instanceof ResponseErrorMessage) {
				ResponseErrorMessage message = (ResponseErrorMessage) result;
				if (message != null && !TextUtils.isEmpty(message.getMessage())) {
					ToastUtils.show(context, message.getMessage());
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	public void onSuccess(RequestType type, Object result) {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		switch (type) {
		case CHANGE_ACCOUNT_INFO_JSON:
			// A Boolean true updates the session with the confirm-time fields and closes the
			// screen. A false shows a failure toast and keeps the screen open. A non-Boolean
			// result does nothing.
			if (result instanceof Boolean) {
				if ((Boolean) result) {
					userSession.setNickname(nickname);
					userSession.setGender(gender);
					userSession.setPhone(mobile);
					userSession.setEmail(email);
					ToastUtils.show(context, "修改账户信息成功");
					finish();
				} else {
					ToastUtils.show(context, "修改账户信息失败");
				}
			}
			break;
		default:
			break;
		}
	}

}
