package com.albera.xiaomai.util;

import android.os.Environment;

public final class AppConfig2 {

    public static final String apkDir = Environment.getExternalStorageDirectory() + "/.com.xiaomainet/JFQ/apk/";

    static {
        String imageDir = Environment.getExternalStorageDirectory() + "/zm/";
        String iconDir = Environment.getExternalStorageDirectory() + "/zm/icon/";
    }

}
