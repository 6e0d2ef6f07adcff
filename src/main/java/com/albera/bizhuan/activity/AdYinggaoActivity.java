/*
 * Sets up AdManager in onCreate with an app id, this activity as add-score listener and the
 * session user id. The button then shows its offer list. The add, spend and total-score callbacks
 * all have empty bodies.
 */
package com.albera.bizhuan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.albera.bizhuan.R;
import com.solretix.android.offers.AdManager;
import com.solretix.android.offers.AddScoreListener;
import com.solretix.android.offers.SpendScoreListener;
import com.solretix.android.offers.TotalScoreListenter;

public class AdYinggaoActivity extends BaseActivity implements
		View.OnClickListener, AddScoreListener, SpendScoreListener,
		TotalScoreListenter {

	private TextView titleText;
	private Button offersButton;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.offers_yinggao:
			AdManager.showAdOffers(this);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ad_yinggao);

		titleText = (TextView) this.findViewById(R.id.tv_progress_center_title);
		offersButton = (Button) this.findViewById(R.id.offers_yinggao);

		// The app id, listener and user id are all configured before the click listener is
		// attached. So the offer list can only be opened once AdManager has been set up.
		AdManager.setAPPID(this, "YOUR_YINGGAO_APP_ID");
		AdManager.setAddScoreListener(this, this);
		String userinfo = userSession.getUserId() + "";
		// The user id becomes a string by concatenation, so a null id would be sent as "null".
		AdManager.setUserID(this, userinfo);

		titleText.setText("赢告渠道");

		offersButton.setOnClickListener(this);
	}

	@Override
	public void ConsumptionLose(String msg) {
	}

	@Override
	public void ConsumptionSuccess(int remainScore, int score) {

	}

	@Override
	public void addScoreFaild(String msg) {

	}

	@Override
	public void addScoreSucceed(int remainScore, int score, String msg) {

	}

	@Override
	public void getTotalSore(int totalScore) {

	}

}
