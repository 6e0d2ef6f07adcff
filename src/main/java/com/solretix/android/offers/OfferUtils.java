/*
 * Helpers for the offer network calls. They build the JSON request body from device, app and
 * location fields, filter the offer list in a response against installed apps, parse one offer
 * into OfferInfo, and pick a WAP proxy for downloads. buildRequestParams builds the body that
 * ScoreConsumeThread encrypts, resolveProxy and rewriteProxyUrl serve DownloadTask, and parseOffer
 * and optJsonField read server JSON. The static listener is shared state set through
 * setScoreListener.
 */
package com.solretix.android.offers;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;

import com.albera.bizhuan.StringUtils;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class OfferUtils {
	static AddScoreListener listener;

	/**
	 * Rebuilds the JSON array found under key in response. An offer is kept when its package name
	 * is absent from the installed-apps string, or when it is installed but its name appears in
	 * both downloadUrl and the filter string. Matching is substring search, and an offer with no
	 * packagename field yields the empty string, which every string contains, so that offer is
	 * always kept. Returns null when the response is empty or unparsable, or when the key is
	 * missing.
	 */
	public static String filterOffers(Context context, String response, String key, String downloadUrl) {
		JSONObject json = toJsonObject(response);
		String installApps = PrefsUtils.getInstalledApps(context);
		String filterString = PrefsUtils.getFilterString(context, null);
		JSONArray offers;
		if (json == null) {
			return null;
		}
		try {
			offers = json.getJSONArray(key);
			StringBuilder builder = new StringBuilder();
			builder.append("[");
			if (offers.length() > 0) {
				for (int i = 0; i < offers.length(); i++) {
					String packageName = optJsonField(offers.getString(i), "packagename");
					if (installApps.indexOf(packageName) == -1) {
						builder.append(offers.getString(i)).append(",");
					}
					else {

						if ((downloadUrl.indexOf(packageName) != -1) && (filterString.indexOf(packageName) != -1)) {
							builder.append(offers.getString(i)).append(",");
						}
					}
				}
				// Drops the trailing comma; for example, "[a,b," becomes "[a,b" before the closing
				// bracket.
				if (builder.length() > 1) {
					builder.setLength(-1 + builder.length());
				}

			}
			builder.append("]");
			// Re-parsing checks that the joined text is a valid array and returns it in the
			// library's standard form.
			return new JSONArray(builder.toString()).toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Collects device, network, location and app fields into a flat JSON object. Entries in extras
	 * are added last and override built-in keys of the same name. Throws IllegalStateException
	 * when no publisher id is set, and returns null if the app's own package info can't be read.
	 */
	public static String buildRequestParams(Context context, HashMap<String, String> extras) {
		HashMap<String, String> params = new HashMap<String, String>();
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		float resolution = metrics.density;
		String pubID = PrefsUtils.getPublisherId(context);
		if (pubID == null) {
			throw new IllegalStateException("Publisher ID is not set!  To serve ads you must set your publisher ID assigned from www.adnetwork.example.  Either add it to AndroidManifest.xml under the <application> tag or call AdManager.setPublisherId().");
		}
		String location = LocationHelper.getLocation(context);
		String province = "";
		String city = "";
		String latitude = "";
		String longitude = "";
		// location is expected as "lat,lng#province,city", and province and city are cut to their
		// first two characters. For example, "30.1,120.2#Zhejiang,Hangzhou" gives latitude 30.1
		// and province "Zh". A string without "#" leaves all four fields empty.
		if (StringUtils.isNotEmpty(location)) {
			String[] locations = location.split("#");
			if (locations.length > 1) {
				String[] latln = locations[0].split(",");
				latitude = latln[0];
				longitude = latln[1];
				String[] pc = locations[1].split(",");
				province = pc[0].substring(0, 2);
				city = pc[1].substring(0, 2);

			}
		}
		params.put("appid", pubID);

		params.put("imei", PrefsUtils.getImei(context));
		params.put("imsi", PrefsUtils.getImsi(context));
		params.put("mac", PrefsUtils.getMac(context));

		params.put("model", Build.MODEL);

		params.put("manufacturer", Build.MANUFACTURER);

		params.put("model_version", Build.VERSION.RELEASE);

		params.put("screen", PrefsUtils.getScreen(context));
		params.put("androidId", PrefsUtils.getAndroidId(context));

		params.put("physical_size", PrefsUtils.getPhysicalSize(context));
		params.put("resolution", "" + resolution);

		params.put("app_packname", context.getPackageName());

		params.put("net_type", PrefsUtils.getNetType(context));

		params.put("ext_version", "4.2.0");
		params.put("version", "7.14.07.18");

		params.put("userid", AdManager.getUserID(context));
		params.put("longitude", longitude);
		params.put("latitude", latitude);
		params.put("position_province", province);
		params.put("position_city", city);
		params.put("machine", getBuildInfo());

		PackageManager pm = context.getPackageManager();
		PackageInfo packageInfo;
		try {
			packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return null;
		}
		if (packageInfo != null) {
			params.put("app_version", "" + packageInfo.versionCode);
			params.put("appversionname", packageInfo.versionName + "");

		}
		if ((extras != null) && (extras.size() > 0)) {
			params.putAll(extras);
		}
		return new JSONObject(params).toString();
	}

	/**
	 * Returns the MD5 of the platform-default bytes of s as 32 uppercase hex digits. %032X
	 * restores the leading zeros that BigInteger drops. Null or empty input returns null.
	 */
	protected static String md5(String s) {
		String digest = null;
		try {
			if ((s != null) && (s.length() > 0)) {
				MessageDigest m = MessageDigest.getInstance("MD5");
				byte bytes[] = s.getBytes();
				m.update(bytes, 0, bytes.length);
				BigInteger i = new BigInteger(1, m.digest());
				digest = String.format("%032X", i);
			}
		} catch (Exception e) {
			Log.d("offers", "Could not generate hash of " + s, e);
			String s1 = null;
			s1.substring(0, 32);
		}
		return digest;
	}

	/**
	 * Returns null for null or empty json, the empty string when the field is missing, and null
	 * when json does not parse.
	 */
	public static String optJsonField(String json, String name) {
		String str = null;
		if ((json == null) || (json.length() == 0)) {
			return str;
		}
		try {
			str = new JSONObject(json).optString(name);
		} catch (JSONException e) {
		}
		return str;
	}

	/**
	 * Starts the request thread only when a network is available; otherwise the call does nothing.
	 */
	public static void fetchOffers(Context context, String event, OfferInfo offer, Handler handler) {
		if (PrefsUtils.isNetworkAvailable(context)) {
			new OfferRequestThread(offer, event, context, handler).start();
		}
	}

	/** Whether url is the page the offer's pattern names; an empty pattern names none. */
	static boolean isUrlMatch(String pattern, String url) {
		// find lets the pattern match anywhere in url. The pattern is compiled again on every
		// call.
		return StringUtils.isNotEmpty(pattern) && url != null && java.util.regex.Pattern.compile(pattern).matcher(url).find();
	}

	static void setScoreListener(AddScoreListener scoreListener) {
		listener = scoreListener;
	}

	/**
	 * Returns null on Wi-Fi, on any network whose extra info is not one of the three WAP names, or
	 * when anything throws, such as when there is no active network. For the three WAP names it
	 * returns rewriteProxyUrl's pair for that network's proxy address.
	 */
	public static String[] resolveProxy(Context context, String url) {

		try {
			ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
			String type = networkInfo.getTypeName();
			if ("wifi".equals(type.toLowerCase())) {
				return null;
			}
			type = networkInfo.getExtraInfo();
			type = type.toLowerCase();
			if ("cmwap".equalsIgnoreCase(type) || "uniwap".equalsIgnoreCase(type)) {
				return rewriteProxyUrl(url, "10.0.0.172:80");
			}
			if ("ctwap".equalsIgnoreCase(type)) {
				return rewriteProxyUrl(url, "10.0.0.200:80");
			}
		} catch (Exception e) {
		}
		return null;

	}

	/**
	 * Percent-decodes the text first, then reads fields by name. clicktype must be an integer
	 * string, because parseInt throws NumberFormatException when it is missing or not numeric.
	 * Text that is not a JSON object makes toJsonObject return null, and the next line then throws
	 * NullPointerException.
	 */
	public static OfferInfo parseOffer(String offerJson) {
		try {
			offerJson = URLDecoder.decode(offerJson, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();

		}
		OfferInfo offerInfo = new OfferInfo();

		JSONObject jsonObject = toJsonObject(offerJson);

		offerInfo.setDownloadUrl(jsonObject.optString("downloadurl"));
		offerInfo.setName(jsonObject.optString("name"));
		offerInfo.setId(jsonObject.optString("id"));
		offerInfo.setClickType(Integer.parseInt(jsonObject.optString("clicktype")));
		offerInfo.setPackageName(jsonObject.optString("packagename"));
		offerInfo.setUrlListener(jsonObject.optString("urlListener"));
		offerInfo.setOpenType(jsonObject.optString("opentype"));

		return offerInfo;
	}

	/**
	 * Joins the string form of every public static field of Build into one string that starts with
	 * a comma and puts a comma after each value. A field whose value is null throws in toString
	 * and is skipped.
	 */
	private static String getBuildInfo() {
		Field[] fields = Build.class.getFields();
		StringBuffer sb = new StringBuffer();
		sb.append(",");
		for (int i = 0; i < fields.length; i++) {
			Field field = fields[i];
			field.setAccessible(true);
			try {
				sb.append(field.get(null).toString()).append(",");
			} catch (RuntimeException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
		return sb.toString();
	}

	private static String[] rewriteProxyUrl(String urlString, String domain) {
		int i = urlString.indexOf("//") + 2;
		int j = urlString.indexOf('/', i);
		String[] strArr;
		if (j != -1) {
			strArr = new String[2];
			strArr[0] = (urlString.substring(0, i) + domain + urlString.substring(j));
			strArr[1] = urlString.substring(i, j);
			return strArr;
		}
		return null;
	}

	/**
	 * Returns null for empty text or anything that is not a JSON object.
	 */
	private static JSONObject toJsonObject(String text) {
		if (text == null || text.length() == 0) {
			return null;
		}
		try {
			return new JSONObject(text);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;

	}

}
