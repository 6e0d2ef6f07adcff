/*
 * Events an OfferWebView reports; onLoadingShow always comes just before onUrlLoad for the same
 * URL.
 */
package com.solretix.android.offers.webView;

/** What an OfferWebView tells of its page. */
public interface WebViewListener {
	void onPageStarted(String url);

	void onPageFinished(boolean canLoad, String url);

	void onUrlLoad(String url);

	void onLoadingShow(String url);
}
