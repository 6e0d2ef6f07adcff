/*
 * On the back key, sends message 10010 to the activity's handler rather than dismissing the
 * dialog, and returns false so the event is not consumed.
 */
package com.solretix.android.offers;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class BackKeyMessageListener implements DialogInterface.OnKeyListener {
	private OffersActivity activity;
	
	BackKeyMessageListener(OffersActivity activity)
	{
		this.activity = activity;
	}
	
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
	  {
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
	      this.activity.handler.sendEmptyMessage(10010);
	    }

	    return false;
	  }
}
