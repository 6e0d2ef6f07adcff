/*
 * A small modal loading box that blocks every key and lets only a fresh Back press close it. Back
 * first notifies the owner's callback, then finishes the activity hosting the dialog.
 */
package com.albera.xiaomai.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Reads the package-private callback and activity fields of the dialog it was built with.
 */
final class BackKeyListener implements android.content.DialogInterface.OnKeyListener {

    BackKeyListener(LoadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // Only the first key-down of a Back press counts, so holding the key or releasing it
        // cannot fire the cancel twice.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0)
        {
            dialog.callback.onCancel();
            dialog.activity.finish();
            return true;
        } else
        {
            // Returning true for every other key consumes it too, so the dialog reacts to nothing
            // but Back.
            return true;
        }
    }

    private LoadingDialog dialog;
}
