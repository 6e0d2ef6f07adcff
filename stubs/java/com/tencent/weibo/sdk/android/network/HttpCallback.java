// Stand-in for the Tencent weibo SDK's request callback.
package com.tencent.weibo.sdk.android.network;

public interface HttpCallback {
    void onResult(Object object);
}
