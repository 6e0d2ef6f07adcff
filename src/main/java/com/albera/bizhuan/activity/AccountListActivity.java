/*
 * Shows an account-details list with a back button. The ListView is backed by an
 * ExchangeSimpleDetailsAdapter, which onCreate fills with ten entries built locally; no request is
 * made here.
 */
package com.albera.bizhuan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.albera.bizhuan.R;
import com.albera.bizhuan.adapter.ExchangeSimpleDetailsAdapter;
import com.albera.bizhuan.core.ApiRequestListener;
import com.albera.bizhuan.core.RequestType;
import com.albera.bizhuan.entity.ExchangaSimpleDetails;

import java.util.ArrayList;
import java.util.List;

public class AccountListActivity extends BaseActivity implements
		View.OnClickListener, ApiRequestListener {

	private TextView mTitle;
	private ImageView mBack;

	private ListView mListView;

	private ExchangeSimpleDetailsAdapter adapter;

	/**
	 * The list handed to the adapter; entries are appended to it once, in onCreate.
	 */
	private List<ExchangaSimpleDetails> detailList = new ArrayList<ExchangaSimpleDetails>();

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_list);

		mTitle = (TextView) findViewById(R.id.tv_progress_center_title);
		mBack = (ImageView) findViewById(R.id.back_btn);
		mListView = (ListView) findViewById(R.id.account_details_list_view);

		mTitle.setText("账户明细");
		mBack.setBackgroundResource(R.drawable.common_title_back);
		mBack.setVisibility(View.VISIBLE);
		adapter = new ExchangeSimpleDetailsAdapter(context);
		mListView.setAdapter(adapter);
		// fills the list with sample entries
		for (int i = 0; i < 10; i++) {
			ExchangaSimpleDetails details = new ExchangaSimpleDetails();
			// Entry i carries i*10 both in its title and as its value. For example, i = 3 gives a
			// title ending in 30 and a value of "30", so values run from 0 to 90.
			details.setTitle("APP签到有礼，奖励" + i * 10 + "金币");
			details.setTime("2014-08-24 15:55");
			details.setValue(i * 10 + "");
			detailList.add(details);
		}

		// Passed after the loop, so the adapter receives all ten entries at once.
		adapter.setDetails(detailList);

		mBack.setOnClickListener(this);
	}

	@Override
	public void onError(RequestType type, Object result) {

	}

	@Override
	public void onSuccess(RequestType type, Object result) {

	}

}
