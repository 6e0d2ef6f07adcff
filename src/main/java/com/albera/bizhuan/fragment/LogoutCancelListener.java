/*
 * Closes the dialog on the cancel button and does nothing else, leaving the session unchanged.
 */
package com.albera.bizhuan.fragment;

import android.content.DialogInterface;

final class LogoutCancelListener implements DialogInterface.OnClickListener{

	LogoutCancelListener(){
		
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
