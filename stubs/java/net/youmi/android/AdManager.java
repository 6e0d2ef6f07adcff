// Stand-in for the Youmi (有米) SDK, whose jar can't be had here: it keeps what the app hands it.
package net.youmi.android;

import android.content.Context;

public final class AdManager {

    private static final AdManager instance = new AdManager();
    public String appId;
    public boolean userDataCollect;

    public static AdManager getInstance(Context context) {
        return instance;
    }

    public void init(String appId, String appSecret, boolean testMode) {
        this.appId = appId;
    }

    public void setUserDataCollect(boolean collect) {
        userDataCollect = collect;
    }
}
