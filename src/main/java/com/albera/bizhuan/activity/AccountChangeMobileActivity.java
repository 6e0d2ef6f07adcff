/*
 * Screen for changing the phone number. It requires both the old and new number fields to be
 * non-empty, then returns the new number to the caller as the "mobile" extra and closes. Neither
 * number's format is checked, and the old number is read only for its emptiness check.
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

public class AccountChangeMobileActivity extends BaseActivity implements View.OnClickListener {
    
    // 原手机号，新手机号
    private EditText oldMobileInput, newMobileInput;
    
    private Button confirmButton;
    
    private ImageView backButton;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_account_change_mobile);
        
        this.backButton = (ImageView) findViewById(R.id.back_button);
        this.titleView = (TextView) findViewById(R.id.title_text);
        this.oldMobileInput = (EditText) findViewById(R.id.oldMobile);
        this.newMobileInput = (EditText) findViewById(R.id.newMobile);
        // The confirm button has its own id in this layout, and onClick switches on that id.
        this.confirmButton = (Button) findViewById(R.id.change_mobile_button);
        
        backButton.setBackgroundResource(R.drawable.selector_transparent_back);
        backButton.setVisibility(View.VISIBLE);
        titleView.setText("修改手机号码");
        
        backButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                this.finish();
                break;
                
            case R.id.change_mobile_button:
                String oldMobile = oldMobileInput.getText().toString();
                String newMobile = newMobileInput.getText().toString();
                
                // The checks run in order, so with both fields empty only the old-number toast
                // appears.
                if (TextUtils.isEmpty(oldMobile)) {
                	ToastUtils.show(context, "原手机号不能为空");
                	return;
                }
                
                if (TextUtils.isEmpty(newMobile)) {
                	ToastUtils.show(context, "新手机号不能为空");
                	return;
                }
                
                // The extra is read from the field again rather than taken from newMobile, and it
                // is sent with RESULT_CANCELED, which the caller must accept to receive it.
                Intent intent = new Intent();
                intent.putExtra("mobile", newMobileInput.getText().toString());
                setResult(RESULT_CANCELED, intent);
                this.finish();
                break;
        }
    }
}
