/*
 * Screen that binds or edits a withdrawal account of one of three types, chosen by the launching
 * intent. onCreate reads the "type" and "bind" extras, sets the title and reveals only that type's
 * input block. onClick checks the visible fields plus the login password and sends them through
 * ApiClient.changePaymentAccount, with this activity as the listener. The entered values are kept
 * in fields so that onSuccess can write the confirmed account into userSession before closing. The
 * progress dialog opened on submit is dismissed by whichever callback arrives.
 */
package com.albera.bizhuan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albera.bizhuan.R;
import com.albera.bizhuan.ToastUtils;
import com.albera.bizhuan.core.ApiClient;
import com.albera.bizhuan.core.ApiRequestListener;
import com.albera.bizhuan.core.RequestType;
import com.albera.bizhuan.core.ResponseErrorMessage;

import java.util.HashMap;

public class ChangePymentAccountActivity extends BaseActivity implements View.OnClickListener,ApiRequestListener{
	private TextView titleView;
	private ImageView backView;
	
	private LinearLayout alipayLayout;
	private LinearLayout tenpayLayout;
	private LinearLayout bankLayout;
	
	private EditText alipayAccountInput;
	private EditText tenpayAccountInput;
	private EditText cardNoInput;
	private EditText bankNameInput;
	private EditText accountOwnerInput;
	private EditText passwordInput;
	
	private Button submitButton;
	
	private String alipayAccount;
	private String tenpayAccount;
	private String cardNo;
	private String bankName;
	private String accountOwner;
	private String loginPassword;
	
	/**
	 * 1, 2 or 3 selects the account kind; the intent default of 0 matches none, so no title or
	 * input block is shown.
	 */
	private int accountType;
	/**
	 * 1 means an existing account is being edited; any other value, including the default 0, is
	 * treated as a new binding.
	 */
	private int isBinding;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change_payment_account_layout);
		
		titleView = (TextView) findViewById(R.id.title_view);
		backView = (ImageView) findViewById(R.id.left_button);
		alipayLayout = (LinearLayout) findViewById(R.id.alipay_layout);
		tenpayLayout = (LinearLayout) findViewById(R.id.tenpay_layout);
		bankLayout = (LinearLayout) findViewById(R.id.bank_layout);
		
		alipayAccountInput = (EditText) findViewById(R.id.alipay_account_input);
		tenpayAccountInput = (EditText) findViewById(R.id.tenpay_account_input);
		cardNoInput = (EditText) findViewById(R.id.card_no_input);
		bankNameInput = (EditText) findViewById(R.id.bank_name_input);
		accountOwnerInput = (EditText) findViewById(R.id.account_owner_input);
		passwordInput = (EditText) findViewById(R.id.password_input);

		submitButton = (Button) findViewById(R.id.submit_button);
		
		//初始化view
		Intent intent = getIntent();
		accountType = intent.getIntExtra("type", 0);
		isBinding = intent.getIntExtra("bind", 0);
		backView.setBackgroundResource(R.drawable.back_button);
		backView.setVisibility(View.VISIBLE);
		
		if(isBinding == 1){
			if(accountType==1){
				titleView.setText("支付宝账户修改");
				alipayLayout.setVisibility(View.VISIBLE);
			}else if(accountType==2){
				titleView.setText("财付通账户修改");
				tenpayLayout.setVisibility(View.VISIBLE);
			}else if(accountType==3){
				titleView.setText("银行卡账户修改");
				bankLayout.setVisibility(View.VISIBLE);
			}
		}else{
			if(accountType==1){
				titleView.setText("支付宝账户绑定");
				alipayLayout.setVisibility(View.VISIBLE);
			}else if(accountType==2){
				titleView.setText("财付通账户绑定");
				tenpayLayout.setVisibility(View.VISIBLE);
			}else if(accountType==3){
				titleView.setText("银行卡账户绑定");
				bankLayout.setVisibility(View.VISIBLE);
			}
		}
		backView.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.submit_button:
			// The password is read once up front because every account type requires it and sends
			// it as "pwd".
			loginPassword = passwordInput.getText().toString();
			if(accountType==1){
				alipayAccount = alipayAccountInput.getText().toString();
				if(TextUtils.isEmpty(alipayAccount)){
					ToastUtils.show(context, "支付宝账号不能为空");
					// Each failed check shows a toast and breaks out of the switch, so no request
					// is built; checks run in field order and only the first empty one is
					// reported.
					break;
				}
				if(TextUtils.isEmpty(loginPassword)){
					ToastUtils.show(context, "登录密码不能为空");
					break;
				}
			}else if(accountType==2){
				tenpayAccount = tenpayAccountInput.getText().toString();
				if(TextUtils.isEmpty(tenpayAccount)){
					ToastUtils.show(context, "财付通账号账号不能为空");
					break;
				}
				
				if(TextUtils.isEmpty(loginPassword)){
					ToastUtils.show(context, "登录密码不能为空");
					break;
				}
			}else if(accountType==3){
				cardNo = cardNoInput.getText().toString();
				bankName = bankNameInput.getText().toString();
				accountOwner = accountOwnerInput.getText().toString();
				if(TextUtils.isEmpty(cardNo)){
					ToastUtils.show(context, "银行卡号不能为空");
					break;
				}
				if(TextUtils.isEmpty(bankName)){
					ToastUtils.show(context, "开户行不能为空");
					break;
				}
				if(TextUtils.isEmpty(accountOwner)){
					ToastUtils.show(context, "开户人不能为空");
					break;
				}
				if(TextUtils.isEmpty(loginPassword)){
					ToastUtils.show(context, "登录密码不能为空");
					break;
				}
			}
			
			// Example: binding a bank card (type 3, bind 0) sends Mid, pwd, isUpdate 0,
			// accountType 3, cardNo, bank and userName; types 1 and 2 send a single "account"
			// value instead.
			HashMap<String, Object> params = new HashMap<String, Object>();
			
			params.put("Mid", userSession.getUserId());
			params.put("pwd", loginPassword);
			// isUpdate mirrors isBinding as 1 or 0.
			if(isBinding==1){
				params.put("isUpdate", 1);	
			}else{
				params.put("isUpdate", 0);
			}
			if(accountType==1){
				//支付宝账户
				params.put("accountType", 1);	
				params.put("account", alipayAccount);
			}else if(accountType==2){
				//财付通账户
				params.put("accountType", 2);
				params.put("account", tenpayAccount);
			}else if(accountType==3){
				//银行卡账户
				params.put("accountType", 3);
				params.put("cardNo", cardNo);
				params.put("bank", bankName);
				params.put("userName", accountOwner);
			}
			
			// The dialog is shown before the call and closed in onSuccess or onError.
			progressDialog.setMessage("操作中...");
			progressDialog.show();
			ApiClient.changePaymentAccount(this, this, params);
			break;
		case R.id.left_button:
			finish();
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onSuccess(RequestType requestType, Object results) {
		if(progressDialog != null && progressDialog.isShowing()){
			progressDialog.dismiss();
		}
		
		switch (requestType) {
		case CHANGE_PAYMENT_ACCOUNT_JSON:
			// Only a Boolean true counts as success; false or any other result just closes the
			// dialog and leaves the screen open with no message.
			if (results instanceof Boolean && (Boolean)results) {
				// Stores the value captured at submit time, not the current input text, so edits
				// made while the request was pending are not saved.
				if(accountType==1){
					userSession.setAlipay(alipayAccount);
				}else if(accountType==2){
					userSession.setTenpay(tenpayAccount);
				}else if(accountType==3){
					// For bank cards the session keeps the card number, which ExchangeActivity
					// later shows in its label.
					userSession.setBank(cardNo);
				}
				if(isBinding==1){
					ToastUtils.show(context, "修改成功");
					finish();
				}else{
					ToastUtils.show(context, "绑定成功");
					finish();					
				}
				
			} 
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onError(RequestType requestType, Object errorMessage) {
		if(progressDialog != null && progressDialog.isShowing()){
			progressDialog.dismiss();
		}
		
		switch (requestType) {
		case CHANGE_PAYMENT_ACCOUNT_JSON:
			// The server's text is shown only when the error is a ResponseErrorMessage with a
			// non-empty message; otherwise the failure is silent apart from closing the dialog.
			if(errorMessage instanceof ResponseErrorMessage){
        		ResponseErrorMessage message = (ResponseErrorMessage) errorMessage;
        		if(message != null && !TextUtils.isEmpty(message.getMessage())){
        			ToastUtils.show(context, message.getMessage());
        		}        		
        	}
			break;
		default:
			break;
		}
	}
}
