package com.quareren.primefieldapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.quareren.primefieldapp.activities.HomeActivity;
import com.quareren.primefieldapp.activities.LoginActivity;
import com.quareren.primefieldapp.preference.SettingPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import fieldforce.FieldForceServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The server stand-in on 127.0.0.1 for each test, with the app's server setting pointed at it as
 * the Admin Panel would store it, and the waits a test needs for the app's AsyncTasks.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** The seed's agents by company type 1-4: company name, login, password. */
    protected static final String[][] AGENTS = {
            null,
            {"Tata Sky Survey - Pune", "sky.arjun", "sky1234"},
            {"Tata Collection - Mumbai", "col.meera", "col2345"},
            {"Horizon Finance Verification", "fin.sameer", "fin3456"},
            {"Prime Collection Calling", "call.priya", "call4567"}};

    protected FieldForceServer server;
    protected Context context;

    @Before
    public void startServer() throws Exception {
        server = FieldForceServer.start(0);
        context = RuntimeEnvironment.getApplication();
        SettingPreference.setServerIP(context, server.url());
        // FileProvider keeps each authority's roots in a static cache, while each test has its own files folder.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper (where AsyncTask results land) until the condition holds; fails after 10 s. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The message of the newest alert the app showed (progress dialogs left out), or null. */
    public static String latestAlertMessage() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            if (dialog instanceof AlertDialog && !(dialog instanceof ProgressDialog)) {
                CharSequence message = shadowOf((AlertDialog) dialog).getMessage();
                return message == null ? null : message.toString();
            }
        }
        return null;
    }

    /** Waits for an alert with this message. */
    public static void waitForAlert(String message) {
        waitUntil(() -> message.equals(latestAlertMessage()));
    }

    /** Fills the login screen with a company from the spinner, a user name and a password, and taps Sign In. */
    public static void attemptLogin(LoginActivity login, String companyName, String userName, String password) {
        Spinner companies = login.findViewById(R.id.login_select_company_spn);
        waitUntil(() -> companies.getCount() > 1);
        select(login, R.id.login_select_company_spn, companyName);
        type(login, R.id.login_user_name_edt, userName);
        type(login, R.id.login_password_edt, password);
        login.findViewById(R.id.login_sign_in_btn).performClick();
    }

    /** Signs in through the login screen, as an agent does, and returns the intent that opens the home screen. */
    public Intent signIn(String companyName, String userName, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        attemptLogin(login, companyName, userName, password);
        // The started activities are the application's, newest first: a location permission request
        // of an earlier home screen may be among them, so wait for the home screen itself.
        waitUntil(() -> {
            Intent next = shadowOf(login).peekNextStartedActivity();
            return next != null && next.getComponent() != null
                    && HomeActivity.class.getName().equals(next.getComponent().getClassName());
        });
        return shadowOf(login).getNextStartedActivity();
    }

    /** Signs in the seed's agent of the company type and downloads their records from the home menu. */
    public HomeActivity homeWithRecords(int companyType) {
        String[] agent = AGENTS[companyType];
        HomeActivity home = start(HomeActivity.class, signIn(agent[0], agent[1], agent[2]));
        shadowOf(home).clickMenuItem(R.id.menu_get_master_data);
        waitUntil(() -> String.valueOf(latestAlertMessage()).endsWith("Customer Data Fetched !"));
        return home;
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /** Chooses the spinner's entry with this text, as a tap would, and fails when it is not offered. */
    public static void select(Activity activity, int spinnerId, String value) {
        Spinner spinner = activity.findViewById(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (value.equals(spinner.getItemAtPosition(i))) {
                spinner.setSelection(i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(value + " is not offered");
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
