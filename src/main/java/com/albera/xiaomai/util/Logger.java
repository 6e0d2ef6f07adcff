/*
 * Wraps android.util.Log, adding the "JFQ_JS_" tag prefix and printing only when AppConfig.isTest
 * is set, so release builds emit nothing through it.
 */
package com.albera.xiaomai.util;

import android.util.Log;

public final class Logger {

    /**
     * info
     *
     * @param tag     自定义标签
     * @param message 输出的日志
     */
    public static void info(String tag, String message) {
        if (AppConfig.isTest) {
            Log.i("JFQ_JS_" + tag, message);
        }
    }

    public static void debug(String tag, String message) {
        if (AppConfig.isTest) {
            Log.d("JFQ_JS_" + tag, message);
        }
    }

    public static void error(String tag, String message) {
        if (AppConfig.isTest) {
            Log.e("JFQ_JS_" + tag, message);
        }
    }

}
