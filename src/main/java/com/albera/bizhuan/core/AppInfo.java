package com.albera.bizhuan.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.UUID;

/** Facts about this install: its channel, its client id and its version. */
public final class AppInfo {

	/** The manifest's "channel" meta-data; "TEST" selects the offer wall's test hosts. */
	public static String getChannel(Context context) {
		String channel = getMetaData(context, "channel");
		return channel == null ? "" : channel;
	}

	/** A random id made on the first call and kept for the install's life. */
	public static String getClientId(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("app_info", Context.MODE_PRIVATE);
		String id = prefs.getString("client_id", null);
		if (id == null) {
			id = UUID.randomUUID().toString();
			prefs.edit().putString("client_id", id).commit();
		}
		return id;
	}

	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	static String getMetaData(Context context, String key) {
		try {
			ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			Object value = ai.metaData == null ? null : ai.metaData.get(key);
			return value == null ? null : value.toString();
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
