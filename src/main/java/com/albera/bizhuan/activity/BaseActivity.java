/*
 * Common parent for these screens. onCreate sets context to this activity, pushes it onto
 * ActivitiesManager, fetches the Session and creates a ProgressDialog; onDestroy pops it again.
 * Each screen here calls super.onCreate first, so context, userSession and progressDialog are
 * ready before its own setup.
 */
package com.albera.bizhuan.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import com.albera.bizhuan.core.Session;
import com.albera.bizhuan.utils.ActivitiesManager;

public class BaseActivity extends Activity {

	Context context;
	Session userSession = null;
	public ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.context = this;
		super.onCreate(savedInstanceState);
		ActivitiesManager.getInstance().pushActivity(this);
		userSession = Session.getInstance(this);
		progressDialog = new ProgressDialog(context);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivitiesManager.getInstance().popActivity(this);
	}
}
