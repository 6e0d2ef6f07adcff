/*
 * Picks the proxy and page URLs from the channel string returned by AppInfo.getChannel: "TEST"
 * selects the beta proxy and may take the page URL from a bundled asset, while any other channel
 * restores the production values. Call init before reading the fields, which start at their
 * production defaults.
 */
package com.albera.xiaomai.util;

import android.content.Context;

import com.albera.bizhuan.core.AppInfo;
import com.albera.xiaomai.manager.HashUtils;

import java.io.InputStream;

public final class AppConfig {

    public static boolean isTest = false;
    public static String proxyBaseUrl = "http://proxy.jfq.example/jfq2/";
    public static String htmlUrl = "http://static.jfq.example/jfq_html/jfq_html/index.html";

    public static void init(Context context) {
        String channel = AppInfo.getChannel(context);
        if (channel.equals("TEST")) {
            isTest = true;
        } else {
            isTest = false;
        }
        if (isTest) {
            proxyBaseUrl = "http://proxy-beta.jfq.example/jfq2/";
        } else {
            proxyBaseUrl = "http://proxy.jfq.example/jfq2/";
        }
        String url = null;
        if (isTest) {
            url = readOverrideUrl(context);
        }
        // A null result, from a non-test channel or an unreadable or rejected asset, falls back to
        // the production page.
        if (url != null) {
            htmlUrl = url;
        } else {
            htmlUrl = "http://static.jfq.example/jfq_html/jfq_html/index.html";
        }
    }

    private static String readOverrideUrl(Context context) {
        InputStream is = null;
        try {
            is = context.getResources().getAssets().open("a.txt");
            String content = HashUtils.readStream(is);
            is.close();
            // Only the first line is kept and trimmed, so content "x \nmore" becomes "x". Text
            // without a newline is left untrimmed.
            if (content != null && content.contains("\n")) {
                content = content.substring(0, content.indexOf("\n")).trim();
            }
            if (content != null && content.startsWith("http")) {
                return content;
            }
        } catch (Exception ex) {
            //ignore
            return null;
        }
        return null;
    }

}
