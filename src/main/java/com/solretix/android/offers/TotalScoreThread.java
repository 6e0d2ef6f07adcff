package com.solretix.android.offers;

import android.content.Context;

/**
 * 查询积分余额
 */
final class TotalScoreThread extends Thread {
	private TotalScoreListenter listener;
	private Context context;

	TotalScoreThread(TotalScoreListenter memberlistener, Context paramContext) {
		listener = memberlistener;
		context = paramContext;
	}

	@Override
	public final void run() {
		int scores = AdManager.getAllscore(context);
		listener.getTotalSore(scores);
	}

}
