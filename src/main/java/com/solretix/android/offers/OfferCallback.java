/*
 * Callback pair: onResult carries an ad string with its OfferInfo, and onFinished takes no data.
 */
package com.solretix.android.offers;

interface OfferCallback {
	void onResult(String ad, OfferInfo response);
	void onFinished();
}
