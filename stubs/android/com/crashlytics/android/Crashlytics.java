// Stand-in for com.crashlytics.android.Crashlytics (Crashlytics crash reporting, served by no
// registry here). Nothing is sent anywhere: logged exceptions go to the Android log.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {

    private static final String TAG = "Crashlytics";

    public Crashlytics() {
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, "logException", throwable);
    }
}
