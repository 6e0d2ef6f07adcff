/*
 * Single callback that receives the user's total points as an int.
 */
package com.solretix.android.offers;

/** Told the user's total points. */
public interface TotalScoreListenter {
	void getTotalSore(int totalScore);
}
