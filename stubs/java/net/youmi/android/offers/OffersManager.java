// Stand-in for the Youmi SDK's offer wall: a plain dialog naming the user it was given.
package net.youmi.android.offers;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public final class OffersManager {

    private static final OffersManager instance = new OffersManager();
    private Context context;
    public String userId;
    public boolean launched;
    public Dialog wall;

    public static OffersManager getInstance(Context context) {
        instance.context = context;
        return instance;
    }

    public void onAppLaunch() {
        launched = true;
    }

    public void setCustomUserId(String userId) {
        this.userId = userId;
    }

    public void showOffersWall() {
        wall = new AlertDialog.Builder(context).setTitle("有米积分墙")
                .setMessage("用户：" + userId + "\n积分：" + PointsManager.getInstance(context).points).show();
    }

    public void onAppExit() {
        launched = false;
        if (wall != null) {
            wall.dismiss();
        }
    }
}
