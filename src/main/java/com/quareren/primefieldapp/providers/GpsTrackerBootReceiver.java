/*
 * Applies the same login and location checks as GpsTrackerAlarmReceiver when its broadcast
 * arrives. It either schedules the GPS alarm through Utils or cancels that alarm and stops
 * GPSTrackerService.
 */
package com.quareren.primefieldapp.providers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.quareren.primefieldapp.preference.CompanySettingPreference;
import com.quareren.primefieldapp.preference.SettingPreference;
import com.quareren.primefieldapp.services.GPSTrackerService;
import com.quareren.primefieldapp.utils.Utils;

public class GpsTrackerBootReceiver extends BroadcastReceiver {
    private static final String TAG = "GpsTrackerBootReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // A null or empty login id, or location disabled in the company settings, sends
            // control to the cancel branch.
            if (!TextUtils.isEmpty(SettingPreference.getLoginId(context)) &&
                    CompanySettingPreference.isLocationEnabled(context)) {
                Utils.startGPSAlarmManager(context);
            }else {
                Utils.cancelGPSAlarmManager(context);
                context.stopService(new Intent(context, GPSTrackerService.class));
            }

        } catch (Exception e) {
            // Exceptions are printed and swallowed, so the receiver returns normally.
            e.printStackTrace();
        }
    }

}
