/*
 * A Dialog using the no-title-bar theme whose onKeyDown always returns false; reset does nothing.
 */
package com.solretix.android.offers;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;

final class NoTitleDialog extends Dialog {
	public static void reset()
	{
	}
	
	public NoTitleDialog(Context context)
    {
        super(context, android.R.style.Theme_NoTitleBar);
    }
	
	// Key presses are never handled here.
	public final boolean onKeyDown(int keyCode, KeyEvent event)
    {
        return false;
    }
}
