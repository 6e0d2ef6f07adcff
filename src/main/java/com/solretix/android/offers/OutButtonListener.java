package com.solretix.android.offers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** Opens the offer's page in the browser. */
final class OutButtonListener implements View.OnClickListener {
	private OfferDialog offerDialog;

	OutButtonListener(OfferDialog offerView) {
		this.offerDialog = offerView;
	}

	public final void onClick(View v) {
		offerDialog.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(offerDialog.offerUrl)));
	}
}
