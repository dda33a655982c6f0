// Stand-in for io.fabric.sdk.android.Fabric (Fabric SDK that starts Crashlytics, served by no
// registry here). Starting it only notes in the Android log that crash reports stay local.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

public class Fabric {

    private static final String TAG = "Fabric";

    private Fabric() {
    }

    public static void with(Context context, Crashlytics crashlytics) {
        Log.i(TAG, "Crashlytics stand-in started: exceptions are written to the Android log only");
    }
}
