/*
 * Runs every SST insert and send task on one scheduled thread, so they execute one at a time in
 * the order submitted. A zero delay makes them run as soon as that thread is free. buildEntity
 * packs a JSON array into the form body that SendSstTask posts.
 */
package com.albera.xiaomai.manager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class ServiceManager {

    private static ScheduledExecutorService executor;

    static {
        // A pool of one thread keeps SstStore's insert, count, fetch and delete calls from
        // overlapping across tasks.
        executor = Executors.newScheduledThreadPool(1);
    }

    /**
     * The form holds "data", the JSON {"sst": array}, and "t", HashUtils.shortHash of that same
     * string. The receiver can recompute the hash to check the data.
     */
    public static HttpEntity buildEntity(JSONArray array) {
        try {
            JSONObject sst = new JSONObject();
            sst.put("sst", array);

            List<NameValuePair> pairs = new ArrayList<NameValuePair>();
            pairs.add(new BasicNameValuePair("data", sst.toString()));
            pairs.add(new BasicNameValuePair("t", HashUtils.shortHash(sst.toString())));
            return new UrlEncodedFormEntity(pairs, "UTF-8");
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void scheduleSend(int mode) {
        executor.schedule(new SendSstTask(mode), 0, TimeUnit.SECONDS);
    }

    public static void scheduleInsert(String message) {
        executor.schedule(new InsertSstTask(message), 0, TimeUnit.SECONDS);
    }

    // 不声明受检异常而原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
