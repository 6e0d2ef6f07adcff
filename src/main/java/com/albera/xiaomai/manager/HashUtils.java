/*
 * Holds the locally stored point balance and checks it against a digest kept in SstStore, so a
 * balance edited outside these methods reads as 0. Each successful write of "points_value" in
 * SharedPreferences is followed by recordPoint, which stores a timestamp and an MD5 digest of the
 * new value. getPoints recomputes that digest on every read. The class also offers static helpers
 * for screen-based sizing, MD5 hex hashing, reading streams, and posting form entities over HTTP.
 * The instance is a lazily created singleton, and its context is the one passed on the first call.
 */
package com.albera.xiaomai.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.albera.xiaomai.database.SstStore;
import com.albera.xiaomai.util.TlsSocketFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;

import org.apache.http.HttpEntity;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;

public final class HashUtils {

    private Context context;

    private SstStore sstStore;

    private PointListener listener;

    public static WindowManager getWindowManager(Context context) {
        if (context == null) {
            return null;
        }
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    public static int[] getScreenSize(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = getWindowManager(context);
        wm.getDefaultDisplay().getMetrics(metrics);
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    /**
     * Scales a value designed for a 720-pixel-wide screen, e.g. 100 on a 1440-wide screen gives
     * 200. With a null context the value is returned unchanged.
     */
    public static int scale(Context context, int dip) {
        if (context != null) {
            return getScreenSize(context)[0] * dip / 720;
        }
        return dip;
    }

    private static HashUtils instance;

    private HashUtils(Context context) {
        this.context = context;

        sstStore = SstStore.getInstance();
    }

    /**
     * Later calls ignore their context argument. The first caller's context is kept for all
     * SharedPreferences access.
     */
    public static HashUtils getInstance(Context context) {
        if (instance == null) {
            instance = new HashUtils(context);
        }
        return instance;
    }

    /**
     * Copies the stream one byte at a time. A read error ends the loop, and the bytes read so far
     * are still returned.
     */
    public static String readStream(InputStream is) {
        if (is == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            int i = -1;
            while ((i = is.read()) != -1) {
                baos.write(i);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return baos.toString();
    }

    /**
     * Double MD5: hex-hash the message, keep its first 27 of 32 hex characters, hash those, and
     * again keep 27 characters. A null message yields the literal "invalid".
     */
    public static String shortHash(String message) {
        String algorithm = null;
        try {
            if (message != null) {
                algorithm = md5Hex(md5Hex(message).substring(0, 27)).substring(0, 27);
            } else {
                algorithm = "invalid";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return algorithm;
    }

    /**
     * Returns true only for an HTTP 200 status. The connection manager is shut down after each
     * call, so every post builds a fresh client.
     */
    public static boolean postEntity(HttpEntity entity, String url) throws IOException {
        HttpPost post = new HttpPost(url);
        post.setEntity(entity);
        HttpClient client = TlsSocketFactory.createHttpClient();
        boolean sent = client.execute(post).getStatusLine().getStatusCode() == 200;
        client.getConnectionManager().shutdown();
        return sent;
    }

    /**
     * Returns 32 lowercase hex characters. Adding 256 forces three hex digits before the first is
     * dropped, so byte 0x0A becomes "10a" and then "0a", keeping leading zeros.
     */
    public static String md5Hex(String key) {
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        byte[] md5bytes = md5.digest(key.getBytes());
        String result = "";
        for (int i = 0; i < md5bytes.length; i++) {
            int k = md5bytes[i] & 0xFF;
            String hf = Integer.toString(k + 256, 16).substring(1);
            result = result + hf;
        }
        return result;
    }

    private static void log(String message) {
        // The tag borrows JFQManager's name, giving "JFQ_JS_JFQManager", so these lines share a
        // tag with JFQManager's own log.
        Log.i("JFQ_JS_" + JFQManager.class.getSimpleName(), message);
    }

    /**
     * Stores the pair (digest, timestamp) that getPoints later checks. For example, points 50 at
     * timestamp "123" store md5("bpo50123"). Success means updateLatest returned zero or more.
     */
    private boolean recordPoint(int point) {
        String ts = Long.toString(new Date().getTime());
        String mkey = "bpo" + point + ts;
        String mdig = md5Hex(mkey);
        return sstStore.updateLatest(mdig, ts) >= 0;
    }

    /**
     * 获取本地保存的积分数值按照此方法自定义规则
     *
     * @return int
     */
    public final int getPoints() {
        // Accepts the stored balance only if the latest digest matches md5("bpo" + points + ts) or
        // md5(package name + ts). Otherwise it returns 0, including when no digest exists.
        SharedPreferences sp = context.getSharedPreferences("point_name", Context.MODE_PRIVATE);
        int points = sp.getInt("points_value", 0);
        String[] last = sstStore.getLatest();
        String ts = last[0];
        String mdig = last[1];
        String ckey = "com.albera.xiaomai" + ts;
        String cdig = md5Hex(ckey);
        String mkey = "bpo" + points + ts;
        String mdig2 = md5Hex(mkey);
        if (mdig != null && (mdig.equals(mdig2) || mdig.equals(cdig))) {
            return points;
        } else {
            return 0;
        }
    }

    /**
     * 设置SharePreferences当中积分的值
     */
    public final boolean setPoints(int points) {
        SharedPreferences sp = context.getSharedPreferences("point_name", Context.MODE_PRIVATE);
        // The digest is recorded only after the commit succeeds, so a failed write leaves the
        // previous pair in place. The result reflects only the commit.
        boolean success = sp.edit().putInt("points_value", points).commit();
        if (success) {
            recordPoint(points);
        }
        return success;
    }

    /**
     * 将传进来的int值添加到SharedPreferences当中
     *
     * @param points
     */
    public final boolean addPoints(int points) {
        SharedPreferences sp = context.getSharedPreferences("point_name", Context.MODE_PRIVATE);
        // Builds on the verified balance from getPoints, so a stored value that fails the digest
        // check is treated as 0 before adding.
        int newPoint = getPoints() + points;
        boolean success = sp.edit().putInt("points_value", newPoint).commit();
        boolean recorded = true;
        if (success) {
            recorded = recordPoint(newPoint);
        }
        log("add point " + points + ",and now point is" + newPoint);
        // True only when both the preference commit and the digest record succeed. A failed commit
        // skips recording and returns false.
        if (success && recorded) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 从SharedPreferences当中的积分减去传进来的int值,最小为0
     *
     * @param points
     */
    public final boolean reducePoints(int points) {
        SharedPreferences sp = context.getSharedPreferences("point_name", Context.MODE_PRIVATE);
        int newPoint = getPoints() - points;
        // Clamps at zero, e.g. a balance of 30 reduced by 50 stores 0. The return value ignores
        // whether recordPoint succeeded.
        if (newPoint < 0) {
            newPoint = 0;
        }
        boolean success = sp.edit().putInt("points_value", newPoint).commit();
        if (success) {
            recordPoint(newPoint);
        }
        log("reduce point " + points + ",and now point is" + newPoint);
        return success;
    }

    public final void setListener(PointListener listener) {
        this.listener = listener;
    }

}
