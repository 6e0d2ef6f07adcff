// Stand-in for the Tencent weibo sign-in, a service that can't be had here: auth passes at once
// with a token made for the app id registered, and fails without one.
package com.tencent.weibo.sdk.android.component.sso;

import android.content.Context;

import com.tencent.weibo.sdk.android.api.util.Util;

public class AuthHelper {

    private static long appId;
    private static OnAuthListener listener;

    public static void register(Context context, long id, String appSecret, OnAuthListener authListener) {
        appId = id;
        listener = authListener;
        Util.getConfig().setProperty("APP_KEY", String.valueOf(id));
    }

    /**
     * The SDK signs in through the installed Tencent weibo app; this stub never calls
     * onWeiBoNotInstalled or onWeiboVersionMisMatch.
     */
    public static boolean auth(Context context, String extra) {
        if (listener == null) {
            return false;
        }
        if (appId <= 0) {
            listener.onAuthFail(-1, "no app id");
            return false;
        }
        WeiboToken token = new WeiboToken();
        token.accessToken = Long.toHexString(appId) + Long.toHexString(System.currentTimeMillis());
        token.expiresIn = 86400;
        token.openID = Long.toHexString(appId * 31);
        listener.onAuthPassed(String.valueOf(appId), token);
        return true;
    }

    public static void unregister(Context context) {
        listener = null;
    }
}
