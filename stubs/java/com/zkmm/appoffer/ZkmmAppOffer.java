// Stand-in for the Adwo (安沃) offer SDK, whose jar can't be had here: it reports whether its wall
// could be set up (an app id is needed) and shows a plain dialog naming the keywords it was given.
package com.zkmm.appoffer;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public final class ZkmmAppOffer {

    private static String[] keywords = new String[0];
    private final String appId;
    public Dialog offer;

    private ZkmmAppOffer(String appId) {
        this.appId = appId;
    }

    public static ZkmmAppOffer getInstance(Context context, String appId) {
        return new ZkmmAppOffer(appId);
    }

    public static void setKeywords(String[] words) {
        keywords = words;
    }

    public void setOfferListener(OfferListener listener) {
        if (appId == null || appId.length() == 0) {
            listener.onFailedToReceiveAd();
        } else {
            listener.onReceiveAd();
        }
    }

    public void showOffer(Context context) {
        offer = new AlertDialog.Builder(context).setTitle("安沃积分墙")
                .setMessage("用户：" + android.text.TextUtils.join(",", keywords)).show();
    }

    public void dismissProgressDialog() {
        if (offer != null) {
            offer.dismiss();
        }
    }
}
