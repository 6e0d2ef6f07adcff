package com.melnodex.util;

import android.os.Looper;
import android.widget.Toast;

/** Tells the user of the crash while CrashHandler writes its log. */
final class CrashReportThread extends Thread {

    private final CrashHandler handler;

    CrashReportThread(CrashHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        Looper.prepare();
        Toast.makeText(handler.context, "很抱歉，程序出现异常，即将退出", Toast.LENGTH_LONG).show();
        Looper.loop();
    }
}
