package com.albera.bizhuan.fragment;

import android.content.DialogInterface;

final class UpgradeConfirmListener implements DialogInterface.OnClickListener {

    private IndexFragment fragment;

    UpgradeConfirmListener(IndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.downloadUpgrade(fragment.upgradeInfo.getUrl());
    }
}
