/*
 * Persists one location fix as separate provider, accuracy, latitude, longitude and time entries
 * in the shared preference store, and rebuilds an android.location.Location from them on request.
 * setLastBetterLocation writes these fields one at a time. getLastBetterLocation instead gates its
 * result on a separate "LastLocation" string, which only setLastLocation writes.
 */
package com.quareren.primefieldapp.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.text.TextUtils;

public class LocationPreference {

    /**
     * Returns null while the "LastLocation" string is null or empty. Otherwise it builds a
     * Location from the stored fields, using accuracy 1000, coordinates 0 and time 0 for any field
     * never saved.
     */
    public static Location getLastBetterLocation(Context mContext) {
        String locationProvider = getLocationProvider(mContext);
        if (TextUtils.isEmpty(getLastLocation(mContext))) {
            return null;
        }
        // The provider is an empty string when none has been stored.
        Location location = new Location(locationProvider);
        location.setAccuracy(getPrevLocAccuracy(mContext));
        location.setLatitude(getPreviousLatitude(mContext));
        location.setLongitude(getPreviousLongitude(mContext));
        location.setTime(getPrevTime(mContext));

        return location;
    }

    public static void setLastBetterLocation(Context mContext, Location location) {
        setLocationProvider(mContext, location.getProvider());
        setPrevLocAccuracy(mContext, location.getAccuracy());
        // SharedPreferences has no double type, so coordinates are narrowed to float here and read
        // back at float precision.
        setPreviousLatitude(mContext, (float) location.getLatitude());
        setPreviousLongitude(mContext, (float) location.getLongitude());
        // Each field gets its own commit, so a reader running between these calls can see a mix of
        // old and new fields.
        setPrevTime(mContext, location.getTime());
    }

    public static void setLocationProvider(Context context, String provider) {
        SharedPreferences.Editor editor = SettingPreference.getEditor(context);
        editor.putString("LocationProvider", provider);
        editor.commit();
    }
    public static void setPrevTime(Context context, long time) {
        SharedPreferences.Editor editor = SettingPreference.getEditor(context);
        editor.putLong("Timestamp", time);
        editor.commit();
    }

    public static long getPrevTime(Context context) {
        return SettingPreference.getSharedPreference(context).getLong("Timestamp", 0);
    }
    public static String getLocationProvider(Context context) {
        return SettingPreference.getSharedPreference(context).getString("LocationProvider", "");
    }

    public static void setLastLocation(Context context, String Value) {
        SharedPreferences.Editor editor = SettingPreference.getEditor(context);
        editor.putString("LastLocation", Value);
        editor.commit();
    }

    public static String getLastLocation(Context context) {
        return SettingPreference.getSharedPreference(context).getString("LastLocation", "");
    }

    public static void setPreviousLatitude(Context context, float latitude) {
        SharedPreferences.Editor editor = SettingPreference.getEditor(context);
        editor.putFloat("PreviousLatitude", latitude);
        editor.commit();
    }

    public static float getPreviousLatitude(Context context) {
        return SettingPreference.getSharedPreference(context).getFloat("PreviousLatitude", 0);
    }

    public static void setPrevLocAccuracy(Context context, float Accuracy) {
        SharedPreferences.Editor editor = SettingPreference.getEditor(context);
        editor.putFloat("Accuracy", Accuracy);
        editor.commit();
    }

    public static float getPrevLocAccuracy(Context context) {
        // An accuracy of 1000 is returned when no fix has been saved.
        return SettingPreference.getSharedPreference(context).getFloat("Accuracy", 1000);
    }

    public static void setPreviousLongitude(Context context, float longitude) {
        SharedPreferences.Editor editor = SettingPreference.getEditor(context);
        editor.putFloat("PreviousLongitude", longitude);
        editor.commit();
    }

    public static float getPreviousLongitude(Context context) {
        return SettingPreference.getSharedPreference(context).getFloat("PreviousLongitude", 0);
    }

}
