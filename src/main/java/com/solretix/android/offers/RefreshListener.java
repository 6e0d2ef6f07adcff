/*
 * Refresh button: makes the loading image visible and reloads the current page; onPageFinished
 * hides the image again.
 */
package com.solretix.android.offers;

import android.view.View;

final class RefreshListener implements View.OnClickListener {
	private OfferDialog offerDialog;

	RefreshListener(OfferDialog offerView)
	{
		this.offerDialog = offerView;
	}
	
	public final void onClick(View v)
	{
		// 0 is View.VISIBLE.
		offerDialog.loadingView.setVisibility(0);
		offerDialog.webView.reload();
    }
}
