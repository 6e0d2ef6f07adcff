package com.albera.xiaomai.download;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.webkit.JavascriptInterface;

/** What the wall page's script may ask of the SDK, as window.jfq. */
public final class JsBridge {

    private final PackageWatcher watcher;

    public JsBridge(PackageWatcher watcher) {
        this.watcher = watcher;
    }

    /** Downloads an offer's APK (status 0 refuses it), reporting progress to callback each second. */
    @JavascriptInterface
    public void download(String id, String downloadUrl, String oldDownloadUrl, String callback, int status) {
        Bundle data = new Bundle();
        data.putString("id", id);
        data.putString("downloadurl", downloadUrl);
        data.putString("olddownloadurl", oldDownloadUrl);
        data.putString("callback", callback);
        data.putInt("status", status);
        Message message = watcher.messageHandler.obtainMessage();
        message.setData(data);
        watcher.messageHandler.sendMessage(message);
    }

    /** Calls callback with {"package_name":..,"result":true} once that package is installed. */
    @JavascriptInterface
    public void waitInstall(String packageName, String callback) {
        watcher.pendingCallbacks.put(packageName, callback);
    }

    /** Changes the points: type is add, reduce or update; an offer is awarded once. */
    @JavascriptInterface
    public void awardPoints(String offerId, String type, int value) {
        Intent intent = new Intent("pointReceive");
        intent.setPackage(PackageWatcher.context.getPackageName());
        intent.putExtra("offer_id", offerId);
        intent.putExtra("type", type);
        intent.putExtra("pointvalue", value);
        PackageWatcher.context.sendBroadcast(intent);
    }
}
