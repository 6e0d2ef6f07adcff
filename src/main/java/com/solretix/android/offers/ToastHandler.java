/*
 * For what equal to 1, shows the bundle's "toast" string as a long Toast through
 * ReceiverDatas.context; all other message codes are ignored.
 */
package com.solretix.android.offers;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class ToastHandler extends Handler
{	
	public final void handleMessage(Message msg) {
	    switch (msg.what)
	    {
	      case 1:
		    Bundle data = msg.getData();	
		    String m = data.getString("toast");
		    Toast.makeText(ReceiverDatas.context, m, Toast.LENGTH_LONG).show();
		    break;
	    }
	}
}
