package com.solretix.android.offers;

/** Told when an activation earned the user points. */
public interface AddScoreListener {
	void addScoreSucceed(int remainScore, int score, String msg);

	void addScoreFaild(String msg);
}
