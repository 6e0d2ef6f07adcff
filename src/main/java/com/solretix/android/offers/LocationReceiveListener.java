package com.solretix.android.offers;

import com.baidu.location.BDListener;

/** Takes the address found, "province,city", and keeps the whole location for the day. */
final class LocationReceiveListener implements BDListener {
	public void onReceive(String address) {
		LocationHelper.locationData = LocationHelper.locationData + "#" + address;
		PrefsUtils.putString(LocationHelper.appContext, "location", "locationdataNew", LocationHelper.locationData);
		PrefsUtils.putString(LocationHelper.appContext, "location", "locationdateNew", PrefsUtils.getCurrentDate());
		LocationHelper.locating = false;
		LocationHelper.locationClient.stop();
	}
}
