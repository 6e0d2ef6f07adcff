/*
 * Writes Android log lines whose tag names the calling class, method and line, optionally prefixed
 * by the shared tag. Each public method checks the static enabled flag, then builds the tag
 * through callerElement and formatLocation and hands the message to android.util.Log. enabled and
 * tag are plain static fields that any code can change at any time.
 */
package com.melnodex.util;

import android.text.TextUtils;
import android.util.Log;

public final class DebugLog {

    public static boolean enabled = false;
    public static String tag = "";

    // stack frame of the code that called the public logging method
    private static StackTraceElement callerElement() {
        // The fixed index 4 assumes exactly one public logging method lies between this method and
        // the real caller; an extra helper layer in between would report the wrong frame.
        return Thread.currentThread().getStackTrace()[4];
    }

    private static String formatLocation(StackTraceElement caller) {
        String className = caller.getClassName();
        // With no dot in the name, lastIndexOf gives -1 and the whole name is kept.
        className = className.substring(className.lastIndexOf(".") + 1);
        final String location = String.format("%s.%s(L:%d)",
                className, caller.getMethodName(), caller.getLineNumber());
        if (!TextUtils.isEmpty(tag)) {
           return tag + ":" + location;
        }

        return location;
    }

    public static void debug(String message) {
        if (enabled) {
            Log.d(formatLocation(callerElement()), message);
        }
    }

    public static void debug(String message, Throwable throwable) {
        if (enabled) {
            Log.d(formatLocation(callerElement()), message, throwable);
        }
    }

    public static void warn(Throwable throwable) {
        if (enabled) {
            Log.w(formatLocation(callerElement()), throwable);
        }

    }

    public static void error(String message) {
        if (enabled) {
            Log.e(formatLocation(callerElement()), message);
        }
    }

    public static void error(String message, Throwable throwable) {
        Log.e(formatLocation(callerElement()), message, throwable);
    }

    public static void info(String message) {
        if (enabled) {
            Log.i(formatLocation(callerElement()), message);
        }
    }

    public static void warn(String message) {
        if (enabled) {
            Log.w(formatLocation(callerElement()), message);
        }


    }
}
