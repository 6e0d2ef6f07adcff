/*
 * Initialises the JFQManager offer SDK with this context in onCreate and registers this activity
 * as its point listener. The button opens the offer screen, and onDestroy unregisters the listener
 * before the base teardown.
 */
package com.albera.bizhuan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.albera.bizhuan.R;
import com.albera.xiaomai.manager.JFQManager;
import com.albera.xiaomai.manager.PointListener;

public class AdXiaomaiActivity extends BaseActivity implements
		View.OnClickListener, PointListener {

	private TextView titleText;
	private Button offersButton;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.offers_xiaomai:
			JFQManager.open(context);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ad_xiaomai);

		titleText = (TextView) findViewById(R.id.tv_progress_center_title);
		offersButton = (Button) findViewById(R.id.offers_xiaomai);

		// init runs before setPointListener and before the click listener is attached, so open()
		// is only reached on an initialised manager.
		JFQManager.init(context);
		JFQManager.setPointListener(this);

		titleText.setText("小麦渠道");

		offersButton.setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		JFQManager.unregister();
		super.onDestroy();
	}


}
