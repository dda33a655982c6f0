package com.quareren.primefieldapp.services;

import android.content.Context;
import android.location.Location;
import android.util.Log;

import com.quareren.primefieldapp.preference.LocationPreference;

/**
 * Finds the current location once for the detail screens. On a fix it is saved with
 * LocationPreference (last better location and the "lat,lng" last location the screens
 * save with a visit); onCompleted() is then called once on the main thread, also when no
 * fix was found in time.
 */
public abstract class SearchLocation {

    private static final String TAG = "SearchLocation";
    private static final long SEARCH_TIMEOUT = 30 * 1000;

    Context mContext;
    GPSTracker gpsTracker;

    public SearchLocation(Context context) {
        this.mContext = context;
        gpsTracker = new GPSTracker(context, new GPSTracker.OnLocationResult() {
            @Override
            public void onLocationResult(Location location) {
                if (location != null) {
                    saveLocation(mContext, location);
                }
                onCompleted();
            }
        });
        gpsTracker.start(0, 0, SEARCH_TIMEOUT);
    }

    static void saveLocation(Context context, Location location) {
        try {
            LocationPreference.setLastBetterLocation(context, location);
            LocationPreference.setLastLocation(context, location.getLatitude() + "," + location.getLongitude());
            Log.i(TAG, "Location found : " + LocationPreference.getLastLocation(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public abstract void onCompleted();
}
