package com.solretix.android.offers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

/** The SDK's entry points: the app's id, the user, the wall and the user's points. */
public final class AdManager {

	static SpendScoreListener sListener;
	/** The total last read from the server. */
	static int syncedScore;

	public static void showAdOffers(Activity activity) {
		activity.startActivity(new Intent(activity, OffersActivity.class));
	}

	public static void setAPPID(Context context, String appId) {
		PrefsUtils.putString(context, PrefsUtils.FILE, "appid", appId);
	}

	public static void setAddScoreListener(Context context, AddScoreListener listener) {
		OfferUtils.setScoreListener(listener);
	}

	public static void setUserID(Context context, String userId) {
		PrefsUtils.putString(context, PrefsUtils.FILE, "userid", userId);
	}

	public static String getUserID(Context context) {
		return PrefsUtils.getString(context, PrefsUtils.FILE, "userid");
	}

	/** Reads the user's total from the server into syncedScore, off the main thread. */
	public static void getSyncAllScore(Context context) {
		syncedScore = getAllscore(context);
	}

	/** Asks for the user's total, answered through the listener off the main thread. */
	public static void getTotalScore(Context context, TotalScoreListenter listener) {
		new TotalScoreThread(listener, context).start();
	}

	/** Spends score of the user's points, answered through the listener off the main thread. */
	public static void spendScore(Context context, int score, SpendScoreListener listener) {
		sListener = listener;
		new ScoreConsumeThread(score, context).start();
	}

	/** The user's total on the server, or -1 when its answer holds none; an unreachable server throws. Call off the main thread. */
	public static int getAllscore(Context context) {
		String request = OfferUtils.buildRequestParams(context, new HashMap<String, String>());
		String result = HttpHelper.post(context, ServerConfig.baseUrl + "adreq/a/h/score.action",
				DesCipher.encryptBytes(request, PrefsUtils.desKey));
		String total = OfferUtils.optJsonField(result, "c");
		return total == null || total.length() == 0 ? -1 : Integer.parseInt(total);
	}

	public static String buildRequestAdParamString(Context context, int adType, String page, String param1,
			String param2) {
		HashMap<String, String> extras = new HashMap<String, String>();
		extras.put("adtype", String.valueOf(adType));
		extras.put("page", page);
		extras.put("param1", param1);
		extras.put("param2", param2);
		return OfferUtils.buildRequestParams(context, extras);
	}
}
