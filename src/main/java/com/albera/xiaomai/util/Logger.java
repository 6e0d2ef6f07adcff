package com.albera.xiaomai.util;

import android.util.Log;

public final class Logger {

    private static Long loggerTickTime = Long.valueOf(0L);
    private static Long appRuntime = Long.valueOf(0L);



    /**
     * info
     *
     * @param tag     自定义标签
     * @param message 输出的日志
     */
    public static void info(String tag, String message) {
        if (AppConfig3.isTest) {
            Log.i("JFQ_JS_" + tag, message);
        }
    }

    public static void debug(String tag, String message) {
        if (AppConfig3.isTest) {
            Log.d("JFQ_JS_" + tag, message);
        }
    }

    public static void error(String tag, String message) {
        if (AppConfig3.isTest) {
            Log.e("JFQ_JS_" + tag, message);
        }
    }

}
