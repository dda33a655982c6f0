/*
 * Stores per-company feature switches and limits for location tracking, image capture and audio
 * capture as typed entries in the preference store that SettingPreference exposes. Each setter
 * opens a fresh editor, writes one key and commits synchronously. Each getter reads that key back
 * with a hard-coded default, which applies until a setter has run. A setter and its getter share a
 * private key constant, so renaming a constant leaves any value saved under the old name unread.
 */
package com.quareren.primefieldapp.preference;

import android.content.Context;
import android.content.SharedPreferences;

public class CompanySettingPreference {

    /**
     * These strings are the stored key names. SettingPreference and LocationPreference write to
     * the same store, so a name shared with one of their keys would read and overwrite the same
     * entry.
     */
    private static final String SETTING_GPS = "isGPSEnabled";
    private static final String LOCATION_REFRESH_INTERVAL = "LocationIntervalInMin";
    private static final String SETTING_LOCATION = "isLocationEnabled";

    private static final String SETTING_IMAGE = "isImageEnabled";
    private static final String SETTING_IMAGE_MIN = "ImageMinCap";
    private static final String SETTING_IMAGE_MAX = "ImageMaxCap";

    private static final String SETTING_AUDIO = "isAudioEnabled";
    private static final String SETTING_AUDIO_MIN = "AudioMinCap";
    private static final String SETTING_AUDIO_MAX = "AudioMaxCap";


    public static void setGPSEnabled(Context context, boolean isGPSEnabled) {
        SharedPreferences.Editor editor = SettingPreference.getEditor(context);
        editor.putBoolean(SETTING_GPS, isGPSEnabled);
        // commit writes synchronously before returning, so a read made right after this call sees
        // the new value.
        editor.commit();
    }

    public static boolean isGPSEnabled(Context context) {
        // Defaults to true, so GPS counts as enabled until a false has been saved.
        return SettingPreference.getSharedPreference(context).getBoolean(SETTING_GPS, true);
    }

    public static void setLocationEnabled(Context context, boolean isLocationEnabled) {
        SharedPreferences.Editor editor = SettingPreference.getEditor(context);
        editor.putBoolean(SETTING_LOCATION, isLocationEnabled);
        editor.commit();
    }

    public static boolean isLocationEnabled(Context context) {
        // Also defaults to true. The GPS receivers combine this flag with the login check to
        // decide whether tracking stays scheduled, so only an explicitly saved false turns
        // tracking off.
        return SettingPreference.getSharedPreference(context).getBoolean(SETTING_LOCATION, true);
    }


    public static void setLocationIntervalInMin(Context context, int refreshInterval) {
        SharedPreferences.Editor editor = SettingPreference.getEditor(context);
        editor.putInt(LOCATION_REFRESH_INTERVAL, refreshInterval);
        editor.commit();
    }

    public static int getLocationIntervalInMin(Context context) {
        // Defaults to 3 minutes when nothing is stored. No range check is applied, so 0 or a
        // negative value comes back exactly as saved.
        return SettingPreference.getSharedPreference(context).getInt(LOCATION_REFRESH_INTERVAL, 3);
    }


    public static void setImageEnabled(Context context, boolean enabled) {
        SharedPreferences.Editor editor = SettingPreference.getEditor(context);
        editor.putBoolean(SETTING_IMAGE, enabled);
        editor.commit();
    }

    public static boolean isImageEnabled(Context context) {
        return SettingPreference.getSharedPreference(context).getBoolean(SETTING_IMAGE, true);
    }

    public static void setImageMinCap(Context context, int minCap) {
        SharedPreferences.Editor editor = SettingPreference.getEditor(context);
        editor.putInt(SETTING_IMAGE_MIN, minCap);
        editor.commit();
    }

    public static int getImageMinCap(Context context) {
        // The image bounds default to 1 and 10. Min and max are stored independently, so nothing
        // here keeps the minimum at or below the maximum.
        return SettingPreference.getSharedPreference(context).getInt(SETTING_IMAGE_MIN, 1);
    }

    public static void setImageMaxCap(Context context, int maxCap) {
        SharedPreferences.Editor editor = SettingPreference.getEditor(context);
        editor.putInt(SETTING_IMAGE_MAX, maxCap);
        editor.commit();
    }

    public static int getImageMaxCap(Context context) {
        return SettingPreference.getSharedPreference(context).getInt(SETTING_IMAGE_MAX, 10);
    }



    public static void setAudioEnabled(Context context, boolean enabled) {
        SharedPreferences.Editor editor = SettingPreference.getEditor(context);
        editor.putBoolean(SETTING_AUDIO, enabled);
        editor.commit();
    }

    public static boolean isAudioEnabled(Context context) {
        // Unlike the image and location flags, audio defaults to off.
        return SettingPreference.getSharedPreference(context).getBoolean(SETTING_AUDIO, false);
    }

    public static void setAudioMinCap(Context context, int minCap) {
        SharedPreferences.Editor editor = SettingPreference.getEditor(context);
        editor.putInt(SETTING_AUDIO_MIN, minCap);
        editor.commit();
    }

    public static int getAudioMinCap(Context context) {
        return SettingPreference.getSharedPreference(context).getInt(SETTING_AUDIO_MIN, 1);
    }

    public static void setAudioMaxCap(Context context, int maxCap) {
        SharedPreferences.Editor editor = SettingPreference.getEditor(context);
        editor.putInt(SETTING_AUDIO_MAX, maxCap);
        editor.commit();
    }

    public static int getAudioMaxCap(Context context) {
        // Defaults to 1, the same as the audio minimum, so with nothing saved both audio bounds
        // equal 1.
        return SettingPreference.getSharedPreference(context).getInt(SETTING_AUDIO_MAX, 1);
    }


}
