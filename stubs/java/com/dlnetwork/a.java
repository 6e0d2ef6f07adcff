// Stand-in for the Dianle (点乐) offer-wall SDK, whose jar can't be had here: it keeps the user id and
// the user's points, and shows a plain wall dialog in place of the SDK's wall.
package com.dlnetwork;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public final class a {

    static String userId;
    static long points;
    static Dialog wall;

    /** Initialises the SDK with the app id. */
    public static void a(Activity activity, String id) {
    }

    /** Names the user whose offers are credited. */
    public static void a(Context context, String id) {
        userId = id;
    }

    /** Asks for the user's points, answered through the callback. */
    public static void a(Context context, c callback) {
        callback.a(points);
    }

    /** Opens the offer wall. */
    public static void a(Context context) {
        wall = new AlertDialog.Builder(context).setTitle("点乐积分墙")
                .setMessage("用户：" + userId + "\n积分：" + points).show();
    }
}
