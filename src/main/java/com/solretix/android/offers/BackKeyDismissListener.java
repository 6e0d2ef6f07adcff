/*
 * Dismisses a dialog when the back key is pressed, then returns false so the key event is not
 * consumed and default handling still runs.
 */
package com.solretix.android.offers;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class BackKeyDismissListener implements DialogInterface.OnKeyListener {
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
        	dialog.dismiss();
        }
        return false;
    }
}
