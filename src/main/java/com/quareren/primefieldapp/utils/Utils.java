package com.quareren.primefieldapp.utils;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;

import com.quareren.primefieldapp.preference.CompanySettingPreference;
import com.quareren.primefieldapp.preference.LocationPreference;
import com.quareren.primefieldapp.preference.SettingPreference;
import com.quareren.primefieldapp.providers.CustPostAlarmReceiver;
import com.quareren.primefieldapp.providers.GpsTrackerAlarmReceiver;
import com.quareren.primefieldapp.services.GPSTrackerService;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utils {
    private static final String TAG = "Utils";

    /**
     * The one date-time format the app stores and sends (VisitedOn and the dates the server
     * sends). DatabaseUtils.getVisitedCount compares stored VisitedOn values against
     * getCurrentDateUTF / getCurrentEndDateUTF as plain text with BETWEEN, which only works
     * because all three use this same zero-padded, fixed-width format.
     */
    public static final String SERVER_DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    // Display formats for dates shown on screen
    private static final String DISPLAY_DATE_FORMAT = "dd MMM, yyyy";
    private static final String DISPLAY_DATE_TIME_FORMAT = "dd MMM yyyy HH:mm:ss";

    // Request codes of the two alarms; cancel must build the same PendingIntent as start
    private static final int CUST_POST_ALARM_REQUEST_CODE = 1001;
    private static final int GPS_ALARM_REQUEST_CODE = 1002;

    // The upload alarm is a plain inexact repeating alarm every 15 minutes
    // (AlarmManager.INTERVAL_FIFTEEN_MINUTES); the first upload runs one minute after start.
    private static final long CUST_POST_INTERVAL_MILLIS = AlarmManager.INTERVAL_FIFTEEN_MINUTES;
    private static final long CUST_POST_FIRST_DELAY_MILLIS = 60 * 1000L;

    // Used when the company setting holds no usable location interval
    private static final int DEFAULT_LOCATION_INTERVAL_MIN = 3;

    /* ---------------------------------------------------------------------------------------
     * Dialogs
     * ------------------------------------------------------------------------------------- */

    /**
     * Shows a simple message dialog with an OK button. Does nothing when the context is an
     * activity that is already finishing (a dialog there would leak the window).
     */
    public static void showAlert(Context context, String message) {
        try {
            if (context == null) {
                return;
            }
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(message);
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builder of the "location is off" dialog the screens show from onResume while location is
     * disabled. Its only button opens the system location settings; it cannot be dismissed
     * otherwise, and the screen's next onResume checks again.
     */
    public static AlertDialog.Builder enableGPSAlert(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Location is disabled");
        builder.setMessage("Please enable GPS / location to continue using the app.");
        builder.setCancelable(false);
        builder.setPositiveButton("Enable GPS", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                try {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    if (!(context instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return builder;
    }

    /* ---------------------------------------------------------------------------------------
     * Device information (AgentDeviceInfo = getAgentDeviceInfo + getAgentLocationProvider
     * + getDeviceInfo)
     * ------------------------------------------------------------------------------------- */

    /**
     * Static description of the handset and app: manufacturer, model, Android version and
     * app version. Sent alone at login (DeviceConfigPostTask) and last in AgentDeviceInfo.
     */
    public static String getDeviceInfo(Context context) {
        StringBuilder info = new StringBuilder();
        try {
            info.append("Manufacturer: ").append(Build.MANUFACTURER);
            info.append(", Model: ").append(Build.MODEL);
            info.append(", OS: Android ").append(Build.VERSION.RELEASE);
            info.append(" (SDK ").append(Build.VERSION.SDK_INT).append(")");
            String versionName = "";
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                versionName = packageInfo.versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(versionName)) {
                info.append(", App: ").append(versionName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info.toString();
    }

    /**
     * State of the agent's device at capture time: battery level (read now; when it cannot be
     * read, the level last stored by getBatteryLevel, which the detail screens call when they
     * open) and the active network. Ends with a separator because the screens append the other
     * two parts.
     */
    public static String getAgentDeviceInfo(Context context) {
        StringBuilder info = new StringBuilder();
        try {
            int batteryLevel = getBatteryLevel(context);
            if (batteryLevel < 0) {
                batteryLevel = SettingPreference.getBatteryLevel(context);
            }
            info.append("Battery: ").append(batteryLevel).append("%");
            info.append(", Network: ").append(getNetworkType(context));
            info.append(", ");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info.toString();
    }

    /**
     * Where the agent's location came from: the provider and accuracy of the last stored fix
     * and whether GPS is switched on. Ends with a separator (see getAgentDeviceInfo).
     */
    public static String getAgentLocationProvider(Context context) {
        StringBuilder info = new StringBuilder();
        try {
            String provider = LocationPreference.getLocationProvider(context);
            info.append("Location Provider: ").append(TextUtils.isEmpty(provider) ? "NA" : provider);
            if (!TextUtils.isEmpty(LocationPreference.getLastLocation(context))) {
                info.append(", Accuracy: ").append(LocationPreference.getPrevLocAccuracy(context)).append("m");
            }
            info.append(", GPS: ").append(NetworkManager.isGPSAvailable(context) ? "ON" : "OFF");
            info.append(", ");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info.toString();
    }

    private static String getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected() ? networkInfo.getTypeName() : "None";
    }

    /**
     * Reads the current battery level in percent (0-100), stores it with
     * SettingPreference.setBatteryLevel for getAgentDeviceInfo and returns it; -1 (nothing
     * stored) when the level cannot be read.
     */
    public static int getBatteryLevel(Context context) {
        int batteryPct = -1;
        Intent batteryStatus = context.getApplicationContext()
                .registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (batteryStatus != null) {
            int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            if (level >= 0 && scale > 0) {
                batteryPct = Math.round(level * 100f / scale);
                SettingPreference.setBatteryLevel(context, batteryPct);
            }
        }
        return batteryPct;
    }

    /* ---------------------------------------------------------------------------------------
     * Small checks
     * ------------------------------------------------------------------------------------- */

    /** SQLite keeps booleans as integers: any non-zero value is true. */
    public static boolean getBoolean(int value) {
        return value != 0;
    }

    /** True when the path is non-empty and a file exists there. */
    public static boolean isFileExists(String path) {
        try {
            return !TextUtils.isEmpty(path) && new File(path).exists();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /** True for a well-formed email address (android.util.Patterns.EMAIL_ADDRESS). */
    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    /**
     * True for a 10-digit phone number, optionally prefixed by +91, 91 or 0; spaces and
     * hyphens are ignored.
     */
    public static boolean isValidMobile(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            return false;
        }
        String number = mobile.trim().replace(" ", "").replace("-", "");
        return number.matches("^(\\+91|91|0)?\\d{10}$");
    }

    /* ---------------------------------------------------------------------------------------
     * Calls and maps
     * ------------------------------------------------------------------------------------- */

    /** Calls the number (ACTION_CALL; the screens ask for CALL_PHONE before calling this). */
    public static void makeCall(Context context, String number) {
        try {
            context.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number.trim())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Opens the address in a maps app (geo: query). */
    public static void openMap(Context context, String address) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(address))));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* ---------------------------------------------------------------------------------------
     * Dates
     *
     * The "UTF" helpers all use SERVER_DATE_TIME_FORMAT in the device's local time zone, so
     * "today" for the visited count is the agent's own day. Display helpers return "" for an
     * empty input and the input unchanged when it cannot be parsed.
     * ------------------------------------------------------------------------------------- */

    /** Now, as yyyy-MM-dd'T'HH:mm:ss (stored as VisitedOn). */
    public static String getCurrentDateTimeUTF() {
        return new SimpleDateFormat(SERVER_DATE_TIME_FORMAT, Locale.US).format(new Date());
    }

    /** Start of today, yyyy-MM-dd'T'00:00:00 (lower bound of the "visited today" query). */
    public static String getCurrentDateUTF() {
        return new SimpleDateFormat("yyyy-MM-dd'T'00:00:00", Locale.US).format(new Date());
    }

    /** End of today, yyyy-MM-dd'T'23:59:59 (upper bound of the "visited today" query). */
    public static String getCurrentEndDateUTF() {
        return new SimpleDateFormat("yyyy-MM-dd'T'23:59:59", Locale.US).format(new Date());
    }

    /** Server date-time (e.g. AllocationDate) for the customer lists: "dd MMM yyyy HH:mm:ss". */
    public static String getDateddMMMyyyyHHmmss(String date) {
        return formatServerDate(date, DISPLAY_DATE_TIME_FORMAT);
    }

    /** Server date (CaseDate, Activation_Date ...) for a detail screen: "dd MMM, yyyy". */
    public static String getCurrentDateFromString(String date) {
        return formatServerDate(date, DISPLAY_DATE_FORMAT);
    }

    /**
     * The visit-back date picked on the Tata Sky screen (built as yyyy-MM-dd'T'00:00:00),
     * shifted into the display form "dd MMM, yyyy" that goes into the details field.
     */
    public static String getShiftedDateFromString(String date) {
        return formatServerDate(date, DISPLAY_DATE_FORMAT);
    }

    /**
     * Re-formats a date string from one SimpleDateFormat pattern to another, e.g.
     * changeDateFormat(d, "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy").
     */
    public static String changeDateFormat(String date, String fromFormat, String toFormat) {
        if (TextUtils.isEmpty(date) || "null".equalsIgnoreCase(date.trim())) {
            return "";
        }
        try {
            SimpleDateFormat input = new SimpleDateFormat(fromFormat, Locale.US);
            SimpleDateFormat output = new SimpleDateFormat(toFormat, Locale.getDefault());
            Date parsed = input.parse(date.trim());
            if (parsed != null) {
                return output.format(parsed);
            }
        } catch (Exception e) {
            Log.w(TAG, "changeDateFormat: cannot parse " + date + " as " + fromFormat);
        }
        return date;
    }

    // Formats a date the server sends (yyyy-MM-dd'T'HH:mm:ss) with the given display pattern
    private static String formatServerDate(String date, String toFormat) {
        return changeDateFormat(date, SERVER_DATE_TIME_FORMAT, toFormat);
    }

    /* ---------------------------------------------------------------------------------------
     * Alarms
     * ------------------------------------------------------------------------------------- */

    private static int pendingIntentFlags() {
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return flags;
    }

    private static PendingIntent getCustPostPendingIntent(Context context) {
        Intent intent = new Intent(context, CustPostAlarmReceiver.class);
        return PendingIntent.getBroadcast(context, CUST_POST_ALARM_REQUEST_CODE, intent, pendingIntentFlags());
    }

    private static PendingIntent getGPSPendingIntent(Context context) {
        Intent intent = new Intent(context, GpsTrackerAlarmReceiver.class);
        return PendingIntent.getBroadcast(context, GPS_ALARM_REQUEST_CODE, intent, pendingIntentFlags());
    }

    /**
     * Schedules the background upload: an inexact repeating alarm every 15 minutes (first after
     * one minute) that fires CustPostAlarmReceiver, which starts CustomerPostService.
     */
    public static void startCustPostAlarmManager(Context context) {
        try {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            if (alarmManager == null) {
                return;
            }
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + CUST_POST_FIRST_DELAY_MILLIS,
                    CUST_POST_INTERVAL_MILLIS,
                    getCustPostPendingIntent(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Removes the upload alarm set by startCustPostAlarmManager. */
    public static void cancelCustPostAlarmManager(Context context) {
        try {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            PendingIntent pendingIntent = getCustPostPendingIntent(context);
            if (alarmManager != null) {
                alarmManager.cancel(pendingIntent);
            }
            pendingIntent.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts GPSTrackerService (which takes and stores a location) and arms the next one-shot
     * alarm to GpsTrackerAlarmReceiver after CompanySettingPreference.getLocationIntervalInMin
     * minutes. The receiver calls this again each time it fires, so tracking repeats until
     * cancelGPSAlarmManager is called.
     */
    public static void startGPSAlarmManager(Context context) {
        try {
            context.startService(new Intent(context, GPSTrackerService.class));
        } catch (Exception e) {
            // e.g. IllegalStateException for a background start on Android 8+; the next alarm
            // is still armed below
            e.printStackTrace();
        }
        try {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            if (alarmManager == null) {
                return;
            }
            int intervalMin = CompanySettingPreference.getLocationIntervalInMin(context);
            if (intervalMin <= 0) {
                intervalMin = DEFAULT_LOCATION_INTERVAL_MIN;
            }
            long triggerAt = System.currentTimeMillis() + intervalMin * 60 * 1000L;
            PendingIntent pendingIntent = getGPSPendingIntent(context);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the pending location alarm set by startGPSAlarmManager. The tracking service
     * itself is stopped by the callers where needed.
     */
    public static void cancelGPSAlarmManager(Context context) {
        try {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            PendingIntent pendingIntent = getGPSPendingIntent(context);
            if (alarmManager != null) {
                alarmManager.cancel(pendingIntent);
            }
            pendingIntent.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
