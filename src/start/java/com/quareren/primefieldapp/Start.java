package com.quareren.primefieldapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import com.quareren.primefieldapp.preference.SettingPreference;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import fieldforce.FieldForceServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way Android does, with Robolectric as its host: the server stand-in
 * (stubs/server) on 127.0.0.1 with its seed data, the app's server setting pointed at it (what the
 * login screen's Admin Panel stores), then the Application class and the launcher activity that
 * the manifest names. Prints what the first screen shows and saves a picture of it in target/.
 * Run by: mvn -q test-compile exec:exec@start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Start.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        FieldForceServer server = FieldForceServer.start(0);
        try {
            Context app = RuntimeEnvironment.getApplication();
            SettingPreference.setServerIP(app, server.url());
            Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Class<? extends Activity> first = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(first, launcher).setup().get();

            Spinner companies = activity.findViewById(R.id.login_select_company_spn);
            for (long end = System.currentTimeMillis() + 10000; companies.getCount() < 2 && System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            System.out.println(app.getString(R.string.app_name) + " started: " + first.getSimpleName()
                    + " at " + server.url());
            System.out.println("Companies on the login screen:");
            for (int i = 0; i < companies.getCount(); i++) {
                System.out.println("  " + companies.getItemAtPosition(i));
            }

            View screen = activity.getWindow().getDecorView();
            Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(picture));
            try (FileOutputStream out = new FileOutputStream("target/start-login.png")) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture of the screen: target/start-login.png");
        } finally {
            server.stop();
        }
    }
}
