/*
 * Callback for spending points: success with two scores, or a failure message.
 */
package com.solretix.android.offers;

/** Told how spending the user's points ended. */
public interface SpendScoreListener {
	void ConsumptionSuccess(int remainScore, int score);

	void ConsumptionLose(String msg);
}
