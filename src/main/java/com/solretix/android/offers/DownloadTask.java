/*
 * Downloads an offer's APK to external storage on a background thread, shows a progress
 * notification, and afterwards either opens the package installer or deletes the file and reports
 * failure. The constructor picks the target file and a notification id per offer id, kept in the
 * static runningTasks map that all tasks share, so a second task for the same offer updates the
 * same notification. doInBackground calls downloadFile, which retries up to five times and returns
 * a {status, notification id} pair. onProgressUpdate refreshes the notification, and onPostExecute
 * checks the file, calls the listener, cancels the notification and removes the offer from
 * runningTasks.
 */
package com.solretix.android.offers;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

final class DownloadTask extends AsyncTask {
    /**
     * The last notification id handed out, shared by all tasks. It starts from a value PrefsUtils
     * supplies and goes up by one for each new offer id.
     */
    private static int notifyId = PrefsUtils.getInitialNotifyId();

    private static int timeoutMs = 30000;

    private NotificationManager notificationManager = null;
    private Notification notification = null;
    /**
     * Maps an offer id to its notification id while that download is unfinished. isRunning reads
     * this map, and onPostExecute removes the entry.
     */
    private static HashMap runningTasks = new HashMap();
    /**
     * Records every offer id a task was created for. Nothing in this class removes entries.
     */
    private static HashMap startedAdIds = new HashMap();

    private Context context;
    private OfferInfo offer = null;
    private OfferCallback listener;

    private String url;
    private String adId;
    private PendingIntent pendingIntent;
    private File file;
    private String fileName;
    private String appName;

    /**
     * Counts failed attempts. downloadFile stops after five.
     */
    private int retryCount = 0;
    private int taskNotifyId;
    /**
     * Set when a valid APK already sits at the target path, so downloadFile skips the network.
     */
    private boolean alreadyDownloaded = false;

    public DownloadTask(Context context, OfferInfo offer) {
        this.offer = offer;
        this.context = context;

        if (PrefsUtils.isSdCardLow()) {
            Toast.makeText(this.context, "您的储存卡容量已不足5M", Toast.LENGTH_LONG).show();
        }

        url = offer.getDownloadUrl();
        // The file name is the hash code of the offer id, so two ids with equal hash codes write
        // to the same file.
        fileName = "" + offer.getId().hashCode();
        String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/offerdata/OFFERS/DOWNLOAD";
        File fileDir = new File(dirPath);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        file = new File(fileDir, fileName);
        appName = offer.getName();
        adId = offer.getId();
        // The first task for an id takes the next notification id. A later task for the same id,
        // created while the first is still listed, reuses that id, so both update one
        // notification.
        if (!runningTasks.containsKey(adId)) {
            notifyId++;
            runningTasks.put(adId, new Integer(notifyId));
            taskNotifyId = notifyId;
        } else {
            taskNotifyId = ((Integer) runningTasks.get(adId)).intValue();
        }

        startedAdIds.put(adId, true);

        // Checks the target file before any download, so a complete earlier download is reused.
        this.alreadyDownloaded = PrefsUtils.isApkValid(this.context, this.file
                .getAbsolutePath());
        if (!this.alreadyDownloaded)
            Toast.makeText(this.context, "开始下载应用：" + this.appName, Toast.LENGTH_LONG).show();
    }

    /**
     * Returns {status, notificationId}, where status is 0 on success or reuse and -1 once any
     * attempt has thrown. onPostExecute ignores the status and judges by the file itself.
     */
    private Object downloadFile(String[] urls) {
        InputStream is = null;
        int result[] = { 0, taskNotifyId };
        if (this.alreadyDownloaded)
        {
            // Uses icon 0 and empty text. It still sets notificationManager, which onPostExecute
            // relies on to cancel the notification.
            showNotification(0, "", taskNotifyId);
            return result;
        } else {

            showNotification(android.R.drawable.stat_sys_download, "正在下载应用", taskNotifyId);
        }

        // Each thrown exception uses up one of five attempts. A completed copy returns at once.
        while (this.retryCount < 5) {
            try {
                String downloadUrl = urls[0];
                // On a WAP network, resolveProxy returns the proxy URL and the original host, and
                // the host is sent as X-Online-Host. Otherwise it returns null and the URL is used
                // directly.
                String proxy[] = OfferUtils.resolveProxy(this.context, downloadUrl);
                URL urlObj = null;
                HttpURLConnection urlConnection = null;
                if (proxy != null) {
                    urlObj = new URL(proxy[0]);
                    urlConnection = (HttpURLConnection) urlObj
                            .openConnection();
                    urlConnection.setRequestProperty("X-Online-Host",
                            proxy[1]);
                } else {
                    urlObj = new URL(downloadUrl);
                    urlConnection = (HttpURLConnection) urlObj
                            .openConnection();
                }
                urlConnection.setRequestMethod("GET");
                urlConnection.setRequestProperty("Content-Type",
                        "text/html; charset=UTF-8");
                // Asking for identity encoding keeps getContentLength in line with the bytes
                // actually read, and the progress percentage divides by that length.
                urlConnection.setRequestProperty("Accept-Encoding", "identity");
                urlConnection.setConnectTimeout(timeoutMs);
                urlConnection.setReadTimeout(timeoutMs);
                long length = urlConnection.getContentLength();
                is = urlConnection.getInputStream();
                if (is != null) {
                    // Removes any partial file from an earlier attempt so each attempt writes
                    // afresh.
                    if (this.file.exists())
                        this.file.delete();
                    FileOutputStream fos = new FileOutputStream(this.file);
                    int count = 0;
                    byte data[] = new byte[1024];
                    int total = 0;
                    int i = 0;
                    while ((count = is.read(data)) != -1) {
                        fos.write(data, 0, count);
                        total += count;
                        i++;
                        // Progress is published every 41 reads of up to 1 KB, and only when the
                        // server sent a length. For example, 300000 of 1200000 bytes gives 25.
                        if (i > 40 && length > 0L) {
                            Integer params[] = { Integer
                                    .valueOf((int) ((float) total / length * 100.0F)),
                                    Integer.valueOf(result[1]) };
                            publishProgress(params);
                            i = 0;
                        }
                    }
                    fos.close();
                    is.close();
                    return result;
                }
            } catch (Exception e) {
                e.printStackTrace();
                this.retryCount += 1;
                // Marks the failure. The finally block still closes the stream before the next
                // attempt.
                result[0] = -1;
            } finally {
                if (is != null)
                    try {
                        is.close();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
            }
        }
        // Reached only after five thrown attempts, with status -1.
        return result;
    }

    /**
     * Builds a notification whose tap broadcasts the REDOWNLOAD action with the offer's id, URL
     * and name. nId also serves as the PendingIntent request code, so each offer gets its own
     * intent, and FLAG_UPDATE_CURRENT refreshes its extras. The notification and intent are kept
     * in fields so onProgressUpdate can post them again.
     */
    private void showNotification(int ico_id, String status, int nId) {
        notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notification = new Notification(ico_id, status, System
                .currentTimeMillis());
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("pkName", context.getPackageName());
        bundle.putString("Ad_id", adId);
        bundle.putString("url", url);
        bundle.putString("appName", appName);
        intent.putExtras(bundle);
        intent.setAction("android.intent.action.offers.REDOWNLOAD");
        pendingIntent = PendingIntent.getBroadcast(context, nId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        notification.setLatestEventInfo(context, appName, status, pendingIntent);
        notificationManager.notify(nId, notification);
    }

    public static boolean isRunning(String adId) {
        if (runningTasks.containsKey(adId)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected final void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected final void onPostExecute(Object result) {
        super.onPostExecute(result);
        // Clearing the title works only when the context is an Activity. Any other context throws
        // ClassCastException, which is ignored.
        try {
            ((Activity) this.context).setTitle("");
        } catch (Exception e) {
        }
        int aResult[] = (int[]) result;
        // Success is judged by whether the file is a valid APK, not by the status in result.
        if (PrefsUtils.isApkValid(this.context, this.file
                .getAbsolutePath())) {
            if (listener != null) {
                PackageManager pm = this.context.getPackageManager();
                PackageInfo info = pm.getPackageArchiveInfo(this.file.getAbsolutePath(),
                        PackageManager.GET_ACTIVITIES);
                // The package name is empty when the archive can't be parsed.
                String pkName = info != null ? info.applicationInfo.packageName : "";

                listener.onResult(pkName, offer);

            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(
                    Uri.parse((new StringBuilder("file://")).append(
                            this.file.getAbsolutePath()).toString()),
                    "application/vnd.android.package-archive");
            this.context.startActivity(intent);
        } else {
            if (listener != null) {
                listener.onFinished();
            }
            if (this.file != null && this.file.exists()) {
                this.file.delete();
            }
            Toast.makeText(this.context,
                    "[" + this.appName + "]" + "下载失败", Toast.LENGTH_LONG).show();
        }
        // Removing the entry lets the next task for this offer take a fresh notification id.
        this.notificationManager.cancel(aResult[1]);
        runningTasks.remove(adId);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected final void onProgressUpdate(Object[] values) {
        // values is the {percent, notification id} pair published by downloadFile.
        Integer aValues[] = (Integer[]) values;
        notification.setLatestEventInfo(context, appName,
                "已经下载  " + aValues[0] + "%", pendingIntent);
        notificationManager.notify(aValues[1].intValue(), notification);
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return downloadFile((String[]) params);
    }

    public final void setListener(OfferCallback listener) {
        this.listener = listener;
    }
}
