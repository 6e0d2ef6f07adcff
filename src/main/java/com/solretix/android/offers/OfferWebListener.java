/*
 * Passes page events from the dialog's web view back to OfferDialog. It shows the spinner when
 * loading starts, and hides it and refreshes the navigation buttons when a page finishes. It also
 * reports activation when a finished URL matches the offer's pattern.
 */
package com.solretix.android.offers;

import android.view.View;

import com.solretix.android.common.EventType;
import com.solretix.android.offers.webView.WebViewListener;

final class OfferWebListener
	implements WebViewListener
{
	private OfferDialog offerView;
	
	OfferWebListener(OfferDialog offerView)
	{
		this.offerView = offerView;
	}
	
	public final void onPageStarted(String url)
	{
	}
	
	public final void onPageFinished(boolean canLoad, String url)
	{
		String patternUrl = offerView.offer.getUrlListener();
		System.out.println("partenUrl:" + patternUrl);
		
		// A match prepares the offer and sends an ACTIVATE fetch through the dialog's handler;
		// nothing here stops it from happening again on every matching page.
		if (OfferUtils.isUrlMatch(patternUrl, url))
		{
			offerView.offer.prepareActivate();
			OfferUtils.fetchOffers(offerView.context, EventType.ACTIVATE.getValue(), offerView.offer, offerView.handler);
		}
		offerView.loadingView.clearAnimation();
		offerView.loadingView.setVisibility(View.GONE);
		offerView.updateNavButtons();
	  }
	
	/**
	 * Links reported by the view load in the same view.
	 */
	public final void onUrlLoad(String url)
    {
		offerView.webView.loadUrl(url);
    }

	public final void onLoadingShow(String url)
    {
		offerView.loadingView.setVisibility(View.VISIBLE);
	    offerView.loadingView.startAnimation(offerView.spinAnimation);
    }
}
