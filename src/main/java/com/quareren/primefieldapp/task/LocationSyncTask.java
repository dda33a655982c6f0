/*
 * Posts one location payload to the server's "gpstracking" endpoint on a background thread; the
 * caller passes the request body as the first execute argument.
 */
package com.quareren.primefieldapp.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.quareren.primefieldapp.preference.SettingPreference;
import com.quareren.primefieldapp.webservices.JSONHandler;
import com.quareren.primefieldapp.webservices.JSONHelper;

public class LocationSyncTask extends AsyncTask<String,Void,JSONHelper>{

    ProgressDialog dialog;
    Context context;

    public LocationSyncTask(Context context){
        this.context=context;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected JSONHelper doInBackground(String... params) {
        JSONHelper jsonHelper=null;
        try {
            // Calling execute with no arguments makes params[0] throw; that exception is caught
            // here and the task returns null.
            jsonHelper= JSONHandler.doPost(SettingPreference.getServerIP(context)+ "gpstracking",params[0]);
        }catch (Exception e){
            e.printStackTrace();
        }
        return jsonHelper;
    }

    @Override
    protected void onPostExecute(JSONHelper jsonHelper) {
        super.onPostExecute(jsonHelper);

    }


}
