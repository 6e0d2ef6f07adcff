/*
 * Click handler for OfferDialog's forward button; steps the dialog's web view one page forward in
 * its history.
 */
package com.solretix.android.offers;

import android.view.View;

final class GoForwardListener implements View.OnClickListener {
	private OfferDialog offerDialog;

	GoForwardListener(OfferDialog offerView)
	{
		this.offerDialog = offerView;
	}
	
	public final void onClick(View v) {
		offerDialog.webView.goForward();
	}
}
