/*
 * Resets two process-wide flags and loads default preference values when the application process
 * starts.
 */
package com.quareren.primefieldapp.model;

import android.app.Application;
import android.preference.PreferenceManager;

import com.quareren.primefieldapp.R;

public class PrimeFieldApp extends Application {

    /**
     * The flags are static, so they last as long as the process; the fields are not volatile and
     * the accessors are not synchronized.
     */
    static boolean isServiceCalled,isLocationServiceCalled;

    @Override
    public void onCreate() {
        super.onCreate();
        isServiceCalled=false;
        isLocationServiceCalled=false;

        // Saved values are never overwritten, and with readAgain false the XML is skipped once
        // defaults have been applied before.
        PreferenceManager.setDefaultValues(this, R.xml.app_pref, false);
    }

    public static boolean isServiceCalled() {
        return isServiceCalled;
    }

    public static void setIsServiceCalled(boolean isServiceCalled) {
        PrimeFieldApp.isServiceCalled = isServiceCalled;
    }

    public static boolean isLocationServiceCalled() {
        return isLocationServiceCalled;
    }

    public static void setIsLocationServiceCalled(boolean isLocationServiceCalled) {
        PrimeFieldApp.isLocationServiceCalled = isLocationServiceCalled;
    }
}
