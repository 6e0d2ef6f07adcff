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

	public static String filterOffers(Context paramContext, String paramString1, String key, String downloadUrl) {
		JSONObject localJSONObject = toJsonObject(paramString1);
		String installApps = PrefsUtils.getInstalledApps(paramContext);
		String filterString = PrefsUtils.getFilterString(paramContext, null);
		JSONArray localJSONArray;
		if (localJSONObject == null) {
			return null;
		}
		try {
			localJSONArray = localJSONObject.getJSONArray(key);
			StringBuilder localStringBuilder = new StringBuilder();
			localStringBuilder.append("[");
			if (localJSONArray.length() > 0) {
				for (int i = 0; i < localJSONArray.length(); i++) {
					String packageName = optJsonField(localJSONArray.getString(i), "packagename");
					if (installApps.indexOf(packageName) == -1) {
						localStringBuilder.append(localJSONArray.getString(i)).append(",");
					}
					else {

						if ((downloadUrl.indexOf(packageName) != -1) && (filterString.indexOf(packageName) != -1)) {
							localStringBuilder.append(localJSONArray.getString(i)).append(",");
						}
					}
				}
				if (localStringBuilder.length() > 1) {
					localStringBuilder.setLength(-1 + localStringBuilder.length());
				}

			}
			localStringBuilder.append("]");
			String localStringToJson = new JSONArray(localStringBuilder.toString()).toString();
			return localStringToJson;
		} catch (JSONException localJSONException) {
			localJSONException.printStackTrace();
		}

		return null;
	}

	public static String buildRequestParams(Context paramContext, HashMap<String, String> extras) {
		HashMap<String, String> localHashMap = new HashMap<String, String>();
		DisplayMetrics localDisplayMetrics = paramContext.getResources().getDisplayMetrics();
		float resolution = localDisplayMetrics.density;
		String pubID = PrefsUtils.getPublisherId(paramContext);
		if (pubID == null) {
			throw new IllegalStateException("Publisher ID is not set!  To serve ads you must set your publisher ID assigned from www.adnetwork.example.  Either add it to AndroidManifest.xml under the <application> tag or call AdManager.setPublisherId().");
		}
		String location = LocationHelper.getLocation(paramContext);
		String province = "";
		String city = "";
		String latitude = "";
		String longitude = "";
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
		localHashMap.put("appid", pubID);

		localHashMap.put("imei", PrefsUtils.getImei(paramContext));
		localHashMap.put("imsi", PrefsUtils.getImsi(paramContext));
		localHashMap.put("mac", PrefsUtils.getMac(paramContext));

		localHashMap.put("model", Build.MODEL);

		localHashMap.put("manufacturer", Build.MANUFACTURER);

		localHashMap.put("model_version", Build.VERSION.RELEASE);

		localHashMap.put("screen", PrefsUtils.getScreen(paramContext));
		localHashMap.put("androidId", PrefsUtils.getAndroidId(paramContext));

		localHashMap.put("physical_size", PrefsUtils.getPhysicalSize(paramContext));
		localHashMap.put("resolution", "" + resolution);

		localHashMap.put("app_packname", paramContext.getPackageName());

		localHashMap.put("net_type", PrefsUtils.getNetType(paramContext));

		localHashMap.put("ext_version", "4.2.0");
		localHashMap.put("version", "7.14.07.18");

		localHashMap.put("userid", AdManager.getUserID(paramContext));
		localHashMap.put("longitude", longitude);
		localHashMap.put("latitude", latitude);
		localHashMap.put("position_province", province);
		localHashMap.put("position_city", city);
		localHashMap.put("machine", getBuildInfo());

		PackageManager pm = paramContext.getPackageManager();
		PackageInfo packageInfo;
		try {
			packageInfo = pm.getPackageInfo(paramContext.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return null;
		}
		if (packageInfo != null) {
			localHashMap.put("app_version", "" + packageInfo.versionCode);
			localHashMap.put("appversionname", packageInfo.versionName + "");

		}
		if ((extras != null) && (extras.size() > 0)) {
			localHashMap.putAll(extras);
		}
		JSONObject localObject = new JSONObject(localHashMap);
		String localStringRequest = localObject.toString();
		return localStringRequest;
	}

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

	public static String optJsonField(String s, String paramString2) {
		String str = null;
		if ((s == null) || (s.length() == 0)) {
			return str;
		}
		try {
			JSONObject localJSONObject = new JSONObject(s.toString());
			str = localJSONObject.optString(paramString2);
		} catch (JSONException localJSONException) {
		}
		return str;
	}

	public static void fetchOffers(Context paramContext, String paramString, OfferInfo paramOfferInfo, Handler paramHandler) {
		if (PrefsUtils.isNetworkAvailable(paramContext)) {
			OfferRequestThread localThread = new OfferRequestThread(paramOfferInfo, paramString, paramContext, paramHandler);
			localThread.start();
		}
	}

	/** Whether url is the page the offer's pattern names; an empty pattern names none. */
	static boolean isUrlMatch(String pattern, String url) {
		return StringUtils.isNotEmpty(pattern) && url != null && java.util.regex.Pattern.compile(pattern).matcher(url).find();
	}

	static void setScoreListener(AddScoreListener paramAddScoreListener) {
		listener = paramAddScoreListener;
	}

	public static String[] resolveProxy(Context paramContext, String paramString) {

		try {
			ConnectivityManager connMgr = (ConnectivityManager) paramContext.getSystemService("connectivity");
			NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
			String type = networkInfo.getTypeName();
			if ("wifi".equals(type.toLowerCase())) {
				return null;
			}
			type = networkInfo.getExtraInfo();
			type = type.toLowerCase();
			if ("cmwap".equalsIgnoreCase(type) || "uniwap".equalsIgnoreCase(type)) {
				return rewriteProxyUrl(paramString, "10.0.0.172:80");
			}
			if ("ctwap".equalsIgnoreCase(type)) {
				return rewriteProxyUrl(paramString, "10.0.0.200:80");
			}
		} catch (Exception e) {
		}
		return null;

	}

	public static OfferInfo parseOffer(String paramString) {
		try {
			paramString = URLDecoder.decode(paramString, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();

		}
		OfferInfo offerInfo = new OfferInfo();

		JSONObject jsonObject = toJsonObject(paramString);

		offerInfo.setDownloadUrl(jsonObject.optString("downloadurl"));
		offerInfo.setName(jsonObject.optString("name"));
		offerInfo.setId(jsonObject.optString("id"));
		offerInfo.setClickType(Integer.parseInt(jsonObject.optString("clicktype")));
		offerInfo.setPackageName(jsonObject.optString("packagename"));
		offerInfo.setUrlListener(jsonObject.optString("urlListener"));
		offerInfo.setOpenType(jsonObject.optString("opentype"));

		return offerInfo;
	}

	private static String getBuildInfo() {
		Field[] fields = Build.class.getFields();
		StringBuffer sb = new StringBuffer();
		sb.append(",");
		Field[] arrayOfField = fields;
		int j = fields.length;
		for (int i = 0; i < j; i++) {
			Field field = arrayOfField[i];
			field.setAccessible(true);
			try {
				sb.append(field.get(null).toString()).append(",");
			} catch (RuntimeException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
		String str = sb.toString();
		return str;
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

	private static JSONObject toJsonObject(String paramString) {
		if (paramString == null || paramString.length() == 0) {
			return null;
		}
		try {
			JSONObject localJSONObject = new JSONObject(paramString.toString());
			return localJSONObject;
		} catch (JSONException localJSONException) {
			localJSONException.printStackTrace();
		}
		return null;

	}

}
