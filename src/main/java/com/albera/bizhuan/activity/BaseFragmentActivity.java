/*
 * Base for fragment-hosting screens: each instance is registered with the ActivitiesManager
 * singleton on creation and removed on destruction, and gets the shared Session in a public field.
 */
package com.albera.bizhuan.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;

import com.albera.bizhuan.core.Session;
import com.albera.bizhuan.utils.ActivitiesManager;

public class BaseFragmentActivity extends FragmentActivity {
	public Session session;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivitiesManager.getInstance().pushActivity(this);
		session = Session.getInstance(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivitiesManager.getInstance().popActivity(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Passes every key press through unchanged.
		return super.onKeyDown(keyCode, event);
	}

}
