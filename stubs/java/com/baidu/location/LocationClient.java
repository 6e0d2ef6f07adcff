// Stand-in for the Baidu location client, a device service that can't be had here: it keeps its
// settings and listeners and reports the position and address it is handed through report().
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

    /** What the device would find: "lat,lng" and "province,city". */
    public void report(String latLng, String address) {
        for (BDListener l : new ArrayList<BDListener>(locationListeners)) {
            l.onReceive(latLng);
        }
        for (BDListener l : new ArrayList<BDListener>(addressListeners)) {
            l.onReceive(address);
        }
    }
}
