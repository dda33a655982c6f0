/*
 * Handles the customer-post alarm. With a stored login id it starts CustomerPostService; otherwise
 * it cancels that alarm and stops the service, so posting ends once no login is stored.
 */
package com.quareren.primefieldapp.providers;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.quareren.primefieldapp.preference.SettingPreference;
import com.quareren.primefieldapp.services.CustomerPostService;
import com.quareren.primefieldapp.utils.Utils;

public class CustPostAlarmReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // TextUtils.isEmpty treats both the null default and an empty login id as logged out.
            if (!TextUtils.isEmpty(SettingPreference.getLoginId(context))) {
                context.startService(new Intent(context, CustomerPostService.class));
            } else {
                Utils.cancelCustPostAlarmManager(context);
                context.stopService(new Intent(context, CustomerPostService.class));

            }
        } catch (Exception e) {
            // Any exception, including one thrown while starting the service, is printed and not
            // rethrown.
            e.printStackTrace();
        }
    }
}
