package com.albera.bizhuan;

import android.content.Context;
import android.widget.Toast;

/**
 * The screens' one toast helper.
 */
public final class ToastUtils {

	public static void show(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
}
