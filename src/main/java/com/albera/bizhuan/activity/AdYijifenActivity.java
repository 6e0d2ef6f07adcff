/*
 * Shows a score wall from ScoreWallSDK when its button is clicked. onDestroy records the app close
 * through YjfSDK before the base onDestroy runs. Both score callbacks have empty bodies.
 */
package com.albera.bizhuan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.albera.bizhuan.R;

import org.adver.score.scorewall.ScoreWallSDK;
import org.adver.score.sdk.YjfSDK;
import org.adver.score.sdk.widget.UpdateScordNotifier;

public class AdYijifenActivity extends BaseActivity implements
		View.OnClickListener, UpdateScordNotifier {

	private TextView titleText;
	private Button offersButton;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.offers_yijifen:
			// The SDK instance is looked up from the context on each click rather than held in a
			// field.
			ScoreWallSDK.getInstance(context).showScoreWall();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ad_yijifen);

		titleText = (TextView) findViewById(R.id.tv_progress_center_title);
		offersButton = (Button) this.findViewById(R.id.offers_yijifen);

		titleText.setText("易积分渠道");

		offersButton.setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		YjfSDK.getInstance(this, null).recordAppClose();
		super.onDestroy();
	}

	@Override
	public void updateScoreFailed(int id, int score, String unit) {
	}

	@Override
	public void updateScoreSuccess(int id, int score, int alltotalscore,
			String unit) {

	}
}
