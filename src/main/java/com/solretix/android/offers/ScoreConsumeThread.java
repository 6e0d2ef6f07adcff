/*
 * Spends score on a background thread. It posts the DES-encrypted request, with score set to the
 * negative of the amount, and reports the outcome to AdManager.sListener. A response code field
 * "a" equal to 500000 calls ConsumptionSuccess with field "c" as the remaining score; any other
 * code goes to ConsumptionLose. Zero or negative amounts send nothing.
 */
package com.solretix.android.offers;

import android.content.Context;

import java.util.HashMap;

/**
 * 积分消耗
 */
final class ScoreConsumeThread extends Thread {
	private Context context;
	private int scoreDelta;

	ScoreConsumeThread(int score, Context context) {
		this.context = context;
		this.scoreDelta = score;
	}

	@Override
	public final void run() {
		HashMap<String, String> params = new HashMap<String, String>();
		if (scoreDelta > 0) {
			params.put("score", "" + -scoreDelta);
			String request = OfferUtils.buildRequestParams(context, params);

			try {
				byte[] data = DesCipher.encryptBytes(request, PrefsUtils.desKey);

				String result = HttpHelper.post(context, ServerConfig.baseUrl + "adreq/a/h/opsh5.action", data);

				if (result != null) {
					String responseCode = OfferUtils.optJsonField(result, "a");
					if ("500000".equals(responseCode)) {
						int remainScore = Integer.parseInt(OfferUtils.optJsonField(result, "c"));
						AdManager.sListener.ConsumptionSuccess(remainScore, scoreDelta);
					} else {
						AdManager.sListener.ConsumptionLose(responseCode);
					}

				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}
}
