/*
 * Downloads the collection-calling records allocated to the current company and login, and
 * rebuilds the local pending data from them. doInBackground builds the request URL from saved
 * settings and performs the GET. onPostExecute runs on the main thread with the result: it parses
 * the JSON array, clears the pending, invoice and call-history tables, and inserts each record not
 * already stored, together with that record's invoices and call history. Subclasses supply
 * onPreExecuteTask, called before the request, and onCompleted, which receives a user-facing text
 * describing the outcome.
 */
package com.quareren.primefieldapp.task;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.quareren.primefieldapp.database.CollectionCallingDatabaseUtils;
import com.quareren.primefieldapp.database.DatabaseUtils;
import com.quareren.primefieldapp.preference.SettingPreference;
import com.quareren.primefieldapp.webservices.JSONHandler;
import com.quareren.primefieldapp.webservices.JSONHelper;
import com.quareren.primefieldapp.webservices.responsemodel.GetCollectionCallingDataResponseModel;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class CollectionCallingDownloadTask extends AsyncTask<Void, Void, JSONHelper> {

    /**
     * Used from both the background and main threads to read settings and reach the database.
     */
    Context mContext;
    String message;

    public CollectionCallingDownloadTask(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        onPreExecuteTask();
    }

    @Override
    protected JSONHelper doInBackground(Void... voids) {

        JSONHelper jsonHelper = null;
        try {
            // The path is appended directly to the saved server address, so that address has to
            // end with a separator.
            String serverIp = SettingPreference.getServerIP(mContext);
            String params = "data/pendingdata?companyid=" + SettingPreference.getCompanyId(mContext) + "&loginId=" + SettingPreference.getLoginId(mContext);
            String url = serverIp + params;
            jsonHelper = JSONHandler.getJsonFromServer(url);
        } catch (Exception e) {
            e.printStackTrace();
            // jsonHelper stays null on this path, so onPostExecute shows the connection-problem
            // text rather than this string.
            message = "An unexpected problem has occurred. Please try again.";
        }
        return jsonHelper;
    }

    @Override
    protected void onPostExecute(JSONHelper jsonHelper) {
        super.onPostExecute(jsonHelper);

        if (jsonHelper != null) {
            if (jsonHelper.getStatusCode() == 200) {
                try {

                    // Parsing comes before any delete, so a body that is not a JSON array throws
                    // into the catch below and leaves the stored data as it was.
                    JSONArray jsonArray = new JSONArray(jsonHelper.getJson());

                    Log.i("Cutomer Data",jsonArray.toString());

                    // Both clears run on every successful parse, including an empty array, so the
                    // response replaces what was stored before.
                    CollectionCallingDatabaseUtils.deletePendingCollectionCallingData(mContext);

                    CollectionCallingDatabaseUtils.deleteInvoiceAndCallHistoryTable(mContext);

                    if (jsonArray.length() > 0) {
                        int iTotalrecords = 0;
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            // Each array element is mapped onto the Data model by Gson, which also
                            // supplies the invoice and call-history lists read below.
                            GetCollectionCallingDataResponseModel.Data data = new Gson().fromJson(jsonObject1.toString(), GetCollectionCallingDataResponseModel.Data.class);
                            if(data != null){

                                // A record whose Id is already in CollectionCallingDataList is
                                // skipped, along with its invoices and call history, and is not
                                // counted.
                                if(!DatabaseUtils.isExists(mContext,"CollectionCallingDataList","Id",data.getId())){
                                    // A freshly downloaded record starts with every sync flag and
                                    // the visited flag cleared.
                                    data.setTextSync(false);
                                    data.setImageSync(false);
                                    data.setAudioSync(false);
                                    data.setVisited(false);
                                    data.setSync(false);
                                    CollectionCallingDatabaseUtils.insertCollectionCallingDataData(mContext, data);
                                    iTotalrecords++;
                                    // Child rows are written only when the list is present and
                                    // non-empty.
                                    if (data.getInvoicesList() != null && data.getInvoicesList().size() > 0) {
                                        CollectionCallingDatabaseUtils.insertInvoices(mContext, data.getInvoicesList());
                                    }
                                    if (data.getCallHistoryList() != null && data.getCallHistoryList().size() > 0) {
                                        CollectionCallingDatabaseUtils.insertCallHistoryList(mContext, data.getCallHistoryList());
                                    }
                                }
                            }
                        }
                        // Example: 5 elements of which 3 are new gives "3 Customer Data Fetched
                        // !"; if all 5 already existed, the count stays 0 and "No Customer Data
                        // Found !" is shown.
                        if(iTotalrecords != 0){
                            onCompleted(iTotalrecords + " Customer Data Fetched !");
                        }else{
                            onCompleted("No Customer Data Found !");
                        }
                    } else {
                        onCompleted("No Customer Data Found !");
                    }
                } catch (Exception e) {
                    // Nothing is rolled back here, so an exception partway through the loop leaves
                    // the clears and any inserts done so far in place.
                    e.printStackTrace();
                    onCompleted("An unexpected problem has occurred. Please try again.");
                }
            } else if (jsonHelper.getStatusCode() == 204) {
                // Status 204 carries no body; the local tables are cleared without parsing
                // anything.
                CollectionCallingDatabaseUtils.deletePendingCollectionCallingData(mContext);
                CollectionCallingDatabaseUtils.deleteInvoiceAndCallHistoryTable(mContext);
                onCompleted("Data not allocated.");
            } else {
                // Any other status, server errors included, is reported with the same text as a
                // failed request.
                onCompleted("There seems to be a problem with your internet connection. Please check and try again.");
            }
        } else {
            onCompleted("There seems to be a problem with your internet connection. Please check and try again.");
        }
    }

    public abstract void onPreExecuteTask();

    public abstract void onCompleted(String message);
}
