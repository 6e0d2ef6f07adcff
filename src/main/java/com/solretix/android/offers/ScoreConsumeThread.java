package com.solretix.android.offers;

import android.content.Context;

import java.util.HashMap;

/**
 * 积分消耗
 */
final class ScoreConsumeThread extends Thread {
	private Context context;
	private int scoreDelta;

	ScoreConsumeThread(int paramInt, Context paramContext) {
		context = paramContext;
		scoreDelta = paramInt;
	}

	@Override
	public final void run() {
		HashMap<String, String> localHashMap = new HashMap<String, String>();
		localHashMap.clear();
		if (scoreDelta > 0) {
			localHashMap.put("score", "" + -scoreDelta);
			String localStringRequest = OfferUtils.buildRequestParams(context, localHashMap);

			try {
				byte[] localByte = DesCipher.encryptBytes(localStringRequest, PrefsUtils.desKey);

				String localStringResult = HttpHelper.post(context, ServerConfig.baseUrl + "adreq/a/h/opsh5.action", localByte);

				if (localStringResult != null) {
					String responeCode = OfferUtils.optJsonField(localStringResult, "a");
					if ("500000".equals(responeCode)) {
						int remainScore = Integer.parseInt(OfferUtils.optJsonField(localStringResult, "c"));
						AdManager.sListener.ConsumptionSuccess(remainScore, scoreDelta);
					} else {
						AdManager.sListener.ConsumptionLose(responeCode);
					}

				}

			} catch (Exception localObject) {
				localObject.printStackTrace();
			}

		}
	}
}
