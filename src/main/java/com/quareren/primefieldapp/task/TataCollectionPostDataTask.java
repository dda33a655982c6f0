/*
 * Uploads captured collection visits on a background thread. For each record from
 * getTataCollectionCapturedData, the text fields are posted as JSON unless already text-synced,
 * and then postImage uploads the record's images. Once the reread pending row shows both text and
 * images synced, "PostDataSynced" is called and the local IsSync flag is set. A single JSONHelper
 * summarises the run, and onPostExecute maps it to a success or failure message for the subclass's
 * onCompleted.
 */
package com.quareren.primefieldapp.task;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.quareren.primefieldapp.database.DatabaseUtils;
import com.quareren.primefieldapp.model.ImagesModel;
import com.quareren.primefieldapp.model.TataCollectionPendingDataViewModel;
import com.quareren.primefieldapp.model.TataCollectionUpdateDataViewModel;
import com.quareren.primefieldapp.preference.SettingPreference;
import com.quareren.primefieldapp.utils.Utils;
import com.quareren.primefieldapp.webservices.JSONHandler;
import com.quareren.primefieldapp.webservices.JSONHelper;
import com.crashlytics.android.Crashlytics;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;
import org.json.JSONStringer;

public abstract class TataCollectionPostDataTask extends AsyncTask<Void, Void, JSONHelper> {

    /**
     * Shared by doInBackground and postImage for preferences, database access and uploads, both on
     * the background thread.
     */
    Context mContext;

    public TataCollectionPostDataTask(Context context) {
        mContext = context;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        onPreExecuteTask();
    }

    @Override
    protected JSONHelper doInBackground(Void... params) {
        // Remains null when there are no captured records, which onPostExecute reports as failure.
        JSONHelper jsonHelper = null;
        String url = SettingPreference.getServerIP(mContext) + "data/postdatatatacollection";
        try {

            ArrayList<TataCollectionUpdateDataViewModel> mList = DatabaseUtils.getTataCollectionCapturedData(mContext, true);
            if (mList.size() > 0) {
                for (TataCollectionUpdateDataViewModel model : mList) {

                    try {
                        // Already text-synced records skip the post and only retry images when
                        // their image flag is still unset.
                        if (!model.isTextSync()) {
                            JSONStringer j = new JSONStringer();
                            j.object();
                            j.key("CompanyId").value(model.getCompanyId());
                            j.key("Id").value(model.getId());
                            j.key("AllocatedTo").value(model.getAllocatedTo());
                            j.key("AddressFound").value(model.getAddressFound());
                            j.key("Disposition").value(model.getDisposition());
                            j.key("SubDisposition").value(model.getSubDisposition());
                            j.key("CapturedEmailId").value(model.getCapturedEmailId());
                            j.key("CapturedAltNo").value(model.getCapturedAltNo());
                            j.key("CapturedLandmark").value(model.getCapturedLandmark());
                            j.key("AgentRemark").value(model.getAgentRemark());
                            j.key("VisitedOn").value(model.getVisitedOn());
                            j.key("Location").value(model.getLocation());
                            j.key("AgentDeviceInfo").value(model.getAgentDeviceInfo());
                            j.endObject();
                            Log.i("CustomerPostData", j.toString());
                            JSONHelper answer = JSONHandler.doPost(url, j.toString());
                            if (answer.getStatusCode() == 200) {

                                JSONObject jsonObject = new JSONObject(answer.getJson());
                                // The Message is parsed as the id of the row to flag IsTextSync=1.
                                // A non-numeric value throws, and the per-record catch sets
                                // NO_RESPONSE for the run.
                                String result = jsonObject.getString("Message");
                                if (!TextUtils.isEmpty(result)) {
                                    DatabaseUtils.updateTableColumnInteger(mContext, Integer.parseInt(result), "IsTextSync", 1, SettingPreference.getCompanyType(mContext));
                                    // Images follow only a text post the server accepted, so a
                                    // record whose text was rejected keeps its images for the next
                                    // run.
                                    postImage(model.getId());
                                }
                            }
                        } else {
                            if (!model.isImageSync()) {
                                postImage(model.getId());
                            }
                        }
                        // Runs whichever branch was taken, so the pending row read next reflects
                        // any image uploads just made.
                        DatabaseUtils.isAllImagesSyncSetFlagSync(mContext, model.getId(), SettingPreference.getCompanyType(mContext));
                        TataCollectionPendingDataViewModel tempCapturedData = DatabaseUtils.getTataCollectionPendingDataById(mContext, model.getId());
                        // The server is told the record is complete only when both local flags are
                        // set; otherwise the run result becomes NO_RESPONSE.
                        if (tempCapturedData != null && tempCapturedData.isTextSync() && tempCapturedData.isImageSync()) {
                            JSONHelper syncedHelper = JSONHandler.doPost(SettingPreference.getServerIP(mContext) + "data/PostDataSynced?companyid=" + SettingPreference.getCompanyId(mContext) + "&id=" + tempCapturedData.getId(), "");
                            // An existing non-200 result is kept, and only a null or 200 result is
                            // replaced. Once a call fails, the final status stays a failure even
                            // if later records succeed, except where a NO_RESPONSE assignment
                            // overwrites it.
                            jsonHelper = jsonHelper != null && jsonHelper.getStatusCode() != 200 ? jsonHelper : syncedHelper;

                            if (syncedHelper.getStatusCode() == 200) {

                                JSONObject jsonObject1 = new JSONObject(syncedHelper.getJson());
                                String result1 = jsonObject1.getString("Message");
                                if (!TextUtils.isEmpty(result1)) {
                                    // Flags IsSync=1 on the row id returned by the server, in the
                                    // table picked by company type.
                                    DatabaseUtils.updateTableColumnInteger(mContext, Integer.parseInt(result1), "IsSync", 1, SettingPreference.getCompanyType(mContext));
                                }
                            }
                        } else {
                            jsonHelper = new JSONHelper(JSONHandler.NO_RESPONSE, "");
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                        // The error is reported to Crashlytics, and the loop continues with the
                        // next record.
                        Crashlytics.logException(e);
                        jsonHelper = new JSONHelper(JSONHandler.NO_RESPONSE, "");

                    }
                }

            }

        } catch (Exception e) {
            e.printStackTrace();

        }


        return jsonHelper;

    }

    @Override
    protected void onPostExecute(JSONHelper jsonHelper) {
        super.onPostExecute(jsonHelper);
        if (jsonHelper != null) {
            // Any non-200 or null result shows "No Customer Data Fetched !", including runs where
            // only some records failed.
            if (jsonHelper.getStatusCode() == 200) {
                onCompleted("Success !");
            } else {
                onCompleted("No Customer Data Fetched !");
            }
        } else {
            onCompleted("No Customer Data Fetched !");
        }
    }

    public abstract void onPreExecuteTask();

    public abstract void onCompleted(String message);


    /**
     * Uploads the unsynced images of record id one by one. The per-image try lets the rest
     * continue after one fails, and a failed image keeps its flag unset so a later run retries it.
     */
    private void postImage(long id) {
        try {

            ArrayList<ImagesModel> imageList = DatabaseUtils.getImagesSync(mContext, id, SettingPreference.getCompanyId(mContext));
            if (imageList.size() > 0) {

                for (int ind = 0; ind < imageList.size(); ind++) {
                    try {
                        ImagesModel imagesModel = imageList.get(ind);
                        if (imagesModel != null) {

                            // Empty paths and rows already marked synced are only flagged synced,
                            // with no upload.
                            if (!TextUtils.isEmpty(imagesModel.getImage()) && !imagesModel.isSync()) {

                                if (Utils.isFileExists(imagesModel.getImage())) {

                                    // The name joins companyId, customerId and imageId, e.g.
                                    // company 3, customer 42, image 7 gives "3_42_7.jpg".
                                    String fileName = SettingPreference.getCompanyId(mContext) + "_" + imagesModel.getCustomerId() + "_" + imagesModel.getId() + ".jpg";
                                    String res = JSONHandler.postFile(mContext, id, imagesModel.getId(), String.valueOf(imagesModel.isSign()), new File(imagesModel.getImage()), fileName);
                                    Log.i("Response Image ", res);
                                    JSONObject jsonObject1 = null;
                                    jsonObject1 = new JSONObject(res);
                                    String result = jsonObject1.getString("Message");
                                    // Only a case-insensitive "true" reply marks the image synced.
                                    if (result.equalsIgnoreCase("true")) {
                                        DatabaseUtils.updateImageIsSync(mContext, imagesModel.getId(), 1, SettingPreference.getCompanyId(mContext));
                                    }

                                } else {
                                    // Missing file: mark as synced so it is not retried
                                    DatabaseUtils.updateImageIsSync(mContext, imagesModel.getId(), 1, SettingPreference.getCompanyId(mContext));
                                }

                            } else {
                                DatabaseUtils.updateImageIsSync(mContext, imagesModel.getId(), 1, SettingPreference.getCompanyId(mContext));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
