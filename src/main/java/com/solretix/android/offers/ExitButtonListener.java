package com.solretix.android.offers;

import android.view.View;

/** Closes the offer's dialog. */
final class ExitButtonListener implements View.OnClickListener {
	private OfferDialog offerDialog;

	ExitButtonListener(OfferDialog offerView) {
		this.offerDialog = offerView;
	}

	public final void onClick(View v) {
		offerDialog.dismiss();
	}
}
