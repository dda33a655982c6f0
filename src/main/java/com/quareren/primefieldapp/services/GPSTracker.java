package com.quareren.primefieldapp.services;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * One-shot location fix shared by {@link SearchLocation} and {@link GPSTrackerService}.
 * Listens on the GPS and network providers (those that are enabled) and reports the first fix,
 * or null when no provider could be used or the timeout ran out. The report comes once, on the
 * main thread, and the listener is removed before it.
 */
public class GPSTracker implements LocationListener {

    private static final String TAG = "GPSTracker";

    public interface OnLocationResult {
        void onLocationResult(Location location);
    }

    private Context mContext;
    private LocationManager locationManager;
    private OnLocationResult onLocationResult;
    private Handler handler;
    private boolean isFinished = false;

    private final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            Log.i(TAG, "Location not found before timeout");
            finish(null);
        }
    };

    public GPSTracker(Context context, OnLocationResult onLocationResult) {
        this.mContext = context;
        this.onLocationResult = onLocationResult;
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Starts listening; minTime in milliseconds, minDistance in meters, timeout in milliseconds.
     */
    public void start(long minTime, float minDistance, long timeout) {
        boolean isRequested = false;
        try {
            locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
            if (locationManager != null) {
                isRequested = requestProvider(LocationManager.GPS_PROVIDER, minTime, minDistance);
                isRequested = requestProvider(LocationManager.NETWORK_PROVIDER, minTime, minDistance) || isRequested;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (isRequested) {
            handler.postDelayed(timeoutRunnable, timeout);
        } else {
            // no provider to listen on: give up, still reporting on the main thread
            handler.post(new Runnable() {
                @Override
                public void run() {
                    finish(null);
                }
            });
        }
    }

    private boolean requestProvider(String provider, long minTime, float minDistance) {
        try {
            if (locationManager.isProviderEnabled(provider)) {
                locationManager.requestLocationUpdates(provider, minTime, minDistance, this, Looper.getMainLooper());
                return true;
            }
        } catch (SecurityException e) {
            Log.e(TAG, "Location permission missing for " + provider);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Stops listening without reporting.
     */
    public void stop() {
        isFinished = true;
        removeUpdates();
    }

    private void removeUpdates() {
        handler.removeCallbacks(timeoutRunnable);
        try {
            if (locationManager != null) {
                locationManager.removeUpdates(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void finish(Location location) {
        if (isFinished) {
            return;
        }
        isFinished = true;
        removeUpdates();
        if (onLocationResult != null) {
            onLocationResult.onLocationResult(location);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        if (location != null) {
            finish(location);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
