/*
 * Uploads captured collection-calling results with their image and audio files, then tells the
 * server each fully uploaded record is synced. doInBackground loads the captured records and, for
 * each one, posts the text fields as JSON unless they are already marked synced, sends pending
 * images and audio through postImage and postAudioFile, and reads the record back from the
 * database. When its text, image and audio flags are all set, it calls PostDataSynced and marks
 * IsSync. The flags are stored in database columns, so a later run skips the steps already done
 * for a record. The JSONHelper that is returned sums up the run, and onPostExecute turns it into a
 * single message.
 */
package com.quareren.primefieldapp.task;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.quareren.primefieldapp.database.CollectionCallingDatabaseUtils;
import com.quareren.primefieldapp.database.DatabaseUtils;
import com.quareren.primefieldapp.model.AudioModel;
import com.quareren.primefieldapp.model.CollectionCallingCapturedModel;
import com.quareren.primefieldapp.model.ImagesModel;
import com.quareren.primefieldapp.preference.SettingPreference;
import com.quareren.primefieldapp.utils.Utils;
import com.quareren.primefieldapp.webservices.JSONHandler;
import com.quareren.primefieldapp.webservices.JSONHelper;
import com.quareren.primefieldapp.webservices.responsemodel.GetCollectionCallingDataResponseModel;
import com.crashlytics.android.Crashlytics;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;
import org.json.JSONStringer;

public abstract class CollectionCallingPostDataTask extends AsyncTask<Void, Void, JSONHelper> {

    /**
     * Used on the background thread for every settings read, database call and upload.
     */
    Context mContext;

    public CollectionCallingPostDataTask(Context mContext) {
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
            String url = serverIp + "data/PostDataCollectionCalling";
            ArrayList<CollectionCallingCapturedModel> capturedDataList = CollectionCallingDatabaseUtils.getCollectionCallingCapturedData(mContext, true);
            // With an empty list no request is made, jsonHelper stays null, and the run is
            // reported as "No Customer Data Fetched !".
            if (capturedDataList.size() > 0) {
                for (CollectionCallingCapturedModel item : capturedDataList) {
                    // Each record has its own try, so a failure on one record is logged and the
                    // loop moves on to the next.
                    try {
                        if (!item.isTextSync()) {
                            JSONStringer jsonStringer = new JSONStringer();
                            jsonStringer.object();
                            // The key names are the field names the endpoint receives;
                            // CapturedLandmark is always sent as an empty string, and CalledOn
                            // carries the record's visited-on value.
                            jsonStringer.key("CompanyId").value(item.getCompanyId());
                            jsonStringer.key("Id").value(item.getId());
                            jsonStringer.key("AllocatedTo").value(item.getAllocatedTo());
                            jsonStringer.key("Contacted").value(item.getContacted());
                            jsonStringer.key("Disposition").value(item.getDisposition());
                            jsonStringer.key("SubDisposition").value(item.getSubDisposition());
                            jsonStringer.key("DispositionDate").value(item.getDispositionDate());
                            jsonStringer.key("CapturedEmailId").value(item.getCapturedEmailId());
                            jsonStringer.key("CapturedAltNo").value(item.getCapturedAltNo());
                            jsonStringer.key("CapturedName").value(item.getCapturedName());
                            jsonStringer.key("CapturedLandmark").value("");
                            jsonStringer.key("AgentRemark").value(item.getAgentRemark());
                            jsonStringer.key("CalledOn").value(item.getVisitedOn());
                            jsonStringer.key("Location").value(item.getLocation());
                            jsonStringer.key("AgentDeviceInfo").value(item.getAgentDeviceInfo());

                            jsonStringer.endObject();

                            Log.i("CallingPostData",jsonStringer.toString());

                            // A non-200 answer leaves IsTextSync unset, so the text is sent again
                            // on the next run; this answer never becomes the run result.
                            JSONHelper answer = JSONHandler.doPost(url, jsonStringer.toString());
                            if (answer.getStatusCode() == 200) {
                                JSONObject jsonObject = new JSONObject(answer.getJson());
                                // getString throws when Message is absent, which sends this record
                                // to its catch below.
                                String msg = jsonObject.getString("Message");
                                if (!TextUtils.isEmpty(msg)) {
                                    // The server returns in Message the id of the stored row,
                                    // which is parsed as an integer and used as the row to mark; a
                                    // non-numeric Message throws NumberFormatException into the
                                    // per-record catch.
                                    DatabaseUtils.updateTableColumnInteger(mContext, Integer.parseInt(msg), "IsTextSync", 1, SettingPreference.getCompanyType(mContext));
                                    // check uploaded image sync
                                    ArrayList<ImagesModel> imagesModelArrayList = DatabaseUtils.getImagesSync(mContext, item.getId(), SettingPreference.getCompanyId(mContext));
                                    // Images are uploaded in the same pass as the text; if no
                                    // image rows come back, IsImageSync is set directly so an
                                    // image-less record can still complete.
                                    if (imagesModelArrayList.size() > 0) {
                                        postImage(imagesModelArrayList);
                                    } else {
                                        DatabaseUtils.updateTableColumnInteger(mContext, item.getId(), "IsImageSync", 1, SettingPreference.getCompanyType(mContext));
                                    }
                                    // check uploaded audio sync
                                    ArrayList<AudioModel> audioModels = DatabaseUtils.getAudioList(mContext, item.getId(), SettingPreference.getCompanyId(mContext), "AudioDetail", true);
                                    // Audio follows the same rule as images: upload what is
                                    // listed, or mark IsAudioSync directly when the list is empty.
                                    if (audioModels.size() > 0) {
                                        postAudioFile(audioModels);
                                    } else {
                                        DatabaseUtils.updateTableColumnInteger(mContext, item.getId(), "IsAudioSync", 1, SettingPreference.getCompanyType(mContext));
                                    }
                                }
                            }
                        } else {
                            // The text was already sent on an earlier run, so only the image and
                            // audio steps still flagged as pending are retried.
                            if (!item.isImageSync()) {
                                ArrayList<ImagesModel> imagesModelArrayList = DatabaseUtils.getImagesSync(mContext, item.getId(), SettingPreference.getCompanyId(mContext));
                                if (imagesModelArrayList.size() > 0) {
                                    postImage(imagesModelArrayList);
                                } else {
                                    DatabaseUtils.updateTableColumnInteger(mContext, item.getId(), "IsImageSync", 1, SettingPreference.getCompanyType(mContext));
                                }
                            }
                            if (!item.isAudioSync()) {
                                ArrayList<AudioModel> audioModels = DatabaseUtils.getAudioList(mContext, item.getId(), SettingPreference.getCompanyId(mContext), "AudioDetail", true);
                                if (audioModels.size() > 0) {
                                    postAudioFile(audioModels);
                                } else {
                                    DatabaseUtils.updateTableColumnInteger(mContext, item.getId(), "IsAudioSync", 1, SettingPreference.getCompanyType(mContext));
                                }
                            }
                        }
                        // These two calls run for every record, whichever branch was taken, before
                        // the record is read back, so the check below sees any flags written
                        // during this pass.
                        DatabaseUtils.isAllImagesSyncSetFlagSync(mContext, item.getId(), SettingPreference.getCompanyType(mContext));
                        DatabaseUtils.isAllAudioSyncSetFlagSync(mContext, item.getId(), SettingPreference.getCompanyType(mContext));
                        // The record is read again because item still holds the flag values loaded
                        // before this pass.
                        GetCollectionCallingDataResponseModel.Data data = CollectionCallingDatabaseUtils.getCollectionCallingPendingDataById(mContext, item.getId());
                        if (data != null) {
                            if (data.isTextSync() && data.isImageSync() && data.isAudioSync()) {
                                // The final sync call is made only after all three parts are
                                // confirmed, and it sends an empty body.
                                String url1 = serverIp + "data/PostDataSynced?companyid=" + SettingPreference.getCompanyId(mContext) + "&id=" + data.getId();
                                JSONHelper syncedHelper = JSONHandler.doPost(url1, "");
                                // A result whose status is not 200 is kept; otherwise this
                                // response replaces it. Example: responses of 200, 500 and 200 for
                                // three records leave the 500, so the whole run is reported as a
                                // failure.
                                jsonHelper = jsonHelper != null && jsonHelper.getStatusCode() != 200 ? jsonHelper : syncedHelper;
                                if (syncedHelper.getStatusCode() == 200) {
                                    JSONObject jsonObject1 = new JSONObject(syncedHelper.getJson());
                                    String msg = jsonObject1.getString("Message");
                                    if (!TextUtils.isEmpty(msg)) {
                                        DatabaseUtils.updateTableColumnInteger(mContext, Integer.parseInt(msg), "IsSync", 1, SettingPreference.getCompanyType(mContext));
                                    }
                                }
                            } else {
                                // A record that is still not fully synced makes the run result a
                                // failure, even when other records succeeded.
                                jsonHelper = new JSONHelper(JSONHandler.NO_RESPONSE, "");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Crashlytics.logException(e);
                        // An exception in one record also marks the run as failed, while the loop
                        // continues with the next record.
                        jsonHelper = new JSONHelper(JSONHandler.NO_RESPONSE, "");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stays null when no record reached the sync check, for example when the list is empty or
        // no record could be read back.
        return jsonHelper;
    }

    @Override
    protected void onPostExecute(JSONHelper jsonHelper) {
        super.onPostExecute(jsonHelper);
        if (jsonHelper != null) {
            if (jsonHelper.getStatusCode() == 200) {
                // Only a run whose kept result is 200 counts as success; every other outcome gets
                // the same failure text.
                onCompleted("Success !");
            } else {
                onCompleted("No Customer Data Fetched !");
            }
        } else {
            onCompleted("No Customer Data Fetched !");
        }
    }

    /**
     * Uploads each image in the list that still needs sending and marks it synced only when the
     * server answers with Message "true", compared without regard to case. An image with an empty
     * path, an image already flagged as synced, or an image whose file is missing from disk is
     * marked synced without an upload, so it does not hold back the record. Each image has its own
     * try, so one failure does not stop the rest.
     */
    private void postImage(ArrayList<ImagesModel> imagesModels) {
        try {
            if (imagesModels.size() > 0) {
                for (int i = 0; i < imagesModels.size(); i++) {
                    try {
                        ImagesModel imagesModel = imagesModels.get(i);
                        if (imagesModel != null) {
                            if (!TextUtils.isEmpty(imagesModel.getImage()) && !imagesModel.isSync()) {
                                // check image is available or not
                                if (Utils.isFileExists(imagesModel.getImage())) {
                                    // The extension is the text after the last dot. Example: path
                                    // "/pics/photo.jpg" with company 7, customer 12 and image id 3
                                    // gives extension "jpg" and upload name "7_12_3.jpg". With no
                                    // dot in the path, lastIndexOf returns -1, so the whole path
                                    // becomes the extension.
                                    String ext = imagesModel.getImage().substring(imagesModel.getImage().lastIndexOf(".") + 1);
                                    String fileName = SettingPreference.getCompanyId(mContext) + "_" + imagesModel.getCustomerId() + "_" + imagesModel.getId() + "." + ext;
                                    String msg = JSONHandler.postFile(mContext, imagesModel.getCustomerId(), imagesModel.getId(), String.valueOf(imagesModel.isSign()), new File(imagesModel.getImage()), fileName);
                                    Log.i("Response Image ", msg);
                                    JSONObject jsonObject1 = new JSONObject(msg);
                                    String msg1 = jsonObject1.getString("Message");
                                    // Any other answer leaves the image unsynced, so it is tried
                                    // again on a later run.
                                    if (msg1.equalsIgnoreCase("true")) {
                                        DatabaseUtils.updateImageIsSync(mContext, imagesModel.getId(), 1, SettingPreference.getCompanyId(mContext));
                                    }
                                } else {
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

    /**
     * Same pattern as postImage, applied to audio. The upload uses the file name stored on the
     * model rather than a built one. A missing file, an empty path or an existing sync flag marks
     * the row synced without sending it, and only a "true" Message marks an uploaded file.
     */
    private void postAudioFile(ArrayList<AudioModel> audioModels) {
        try {
            if (audioModels.size() > 0) {
                for (int i = 0; i < audioModels.size(); i++) {
                    try {
                        AudioModel audioModel = audioModels.get(i);
                        if (audioModel != null) {
                            if (!TextUtils.isEmpty(audioModel.getFilePath()) && !audioModel.isSync()) {
                                // check audio file is available or not
                                if (Utils.isFileExists(audioModel.getFilePath())) {
                                    String msg = JSONHandler.postAudioFile(mContext, audioModel.getCustomerId(), audioModel.getId(), new File(audioModel.getFilePath()), audioModel.getFileName());
                                    Log.i("ResponseAudio ", msg);
                                    JSONObject jsonObject1 = new JSONObject(msg);
                                    String msg1 = jsonObject1.getString("Message");
                                    if (msg1.equalsIgnoreCase("true")) {
                                        DatabaseUtils.updateAudioIsSync(mContext, audioModel.getId(), 1, SettingPreference.getCompanyId(mContext));
                                    }
                                } else {
                                    DatabaseUtils.updateAudioIsSync(mContext, audioModel.getId(), 1, SettingPreference.getCompanyId(mContext));
                                }
                            } else {
                                DatabaseUtils.updateAudioIsSync(mContext, audioModel.getId(), 1, SettingPreference.getCompanyId(mContext));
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

    public abstract void onPreExecuteTask();

    public abstract void onCompleted(String message);
}
