/*
 * When the offer dialog is dismissed, stops whatever page its web view is still loading.
 */
package com.solretix.android.offers;

import android.content.DialogInterface;

final class StopLoadingListener implements DialogInterface.OnDismissListener {
	private OfferDialog offerDialog;

	StopLoadingListener(OfferDialog offerView)
	{
		this.offerDialog = offerView;
	}
	
	public final void onDismiss(DialogInterface dialog) {
		offerDialog.webView.stopLoading();
	}
}
