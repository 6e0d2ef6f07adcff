/*
 * Closes the upgrade prompt on cancel, without starting a download or changing any state.
 */
package com.albera.bizhuan.fragment;

import android.content.DialogInterface;

final class UpgradeCancelListener implements DialogInterface.OnClickListener{

	UpgradeCancelListener(){
		
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
