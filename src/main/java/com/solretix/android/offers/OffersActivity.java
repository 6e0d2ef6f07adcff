package com.solretix.android.offers;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solretix.android.common.EventType;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/** The offer wall: the server's offers, each opened in an OfferDialog or downloaded. */
public class OffersActivity extends Activity implements StatusCallback, OfferCallback,
		AdapterView.OnItemClickListener {

	Handler handler;
	final List<OfferInfo> offers = new ArrayList<OfferInfo>();
	private ArrayAdapter<String> adapter;
	private TextView titleView;
	private Dialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ReceiverDatas.context = getApplicationContext();
		final ToastHandler toasts = new ToastHandler();
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == 10010) {
					finish();
				} else {
					toasts.handleMessage(msg);
				}
			}
		};
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		titleView = new TextView(this);
		titleView.setText("赢告积分墙");
		layout.addView(titleView);
		if (!PrefsUtils.isNetworkAvailable(this)) {
			Button settings = new Button(this);
			settings.setText("网络不可用，设置网络");
			settings.setOnClickListener(new WirelessSettingsListener(this));
			layout.addView(settings);
		}
		ListView list = new ListView(this);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);
		layout.addView(list);
		setContentView(layout);

		loadingDialog = new NoTitleDialog(this);
		loadingDialog.setContentView(new ProgressBar(this));
		loadingDialog.setOnKeyListener(new BackKeyMessageListener(this));
		loadingDialog.show();
		AdFetchTask task = new AdFetchTask(this, ServerConfig.baseUrl + "adreq/a/h/wall.action", 0, "", "");
		task.setCallback(this);
		task.execute();
	}

	@Override
	public void onStatus(String result, boolean isReport, int level, String side, String message) {
		loadingDialog.dismiss();
		titleView.setText("赢告积分墙  积分：" + AdManager.syncedScore);
		try {
			JSONArray array = new JSONArray(result);
			for (int i = 0; i < array.length(); i++) {
				OfferInfo offer = OfferUtils.parseOffer(array.getString(i));
				offers.add(offer);
				adapter.add(offer.getName());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		OfferInfo offer = offers.get(position);
		OfferUtils.fetchOffers(this, EventType.CLICK.getValue(), offer, handler);
		if (offer.getClickType() == 1) {
			DownloadTask task = new DownloadTask(this, offer);
			task.setListener(this);
			task.execute(new String[] { offer.getDownloadUrl() });
		} else {
			OfferDialog offerDialog = new OfferDialog(this, handler, offer);
			Dialog dialog = offerDialog.buildDialog();
			dialog.setOnKeyListener(new BackKeyDismissListener());
			dialog.show();
			offerDialog.loadUrl(offer.getDownloadUrl());
		}
	}

	/** The APK arrived: keep its package listed until activated, and report the download. */
	@Override
	public void onResult(String packageName, OfferInfo offer) {
		PrefsUtils.putString(this, PrefsUtils.FILE, "downloaded",
				PrefsUtils.getFilterString(this, "") + offer.getPackageName() + ",");
		OfferUtils.fetchOffers(this, EventType.DOWNLOAD.getValue(), offer, handler);
	}

	@Override
	public void onFinished() {
	}
}
