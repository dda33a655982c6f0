/*
 * When its broadcast arrives, re-arms the customer-post alarm through Utils if a login id is
 * stored. Otherwise it cancels that alarm and stops CustomerPostService.
 */
package com.quareren.primefieldapp.providers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.quareren.primefieldapp.preference.SettingPreference;
import com.quareren.primefieldapp.services.CustomerPostService;
import com.quareren.primefieldapp.utils.Utils;

public class CustPostBootReceiver extends BroadcastReceiver {
    private static final String TAG = "GpsTrackerBootReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {

        try {
            // A null login id, which is the default before any login, and an empty one both take
            // the cancel branch.
            if (!TextUtils.isEmpty(SettingPreference.getLoginId(context))) {
                // Unlike CustPostAlarmReceiver, this path does not start CustomerPostService
                // directly; it only calls Utils.startCustPostAlarmManager.
                Utils.startCustPostAlarmManager(context);
            } else {
                Utils.cancelCustPostAlarmManager(context);
                context.stopService(new Intent(context, CustomerPostService.class));

            }
        } catch (Exception e) {
            // Failures are printed and swallowed, so onReceive returns normally.
            e.printStackTrace();
        }
    }

}
