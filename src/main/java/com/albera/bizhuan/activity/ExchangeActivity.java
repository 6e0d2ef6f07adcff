/*
 * Screen for requesting a withdrawal to the account type given by the "type" extra. The right
 * title button opens ChangePymentAccountActivity in edit mode for that same type, and onResume
 * refreshes the account label from userSession, so a change saved there shows up on return. The
 * exchange button checks the amount and posts it through ApiClient.exchangeAccount, with onSuccess
 * or onError closing the progress dialog.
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

import java.util.HashMap;

public class ExchangeActivity extends BaseActivity implements View.OnClickListener, ApiRequestListener {
	private TextView titleView;
	private ImageView backView;
	private ImageView bindButton;
	
	private TextView balanceText;
	private EditText amountInput;
	
	private Button exchangeButton;
	
	/**
	 * Passed straight through to the request and to the edit screen; 0 when the extra is absent.
	 */
	private int accountType;
	private String amount;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exchange_account_layout);
		
		titleView = (TextView) findViewById(R.id.title_view);
		backView = (ImageView) findViewById(R.id.left_button);
		bindButton = (ImageView) findViewById(R.id.right_button);
		balanceText = (TextView) findViewById(R.id.current_money_text);
		amountInput = (EditText) findViewById(R.id.exchange_amount_input);
		exchangeButton = (Button) findViewById(R.id.exchange_button);
		
		Intent intent = getIntent();
		accountType = intent.getIntExtra("type", 0);
		//初始化view
		titleView.setText("兑换");
		backView.setBackgroundResource(R.drawable.back_button);
		backView.setVisibility(View.VISIBLE);
		bindButton.setBackgroundResource(R.drawable.account_modify_button);
		bindButton.setVisibility(View.VISIBLE);
		
		backView.setOnClickListener(this);
		exchangeButton.setOnClickListener(this);
		bindButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.exchange_button:
			// Kept as entered and sent as a string; it is parsed only for the minimum check.
			amount = amountInput.getText().toString();
			if(TextUtils.isEmpty(amount)){
				ToastUtils.show(context, "兑换金额不能为空");
			}else if(Double.valueOf(amount)<2){
				ToastUtils.show(context, "兑换金额不能小于2元");
			}else{
				progressDialog.setMessage("操作中...");
				progressDialog.show();
				HashMap<String, Object> params = new HashMap<String, Object>();
				params.put("Mid", userSession.getUserId());
				params.put("accountType", accountType);
				params.put("amount", amount);
				ApiClient.exchangeAccount(this, this, params);
			}
			break;
		case R.id.left_button:
			finish();
			break;
		case R.id.right_button:
			intent.setClass(context, ChangePymentAccountActivity.class);
			intent.putExtra("type", accountType);
			// bind 1 opens the edit screen in modify mode rather than as a new binding.
			intent.putExtra("bind", 1);
			startActivity(intent);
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
		case ACCOUNT_EXCHANGE_JSON:
			// Success needs a Boolean true; the screen then closes after telling the user the
			// request was submitted.
			if (results instanceof Boolean && (Boolean)results) {
				ToastUtils.show(context, "您已提交请求请注意查收结果");
				finish();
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
		case ACCOUNT_EXCHANGE_JSON:
			// Only a non-empty ResponseErrorMessage text is shown; other errors just close the
			// dialog.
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
	
	@Override
	protected void onResume() {
		// Runs on first display and on every return, so the label follows the session; type 0 or
		// any other unknown type leaves the label as laid out.
		if(accountType == 1){
			balanceText.setText("支付宝提现:"+userSession.getAlipay());
		}else if(accountType == 2){
			balanceText.setText("财付通提现:"+userSession.getTenpay());
		}else if(accountType == 3){
			balanceText.setText("银行卡提现提现:"+userSession.getBank());
		}	
		super.onResume();
	}
}
