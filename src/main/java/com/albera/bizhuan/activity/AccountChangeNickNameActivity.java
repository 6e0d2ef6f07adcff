/*
 * Screen that lets the user enter a new nickname and returns it to the calling activity as the
 * "nickname" extra before closing; an empty field shows a toast and leaves the screen open.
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

public class AccountChangeNickNameActivity extends BaseActivity implements View.OnClickListener {
    
    private ImageView backButton;
    private TextView titleView;
    
    // 昵称输入框和确定按钮
    private EditText nicknameInput;
    private Button confirmButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_account_change_nickname);
        
        this.titleView = (TextView) findViewById(R.id.title_text);
        this.backButton = (ImageView) findViewById(R.id.back_button);
        this.nicknameInput = (EditText) findViewById(R.id.nickname);
        this.confirmButton = (Button) findViewById(R.id.confirm_button);

        titleView.setText("修改昵称");
        backButton.setBackgroundResource(R.drawable.selector_transparent_back);
        backButton.setVisibility(View.VISIBLE);
        
        backButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }
    

    @Override
    public void onClick(View v) {
        // Any view other than the two registered buttons falls through the switch and does
        // nothing.
        switch (v.getId()) {
            case R.id.back_button:
                this.finish();
                break;
                
            case R.id.confirm_button:
            	String nickname = nicknameInput.getText().toString();
                // Only emptiness is checked, so a nickname made of spaces is accepted; it goes
                // back with RESULT_CANCELED rather than RESULT_OK.
                if (!TextUtils.isEmpty(nickname)) {                	
					Intent intent = new Intent();
					intent.putExtra("nickname", nicknameInput.getText().toString());
					setResult(RESULT_CANCELED, intent);
					this.finish();
				} else {
					ToastUtils.show(context, "昵称不能为空");
				}
                break;
        }
    }
}
