package com.quareren.primefieldapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.quareren.primefieldapp.R;

/**
 * Settings screen opened from the home menu: the camera choice (AppCameraId) from R.xml.app_pref.
 * Home finished itself when it opened this screen, so back starts it again.
 */
public class AppPreference extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.app_pref);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(AppPreference.this, HomeActivity.class);
        startActivity(intent);
        finish();
    }
}
