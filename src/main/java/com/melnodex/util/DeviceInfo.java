/*
 * Gathers device, app, network and location details into one lazily created singleton whose public
 * fields other code reads after init. getInstance creates the instance, init(context, channel)
 * fills the fields in fixed sections, and existingInstance returns it without creating, so it is
 * null until getInstance has run. Each section of init sits in its own try block, so a failure
 * such as a null context or a missing service only logs through Logger and later sections still
 * run. md5Hex and md5 are standalone static helpers built on getDigest.
 */
package com.melnodex.util;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.albera.bizhuan.core.AppInfo;
import com.albera.xiaomai.manager.HashUtils;
import com.albera.xiaomai.util.Logger;
import com.melnodex.base.codec.HexUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 设备信息类
 */
public final class DeviceInfo {

    private static DeviceInfo instance;

    public String bssid;

    private String packageName;

    public String imei; // 设备的唯一标识符

    // 应用接入方渠道名
    public String channel;

    public String clientId; // 设备所对应的clientId

    public String macAddress; // wifi下的设备mac地址

    public String networkType;

    public String manufacturer;

    // 设备型号
    public String model;

    public String osVersion;

    public String versionName;
    
    /**
     * Set to 1 in the connectivity section only when the active network's type name is WIFI; the
     * WiFi section runs only while it is 1.
     */
    private int networkFlag=0;

    private DeviceInfo() {

        super();
        // These defaults remain if init is never called or its connectivity section fails; bssid
        // stays empty unless the WiFi section reads a value.
        this.networkType = "2G/3G";
        this.bssid = "";
    }

    // 获取设备信息实例
    public static synchronized DeviceInfo getInstance() {

        // Synchronized so two threads calling at once cannot create two instances.
        if (instance == null) {
            instance = new DeviceInfo();
        }
        return instance;
    }

    public static String md5Hex(String text) {
        // The text is encoded as UTF-8 before hashing, so the result does not depend on the
        // platform default charset.
        return HexUtils.encodeHex(md5(text.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
    }


    public static byte[] md5(byte[] data) {
        return getDigest("MD5").digest(data);
    }


    /**
     * Returns {longitude, latitude}; both stay 0.0 when the location is unavailable, so a caller
     * cannot tell a failure from a real 0,0 reading.
     */
    private double[] getLocation(Context context) {
        double[] local = new double[2];
        LocationManager locationManager = null;
        // A null context leaves locationManager null; the next try then throws a
        // NullPointerException, which is caught and returns zeros.
        if (context != null) {
            try {
                locationManager = (LocationManager) context
                        .getSystemService(android.content.Context.LOCATION_SERVICE);
            } catch (Exception e) {
                this.logError("get Longi and lat occur error!");
                return local;
            }
        }
        Location location = null;
        try {
            Criteria locationCriteria = new Criteria();
            locationCriteria.setAccuracy(Criteria.ACCURACY_FINE); // 高精度
            locationCriteria.setAltitudeRequired(false); // 要求不需要海拔信息
            locationCriteria.setBearingRequired(false); // 不需要方位信息
            locationCriteria.setCostAllowed(true); // 是否允许付费
            locationCriteria.setPowerRequirement(Criteria.POWER_LOW); // 对电量的要求
            // Picks the best enabled provider for fine accuracy at low power; a null provider or
            // no last known fix makes a following call throw, ending in the catch with zeros.
            String provider = locationManager.getBestProvider(locationCriteria, true);
            location = locationManager.getLastKnownLocation(provider);
            local[0] = location.getLongitude();
            local[1] = location.getLatitude();
        } catch (Exception e) {

            this.logError("get Longi and lat occur error!");
        }
        return local;
    }

    public static synchronized DeviceInfo existingInstance() {

        return instance;
    }

    private static MessageDigest getDigest(String algorithm) {
        try {
            return MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            // Only the message is kept, not the original exception as cause.
            throw new RuntimeException(e.getMessage());
        }
    }

    private void logError(String message) {
        Logger.error(getClass().getSimpleName(), message);
    }

    /**
     * 初始化
     * 
     * @param context 上下文
     * @param channel 包的渠道名
     */
    public final void init(Context context, String channel) {

        this.channel = channel;

        // This call sits outside any try, so an exception from AppInfo.getClientId escapes init
        // and skips every later section.
        this.clientId = AppInfo.getClientId(context);

        // 获取系统参数
        try {
            // Model and release are also trimmed; if one read throws, the later ones in this block
            // are skipped.
            this.manufacturer = Build.MANUFACTURER.toLowerCase();
            this.model = Build.MODEL.toLowerCase().trim();
            this.osVersion = Build.VERSION.RELEASE.trim();
        } catch (Exception ex) {

            this.logError("in init method,get system params eoccur error");
        }

        try {
            this.versionName = AppInfo.getVersionName(context);
            this.packageName = context.getPackageName();
        } catch (Exception ex) {

            this.logError("in init method,get PackageManager params eoccur error");
        }

        // 获取屏幕信息

        try {
            int[] screenParams = HashUtils.getScreenSize(context);
            String width = Integer.toString(screenParams[0]);
            String height = Integer.toString(screenParams[1]);

            WindowManager wm = HashUtils.getWindowManager(context);
            Display display = wm.getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            double x = Math.pow((metrics.widthPixels / metrics.xdpi), 2);
            double y = Math.pow((metrics.heightPixels / metrics.ydpi), 2);
            double screenInches = Math.sqrt(x + y);
        } catch (Exception ex) {

            this.logError("in init method,get WindowManager params eoccur error");
        }

        // 获取TelephonyManager参数
        try {
            TelephonyManager telephonyManager = null;

            if (context != null) {
                telephonyManager = (TelephonyManager) context
                        .getSystemService(android.content.Context.TELEPHONY_SERVICE);
            }

            // With a null context telephonyManager is null and this call throws, skipping the rest
            // of the telephony block.
            this.imei = telephonyManager.getDeviceId();

            int value = telephonyManager.getPhoneType();
            String phoneInfo = "phone";
            if (value == 1) {
                phoneInfo = "GSM";
            } else {
                value = telephonyManager.getPhoneType();
                if (value == 2) {
                    phoneInfo = "CDMA";
                }
            }

            value = telephonyManager.getSimState();
            // Cell details are read only when the SIM state equals 5; network types 1, 2 and 8
            // take the GSM cell path and 4 to 7 the CDMA path, while any other type reads no cell
            // location.
            if (value == 5) {
                phoneInfo = telephonyManager.getSimOperator();
                int networkTypeCode = telephonyManager.getNetworkType();
                if ((networkTypeCode == 1) || (networkTypeCode == 2) || (networkTypeCode == 8)) {
                    // The cast throws ClassCastException if the reported cell location is of the
                    // other kind, which the block's catch handles.
                    GsmCellLocation gSMCellLocation = (GsmCellLocation) telephonyManager
                            .getCellLocation();
                    if (gSMCellLocation != null) {
                        phoneInfo = telephonyManager.getSimOperator();

                        int cid = gSMCellLocation.getCid();
                        int lac = gSMCellLocation.getLac();
                        String cidStr = Integer.toString(cid);
                        String lacStr = Integer.toString(lac);
                    } else {
                        this.logError("GsmCellLocation is null!!!");
                    }
                } else if ((networkTypeCode == 4) || (networkTypeCode == 7) || (networkTypeCode == 5)
                        || (networkTypeCode == 6)) {
                    CdmaCellLocation cdmaCellLocation = (CdmaCellLocation) telephonyManager
                            .getCellLocation();
                    if (cdmaCellLocation != null) {
                        // A network operator string shorter than three characters throws
                        // StringIndexOutOfBoundsException here and ends the telephony block.
                        String systemIdStr = telephonyManager.getNetworkOperator().substring(0, 3);
                        systemIdStr = systemIdStr + String.valueOf(cdmaCellLocation.getSystemId());
                        int baseStationId = cdmaCellLocation.getBaseStationId();
                        int systemId = cdmaCellLocation.getSystemId();
                        int networkId = cdmaCellLocation.getNetworkId();

                    } else {
                        this.logError("CdmaCellLocation is null!!!");
                    }

                }
            }
            String deviceSoftwareVersionStr = telephonyManager.getDeviceSoftwareVersion();

            String networkCountryIsoStr = telephonyManager.getNetworkCountryIso().toLowerCase();
            String line1Number = telephonyManager.getLine1Number();

        } catch (Exception ex) {

            this.logError("in init method,get TelephonyManager params eoccur error");
        }

        // 获取ConnectivityManager参数
        try {
            NetworkInfo netWorkInfo = ((ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            // A null result means no active network and networkType becomes NONE; otherwise it
            // takes the type name, for example WIFI or MOBILE.
            if (netWorkInfo != null) {
                boolean isConnected = netWorkInfo.isConnected();
                this.networkType = netWorkInfo.getTypeName();

                if (("WIFI").equalsIgnoreCase(networkType)) { // 如果是通过wifi接入的
                    networkFlag = 1;
                }
            } else {
                this.networkType = "NONE";
            }

        } catch (Exception ex) {

            this.logError("in init method,get ConnectivityManager params eoccur error");
        }

        // 获取WifiManager参数
        try {
            if (networkFlag == 1) {
                WifiInfo wifiInfo = null;
                WifiManager wifiManger = null;
                if (context != null)
                    wifiManger = (WifiManager) context
                            .getSystemService(android.content.Context.WIFI_SERVICE);
                // With a null context wifiManger stays null and this call throws, which the catch
                // below logs.
                wifiInfo = wifiManger.getConnectionInfo();

                this.bssid = wifiInfo.getBSSID();
                // macAddress is overwritten only when a non-null address is reported, so an
                // earlier value survives.
                if (wifiInfo.getMacAddress() != null)
                    this.macAddress = wifiInfo.getMacAddress();
                String rssiStr = Integer.toString(wifiInfo.getRssi());

                int ipaddress = wifiInfo.getIpAddress();
                int[] ipAdressArray = new int[4];
                // getIpAddress packs the first octet in the low byte: 0x0101A8C0 gives 0xC0=192,
                // 0xA8=168, 0x01=1 and 0x01=1, that is 192.168.1.1.
                ipAdressArray[0] = ipaddress & 0xff;
                ipAdressArray[1] = ipaddress >> 8 & 0xff;
                ipAdressArray[2] = ipaddress >> 16 & 0xff;
                // The unsigned shift keeps the top octet within 0 to 255 even when the int is
                // negative, so no mask is needed.
                ipAdressArray[3] = ipaddress >>> 24;

                String ipAddresStr = "" + ipAdressArray[0] + "." + ipAdressArray[1] + "."
                        + ipAdressArray[2] + "." + ipAdressArray[3];
            }

        } catch (Exception ex) {

            this.logError("in init method,get WifiManager params eoccur error");
        }

        // 获取地理位置信息
        try {
            // getLocation catches its own failures and always returns a two-element array, zeros
            // on failure.
            double[] local = this.getLocation(context);
            String longStr = Double.toString(local[0]);
            String latStr = Double.toString(local[1]);
        } catch (Exception ex) {

            this.logError("in init method,get LocationManager params eoccur error");
        }

    }

}
