package com.quareren.primefieldapp.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import com.quareren.primefieldapp.AppTestBase;
import com.quareren.primefieldapp.R;
import com.quareren.primefieldapp.database.DatabaseUtils;
import com.quareren.primefieldapp.preference.CompanySettingPreference;
import com.quareren.primefieldapp.preference.SettingPreference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTestBase {

    @Test
    public void signInStoresTheAgentAndCompanyAndOpensHome() {
        Intent home = signIn("Tata Sky Survey - Pune", "sky.arjun", "sky1234");

        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("sky.arjun", SettingPreference.getLoginId(context));
        assertEquals(101, SettingPreference.getUserId(context));
        assertEquals(1, SettingPreference.getCompanyId(context));
        assertEquals(1, SettingPreference.getCompanyType(context));
        assertTrue(CompanySettingPreference.isLocationEnabled(context));
        assertEquals(5, CompanySettingPreference.getLocationIntervalInMin(context));
        assertEquals(3, CompanySettingPreference.getImageMaxCap(context));
        assertTrue(server.deviceInfo(1, "sky.arjun") != null);
        assertTrue(DatabaseUtils.isParamMasterAvailable(context, 1));

        // Opening the app again while signed in goes straight to the home screen.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(HomeActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginScreenRefusesWhatItChecks() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText password = login.findViewById(R.id.login_password_edt);

        attemptLogin(login, "Tata Sky Survey - Pune", "sky.arjun", "");
        assertEquals(login.getString(R.string.error_field_required), password.getError().toString());

        attemptLogin(login, "Tata Sky Survey - Pune", "sky.arjun", "sky");
        assertEquals(login.getString(R.string.error_invalid_password), password.getError().toString());

        attemptLogin(login, "Select Company", "sky.arjun", "sky1234");
        assertEquals("Please select company first.", latestAlertMessage());

        attemptLogin(login, "Tata Sky Survey - Pune", "sky.arjun", "wrong-password");
        waitForAlert("Invalid username or password.");
        assertNull(SettingPreference.getLoginId(context));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void adminPanelChangesTheServerUrl() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(login).clickMenuItem(R.id.menu_setting);
        AlertDialog admin = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) admin.findViewById(R.id.admin_pass_alert_user_name_edt)).setText("admin");
        ((EditText) admin.findViewById(R.id.admin_pass_alert_password_edt)).setText("wrong");
        admin.findViewById(R.id.admin_pass_alert_sign_in_btn).performClick();
        assertEquals("Please enter valid UserName and Password.", latestAlertMessage());

        ((EditText) admin.findViewById(R.id.admin_pass_alert_password_edt)).setText("password");
        admin.findViewById(R.id.admin_pass_alert_sign_in_btn).performClick();
        AlertDialog urlDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText url = urlDialog.findViewById(R.id.change_url_alert_url_edt);
        assertEquals(server.url(), url.getText().toString());

        url.setText("");
        urlDialog.findViewById(R.id.change_url_alert_save_btn).performClick();
        assertEquals("Server URL cannot be blank.", url.getError().toString());
        url.setText("ftp://example.invalid/");
        urlDialog.findViewById(R.id.change_url_alert_save_btn).performClick();
        assertEquals("Please enter valid Server URL.", url.getError().toString());
        assertEquals(server.url(), SettingPreference.getServerIP(context));

        url.setText("http://127.0.0.1:1/ffa/api/");
        urlDialog.findViewById(R.id.change_url_alert_save_btn).performClick();
        assertEquals("http://127.0.0.1:1/ffa/api/", SettingPreference.getServerIP(context));
        assertFalse(urlDialog.isShowing());
    }
}
