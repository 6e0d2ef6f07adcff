/*
 * Fetches the total score on a background thread through AdManager.getAllscore and passes it to
 * the listener from that thread, not the main thread.
 */
package com.solretix.android.offers;

import android.content.Context;

/**
 * 查询积分余额
 */
final class TotalScoreThread extends Thread {
	private TotalScoreListenter listener;
	private Context context;

	TotalScoreThread(TotalScoreListenter listener, Context context) {
		this.listener = listener;
		this.context = context;
	}

	@Override
	public final void run() {
		listener.getTotalSore(AdManager.getAllscore(context));
	}

}
