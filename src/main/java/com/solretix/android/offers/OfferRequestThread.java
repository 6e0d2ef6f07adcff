package com.solretix.android.offers;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.solretix.android.common.EventType;

import java.util.HashMap;

/** Reports what the user did with an offer (an EventType value); an activation earns points. */
final class OfferRequestThread extends Thread {
	private final OfferInfo offer;
	private final String event;
	private final Context context;
	private final Handler handler;

	OfferRequestThread(OfferInfo offer, String event, Context context, Handler handler) {
		this.offer = offer;
		this.event = event;
		this.context = context;
		this.handler = handler;
	}

	@Override
	public final void run() {
		HashMap<String, String> extras = new HashMap<String, String>();
		extras.put("adid", offer.getId());
		extras.put("event", event);
		extras.put("packagename", String.valueOf(offer.getPackageName()));
		String request = OfferUtils.buildRequestParams(context, extras);
		String result = HttpHelper.post(context, ServerConfig.baseUrl + "adreq/a/h/event.action",
				DesCipher.encryptBytes(request, PrefsUtils.desKey));
		if (!EventType.ACTIVATE.getValue().equals(event) || OfferUtils.listener == null) {
			return;
		}
		final AddScoreListener listener = OfferUtils.listener;
		final String code = OfferUtils.optJsonField(result, "a");
		final String msg = OfferUtils.optJsonField(result, "d");
		if ("500000".equals(code)) {
			final int score = Integer.parseInt(OfferUtils.optJsonField(result, "b"));
			final int total = Integer.parseInt(OfferUtils.optJsonField(result, "c"));
			handler.post(new Runnable() {
				public void run() {
					listener.addScoreSucceed(total, score, msg);
				}
			});
			Message toast = handler.obtainMessage(1);
			Bundle data = new Bundle();
			data.putString("toast", msg);
			toast.setData(data);
			handler.sendMessage(toast);
		} else {
			handler.post(new Runnable() {
				public void run() {
					listener.addScoreFaild(code);
				}
			});
		}
	}
}
