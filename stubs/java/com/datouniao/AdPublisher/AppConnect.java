// Stand-in for the Datouniao SDK: its offers are a plain dialog naming the user it was configured with.
package com.datouniao.AdPublisher;

import android.app.AlertDialog;
import android.app.Dialog;

public final class AppConnect {

    private final AppConfig config;
    public Dialog offers;

    private AppConnect(AppConfig config) {
        this.config = config;
    }

    public static AppConnect getInstance(AppConfig config) {
        return new AppConnect(config);
    }

    public void ShowAdsOffers() {
        offers = new AlertDialog.Builder(config.ctx).setTitle("大头鸟积分墙")
                .setMessage("用户：" + config.clientUserId).show();
    }
}
