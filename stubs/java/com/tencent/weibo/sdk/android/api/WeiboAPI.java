// Stand-in for the Tencent weibo posting API, a service that can't be had here: a post succeeds
// when it has a token and 1 to 140 characters.
package com.tencent.weibo.sdk.android.api;

import android.content.Context;

import com.tencent.weibo.sdk.android.model.ModelResult;
import com.tencent.weibo.sdk.android.network.HttpCallback;

public class WeiboAPI {

    private final String accessToken;

    public WeiboAPI(String accessToken) {
        this.accessToken = accessToken;
    }

    public void addWeibo(Context context, String content, HttpCallback callback) {
        // Decided here without a request; the SDK posts to Tencent weibo.
        boolean ok = accessToken != null && accessToken.length() > 0 && content.length() > 0 && content.length() <= 140;
        callback.onResult(new ModelResult(ok));
    }
}
