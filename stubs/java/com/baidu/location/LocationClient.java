// Stand-in for the Baidu location client, a device service that can't be had here. A second after
// start() it reports what the host knows: its last known position as "lat,lng", then "province,city"
// where the host Geocoder finds both; with no position known, nothing.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final Context context;
    private final List<BDListener> locationListeners = new ArrayList<BDListener>();
    private final List<BDListener> addressListeners = new ArrayList<BDListener>();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void setCoorType(String type) {
    }

    public void setAddrType(String type) {
    }

    public void addLocationChangedlistener(BDListener listener) {
        locationListeners.add(listener);
    }

    public void addRecerveListener(BDListener listener) {
        addressListeners.add(listener);
    }

    public void start() {
        started = true;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public void run() {
                if (started) {
                    report();
                }
            }
        }, 1000);
    }

    public void stop() {
        started = false;
    }

    private void report() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location position = null;
        for (String provider : manager.getAllProviders()) {
            if (position == null) {
                position = manager.getLastKnownLocation(provider);
            }
        }
        if (position == null) {
            return;
        }
        for (BDListener listener : locationListeners) {
            listener.onReceive(position.getLatitude() + "," + position.getLongitude());
        }
        try {
            for (Address found : new Geocoder(context).getFromLocation(position.getLatitude(), position.getLongitude(), 1)) {
                if (found.getAdminArea() != null && found.getLocality() != null) {
                    for (BDListener listener : addressListeners) {
                        listener.onReceive(found.getAdminArea() + "," + found.getLocality());
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
