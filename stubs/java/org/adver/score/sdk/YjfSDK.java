// Stand-in for the Yijifen (易积分) SDK, whose jar can't be had here: it keeps the user id and
// records when the app closes.
package org.adver.score.sdk;

import android.content.Context;

import org.adver.score.sdk.widget.UpdateScordNotifier;

public final class YjfSDK {

    private static final YjfSDK instance = new YjfSDK();
    public String coopInfo;
    public boolean closed;
    public int score;

    public static YjfSDK getInstance(Context context, UpdateScordNotifier notifier) {
        return instance;
    }

    public void initInstance(String appId, String appKey, String devId, String sdkVersion) {
        closed = false;
    }

    public void setCoopInfo(String userId) {
        coopInfo = userId;
    }

    public void recordAppClose() {
        closed = true;
    }
}
