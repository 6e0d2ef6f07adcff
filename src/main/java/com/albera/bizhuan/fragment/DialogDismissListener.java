/*
 * Dialog button listener that only dismisses the dialog; the upgrade prompt uses it for its cancel
 * button.
 */
package com.albera.bizhuan.fragment;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
