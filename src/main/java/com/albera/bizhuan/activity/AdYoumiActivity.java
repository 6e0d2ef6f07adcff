/*
 * Opens the offers wall from OffersManager. onCreate enables user data collection in AdManager and
 * registers this activity with PointsManager for balance changes. onDestroy unregisters it, calls
 * onAppExit and finish; onPointBalanceChange has an empty body.
 */
package com.albera.bizhuan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.albera.bizhuan.R;

import net.youmi.android.AdManager;
import net.youmi.android.offers.OffersManager;
import net.youmi.android.offers.PointsChangeNotify;
import net.youmi.android.offers.PointsManager;

public class AdYoumiActivity extends BaseActivity implements View.OnClickListener,
		PointsChangeNotify {

	private Button offersButton;
	private TextView titleText;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.offers_youmi:
			OffersManager.getInstance(this).showOffersWall();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ad_youmi);

		offersButton = (Button) this.findViewById(R.id.offers_youmi);
		titleText = (TextView) this.findViewById(R.id.tv_progress_center_title);

		AdManager.getInstance(this).setUserDataCollect(true);

		// Paired with unRegisterNotify in onDestroy; both calls look up the manager with this same
		// activity.
		PointsManager.getInstance(this).registerNotify(this);

		titleText.setText("有米渠道");

		offersButton.setOnClickListener(this);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		PointsManager.getInstance(this).unRegisterNotify(this);
		OffersManager.getInstance(this).onAppExit();
		finish();
	}

	@Override
	public void onPointBalanceChange(int balance) {
	}


}
