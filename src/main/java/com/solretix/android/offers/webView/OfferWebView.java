/*
 * A WebView with JavaScript enabled, whose client forwards page events to one WebViewListener.
 * Every link the page follows is taken over: the listener hears onLoadingShow, then onUrlLoad, for
 * the URL, and the view does not load it itself.
 */
package com.solretix.android.offers.webView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** The offer's page, telling its listener as pages start, finish and link on. */
public class OfferWebView extends WebView {

	private final WebViewListener listener;

	@SuppressLint("SetJavaScriptEnabled")
	public OfferWebView(Context context, WebViewListener listener) {
		super(context);
		this.listener = listener;
		getSettings().setJavaScriptEnabled(true);
		setWebViewClient(new Client());
	}

	private final class Client extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			listener.onLoadingShow(url);
			listener.onUrlLoad(url);
			// Returning true cancels the WebView's own navigation, so only the listener decides
			// what loads next.
			return true;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			listener.onPageStarted(url);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			listener.onPageFinished(true, url);
		}
	}
}
