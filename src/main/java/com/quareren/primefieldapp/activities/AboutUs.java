package com.quareren.primefieldapp.activities;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quareren.primefieldapp.R;

/**
 * About screen opened from the home menu: the app's name and version.
 * Home finished itself when it opened this screen, so back starts it again.
 */
public class AboutUs extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_us);

        TextView nameText = (TextView) findViewById(R.id.about_us_name_text);
        TextView versionText = (TextView) findViewById(R.id.about_us_version_text);

        nameText.setText(getString(R.string.app_name));

        String versionName = "";
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        versionText.setText("Version " + versionName);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(AboutUs.this, HomeActivity.class);
        startActivity(intent);
        finish();
    }
}
