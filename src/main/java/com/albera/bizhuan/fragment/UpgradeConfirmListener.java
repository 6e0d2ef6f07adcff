/*
 * Confirm-button listener for the upgrade dialog: it dismisses the dialog and starts the download
 * on whichever fragment built it, using that fragment's upgradeInfo url.
 */
package com.albera.bizhuan.fragment;

import android.content.DialogInterface;

final class UpgradeConfirmListener implements DialogInterface.OnClickListener {

    private IndexFragment fragment;
    private MoreFragment moreFragment;

    UpgradeConfirmListener(IndexFragment fragment) {
        this.fragment = fragment;
    }

    UpgradeConfirmListener(MoreFragment fragment) {
        this.moreFragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Each constructor sets only one of the two fields, so a null IndexFragment means the
        // MoreFragment constructor was used.
        if (fragment != null) {
            fragment.downloadUpgrade(fragment.upgradeInfo.getUrl());
        } else {
            moreFragment.downloadUpgrade(moreFragment.upgradeInfo.getUrl());
        }
    }
}
