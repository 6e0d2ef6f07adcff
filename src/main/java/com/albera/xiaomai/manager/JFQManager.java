/*
 * Static entry point that must be given an Activity through init before anything else. init sets
 * up config and device info, opens SstStore, then creates the HashUtils singleton, whose
 * constructor takes that store. It registers a PointReceiver for "pointReceive" broadcasts and
 * resets a negative verified balance to 0. open starts JFQActivity only after init has run, and
 * unregister removes the receiver and clears the context so init can run again.
 */
package com.albera.xiaomai.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.util.Log;

import com.albera.xiaomai.JFQActivity;
import com.albera.xiaomai.database.SstStore;
import com.albera.xiaomai.util.AppConfig;
import com.albera.bizhuan.core.AppInfo;
import com.melnodex.util.DeviceInfo;

public class JFQManager {

    /**
     * Doubles as the "initialized" flag for init and open.
     */
    private static Context appContext;
    private static Activity activity;
    private static PointReceiver receiver = null;

    public static void unregister() {
        if (receiver != null) {
            // Unregisters through the activity field, which holds the same object init registered
            // on, because init casts that context to Activity.
            activity.unregisterReceiver(receiver);
            log("unregister broadcast receiver about point");
            receiver = null;
            // appContext is cleared only when a receiver was registered. If registration failed,
            // init stays blocked.
            appContext = null;
        }
    }

    public static void init(final android.content.Context context) {
        if (appContext != null) {
            Log.e("DEBUG", "JFQManager.init()不应被调用多次");
            return;
        }
        appContext = context;
        AppConfig.init(context);
        DeviceInfo.getInstance().init(context, AppInfo.getChannel(context));
        // Throws ClassCastException for a non-Activity context. By then appContext is already set,
        // so a retry of init is refused.
        activity = (Activity) appContext;
        SstStore.getInstance().open(appContext);

        HashUtils hashUtil = HashUtils.getInstance(context);
        // Read before the receiver exists, so no broadcast can change the balance between this
        // read and the negative-value reset below.
        int points = hashUtil.getPoints();
        try {
            ApplicationInfo info = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).applicationInfo;
            String packageName = info.packageName;
            receiver = new PointReceiver(HashUtils.getInstance(appContext), packageName);
            IntentFilter filter = new IntentFilter();
            filter.addAction("pointReceive");
            // The flag-taking overload and RECEIVER_NOT_EXPORTED are available only from API 33.
            // Older releases use the two-argument form.
            if (Build.VERSION.SDK_INT >= 33) {
                appContext.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                appContext.registerReceiver(receiver, filter);
            }
            log("register broadcast receiver about point");
        } catch (Exception e) {
            log("register broadcast receiver about point occur error," +
                    "because it was originally registered here or other case");
        }
        // 积分为负时重置为0
        if(points < 0) {
            hashUtil.setPoints(0);
        }
    }

    public static void setPointListener(PointListener listener) {
        HashUtils.getInstance(appContext).setListener(listener);
    }

    private static void log(String msg) {
        Log.i("JFQ_JS_" + JFQManager.class.getSimpleName(), msg);
    }

    public static void open(Context context) {
        boolean canStart = false;
        if (appContext == null) {
            Log.e("JFQ_JS_", "请先调用JFQManager的init方法进行初始化");
        } else {
            canStart = true;
        }
        if (canStart) {

            Intent intent = new Intent();
            intent.setClass(context, JFQActivity.class);
            context.startActivity(intent);

        }
    }

}
