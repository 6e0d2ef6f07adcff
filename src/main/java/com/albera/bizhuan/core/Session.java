/*
 * Keeps one process-wide store of the signed-in account and device details, backed by preferences.
 * The constructor reads every account value once and decodes stored strings, then loadPackageInfo
 * fills the version, debug and device fields. Each setter updates its in-memory field first and
 * then writes it through savePreference, so getters never touch storage. describe joins ids and
 * device data into one semicolon-separated string, and clearUserData resets the account fields
 * through the same setters.
 */
package com.albera.bizhuan.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.melnodex.util.AppUtils;
import com.melnodex.util.DebugLog;
import com.melnodex.util.Pair;
import com.melnodex.util.PrefsHelper;
import com.melnodex.util.StringCodec;

public final class Session
{
	private Context context;

	/**
	 * Creates the single instance on the first call. The context from that call is kept from then
	 * on, and contexts passed later are ignored.
	 */
	public static Session getInstance(Context context)
	{
		if(instance == null)
			instance = new Session(context);

		return instance;
	}

	private Session(Context context)
	{
		this.context = context;
		// Writes go through this prefs instance named "app", while the reads below use
		// PrefsHelper's static getters.
		prefs = new PrefsHelper(context, "app");

		osVersion = android.os.Build.VERSION.SDK_INT;
		buildVersion = android.os.Build.VERSION.RELEASE;
		try
		{
			model = android.os.Build.MODEL;
		}
		catch(Exception e)
		{
			DebugLog.error(e.getMessage());
		}
		// A missing isLogin key reads as false.
		isLogin = PrefsHelper.getBoolean("pref.bi.isLogin", false);
		userId = PrefsHelper.getInt("pref.bi.userid");
		{
			loginName = PrefsHelper.getString("pref.bi.loginname");
			// An empty or absent stored string becomes "" instead of being decoded. Each encoded
			// account key below follows the same pattern.
			loginName = TextUtils.isEmpty(loginName) ? "" : StringCodec.decode(loginName);
		}
		{
			password = PrefsHelper.getString("pref.bi.password");
			password = TextUtils.isEmpty(password) ? "" : StringCodec.decode(password);
		}
		{
			phone = PrefsHelper.getString("pref.bi.phone");
			phone = TextUtils.isEmpty(phone) ? "" : StringCodec.decode(phone);
		}
		{
			email = PrefsHelper.getString("pref.bi.email");
			email = TextUtils.isEmpty(email) ? "" : StringCodec.decode(email);
		}
		{
			nickname = PrefsHelper.getString("pref.bi.nickname");
			nickname = TextUtils.isEmpty(nickname) ? "" : StringCodec.decode(nickname);
		}
		{
			currency = PrefsHelper.getString("pref.bi.currency");
			currency = TextUtils.isEmpty(currency) ? "" : StringCodec.decode(currency);
		}
		{
			gender = PrefsHelper.getString("pref.bi.gender");
			gender = TextUtils.isEmpty(gender) ? "" : StringCodec.decode(gender);
		}
		{
			alipay = PrefsHelper.getString("pref.bi.alipay");
			alipay = TextUtils.isEmpty(alipay) ? "" : StringCodec.decode(alipay);
		}
		{
			tenpay = PrefsHelper.getString("pref.bi.tenpay");
			tenpay = TextUtils.isEmpty(tenpay) ? "" : StringCodec.decode(tenpay);
		}
		{
			bank = PrefsHelper.getString("pref.bi.bank");
			bank = TextUtils.isEmpty(bank) ? "" : StringCodec.decode(bank);
		}
		// Defaults to true when the key was never written, so a fresh install reports a first
		// start until markFirstStartDone runs.
		firstStart = PrefsHelper.getBoolean("pref.lashou.first.start", true);

		// Runs after the preferences are read, and as a side effect it also switches DebugLog on
		// or off and sets its tag.
		loadPackageInfo();
	}

	/**
	 * Keys not listed here are ignored and nothing is written. Account strings go through
	 * String.valueOf and StringCodec.encode, so null is stored as the encoding of "null"; gender
	 * too. Channel id is stored as given. userid and the flags are cast, so a value of the wrong
	 * type throws ClassCastException.
	 */
	private void savePreference(Pair<String, Object> pair)
	{
		String key = pair.first;
		if("pref.bi.loginname".equals(key) || "pref.bi.password".equals(key) || "pref.bi.phone".equals(key) || "pref.bi.gender".equals(key))
			prefs.putString(key, StringCodec.encode(String.valueOf(pair.second)));
		else if("pref.bi.email".equals(key) || "pref.bi.currency".equals(key) || "pref.bi.nickname".equals(key))
			prefs.putString(key, StringCodec.encode(String.valueOf(pair.second)));
		else if("pref.bi.alipay".equals(key) || "pref.bi.tenpay".equals(key) || "pref.bi.bank".equals(key))
			prefs.putString(key, StringCodec.encode(String.valueOf(pair.second)));
		else if("pref.lashou.channelid".equals(key))
			prefs.putString(key, (String) pair.second);
		else if("pref.bi.userid".equals(key))
			prefs.putInt(key, (Integer) pair.second);
		else if("pref.lashou.first.start".equals(key) || "pref.bi.isLogin".equals(key))
			prefs.putBoolean(key, (Boolean) pair.second);
	}

	private void loadPackageInfo()
	{
		PackageManager pm = context.getPackageManager();
		try
		{
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
			versionName = pi.versionName;
			versionCode = pi.versionCode;
			ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			// toString lets a numeric meta-data entry such as 1 compare as "1". "1" sets debug to
			// true, "0" sets it to false, and any other value leaves it unchanged, which is false
			// on the first load.
			appDebug = ai.metaData.get("app_debug").toString();
			if("1".equals(appDebug))
				debug = true;
			else if("0".equals(appDebug))
				debug = false;
			DebugLog.enabled = debug;
			appLabel = String.valueOf(ai.loadLabel(pm));
			DebugLog.tag = appLabel;
			TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			imei = manager.getDeviceId();
			simSerial = manager.getSimSerialNumber();
		}
		catch(PackageManager.NameNotFoundException e)
		{
			// Only NameNotFoundException is caught. When it fires, every field after the failing
			// call keeps its previous value; for example, imei stays "".
			Log.d("Session", "met some error when get application info");
		}
	}

	private String getMacAddress()
	{
		// Looks up the Wi-Fi MAC only while none is cached, so an empty result is retried on the
		// next call and a found value is reused.
		if(TextUtils.isEmpty(macAddress))
		{
			try
			{
				WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
				WifiInfo info = wifi.getConnectionInfo();
				macAddress = info.getMacAddress();
			}
			catch(Exception e)
			{
				// On failure the cached value, which may be null, is returned unchanged.
				DebugLog.error(e.toString());
			}
		}
		return macAddress;
	}

	public void setUserId(int userId)
	{
		this.userId = userId;
		// The int autoboxes to Integer, which matches the cast in savePreference.
		savePreference(new Pair<String, Object>("pref.bi.userid", this.userId));
	}

	public void setLoginName(String loginName)
	{
		this.loginName = loginName;
		savePreference(new Pair<String, Object>("pref.bi.loginname", this.loginName));
	}

	public void setLogin(boolean isLogin)
	{
		this.isLogin = isLogin;
		savePreference(new Pair<String, Object>("pref.bi.isLogin", this.isLogin));
	}

	public boolean isFirstStart()
	{
		return firstStart;
	}

	public void markFirstStartDone()
	{
		// Persists false, so a Session built later from preferences also reports that the first
		// start is done.
		firstStart = false;
		savePreference(new Pair<String, Object>("pref.lashou.first.start", firstStart));
	}

	public void setPassword(String password)
	{
		this.password = password;
		savePreference(new Pair<String, Object>("pref.bi.password", this.password));
	}

	public int getVersionCode()
	{
		// A versionCode of 0 or less means loading has not filled it, so loadPackageInfo runs
		// again and also re-reads the debug flag, label and device ids.
		if(versionCode <= 0)
		{
			loadPackageInfo();
		}
		return versionCode;
	}

	public void setPhone(String phone)
	{
		this.phone = phone;
		savePreference(new Pair<String, Object>("pref.bi.phone", this.phone));
	}

	public void setEmail(String email)
	{
		this.email = email;
		savePreference(new Pair<String, Object>("pref.bi.email", this.email));
	}

	public boolean isLogin()
	{
		return isLogin;
	}

	public int getUserId()
	{
		return userId;
	}

	public void setNickname(String nickname)
	{
		this.nickname = nickname;
		savePreference(new Pair<String, Object>("pref.bi.nickname", this.nickname));
	}

	public String getPhone()
	{
		return phone;
	}

	public void setCurrency(String currency)
	{
		this.currency = currency;
		savePreference(new Pair<String, Object>("pref.bi.currency", this.currency));
	}

	public String getEmail()
	{
		return email;
	}

	public String getGender()
	{
		return gender;
	}

	public void setGender(String gender)
	{
		this.gender = gender;
		savePreference(new Pair<String, Object>("pref.bi.gender", this.gender));
	}

	public String getLoginName()
	{
		return loginName;
	}

	public String getNickname()
	{
		return nickname;
	}

	public void setAlipay(String alipay)
	{
		this.alipay = alipay;
		savePreference(new Pair<String, Object>("pref.bi.alipay", this.alipay));
	}

	public String getCurrency()
	{
		return currency;
	}

	public void setTenpay(String tenpay)
	{
		this.tenpay = tenpay;
		savePreference(new Pair<String, Object>("pref.bi.tenpay", this.tenpay));
	}

	public String getAlipay()
	{
		return alipay;
	}

	public void setBank(String bank)
	{
		this.bank = bank;
		savePreference(new Pair<String, Object>("pref.bi.bank", this.bank));
	}

	public String getTenpay()
	{
		return tenpay;
	}

	public String getBank()
	{
		return bank;
	}

	public String describe()
	{
		// Builds key=value pairs joined by ';', for example "userid=7;versionname=1.0;...".
		// Appending a null String writes the text "null".
		StringBuffer buf = new StringBuffer();
		buf.append("userid=").append(userId);
		buf.append(";versionname=").append(versionName);
		buf.append(";versioncode=").append(versionCode);
		buf.append(";imei=").append(imei);
		buf.append(";sim=").append(simSerial);
		// Goes through getMacAddress, so describe may query Wi-Fi when no address is cached yet.
		buf.append(";macaddress=").append(getMacAddress());
		buf.append(";buildversion=").append(buildVersion);
		buf.append(";osversion=").append(osVersion);
		buf.append(";model=").append(model);
		buf.append(";appname=").append("groupbuy");
		buf.append(";clientname=").append("android");
		// network, channel and client ids are not collected
		buf.append(";network=").append((String) null);
		buf.append(";channelid=").append((String) null);
		// cityid is always written with an empty value.
		buf.append(";cityid=");
		buf.append(";clientid=").append((String) null);
		// seq is imei followed by AppUtils.getSeqSuffix(), and a null imei contributes the text
		// "null".
		buf.append(";seq=").append(imei + AppUtils.getSeqSuffix());

		// The full string is logged at error level and then returned.
		DebugLog.error(buf.toString());
		return buf.toString();
	}

	public void clearUserData()
	{
		try
		{
			// The setters run in order and each one writes preferences. An exception stops the
			// remaining setters, so later fields stay uncleared, and the exception is only logged.
			// isLogin and firstStart are not touched here.
			setUserId(0);
			setLoginName("");
			setPassword("");
			setPhone("");
			setNickname("");
			setGender("");
			setEmail("");
			setCurrency("");
			setAlipay("");
			setTenpay("");
			setBank("");
		}
		catch(Exception e)
		{
			DebugLog.debug("Session -> clearUserData:", e);
		}
	}

	/** 标识用户 **/
	private int userId;
	/** 登录用户名 */
	private String loginName;
	/** 登录密码 */
	private String password;
	/** 手机 */
	private String phone;
	/** 电子邮箱 */
	private String email;
	/** 昵称 */
	private String nickname;
	/** 结算币种 */
	private String currency;
	/** 性别 */
	private String gender;
	/** 支付宝账号 */
	private String alipay;
	/** 财付通账号 **/
	private String tenpay;
	/** 银行卡账号 */
	private String bank;
	/**
	 * Starts as "", so if loadPackageInfo fails before reading the device id, describe's seq is
	 * just the suffix.
	 */
	private String imei = "";
	private String macAddress;
	private String simSerial;
	private String buildVersion;
	private String model;
	private int osVersion;
	private String versionName;
	private String appLabel;
	private String appDebug;
	private boolean debug;
	/**
	 * The constructor overwrites this initial true with the stored flag.
	 */
	private boolean firstStart = true;
	private boolean isLogin;
	/**
	 * Stays zero until loadPackageInfo succeeds, and getVersionCode uses that value to decide
	 * whether to retry.
	 */
	private int versionCode;
	private PrefsHelper prefs;
	/**
	 * Set once by getInstance and never cleared.
	 */
	private static Session instance;
}
