// Stand-in for the Youmi (有米) SDK's set-up, whose jar can't be had here: nothing to set up.
package net.youmi.android;

import android.content.Context;

public final class AdManager {

    private static final AdManager instance = new AdManager();

    public static AdManager getInstance(Context context) {
        return instance;
    }

    public void init(String appId, String appSecret, boolean testMode) {
    }

    public void setUserDataCollect(boolean collect) {
    }
}
