/*
 * Owns the shared seconds counter and the timestamp format. Loading the class creates one
 * instance, whose constructor starts the ticker thread, so counting begins at first use of
 * TimeUtils.
 */
package com.albera.xiaomai.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public final class TimeUtils {

    /**
     * Declared before the static block, so it already exists when the ticker thread starts
     * incrementing it.
     */
    public static AtomicInteger counter = new AtomicInteger(0);

    static {
        new TimeUtils();
    }

    private static SimpleDateFormat formatter = new SimpleDateFormat("yyMMddHHmmss", Locale.CHINA);

    private TimeUtils() {
        new Thread(new TickerRunnable(this)).start();
    }

    public static String format(Date date) {
        // SimpleDateFormat keeps mutable state, and this one formatter is shared by all callers.
        return formatter.format(date);
    }

}
