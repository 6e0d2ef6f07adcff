// Stand-in for the Limei SDK's wall view, whose jar can't be had here: it loads (tells its listener
// the ad was received), displays a plain wall naming the user, and tells of a dismiss when closed.
package cn.immob.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Hashtable;

public class ImmobView extends LinearLayout {

    private Hashtable<String, String> userInfo = new Hashtable<String, String>();
    private LMAdListener listener;
    public boolean destroyed;

    public ImmobView(Context context, String adUnitId, AdType type) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setUserInfo(Hashtable<String, String> info) {
        userInfo = info;
    }

    public void setAdListener(LMAdListener adListener) {
        listener = adListener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    listener.onAdReceived(ImmobView.this);
                }
            }
        });
    }

    public void display() {
        TextView text = new TextView(getContext());
        text.setText("力美积分墙\n用户：" + userInfo.get("accountname"));
        addView(text);
        Button close = new Button(getContext());
        close.setText("关闭");
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDismissScreen(ImmobView.this);
            }
        });
        addView(close);
        listener.onPresentScreen(this);
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
