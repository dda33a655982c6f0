/*
 * Downloads the company's parameter list on a background thread, then, on the main thread in
 * onPostExecute, replaces the locally stored parameters with it. "Settings" entries also update
 * the GPS refresh rate and location distance preferences. Subclasses get onPreExecuteTask before
 * the request and one onCompleted message after it in every path.
 */
package com.quareren.primefieldapp.task;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.quareren.primefieldapp.database.DatabaseUtils;
import com.quareren.primefieldapp.model.ParamModel;
import com.quareren.primefieldapp.preference.SettingPreference;
import com.quareren.primefieldapp.webservices.JSONHandler;
import com.quareren.primefieldapp.webservices.JSONHelper;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class ParamMasterSyncTask extends AsyncTask<Void, Void, JSONHelper> {


    Context context;

    public ParamMasterSyncTask(Context ctx) {
        context = ctx;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        onPreExecuteTask();
    }

    @Override
    protected JSONHelper doInBackground(Void... params) {
        JSONHelper jsonHelper = null;

        try {
            // Returns null if the request throws, and onPostExecute reports that as the generic
            // error.
            jsonHelper = JSONHandler.getJsonFromServer(SettingPreference.getServerIP(context) + "MiscMaster/parammaster?companyid=" + SettingPreference.getCompanyId(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonHelper;
    }

    @Override
    protected void onPostExecute(JSONHelper jsonHelper) {
        super.onPostExecute(jsonHelper);
        if (jsonHelper != null) {
            try {
                if (jsonHelper.getStatusCode() == 200) {
                    JSONArray jsonArray = new JSONArray(jsonHelper.getJson());
                    // An empty array leaves the stored parameters untouched, because the delete
                    // happens only when at least one entry arrived.
                    if (jsonArray.length() > 0) {

                        // The table is cleared before the inserts. If an entry later fails to
                        // parse, only the entries inserted before it remain, and the catch shows
                        // the generic error.
                        DatabaseUtils.deleteParamMasterTable(context, SettingPreference.getCompanyId(context));
                        for (int i = 0; i < jsonArray.length(); i++) {


                            JSONObject object = jsonArray.getJSONObject(i);
                            String paramType = object.getString("ParamType");
                            String paramValue = object.getString("ParamValue");
                            Log.i(paramType, paramValue);
                            ParamModel model = new ParamModel(SettingPreference.getCompanyId(context), paramType, paramValue);
                            DatabaseUtils.insertParam(context, model);

                            // The number is taken after the last ':' in the value. For example,
                            // "GPSRefreshRate:30" has ':' at index 14, so substring(15) gives "30"
                            // and stores 30. A non-numeric tail throws NumberFormatException,
                            // which ends the loop through the catch below.
                            if (paramType.equalsIgnoreCase("Settings")) {
                                int refreshRate = 0;
                                int distance = 0;
                                // The numeric setting follows the last ':' in the value
                                int index = paramValue.lastIndexOf(":");
                                if (paramValue.contains("GPSRefreshRate")) {
                                    refreshRate = Integer.parseInt(paramValue.substring(index + 1, paramValue.length()));
                                    SettingPreference.setGPSRefreshRate(context, refreshRate);
                                }

                                // The check is independent of the one above and reuses the same
                                // index, so a value naming both settings would store the same
                                // number for each.
                                if (paramValue.contains("LocationDistance")) {
                                    distance = Integer.parseInt(paramValue.substring(index+1, paramValue.length()));
                                    SettingPreference.setLocationDistance(context, distance);
                                }
                            }



                        }
                        // The count is the array length, that is, every entry received, because
                        // each one is inserted.
                        onCompleted(jsonArray.length() + " Parameters Fetched !");
                    } else {
                        onCompleted("No data found.");
                    }
                } else {
                    // For a non-200 status the body is expected to be a JSON object whose Message
                    // is shown as is; a body that is not such an object falls to the generic
                    // error.
                    JSONObject jsonObject = new JSONObject(jsonHelper.getJson());
                    String result = jsonObject.getString("Message");
                    onCompleted(result);
                }
            } catch (Exception e) {
                e.printStackTrace();
                onCompleted("An unexpected problem has occurred. Please try again.");
            }
        } else {
            onCompleted("An unexpected problem has occurred. Please try again.");
        }

    }

    public abstract void onPreExecuteTask();

    public abstract void onCompleted(String message);
}
