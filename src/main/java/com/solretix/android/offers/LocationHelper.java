/*
 * Keeps a location string cached in preferences and starts a new location request when the stored
 * date is not today or no data is stored, unless one is already running. All state is static and
 * shared across callers. locating guards against starting a second client. getLocation returns
 * whatever is cached when it is called, so a request it starts only affects later calls.
 */
package com.solretix.android.offers;

import android.content.Context;

import com.baidu.location.LocationClient;
import com.albera.bizhuan.StringUtils;

public class LocationHelper {
	
	static Context appContext;
	public static LocationClient locationClient = null;
	public static boolean locating = false;
	static String locationData;

	public static void startLocation(Context context) {
		appContext = context;
		String date = PrefsUtils.getString(context, "location", "locationdateNew");
		String nowDate = PrefsUtils.getCurrentDate();
		locationData = PrefsUtils
				.getString(context, "location", "locationdataNew");
		System.out.println("OF---LocationResult: mLocClient" + locationClient+ locationData);
		// Example: a stored date equal to today with non-empty data skips the request; a new day
		// or empty data starts one unless locating is already true.
		if ((!nowDate.equals(date) || !StringUtils.isNotEmpty(locationData))
				&& !locating) {
			System.out.println("loc date");
			// Any earlier client is stopped before it is replaced, so only one client is ever
			// active.
			if (locationClient != null) {
				locationClient.stop();
				locationClient = null;
			}

			locationClient = new LocationClient(context);
			locationClient.setCoorType("gcj02");
			locationClient
					.setAddrType("province|city|district|street");
			locationClient
					.addLocationChangedlistener(new OfferLocationListener());
			locationClient.addRecerveListener(new LocationReceiveListener());
			locationClient.start();
			// Set true here and never cleared in this class.
			locating = true;
		}

	}

	/** The last location found, as "lat,lng#province,city", or "" while none is known; looks again daily. */
	public static String getLocation(Context context) {
		startLocation(context);
		return locationData == null ? "" : locationData;
	}
}
