// Stand-in for the Baidu location client, a device service that can't be had here: it keeps its
// settings and listeners; no position is found here, so none is reported.
package com.baidu.location;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    public String coorType;
    public String addrType;
    public boolean started;
    private final List<BDListener> locationListeners = new ArrayList<BDListener>();
    private final List<BDListener> addressListeners = new ArrayList<BDListener>();

    public LocationClient(Context context) {
    }

    public void setCoorType(String type) {
        coorType = type;
    }

    public void setAddrType(String type) {
        addrType = type;
    }

    public void addLocationChangedlistener(BDListener listener) {
        locationListeners.add(listener);
    }

    public void addRecerveListener(BDListener listener) {
        addressListeners.add(listener);
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }
}
