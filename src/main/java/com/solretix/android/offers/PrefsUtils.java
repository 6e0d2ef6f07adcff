package com.solretix.android.offers;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipFile;

/** The SDK's keys, its stored settings and the device facts that its requests carry. */
final class PrefsUtils {
	/** Key of the server's answers. */
	static final String key = "winads01";
	/** Key of the requests sent. */
	static final String desKey = "winads02";
	static final String FILE = "solretix_offers";

	static String getInstalledApps(Context context) {
		StringBuilder apps = new StringBuilder();
		List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
		for (PackageInfo info : packages) {
			apps.append(info.packageName).append(',');
		}
		return apps.toString();
	}

	/** The packages this SDK downloaded, which stay listed until activated. */
	static String getFilterString(Context context, String defValue) {
		String value = getString(context, FILE, "downloaded");
		return value == null ? (defValue == null ? "" : defValue) : value;
	}

	static String getPublisherId(Context context) {
		return getString(context, FILE, "appid");
	}

	static String getString(Context context, String file, String name) {
		return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(name, null);
	}

	static void putString(Context context, String file, String name, String value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(file, Context.MODE_PRIVATE).edit();
		editor.putString(name, value).commit();
	}

	static String getImei(Context context) {
		try {
			return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		} catch (SecurityException e) {
			return "";
		}
	}

	static String getImsi(Context context) {
		try {
			return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
		} catch (SecurityException e) {
			return "";
		}
	}

	static String getMac(Context context) {
		WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		return wifi == null ? "" : wifi.getConnectionInfo().getMacAddress();
	}

	static String getScreen(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.widthPixels + "*" + dm.heightPixels;
	}

	static String getAndroidId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/** The screen's diagonal in inches. */
	static String getPhysicalSize(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		double w = dm.widthPixels / dm.xdpi;
		double h = dm.heightPixels / dm.ydpi;
		return String.format(Locale.US, "%.1f", Math.sqrt(w * w + h * h));
	}

	static String getNetType(Context context) {
		return com.melnodex.util.AppUtils.getNetworkType(context);
	}

	static boolean isNetworkAvailable(Context context) {
		return com.melnodex.util.AppUtils.isNetworkAvailable(context);
	}

	static String getCurrentDate() {
		return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
	}

	static int getInitialNotifyId() {
		return 10000;
	}

	/** Less than 5M free on the storage card. */
	static boolean isSdCardLow() {
		StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
		return stat.getAvailableBytes() < 5L * 1024 * 1024;
	}

	/** The file is an APK: a zip holding a manifest. */
	static boolean isApkValid(Context context, String path) {
		if (!new File(path).isFile()) {
			return false;
		}
		try {
			ZipFile zip = new ZipFile(path);
			boolean valid = zip.getEntry("AndroidManifest.xml") != null;
			zip.close();
			return valid;
		} catch (Exception e) {
			return false;
		}
	}
}
