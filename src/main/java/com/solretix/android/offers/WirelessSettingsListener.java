package com.solretix.android.offers;

import android.content.Intent;
import android.view.View;

final class WirelessSettingsListener
	implements View.OnClickListener
{
	private OffersActivity activity;
	
	WirelessSettingsListener(OffersActivity activityIn)
	{
		this.activity = activityIn;
	}

	public final void onClick(View v)
	{
		activity.startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
	}
}
