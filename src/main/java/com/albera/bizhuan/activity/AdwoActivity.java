/*
 * Obtains a ZkmmAppOffer for this activity with an app id, listens for its load result, sets the
 * session user id as the only keyword, and shows the offer on click. onReceiveAd and
 * onFailedToReceiveAd each report the result with a toast. onDestroy dismisses the offer's
 * progress dialog before the base teardown.
 */
package com.albera.bizhuan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.albera.bizhuan.R;
import com.albera.bizhuan.ToastUtils;
import com.zkmm.appoffer.OfferListener;
import com.zkmm.appoffer.ZkmmAppOffer;

public class AdwoActivity extends BaseActivity implements View.OnClickListener,
		OfferListener {

	private ZkmmAppOffer offer;

	private TextView titleText;
	private Button offersButton;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.offers_adwo:
			offer.showOffer(context);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ad_adwo);

		titleText = (TextView) findViewById(R.id.tv_progress_center_title);
		offersButton = (Button) findViewById(R.id.offers_adwo);

		offer = ZkmmAppOffer.getInstance(this,
				"YOUR_ADWO_APP_ID");
		offer.setOfferListener(this);

		String keywords = userSession.getUserId() + "";
		// setKeywords is static, so the keyword array is set on the class rather than on the
		// instance held in offer.
		ZkmmAppOffer.setKeywords(new String[] { keywords });

		titleText.setText("安沃渠道");

		offersButton.setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		if (null != offer) {
			offer.dismissProgressDialog();
		}
		super.onDestroy();
	}

	@Override
	public void onFailedToReceiveAd() {
		ToastUtils.show(this, "积分墙初始化不成功,有可能是由于请求频繁，请稍候再次请求。");
	}

	@Override
	public void onReceiveAd() {
		ToastUtils.show(this, "积分墙初始化成功!");
	}

}
