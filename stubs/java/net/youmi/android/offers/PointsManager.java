// Stand-in for the Youmi SDK's points: it holds the balance and tells the registered listeners.
package net.youmi.android.offers;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class PointsManager {

    private static final PointsManager instance = new PointsManager();
    int points;
    public final List<PointsChangeNotify> notifies = new ArrayList<PointsChangeNotify>();

    public static PointsManager getInstance(Context context) {
        return instance;
    }

    public void registerNotify(PointsChangeNotify notify) {
        notifies.add(notify);
        notify.onPointBalanceChange(points);
    }

    public void unRegisterNotify(PointsChangeNotify notify) {
        notifies.remove(notify);
    }
}
