package com.quareren.primefieldapp.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.quareren.primefieldapp.database.DatabaseTableHelper;
import com.quareren.primefieldapp.database.DatabaseUtils;
import com.quareren.primefieldapp.model.LocationModel;
import com.quareren.primefieldapp.preference.CompanySettingPreference;
import com.quareren.primefieldapp.preference.SettingPreference;
import com.quareren.primefieldapp.task.LocationSyncTask;
import com.quareren.primefieldapp.utils.Utils;
import com.quareren.primefieldapp.webservices.JSONHelper;

import org.json.JSONStringer;

import java.net.HttpURLConnection;
import java.util.ArrayList;

/**
 * Started by the GPS alarm: takes one location fix, stores it in the Location table, posts all
 * stored rows to "gpstracking" (the table is cleared once the server answers 200) and stops.
 * Stops at once when signed out or when location tracking is disabled for the company.
 */
public class GPSTrackerService extends Service {

    private static final String TAG = "GPSTrackerService";
    private static final long FIX_TIMEOUT = 60 * 1000;

    GPSTracker gpsTracker;
    boolean isRunning = false;
    boolean isDestroyed = false;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            if (TextUtils.isEmpty(SettingPreference.getLoginId(this))
                    || !CompanySettingPreference.isLocationEnabled(this)) {
                stopSelf();
                return START_NOT_STICKY;
            }
            if (isRunning) {
                // a fix or an upload from an earlier start is still running
                return START_NOT_STICKY;
            }
            isRunning = true;

            long minTime = SettingPreference.getGPSRefreshRate(this) * 1000L;
            float minDistance = SettingPreference.getLocationDistance(this);

            gpsTracker = new GPSTracker(this, new GPSTracker.OnLocationResult() {
                @Override
                public void onLocationResult(Location location) {
                    if (location != null) {
                        saveLocation(location);
                    }
                    syncLocations();
                }
            });
            gpsTracker.start(minTime, minDistance, FIX_TIMEOUT);
        } catch (Exception e) {
            e.printStackTrace();
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    private void saveLocation(Location location) {
        try {
            SearchLocation.saveLocation(this, location);

            LocationModel locationModel = new LocationModel(0,
                    SettingPreference.getCompanyId(this),
                    SettingPreference.getUserId(this),
                    String.valueOf(location.getLatitude()),
                    String.valueOf(location.getLongitude()),
                    location.getProvider(),
                    String.valueOf(location.getAccuracy()),
                    Utils.getCurrentDateTimeUTF(),
                    Utils.getDeviceInfo(this));
            DatabaseUtils.insertLocation(this, locationModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void syncLocations() {
        if (isDestroyed) {
            return;
        }
        try {
            ArrayList<LocationModel> locationList = DatabaseUtils.getLocationList(this);
            if (locationList.size() == 0) {
                stopSelf();
                return;
            }

            JSONStringer jsonStringer = new JSONStringer();
            jsonStringer.array();
            for (LocationModel model : locationList) {
                jsonStringer.object();
                jsonStringer.key(DatabaseTableHelper.Location.ID).value(model.getId());
                jsonStringer.key(DatabaseTableHelper.Location.COMPANY_ID).value(model.getCompanyId());
                jsonStringer.key(DatabaseTableHelper.Location.USER_ID).value(model.getUserId());
                jsonStringer.key(DatabaseTableHelper.Location.LAT).value(model.getLat());
                jsonStringer.key(DatabaseTableHelper.Location.LNG).value(model.getLng());
                jsonStringer.key(DatabaseTableHelper.Location.PROVIDER).value(model.getProvider());
                jsonStringer.key(DatabaseTableHelper.Location.ACCURACY).value(model.getAccuracy());
                jsonStringer.key(DatabaseTableHelper.Location.TIMESTAMP).value(model.getTimestamp());
                jsonStringer.key(DatabaseTableHelper.Location.DEVICE_INFO).value(model.getDeviceInfo());
                jsonStringer.endObject();
            }
            jsonStringer.endArray();

            Log.i(TAG, "Location post : " + jsonStringer.toString());

            final Context context = this;
            new LocationSyncTask(context) {
                @Override
                protected void onPostExecute(JSONHelper jsonHelper) {
                    super.onPostExecute(jsonHelper);
                    try {
                        if (jsonHelper != null && jsonHelper.getStatusCode() == HttpURLConnection.HTTP_OK) {
                            DatabaseUtils.deleteTableByName(context, DatabaseTableHelper.Location.TABLE_NAME);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    stopSelf();
                }
            }.execute(jsonStringer.toString());
        } catch (Exception e) {
            e.printStackTrace();
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        isDestroyed = true;
        if (gpsTracker != null) {
            gpsTracker.stop();
        }
        super.onDestroy();
    }
}
