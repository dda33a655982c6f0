/*
 * Downloads the pending finance cases for the current company and login from the same pendingdata
 * endpoint used for collection calling, and rebuilds the local finance list from them. After a
 * successful parse, onPostExecute clears the stored pending finance data. It then reads each array
 * element field by field and inserts a FinanceModel for every Id not already in
 * FinanceCustomerList. Subclasses provide onPreExecuteTask and onCompleted, which receives a count
 * message, a status text or an exception message.
 */
package com.quareren.primefieldapp.task;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.quareren.primefieldapp.database.DatabaseUtils;
import com.quareren.primefieldapp.database.FinanceDatabaseUtils;
import com.quareren.primefieldapp.model.FinanceModel;
import com.quareren.primefieldapp.preference.SettingPreference;
import com.quareren.primefieldapp.webservices.JSONHandler;
import com.quareren.primefieldapp.webservices.JSONHelper;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class FinanceDownloadTask extends AsyncTask<Void, Void, JSONHelper> {

    Context mContext;
    String message;

    public FinanceDownloadTask(Context mContext) {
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
            String serverIp = SettingPreference.getServerIP(mContext);
            String params = "data/pendingdata?companyid=" + SettingPreference.getCompanyId(mContext) + "&loginId=" + SettingPreference.getLoginId(mContext);
            String url = serverIp + params;
            jsonHelper = JSONHandler.getJsonFromServer(url);
        } catch (Exception e) {
            e.printStackTrace();
            // jsonHelper stays null on this path, so onPostExecute shows the connection-problem
            // text.
            message = e.getMessage();
        }
        return jsonHelper;
    }

    @Override
    protected void onPostExecute(JSONHelper jsonHelper) {
        super.onPostExecute(jsonHelper);

        if (jsonHelper != null) {
            if (jsonHelper.getStatusCode() == 200) {
                try {

                    JSONArray jsonArray = new JSONArray(jsonHelper.getJson());

                    Log.i("Cutomer Data",jsonArray.toString());

                    // The clear runs only after the body has parsed as an array, and it runs even
                    // when the array is empty.
                    FinanceDatabaseUtils.deletePendingFinanceData(mContext);

                    if (jsonArray.length() > 0) {
                        int iTotalrecords = 0;
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                            // optLong gives 0 for a missing or non-numeric value and optString
                            // gives "" for a missing key, so a partial record is stored with those
                            // defaults instead of failing.
                            long id = jsonObject1.optLong("Id");
                            long companyId = jsonObject1.optLong("CompanyId");
                            long batchId = jsonObject1.optLong("BatchId");
                            String processType = jsonObject1.optString("ProcessType");
                            String bankName = jsonObject1.optString("BankName");
                            String productName1 = jsonObject1.optString("ProductName1");
                            String productName2 = jsonObject1.optString("ProductName2");
                            String uniqueCode = jsonObject1.optString("UniqueCode");
                            String caseId = jsonObject1.optString("CaseId");
                            String caseDate = jsonObject1.optString("CaseDate");
                            String customerName = jsonObject1.optString("CustomerName");
                            String address = jsonObject1.optString("Address");
                            String pinCode = jsonObject1.optString("Pincode");
                            String contactNo1 = jsonObject1.optString("ContactNo1");
                            String contactNo2 = jsonObject1.optString("ContactNo2");
                            String emailId = jsonObject1.optString("Email");

                            String visitType = jsonObject1.optString("VisitType");
                            String caseType = jsonObject1.optString("CaseType");
                            String caseRemarkFos = jsonObject1.optString("CaseRemarkFOS");
                            String allocatedTo = jsonObject1.optString("AllocatedTo");
                            String allocationDate = jsonObject1.optString("AllocationDate");

                            // A record is skipped, and not counted, when its Id already exists in
                            // FinanceCustomerList.
                            if(!DatabaseUtils.isExists(mContext,"FinanceCustomerList","Id",id)){
                                // The four trailing false values start the new record's status
                                // flags cleared.
                                FinanceDatabaseUtils.insertFinancePendingData(mContext,
                                        new FinanceModel(id, companyId, batchId, processType, bankName, productName1, productName2, uniqueCode,
                                                caseId, caseDate, customerName, address, pinCode, contactNo1, contactNo2, emailId, visitType, caseType,
                                                caseRemarkFos, allocatedTo, allocationDate,
                                                false, false, false, false));
                                iTotalrecords++;
                            }
                        }
                        // Example: 4 elements of which 1 is new gives "1 Customer Data Fetched !";
                        // if none are new, the text is "No Customer Data Found !".
                        if(iTotalrecords != 0){
                            onCompleted(iTotalrecords + " Customer Data Fetched !");
                        }else{
                            onCompleted("No Customer Data Found !");
                        }
                    } else {
                        onCompleted("No Customer Data Found !");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The exception text goes straight to the callback; getMessage can be null for
                    // exceptions created without a message.
                    onCompleted(e.getMessage());
                }
            } else if (jsonHelper.getStatusCode() == 204) {
                // Status 204 means nothing is allocated, so the stored pending data is cleared
                // without parsing a body.
                FinanceDatabaseUtils.deletePendingFinanceData(mContext);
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
