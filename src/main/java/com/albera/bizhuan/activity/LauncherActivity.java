/*
 * Splash screen that, one second after creation, sends its LauncherHandler a message whose what is
 * 0 on a first start and 1 otherwise.
 */
package com.albera.bizhuan.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.albera.bizhuan.R;

public class LauncherActivity extends BaseActivity {
	private Handler delayHandler;
	private Message message;
	private boolean firstStart;
	
	public LauncherActivity() {
		// Created in the constructor so it exists before onCreate posts the delayed message.
		delayHandler = new LauncherHandler(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.launcher_layout);

		message = Message.obtain();
		
		//是否首次登录
		firstStart = userSession.isFirstStart();
		if(firstStart){
			message.what = 0;
		}else{
			message.what = 1;
		}
		delayHandler.sendMessageDelayed(message, 1000);
	}
}
