/*
 * Sets up the application process. It starts Crashlytics crash reporting through Fabric, resets
 * two static flags to false and applies the default preference values. The flags are static, so
 * every component in the process reads and writes the same values through the getters and setters.
 */
package com.quareren.primefieldapp;

import android.app.Application;
import android.preference.PreferenceManager;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

public class PrimeFieldApp extends Application {
    static boolean isServiceCalled, isLocationServiceCalled;

    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());

        isServiceCalled = false;
        isLocationServiceCalled = false;

        // With readAgain false, the defaults are written only once, so values the user changed
        // later are kept.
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
