package com.quareren.primefieldapp.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.quareren.primefieldapp.preference.SettingPreference;
import com.quareren.primefieldapp.task.CollectionCallingPostDataTask;
import com.quareren.primefieldapp.task.FinancePostDataTask;
import com.quareren.primefieldapp.task.TataCollectionPostDataTask;
import com.quareren.primefieldapp.task.TataSkyCustPostSyncTask;
import com.quareren.primefieldapp.utils.NetworkManager;

/**
 * Started by the customer post alarm: uploads the captured customer data of the signed-in
 * company type in the background (no dialog) and stops when the upload task completes.
 * Stops at once when signed out or offline.
 */
public class CustomerPostService extends Service {

    private static final String TAG = "CustomerPostService";

    boolean isRunning = false;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (isRunning) {
            // an upload from an earlier start is still running
            return START_NOT_STICKY;
        }
        try {
            if (TextUtils.isEmpty(SettingPreference.getLoginId(this))
                    || !NetworkManager.checkNetworkConnection(this)) {
                stopSelf();
                return START_NOT_STICKY;
            }
            isRunning = true;
            switch (SettingPreference.getCompanyType(this)) {
                case 1:
                    new TataSkyCustPostSyncTask(this) {
                        @Override
                        public void onPreExecuteTask() {
                        }

                        @Override
                        public void onCompleted(String data) {
                            onPostCompleted(data);
                        }
                    }.execute();
                    break;
                case 2:
                    new TataCollectionPostDataTask(this) {
                        @Override
                        public void onPreExecuteTask() {
                        }

                        @Override
                        public void onCompleted(String message) {
                            onPostCompleted(message);
                        }
                    }.execute();
                    break;
                case 3:
                    new FinancePostDataTask(this) {
                        @Override
                        public void onPreExecuteTask() {
                        }

                        @Override
                        public void onCompleted(String message) {
                            onPostCompleted(message);
                        }
                    }.execute();
                    break;
                case 4:
                    new CollectionCallingPostDataTask(this) {
                        @Override
                        public void onPreExecuteTask() {
                        }

                        @Override
                        public void onCompleted(String message) {
                            onPostCompleted(message);
                        }
                    }.execute();
                    break;
                default:
                    isRunning = false;
                    stopSelf();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            isRunning = false;
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    private void onPostCompleted(String message) {
        Log.i(TAG, "Customer post completed : " + message);
        isRunning = false;
        stopSelf();
    }
}
