/*
 * Hosts a full-screen wall-type ImmobView inside the layout's container, tagged with the session
 * user id under "accountname". The view is built in onCreate, displayed once onAdReceived fires,
 * paused and resumed with the activity, and destroyed in onDestroy. Dismissing its screen finishes
 * the activity, and the other lifecycle overrides only log under the tag.
 */
package com.albera.bizhuan.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.albera.bizhuan.R;

import cn.immob.sdk.AdType;
import cn.immob.sdk.ImmobView;
import cn.immob.sdk.LMAdListener;

import java.util.Hashtable;

public class AdLimeiWallActivity extends BaseActivity implements
		LMAdListener {

	private static String appId = "YOUR_LIMEI_AD_UNIT_ID";
	private String tag = "LimeiWallActivity";

	private ImmobView wallView = null;
	private LinearLayout container = null;

	@Override
	public void onAdReceived(ImmobView adView) {
		// display() is called only from this callback, after the listener set in onCreate reports
		// a received ad.
		if (wallView != null) {
			wallView.display();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_limei_yaoqiang);
		container = (LinearLayout) findViewById(R.id.adcontainer);

		wallView = new ImmobView(context, appId, AdType.WALL);

		// Hashtable rejects null keys and values. The concatenation on the next line always yields
		// a non-null string, even for a null id.
		Hashtable<String, String> table = new Hashtable<String, String>();
		table.put("accountname", userSession.getUserId() + "");
		wallView.setUserInfo(table);

		LayoutParams adParams = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
		wallView.setLayoutParams(adParams);

		wallView.setAdListener(this);
		container.addView(wallView);
		container.setBackgroundColor(Color.WHITE);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.i(tag, "onDestroy");
		if (null != wallView) {
			wallView.destroy();
		}
	}

	@Override
	public void onDismissScreen(ImmobView adView) {
		finish();

	}

	@Override
	public void onFailedToReceiveAd(ImmobView adView, int errCode) {
	}

	@Override
	public void onLeaveApplication(ImmobView adView) {

	}

	@Override
	protected void onPause() {
		super.onPause();
		Log.i(tag, "onPause");
		// wallView is created in onCreate, which runs before onPause and onResume, so these calls
		// see a non-null view.
		wallView.onPause();
	}

	@Override
	public void onPresentScreen(ImmobView adView) {

	}

	@Override
	protected void onRestart() {
		super.onRestart();
		Log.i(tag, "onRestart");
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.i(tag, "onResume");
		wallView.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
		Log.i(tag, "onStart");
	}

	@Override
	protected void onStop() {
		super.onStop();
		Log.i(tag, "onStop");
	}

}
