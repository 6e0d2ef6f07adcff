// Stand-in for the Datouniao (大头鸟) SDK's settings, whose jar can't be had here.
package com.datouniao.AdPublisher;

import android.content.Context;

public class AppConfig {
    String appId;
    String secretKey;
    Context ctx;
    ReceiveNotifier receiveNotifier;
    String clientUserId;

    public void setAppID(String appId) {
        this.appId = appId;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public void setCtx(Context ctx) {
        this.ctx = ctx;
    }

    public void setReceiveNotifier(ReceiveNotifier receiveNotifier) {
        this.receiveNotifier = receiveNotifier;
    }

    public void setClientUserID(String clientUserId) {
        this.clientUserId = clientUserId;
    }
}
