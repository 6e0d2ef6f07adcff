// Stand-in for the Datouniao (大头鸟) SDK's settings, whose jar can't be had here.
package com.datouniao.AdPublisher;

import android.content.Context;

public class AppConfig {
    Context ctx;
    String clientUserId;

    public void setAppID(String appId) {
    }

    public void setSecretKey(String secretKey) {
    }

    public void setCtx(Context ctx) {
        this.ctx = ctx;
    }

    public void setReceiveNotifier(ReceiveNotifier receiveNotifier) {
    }

    public void setClientUserID(String clientUserId) {
        this.clientUserId = clientUserId;
    }
}
