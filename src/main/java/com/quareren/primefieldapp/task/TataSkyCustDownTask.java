/*
 * Downloads the pending customer list for the current company and login, and stores it in the
 * local customer table. doInBackground only does the HTTP GET. onPostExecute then parses the reply
 * and writes to the database, so the parsing and writes run on the UI thread. A 200 reply first
 * clears the pending rows and then inserts each record whose Id is not already stored. A 204 reply
 * only clears them. Each outcome, including failures, ends in exactly one onCompleted call with a
 * message for the user.
 */
package com.quareren.primefieldapp.task;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.quareren.primefieldapp.database.DatabaseUtils;
import com.quareren.primefieldapp.model.TataSkyModel;
import com.quareren.primefieldapp.preference.SettingPreference;
import com.quareren.primefieldapp.webservices.JSONHandler;
import com.quareren.primefieldapp.webservices.JSONHelper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.HttpURLConnection;

/**
 * Subclasses supply the two callbacks; the task itself picks the message text for every outcome.
 */
public abstract class TataSkyCustDownTask extends AsyncTask<Void, Void, JSONHelper> {

    Context mContext;
    String message;

    public TataSkyCustDownTask(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Called from onPreExecute on the UI thread before the request starts, for example to show
     * progress.
     */
    public abstract void onPreExecuteTask();

    /**
     * Gets the message to show the user; onPostExecute calls it once per run, on the UI thread.
     */
    public abstract void onCompleted(String data);

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        onPreExecuteTask();
    }

    @Override
    protected JSONHelper doInBackground(Void... voids) {
        JSONHelper jsonHelper = null;
        try {
            // The URL is the configured server address with the path and two query values
            // appended, e.g. base + "data/pendingdata?companyid=5&loginId=abc". Any exception
            // leaves jsonHelper null.
            jsonHelper = JSONHandler.getJsonFromServer(SettingPreference.getServerIP(mContext) + "data/pendingdata?companyid=" + SettingPreference.getCompanyId(mContext) + "&loginId=" + SettingPreference.getLoginId(mContext));
        } catch (Exception e) {
            e.printStackTrace();
            message = "An unexpected problem has occurred. Please try again.";
        }
        return jsonHelper;
    }

    @Override
    protected void onPostExecute(JSONHelper jsonHelper) {
        super.onPostExecute(jsonHelper);
        // A null helper means the request threw, so it gets the same connection message as an
        // unexpected status code.
        if (jsonHelper != null) {
            if (jsonHelper.getStatusCode() == HttpURLConnection.HTTP_OK) {
                try {

                    // The body is parsed before the delete below, so a body that is not a JSON
                    // array keeps the existing pending rows and goes to the error message.
                    JSONArray jsonArray = new JSONArray(jsonHelper.getJson());
                    Log.i("Cutomer Data", jsonArray.toString());

                    //------------Remove Pending TataSky Customer Data------------------------------

                    DatabaseUtils.deletePendingTataSkyCustomerData(mContext);

                    //------------Add Customer Data into Database---------------------------------
                    int i;

                    // Counts only rows actually inserted, not rows received, so duplicates of
                    // stored Ids don't raise the number shown.
                    int count = 0;

                    if (jsonArray.length() > 0) {

                        // If getJSONObject throws partway through, rows inserted so far stay in
                        // the table and the generic error message is reported.
                        for (i = 0; i < jsonArray.length(); i++) {
                            JSONObject json = jsonArray.getJSONObject(i);

                            long id = 0;
                            long companyId = 0;
                            long batchid = 0;
                            String subscriberId = "";
                            String woNumber = "";
                            String noOfStb = "";
                            String boxType = "";
                            String allocationType = "";
                            String name = "";
                            String installationAddress = "";
                            String rmn = "";
                            String rtn = "";
                            String pincode = "";
                            String city = "";
                            String state = "";
                            String activationDate = "";
                            String lastActivationDate = "";
                            String lastDeactivatedDate = "";
                            String currentStatus = "";
                            String dbr = "";
                            String balance = "";
                            String tskSerialNo = "";
                            String stbAssetNum = "";
                            String stbSerialNum = "";
                            String dealerCode = "";
                            String distributorCode = "";
                            String sellerCode = "";
                            String sellerType = "";
                            String rateClassSubType = "";
                            String multipleCases = "";
                            String allocatedTo = "";
                            String allocationDate = "";

                            // optLong gives 0 and optString gives an empty string for a missing
                            // key, so an absent field never throws; a record without "Id" is
                            // stored or checked under Id 0.
                            id = json.optLong("Id");
                            companyId = json.optLong("CompanyId");
                            batchid = json.optLong("BatchId");
                            subscriberId = json.optString("SubscriberId");
                            woNumber = json.optString("WoNumber");
                            noOfStb = json.optString("NoOfStb");
                            boxType = json.optString("Box_Type");
                            allocationType = json.optString("AllocationType");
                            name = json.optString("Name");
                            installationAddress = json.optString("InstallationAddress");
                            rmn = json.optString("RMN");
                            rtn = json.optString("RTN");
                            pincode = json.optString("Pincode");
                            city = json.optString("City");
                            state = json.optString("State");
                            activationDate = json.optString("ActivationDate");
                            lastActivationDate = json.optString("LastActivationDate");
                            lastDeactivatedDate = json.optString("LastDeactivatedDate");
                            currentStatus = json.optString("CurrentStatus");
                            dbr = json.optString("DBR");
                            balance = json.optString("Balance");
                            tskSerialNo = json.optString("TskSerialNo");
                            stbAssetNum = json.optString("StbAssetNum");
                            stbSerialNum = json.optString("StbSerialNum");
                            dealerCode = json.optString("DealerCode");
                            distributorCode = json.optString("DistributorCode");
                            sellerCode = json.optString("SellerCode");
                            sellerType = json.optString("SellerType");
                            rateClassSubType = json.optString("RateClassSubType");
                            allocatedTo = json.optString("AllocatedTo");
                            allocationDate = json.optString("AllocationDate");

                            //----------Multiple Cases-------------------------------------------------

                            try {

                                // getJSONArray throws if "MultipleCases" is missing or not an
                                // array; the catch keeps that row going with an empty string. An
                                // empty array also leaves the empty string, so only a non-empty
                                // array is stored as its JSON text.
                                JSONArray jsonArray1 = json.getJSONArray("MultipleCases");

                                if (jsonArray1.length() > 0) {

                                    multipleCases = jsonArray1.toString();

                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            // Records whose Id is already in TataSkyCustomerList are skipped, so
                            // rows kept by the earlier delete are not overwritten.
                            if (!DatabaseUtils.isExists(mContext, "TataSkyCustomerList", "Id", id)) {
                                DatabaseUtils.insertTataSkyCustomer(mContext, new TataSkyModel(id, companyId, batchid, subscriberId, woNumber, noOfStb, boxType, allocationType, name, installationAddress, rmn, rtn, pincode, city, state, activationDate, lastActivationDate, lastDeactivatedDate, currentStatus, dbr, balance, tskSerialNo, stbAssetNum, stbSerialNum, dealerCode, distributorCode, sellerCode, sellerType, rateClassSubType, multipleCases, allocatedTo, allocationDate, false, false, false, false));
                                count++;
                            }
                        }

                        // For example, 5 records of which 2 Ids already exist give "3 Customer
                        // Data Fetched !". If all 5 exist, count stays 0 and the user sees the
                        // same text as for an empty array.
                        if (count != 0) {

                            onCompleted(count + " Customer Data Fetched !");

                        } else {

                            onCompleted("No Customer Data Found !");
                        }

                    } else {

                        onCompleted("No Customer Data Found !");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    onCompleted("An unexpected problem has occurred. Please try again.");
                }
            } else if (jsonHelper.getStatusCode() == HttpURLConnection.HTTP_NO_CONTENT) {

                // A 204 reply still clears the pending rows, so the local list matches a server
                // that has nothing allocated.
                DatabaseUtils.deletePendingTataSkyCustomerData(mContext);

                onCompleted("Data not allocated.");

            } else {
                // Any status other than 200 or 204 is reported to the user as a connection
                // problem.
                onCompleted("There seems to be a problem with your internet connection. Please check and try again.");
            }
        } else {
            onCompleted("There seems to be a problem with your internet connection. Please check and try again.");
        }
    }
}
