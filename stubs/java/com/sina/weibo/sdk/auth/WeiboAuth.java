// Stand-in for the Sina weibo sign-in, a service that can't be had here: a plain dialog asks the
// user to allow the app key; allowing answers a token for it, refusing cancels.
package com.sina.weibo.sdk.auth;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

public class WeiboAuth {

    private final Context context;
    private final String appKey;

    public WeiboAuth(Context context, String appKey) {
        this.context = context;
        this.appKey = appKey;
    }

    /**
     * The SDK authorizes through Sina's web page; here a local dialog asks instead, and uid and
     * token are made from the app key's hash.
     */
    public void anthorize(final WeiboAuthListener listener) {
        new AlertDialog.Builder(context).setTitle("新浪微博授权").setMessage("允许应用 " + appKey + " 访问你的微博？")
                .setPositiveButton("授权", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Bundle values = new Bundle();
                        values.putString("uid", String.valueOf(Math.abs((long) appKey.hashCode())));
                        values.putString("access_token", Integer.toHexString(appKey.hashCode()) + Long.toHexString(System.currentTimeMillis()));
                        values.putString("expires_in", "86400");
                        listener.onComplete(values);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancel();
                    }
                }).show();
    }
}
