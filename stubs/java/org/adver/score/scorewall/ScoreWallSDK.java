// Stand-in for the Yijifen SDK's score wall: a plain dialog naming the user YjfSDK was given.
package org.adver.score.scorewall;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import org.adver.score.sdk.YjfSDK;

public final class ScoreWallSDK {

    private final Context context;
    public static Dialog wall;

    private ScoreWallSDK(Context context) {
        this.context = context;
    }

    public static ScoreWallSDK getInstance(Context context) {
        return new ScoreWallSDK(context);
    }

    public void showScoreWall() {
        YjfSDK sdk = YjfSDK.getInstance(context, null);
        wall = new AlertDialog.Builder(context).setTitle("易积分积分墙")
                .setMessage("用户：" + sdk.coopInfo + "\n积分：" + sdk.score).show();
    }
}
