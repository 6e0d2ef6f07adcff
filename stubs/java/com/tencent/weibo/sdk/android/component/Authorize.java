// Stand-in for the Tencent weibo web sign-in screen: a sign-in service that can't be had here.
package com.tencent.weibo.sdk.android.component;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class Authorize extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("腾讯微博网页授权不可用");
        setContentView(text);
    }
}
