// Stand-in for the Tencent weibo SDK's answer.
package com.tencent.weibo.sdk.android.model;

public class ModelResult {
    private final boolean success;

    public ModelResult(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
