/*
 * Rebuilds an offer from a broadcast's Ad_id, appName and url extras and starts a DownloadTask on
 * that URL. It returns early when DownloadTask reports that id as already running.
 */
package com.solretix.android.offers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/** A tap on a download's notification: downloads the offer again unless it is still running. */
public final class ReceiverDatas extends BroadcastReceiver {

	static Context context;

	@Override
	public void onReceive(Context ctx, Intent intent) {
		// Each broadcast overwrites this shared static with its own Context.
		context = ctx;
		Bundle extras = intent.getExtras();
		String adId = extras.getString("Ad_id");
		if (DownloadTask.isRunning(adId)) {
			return;
		}
		OfferInfo offer = new OfferInfo();
		offer.setId(adId);
		offer.setName(extras.getString("appName"));
		offer.setDownloadUrl(extras.getString("url"));
		new DownloadTask(ctx, offer).execute(new String[] { offer.getDownloadUrl() });
	}
}
