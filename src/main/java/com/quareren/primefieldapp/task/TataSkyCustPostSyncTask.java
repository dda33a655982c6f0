/*
 * Uploads locally captured visit results to the server one customer at a time, in a fixed order.
 * First the text fields are posted, then that customer's images, then a final "synced" notice once
 * both local flags are set. Progress is written back after each server reply, so an interrupted
 * run resumes from the flags on the next run. doInBackground keeps one JSONHelper as the overall
 * result. onPostExecute turns it into a success or failure message for the onCompleted callback.
 */
package com.quareren.primefieldapp.task;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.quareren.primefieldapp.database.DatabaseUtils;
import com.quareren.primefieldapp.model.ImagesModel;
import com.quareren.primefieldapp.model.TataSkyCapModel;
import com.quareren.primefieldapp.model.TataSkyModel;
import com.quareren.primefieldapp.preference.SettingPreference;
import com.quareren.primefieldapp.utils.Utils;
import com.quareren.primefieldapp.webservices.JSONHandler;
import com.quareren.primefieldapp.webservices.JSONHelper;
import com.crashlytics.android.Crashlytics;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.ArrayList;

import org.json.JSONObject;
import org.json.JSONStringer;

/**
 * Each record is handled in its own try block, so one failed customer does not stop the others
 * from being sent.
 */
public abstract class TataSkyCustPostSyncTask extends AsyncTask<Void, Void, JSONHelper> {

    Context mContext;

    public TataSkyCustPostSyncTask(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Runs on the UI thread before the upload loop starts.
     */
    public abstract void onPreExecuteTask();

    /**
     * Receives "Success !" only when the stored overall result has status 200; every other case
     * gets the failure text.
     */
    public abstract void onCompleted(String data);

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        onPreExecuteTask();
    }

    @Override
    protected JSONHelper doInBackground(Void... voids) {

        // Stays null when there are no records to send, which onPostExecute reports as a failure.
        JSONHelper jsonHelper = null;

        String postUrl = SettingPreference.getServerIP(mContext) + "data/postdatatatasky";

        try {

            // Records already marked as text-synced still come through here so that their images
            // and final status can be finished.
            ArrayList<TataSkyCapModel> temp = DatabaseUtils.getAllTataSkyCapCustomer(mContext, true);

            if (temp.size() > 0) {
                for (TataSkyCapModel tataSkyCapModel : temp) {
                    try {

                        if (!tataSkyCapModel.isTextSync()) {
                            //post text data

                            JSONStringer jsonStringer = new JSONStringer();

                            // The keys and their spelling, such as "WhomeTOCall" and "NDSNo", are
                            // what the post endpoint receives; changing them changes the request.
                            jsonStringer.object();
                            jsonStringer.key("CompanyId").value(tataSkyCapModel.getCompanyId());
                            jsonStringer.key("Id").value(tataSkyCapModel.getId());
                            jsonStringer.key("AddressFound").value(tataSkyCapModel.getAddressFound());
                            jsonStringer.key("Status").value(tataSkyCapModel.getStatus());
                            jsonStringer.key("PersonMet").value(tataSkyCapModel.getPersonMet());
                            jsonStringer.key("PersonName").value(tataSkyCapModel.getPersonName());
                            jsonStringer.key("PersonAge").value(tataSkyCapModel.getPersonAge());
                            jsonStringer.key("Disposition").value(tataSkyCapModel.getDisposition());
                            jsonStringer.key("SubDisposition").value(tataSkyCapModel.getSubDisposition());
                            jsonStringer.key("DispositionDetails").value(tataSkyCapModel.getDispositionDetails());
                            jsonStringer.key("SubID").value(tataSkyCapModel.getSubID());
                            jsonStringer.key("NDSNo").value(tataSkyCapModel.getNdsSNo());
                            jsonStringer.key("ViewingDetails").value(tataSkyCapModel.getViewingDetails());
                            jsonStringer.key("TypeOfTV").value(tataSkyCapModel.getTypeOfTV());
                            jsonStringer.key("InstallationCost").value(tataSkyCapModel.getInstallationCost());
                            jsonStringer.key("MonthlySpend").value(tataSkyCapModel.getMonthlySpend());
                            jsonStringer.key("WhomeTOCall").value(tataSkyCapModel.getWhomeTOCall());
                            jsonStringer.key("HowToRecharge").value(tataSkyCapModel.getHowToRecharge());
                            jsonStringer.key("CapturedAltNo").value(tataSkyCapModel.getCapturedAltNo());
                            jsonStringer.key("CapturedEmailId").value(tataSkyCapModel.getCapturedEmailId());
                            jsonStringer.key("CapturedLandmark").value(tataSkyCapModel.getCapturedLandmark());
                            jsonStringer.key("AgentRemark").value(tataSkyCapModel.getAgentRemark());
                            jsonStringer.key("VisitedOn").value(tataSkyCapModel.getVisitedon());
                            jsonStringer.key("Location").value(tataSkyCapModel.getLocation());
                            jsonStringer.key("AgentDeviceInfo").value(tataSkyCapModel.getAgentDeviceInfo());
                            jsonStringer.endObject();

                            Log.i("TataCustomerPostData", jsonStringer.toString());

                            JSONHelper answer = JSONHandler.doPost(postUrl, jsonStringer.toString());

                            if (answer.getStatusCode() == HttpURLConnection.HTTP_OK) {
                                JSONObject object = new JSONObject(answer.getJson());
                                // The reply's "Message" holds the record id. That value, not the
                                // local id, is parsed and used to set IsTextSync. A non-numeric
                                // message throws and is handled by the per-record catch.
                                String data = object.getString("Message");
                                if (!TextUtils.isEmpty(data)) {
                                    DatabaseUtils.updateTableColumnInteger(mContext, Integer.parseInt(data), "IsTextSync", 1, SettingPreference.getCompanyType(mContext));
                                    // Images are sent right after a successful text post, so one
                                    // run can finish a new record completely.
                                    postImage(tataSkyCapModel.getId());
                                }
                            }

                        } else if (!tataSkyCapModel.isImageSync()) {
                            //check for post image
                            postImage(tataSkyCapModel.getId());
                        }

                        // This runs after either branch, so the reload below sees any flag changes
                        // made while posting text and images.
                        DatabaseUtils.isAllImagesSyncSetFlagSync(mContext, tataSkyCapModel.getId(), SettingPreference.getCompanyType(mContext));

                        TataSkyModel model = DatabaseUtils.getAllTataSkyCustById(mContext, tataSkyCapModel.getId());

                        // The final notice is sent only when both flags are set. Otherwise the
                        // overall result is set to NO_RESPONSE, so any unfinished record makes the
                        // run report failure.
                        if (model != null && model.isTextSync() && model.isImageSync()) {

                            //Send sync status to the server

                            JSONHelper syncStatus = JSONHandler.doPost(SettingPreference.getServerIP(mContext) + "data/PostDataSynced?companyid=" + SettingPreference.getCompanyId(mContext) + "&id=" + model.getId(), "");
                            // A non-OK result already stored is kept rather than replaced by this
                            // reply, so one bad notice still shows after later ones succeed.
                            jsonHelper = jsonHelper != null && jsonHelper.getStatusCode() != HttpURLConnection.HTTP_OK ? jsonHelper : syncStatus;

                            if (syncStatus.getStatusCode() == HttpURLConnection.HTTP_OK) {

                                JSONObject object = new JSONObject(syncStatus.getJson());

                                String id = object.getString("Message");

                                if (!TextUtils.isEmpty(id)) {
                                    // IsSync is set from the id the server echoes in "Message",
                                    // marking the record as fully done.
                                    DatabaseUtils.updateTableColumnInteger(mContext, Integer.parseInt(id), "IsSync", 1, SettingPreference.getCompanyType(mContext));
                                }

                            }
                        } else {
                            jsonHelper = new JSONHelper(JSONHandler.NO_RESPONSE, "");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Crashlytics.logException(e);
                        // Any exception for this record also makes the overall result NO_RESPONSE;
                        // the loop then continues with the next record.
                        jsonHelper = new JSONHelper(JSONHandler.NO_RESPONSE, "");
                    }
                }
            }

        } catch (Exception e) {
            // Only errors outside the per-record handling reach here; they are logged and whatever
            // result was gathered so far is returned.
            e.printStackTrace();
            Crashlytics.logException(e);
        }


        return jsonHelper;
    }

    @Override
    protected void onPostExecute(JSONHelper jsonHelper) {
        super.onPostExecute(jsonHelper);
        if (jsonHelper != null) {
            if (jsonHelper.getStatusCode() == HttpURLConnection.HTTP_OK) {
                onCompleted("Success !");
            } else
                onCompleted("No Customer Data Fetched !");
        } else {
            onCompleted("No Customer Data Fetched !");
        }
    }

    /**
     * Posts every stored image for one customer and marks each one synced. An image counts as
     * handled when the server confirms it, when its file is gone, or when it has no path or was
     * already synced.
     */
    private void postImage(long id) {

        try {
            ArrayList<ImagesModel> temp = DatabaseUtils.getImagesSync(mContext, id, SettingPreference.getCompanyId(mContext));

            if (temp.size() > 0) {
                for (int i = 0; i < temp.size(); i++) {
                    try {
                        ImagesModel imagesModel = temp.get(i);

                        if (imagesModel != null) {

                            if (!TextUtils.isEmpty(imagesModel.getImage()) && !imagesModel.isSync()) {

                                if (Utils.isFileExists(imagesModel.getImage())) {
                                    // The upload name is built as company id, customer id and
                                    // image id, e.g. company 7, customer 42, image 3 give
                                    // "7_42_3.jpg".
                                    String getName = SettingPreference.getCompanyId(mContext) + "_" + imagesModel.getCustomerId() + "_" + imagesModel.getId() + ".jpg";
                                    String response = JSONHandler.postFile(mContext, id, imagesModel.getId(), String.valueOf(imagesModel.isSign()), new File(imagesModel.getImage()), getName);

                                    Log.i("Response Image ", response);

                                    JSONObject object = new JSONObject(response);
                                    String message = object.getString("Message");

                                    // Only a "Message" of "true" (any letter case) marks the image
                                    // synced; any other reply leaves it to be tried again on a
                                    // later run.
                                    if (message.equalsIgnoreCase("true")) {
                                        DatabaseUtils.updateImageIsSync(mContext, imagesModel.getId(), 1, SettingPreference.getCompanyId(mContext));
                                    }
                                } else {
                                    // A missing file is marked synced anyway, so it cannot hold
                                    // the customer's image flag unset for ever.
                                    DatabaseUtils.updateImageIsSync(mContext, imagesModel.getId(), 1, SettingPreference.getCompanyId(mContext));
                                }
                            } else {
                                DatabaseUtils.updateImageIsSync(mContext, imagesModel.getId(), 1, SettingPreference.getCompanyId(mContext));
                            }
                        }
                    } catch (Exception e) {
                        // Each image has its own catch, so one failed upload does not skip the
                        // rest of that customer's images.
                        Crashlytics.logException(e);
                        e.printStackTrace();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }

    }
}
