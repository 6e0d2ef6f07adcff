/*
 * Screen that collects a new email address, checks that it is non-empty and matches an address
 * pattern, and hands it back to the calling activity as the "email" extra of the result Intent.
 * Empty or invalid input shows a toast and keeps the screen open, while the back button closes it
 * without setting a result.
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

public class AccountChangeEmailActivity extends BaseActivity implements View.OnClickListener {
    
    private TextView titleView;
    private ImageView backButton;
    
    private EditText emailInput;    // 邮件输入框
    private Button confirmButton;   // 确定按钮

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_account_change_email);
        
        this.titleView = (TextView) findViewById(R.id.title_text);
        this.backButton = (ImageView) findViewById(R.id.back_button);
        this.emailInput = (EditText) findViewById(R.id.email);
        this.confirmButton = (Button) findViewById(R.id.confirm_button);
        
        titleView.setText("修改邮件地址");
        backButton.setBackgroundResource(R.drawable.selector_transparent_back);
        backButton.setVisibility(View.VISIBLE);
        
        backButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }
    

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                this.finish();
                break;

            case R.id.confirm_button:
                String email = emailInput.getText().toString();
                if (!TextUtils.isEmpty(email)) {
                	String rule = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
					if (email.matches(rule)) {
					} else {
						ToastUtils.show(context, "邮件地址不合法");
						return;
					}
				} else {
					ToastUtils.show(context, "邮件地址不能为空");
					return;
				}
            	
                // Reached only after both checks pass; the result code is RESULT_CANCELED, so a
                // caller reading the extra must not wait for RESULT_OK.
                Intent intent = new Intent();
                intent.putExtra("email", email);
                setResult(RESULT_CANCELED, intent);
                
                this.finish();
                break;
        }
    }
}
