package com.quareren.primefieldapp.utils;

import android.content.Context;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;

public class LocationUtils {

    /**
     * True when location is switched on for the device (any mode). The detail screens show
     * Utils.enableGPSAlert from onResume while this is false.
     */
    public static boolean isLocationEnabled(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                return locationManager != null && locationManager.isLocationEnabled();
            } else {
                int locationMode = Settings.Secure.getInt(context.getContentResolver(),
                        Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF);
                return locationMode != Settings.Secure.LOCATION_MODE_OFF;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
