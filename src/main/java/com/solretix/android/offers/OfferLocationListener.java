package com.solretix.android.offers;

import com.baidu.location.BDListener;

/** Takes the position found, "lat,lng". */
final class OfferLocationListener implements BDListener {
	public void onReceive(String latLng) {
		LocationHelper.locationData = latLng;
	}
}
