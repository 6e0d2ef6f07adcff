// Stand-in for the Tencent weibo SDK's settings helper, whose jar can't be had here.
package com.tencent.weibo.sdk.android.api.util;

import android.content.Context;

import java.util.Properties;

public class Util {

    private static final Properties config = new Properties();

    public static Properties getConfig() {
        return config;
    }

    public static void saveSharePersistent(Context context, String key, String value) {
        context.getSharedPreferences("tencent_weibo", Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    public static String getSharePersistent(Context context, String key) {
        return context.getSharedPreferences("tencent_weibo", Context.MODE_PRIVATE).getString(key, "");
    }
}
