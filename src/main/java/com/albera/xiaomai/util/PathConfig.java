package com.albera.xiaomai.util;

import android.os.Environment;

public final class PathConfig {

    public static final String apkDir = Environment.getExternalStorageDirectory() + "/.com.xiaomainet/JFQ/apk/";

}
