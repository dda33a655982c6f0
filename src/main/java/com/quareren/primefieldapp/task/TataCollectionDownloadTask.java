/*
 * Fetches the pending collection accounts for the logged-in user on a background thread. On the
 * main thread it then clears the local pending data and inserts each returned account whose Id is
 * not already stored. Every outcome reaches the subclass as a single onCompleted message. A 204
 * status also clears the local pending data and reports that nothing is allocated;
 * onPreExecuteTask runs before the request.
 */
package com.quareren.primefieldapp.task;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.quareren.primefieldapp.database.DatabaseUtils;
import com.quareren.primefieldapp.model.TataCollectionPendingDataViewModel;
import com.quareren.primefieldapp.preference.SettingPreference;
import com.quareren.primefieldapp.webservices.JSONHandler;
import com.quareren.primefieldapp.webservices.JSONHelper;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class TataCollectionDownloadTask extends AsyncTask<Void, Void, JSONHelper> {


    Context mContext;
    String message;

    public TataCollectionDownloadTask(Context context) {
        mContext = context;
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


            // The company id and login id from preferences select which user's allocation the
            // server returns.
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
        // A null result, meaning the request threw, is reported as a connection problem, the same
        // as a non-200 and non-204 status.
        if (jsonHelper != null) {
            if (jsonHelper.getStatusCode() == 200) {
                try {
                    JSONArray jsonArray = new JSONArray(jsonHelper.getJson());
                    Log.i("Cutomer Data", jsonArray.toString());


                    // The clear runs before the length check, so a 200 response with an empty
                    // array also wipes the local pending data.
                    DatabaseUtils.deletePendingTataCollectionData(mContext);
                    int count = 0;
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);

                            // optLong and optString fall back to 0 and "" when a key is missing
                            // instead of throwing, so an incomplete row is still stored with those
                            // defaults.
                            long id = object.optLong("Id");
                            long companyId = object.optLong("CompanyId");
                            long batchId = object.optLong("BatchId");
                            String accountNumber = object.optString("AccountNumber");
                            String billCycle = object.optString("BillCycle");
                            String segment = object.optString("Segment");
                            String customerName = object.optString("CustomerName");
                            String companyName = object.optString("CompanyName");
                            String address = object.optString("Address");
                            String pincode = object.optString("Pincode");
                            String area = object.optString("Area");
                            String cluster = object.optString("Cluster");
                            String netBal = object.optString("NetBal");
                            String allocbkt = object.optString("Allocbkt");
                            String delno = object.optString("DelNo");
                            String product = object.optString("Product");

                            String status = object.optString("Status");
                            String email = object.optString("Email");
                            String alternateNumber = object.optString("AlternateNumber");
                            String allocationStartDate = object.optString("AllocationStartDate");
                            String allocationClosedDate = object.optString("AllocationClosedDate");

                            String delCount = object.optString("DelCount");
                            String alertForFos = object.optString("AlertForFos");
                            String allocatedTo = object.optString("AllocatedTo");
                            String allocationDate = object.optString("AllocationDate");

                            // Rows whose Id already exists in the TataCollectionData table are
                            // skipped and not counted. For example, 5 returned rows with 2 already
                            // present give "3 Customer Data Fetched !", and if all 5 exist the
                            // message is "No Customer Data Found !".
                            if (!DatabaseUtils.isExists(mContext, "TataCollectionData", "Id", id)) {
                                TataCollectionPendingDataViewModel temp = new TataCollectionPendingDataViewModel(id, companyId, batchId, accountNumber,
                                        billCycle, segment, customerName, companyName, address, pincode, area, cluster, netBal,
                                        allocbkt, delno, product, status, email, alternateNumber,
                                        allocationStartDate, allocationClosedDate, delCount, alertForFos, allocatedTo, allocationDate,
                                        false, false, false, false);
                                DatabaseUtils.insertTataCollectionPendingData(mContext, temp);
                                count = count + 1;
                            }
                        }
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
                    // A parse failure partway through keeps the rows already inserted but replaces
                    // the count message with the generic error.
                    onCompleted("An unexpected problem has occurred. Please try again.");

                }


            } else if (jsonHelper.getStatusCode() == 204) {
                // 204 means the server has nothing allocated, so the local pending data is cleared
                // to match.
                DatabaseUtils.deletePendingTataCollectionData(mContext);
                onCompleted("Data not allocated.");
            } else {
                onCompleted("There seems to be a problem with your internet connection. Please check and try again.");
            }


        } else {
            onCompleted("There seems to be a problem with your internet connection. Please check and try again.");

        }
    }

    public abstract void onPreExecuteTask();

    public abstract void onCompleted(String message);
}
