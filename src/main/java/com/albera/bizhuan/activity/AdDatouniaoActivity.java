/*
 * Opens a third-party offer wall. onCreate builds an AppConfig holding an app id, a secret key,
 * this context, a receive notifier and the session user id as client user id, then obtains the
 * shared AppConnect from that config. The button then calls ShowAdsOffers on it. The add, amount
 * and spend notifier callbacks have empty bodies.
 */
package com.albera.bizhuan.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.albera.bizhuan.R;
import com.datouniao.AdPublisher.AddNotifier;
import com.datouniao.AdPublisher.AppConfig;
import com.datouniao.AdPublisher.AppConnect;
import com.datouniao.AdPublisher.GetAmountNotifier;
import com.datouniao.AdPublisher.SpendNotifier;

public class AdDatouniaoActivity extends BaseActivity implements
		View.OnClickListener, AddNotifier, GetAmountNotifier, SpendNotifier {

	private TextView titleText;
	private Button offersButton;

	private AppConnect appConnect;

	public AdDatouniaoActivity() {
		new Handler();
	}

	@Override
	public void GetAddResponse(String arg0, float arg1) {

	}

	@Override
	public void GetAddResponseFailed(String arg0) {

	}

	@Override
	public void GetAmountResponse(String arg0, float arg1) {
	}

	@Override
	public void GetAmountResponseFailed(String arg0) {

	}

	@Override
	public void GetSpendResponse(String arg0, float arg1) {

	}

	@Override
	public void GetSpendResponseFailed(String arg0) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.offers_datouniao:
			// appConnect is assigned in onCreate before the click listener is attached, so it is
			// non-null by the time a click arrives.
			appConnect.ShowAdsOffers();
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ad_datouniao);

		titleText = (TextView) this.findViewById(R.id.tv_progress_center_title);
		offersButton = (Button) this.findViewById(R.id.offers_datouniao);

		titleText.setText("大头鸟渠道");

		AppConfig config = new AppConfig();
		config.setAppID("YOUR_DATOUNIAO_APP_ID");
		config.setSecretKey("YOUR_DATOUNIAO_SECRET_KEY");
		config.setCtx(this);
		config.setReceiveNotifier(new AdReceiveNotifier());
		// The user id is turned into a string by concatenation, so 42 becomes "42" and a null id
		// becomes "null".
		config.setClientUserID(userSession.getUserId() + "");

		appConnect = AppConnect.getInstance(config);

		offersButton.setOnClickListener(this);
	}


}
