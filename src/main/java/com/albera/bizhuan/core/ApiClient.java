package com.albera.bizhuan.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Environment;

import com.albera.bizhuan.entity.ExchangeRecord;
import com.albera.bizhuan.entity.UpgradeInfo;
import com.albera.bizhuan.entity.UserInfo;
import com.melnodex.http.HttpResult;
import com.melnodex.http.callback.HttpCallback;
import com.melnodex.net.download.DownloadProgress;
import com.melnodex.util.AppUtils;
import com.melnodex.util.DebugLog;
import com.melnodex.util.StoragePaths;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's server calls. Each one posts its parameters as a form to the server named by the
 * manifest's "api_server" meta-data, off the main thread, and answers its listener on the main
 * thread. The server answers {"code":0,"data":...}; any other code is a refusal, handed on as a
 * ResponseErrorMessage.
 */
public final class ApiClient {

	private static final ExecutorService executor = Executors.newCachedThreadPool();
	private static final Handler mainHandler = new Handler(Looper.getMainLooper());

	/** Fetches the session user's info into the session, then sends a crash log left behind. */
	public static void loadUserInfo(final Context context) {
		final Session session = Session.getInstance(context);
		Map<String, Object> params = new java.util.HashMap<String, Object>();
		params.put("Mid", session.getUserId());
		getUserInfo(context, new ApiRequestListener() {
			@Override
			public void onSuccess(RequestType requestType, Object result) {
				UserInfo user = (UserInfo) result;
				session.setLoginName(user.getLoginName());
				session.setPhone(user.getPhone());
				session.setEmail(user.getEmail());
				session.setCurrency(user.getCurrency());
				session.setGender(user.getGender());
				session.setNickname(user.getNickName());
				session.setAlipay(user.getAlipay());
				session.setTenpay(user.getTenpay());
				session.setBank(user.getBank().getCardNo());
			}

			@Override
			public void onError(RequestType requestType, Object result) {
				DebugLog.error(String.valueOf(result));
			}
		}, params);
		uploadCrashLog(context);
	}

	public static void login(Context context, ApiRequestListener listener, Map<String, Object> params) {
		post(context, "login", params, RequestType.USER_LOGIN_JSON, UserInfo.class, listener);
	}

	public static void register(Context context, ApiRequestListener listener, Map<String, Object> params) {
		post(context, "register", params, RequestType.REGISTER_MOBILE_JSON, UserInfo.class, listener);
	}

	public static void getUserInfo(Context context, ApiRequestListener listener, Map<String, Object> params) {
		post(context, "userinfo", params, RequestType.GET_USERINFO_JSON, UserInfo.class, listener);
	}

	public static void getExchangeList(Context context, ApiRequestListener listener, Map<String, Object> params) {
		post(context, "exchanges", params, RequestType.GET_EXCHANGE_LIST_JSON, ExchangeRecord.class, listener);
	}

	public static void getAccountMoney(Context context, ApiRequestListener listener, Map<String, Object> params) {
		post(context, "money", params, RequestType.GET_ACCOUNT_ALL_MONEY_JSON, String.class, listener);
	}

	public static void checkUpgrade(Context context, ApiRequestListener listener) {
		post(context, "upgrade", new java.util.HashMap<String, Object>(), RequestType.ACTION_UPGRADE_JSON,
				UpgradeInfo.class, listener);
	}

	public static void changeAccountInfo(Context context, ApiRequestListener listener, Map<String, Object> params) {
		post(context, "accountinfo", params, RequestType.CHANGE_ACCOUNT_INFO_JSON, Boolean.class, listener);
	}

	public static void changePassword(Context context, ApiRequestListener listener, Map<String, Object> params) {
		post(context, "password", params, RequestType.CHANGE_PWD_JSON, Boolean.class, listener);
	}

	public static void changePaymentAccount(Context context, ApiRequestListener listener, Map<String, Object> params) {
		post(context, "payment", params, RequestType.CHANGE_PAYMENT_ACCOUNT_JSON, Boolean.class, listener);
	}

	public static void exchangeAccount(Context context, ApiRequestListener listener, Map<String, Object> params) {
		post(context, "exchange", params, RequestType.ACCOUNT_EXCHANGE_JSON, Boolean.class, listener);
	}

	/** Streams the APK into app storage, reporting DownloadProgress as it goes, then the File. */
	public static void downloadApk(final String url, final Context context, final ApiRequestListener listener) {
		final RequestType type = RequestType.ACTION_UPGRADEDOWN;
		executor.execute(new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					if (conn.getResponseCode() != 200) {
						throw new java.io.IOException("HTTP " + conn.getResponseCode());
					}
					long total = conn.getContentLength();
					File file = new File(context.getExternalFilesDir(null), url.substring(url.lastIndexOf('/') + 1));
					InputStream in = conn.getInputStream();
					OutputStream out = new FileOutputStream(file);
					byte[] buffer = new byte[8192];
					long done = 0;
					int n;
					while ((n = in.read(buffer)) > 0) {
						out.write(buffer, 0, n);
						done += n;
						deliver(listener, type, new DownloadProgress(done, total), true);
					}
					out.close();
					in.close();
					deliver(listener, type, file, true);
				} catch (Exception e) {
					deliver(listener, type, failure(e), false);
				}
			}
		});
	}

	/** Sends the crash.log that CrashHandler wrote; FileDeleteCallback deletes it once sent. */
	static void uploadCrashLog(final Context context) {
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			return;
		}
		final File file = new File(AppUtils.getStorageDir(context, StoragePaths.file) + "crash.log");
		if (!file.exists()) {
			return;
		}
		final HttpCallback<String> callback = new FileDeleteCallback(file);
		final String base = AppInfo.getMetaData(context, "api_server");
		executor.execute(new Runnable() {
			@Override
			public void run() {
				try {
					java.util.HashMap<String, Object> params = new java.util.HashMap<String, Object>();
					params.put("Mid", Session.getInstance(context).getUserId());
					params.put("log", FileUtils.readFileToString(file, "UTF-8"));
					send(base + "crashlog", params);
					callback.onSuccess(new HttpResult<String>());
				} catch (Exception e) {
					callback.onFailure();
				}
			}
		});
	}

	private static void post(final Context context, final String action, final Map<String, Object> params,
			final RequestType type, final Class<?> resultType, final ApiRequestListener listener) {
		final String base = AppInfo.getMetaData(context, "api_server");
		executor.execute(new Runnable() {
			@Override
			public void run() {
				String body = null;
				try {
					body = send(base + action, params);
					JSONObject root = new JSONObject(body);
					int code = root.optInt("code", -1);
					if (code != 0) {
						ResponseErrorMessage error = new ResponseErrorMessage();
						error.setCode(code);
						error.setMessage(root.optString("message"));
						error.setJson(body);
						deliver(listener, type, error, false);
						return;
					}
					deliver(listener, type, parse(root.opt("data"), resultType), true);
				} catch (Exception e) {
					ResponseErrorMessage error = failure(e);
					error.setJson(body);
					deliver(listener, type, error, false);
				}
			}
		});
	}

	private static String send(String address, Map<String, Object> params) throws Exception {
		StringBuilder form = new StringBuilder();
		for (Map.Entry<String, Object> entry : params.entrySet()) {
			if (form.length() > 0) {
				form.append('&');
			}
			form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
					.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(address).openConnection();
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(20000);
		conn.setDoOutput(true);
		conn.setRequestMethod("POST");
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
		OutputStream out = conn.getOutputStream();
		out.write(form.toString().getBytes("UTF-8"));
		out.close();
		InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
		try {
			return IOUtils.toString(in, "UTF-8");
		} finally {
			in.close();
		}
	}

	/** Turns the answer's data into the caller's type: a list for an array, fields by their names. */
	static Object parse(Object data, Class<?> type) throws Exception {
		if (data instanceof JSONArray) {
			JSONArray array = (JSONArray) data;
			List<Object> list = new ArrayList<Object>();
			for (int i = 0; i < array.length(); i++) {
				list.add(parse(array.get(i), type));
			}
			return list;
		}
		if (type == String.class) {
			return String.valueOf(data);
		}
		if (type == Boolean.class) {
			return Boolean.valueOf(String.valueOf(data));
		}
		JSONObject json = (JSONObject) data;
		Object entity = type.newInstance();
		for (Field field : type.getDeclaredFields()) {
			if (Modifier.isStatic(field.getModifiers()) || !json.has(field.getName())) {
				continue;
			}
			field.setAccessible(true);
			Class<?> fieldType = field.getType();
			if (fieldType == int.class) {
				field.setInt(entity, json.getInt(field.getName()));
			} else if (fieldType == String.class) {
				field.set(entity, json.isNull(field.getName()) ? null : json.getString(field.getName()));
			} else {
				field.set(entity, parse(json.getJSONObject(field.getName()), fieldType));
			}
		}
		return entity;
	}

	private static ResponseErrorMessage failure(Exception e) {
		DebugLog.error("request failed", e);
		ResponseErrorMessage error = new ResponseErrorMessage();
		error.setCode(-1);
		error.setMessage("网络连接失败，请稍后重试");
		return error;
	}

	private static void deliver(final ApiRequestListener listener, final RequestType type, final Object result,
			final boolean success) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (success) {
					listener.onSuccess(type, result);
				} else {
					listener.onError(type, result);
				}
			}
		});
	}
}
