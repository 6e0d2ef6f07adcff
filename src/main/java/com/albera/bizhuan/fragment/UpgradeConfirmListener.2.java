package com.albera.bizhuan.fragment;

import android.content.DialogInterface;

final class UpgradeConfirmListener implements DialogInterface.OnClickListener{

	private MoreFragment fragment;
	
	UpgradeConfirmListener(MoreFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		fragment.downloadUpgrade(fragment.upgradeInfo.getUrl());
	}
	
}
