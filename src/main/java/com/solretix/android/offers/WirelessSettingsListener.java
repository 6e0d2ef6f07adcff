/*
 * On click, opens the system wireless settings screen, started from the activity this listener was
 * built with.
 */
package com.solretix.android.offers;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

final class WirelessSettingsListener
	implements View.OnClickListener
{
	private OffersActivity activity;
	
	WirelessSettingsListener(OffersActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(View v)
	{
		activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
	}
}
