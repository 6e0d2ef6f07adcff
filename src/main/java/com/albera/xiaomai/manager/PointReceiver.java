/*
 * Turns "pointReceive" broadcasts addressed to the host package into balance changes on HashUtils:
 * add, reduce, or update as set by the "type" extra. Each non-empty offer_id is applied at most
 * once for the lifetime of this receiver object. A repeat is not applied; it builds a JSON device
 * record and queues it through ServiceManager.scheduleInsert, where it joins the upload queue.
 */
package com.albera.xiaomai.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.albera.xiaomai.util.TimeUtils;
import com.melnodex.util.DeviceInfo;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

public final class PointReceiver extends BroadcastReceiver {

    /**
     * Kept only in memory, so a new receiver created by a later init starts with an empty set.
     */
    private Set offerIds = new HashSet();
    private HashUtils hashUtils;
    private String packageName;

    public PointReceiver(HashUtils hashUtil, String packageName) {
        hashUtils = hashUtil;
        this.packageName = packageName;
    }

    /**
     * Combines fixed values with DeviceInfo fields into one JSON string. Any exception while
     * building leaves the result null, and the caller then skips queuing.
     */
    private static String buildMessage(DeviceInfo info) {
        JSONObject obj = new JSONObject();
        String msg = null;
        try {
            obj.put("dv", "01");
            obj.put("te", "0");
            obj.put("aid", "1000");
            obj.put("re", "400*320");
            obj.put("lac", "0");
            obj.put("de", info.imei);
            obj.put("di", "0");
            obj.put("fi", "");
            obj.put("ve", "1");
            obj.put("sv", info.clientId);
            obj.put("pac", info.macAddress);
            obj.put("os", info.osVersion);
            obj.put("sn", "{sn}");
            // A 12-digit yyMMddHHmmss stamp from TimeUtils, whose first use also starts the
            // seconds ticker.
            obj.put("at", TimeUtils.format(new Date()));
            obj.put("did", "");
            obj.put("se", "");
            obj.put("cid", "");
            obj.put("si", "");
            obj.put("ty", info.model);
            obj.put("co", "cn");
            obj.put("ap", info.channel);
            obj.put("mfr", info.manufacturer);
            obj.put("ne", info.networkType);
            obj.put("ac", "5");
            obj.put("la", "");
            obj.put("ad", "");
            obj.put("bsd", info.bssid);
            obj.put("ch", info.versionName);
            obj.put("po", "");
            obj.put("ph", "");
            msg = obj.toString();
        } catch (Exception e) {
            //ignore
        }
        return msg;
    }

    /**
     * Synchronized so two broadcasts with the same offer id cannot both see it as new. The
     * contains/add pair runs as one step.
     */
    private synchronized boolean isNewOffer(String offerId) {
        if (offerIds.contains(offerId)) {
            // Skips the record without error when DeviceInfo was never set up.
            DeviceInfo info = DeviceInfo.existingInstance();
            if (info != null) {
                String msg = buildMessage(info);
                if (msg != null) {
                    ServiceManager.scheduleInsert(msg);
                }
            }
            return false;
        } else {
            offerIds.add(offerId);
            return true;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String packageName = intent.getPackage();
        // Drops broadcasts whose explicit target package is not this app. An intent with no
        // package gives null and is ignored.
        if (this.packageName.equals(packageName)) {
            Bundle extras = intent.getExtras();
            String offerId = extras.getString("offer_id");
            String type = extras.getString("type");
            int value = extras.getInt("pointvalue");
            try {
                // An empty offer id bypasses the duplicate check and is always applied. A missing
                // offer_id, or missing extras, throws NullPointerException, which the catch below
                // swallows.
                if (offerId.equals("") || isNewOffer(offerId)) {
                    Log.i("JFQ_JS_" + getClass().getSimpleName(), "in onReceive method,type is:" + type + ",value is:" + value);
                    // valueOf throws IllegalArgumentException for any type outside add, reduce and
                    // update, or NullPointerException when type is missing. Both end in the catch,
                    // and no points change.
                    switch (PointOperation.valueOf(type)) {
                        case add:
                            hashUtils.addPoints(value);
                            break;
                        case reduce:
                            hashUtils.reducePoints(value);
                            break;
                        case update:
                            hashUtils.setPoints(value);
                            break;
                        default:
                            break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
