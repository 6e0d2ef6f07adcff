/*
 * Click handler for OfferDialog's back button; steps the dialog's web view one page back in its
 * history.
 */
package com.solretix.android.offers;

import android.view.View;

final class GoBackListener implements View.OnClickListener {
	private OfferDialog offerDialog;

	GoBackListener(OfferDialog offerView)
	{
		this.offerDialog = offerView;
	}
	
	public final void onClick(View v) {
		offerDialog.webView.goBack();
	}
}
