/*
 * Sends one user-activity log entry (company id, login id and an activity code) to the server as
 * JSON. A modal "Please wait..." dialog is shown from the start of the task until the reply
 * arrives. The raw reply is then passed to the subclass.
 */
package com.quareren.primefieldapp.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.quareren.primefieldapp.preference.SettingPreference;
import com.quareren.primefieldapp.webservices.JSONHandler;
import com.quareren.primefieldapp.webservices.JSONHelper;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class UpdateCheckActivityPostTask extends AsyncTask<Void, Void, JSONHelper> {

    Context mContext;
    int companyId, activity;
    String loginId;
    /**
     * Created in onPreExecute and dismissed in onPostExecute, so the task must run through execute
     * to be used.
     */
    ProgressDialog pd;

    public UpdateCheckActivityPostTask(Context mContext, int companyId, String loginId, int activity) {
        this.mContext = mContext;
        this.companyId = companyId;
        this.loginId = loginId;
        this.activity = activity;
    }

    public abstract void onCompleted(JSONHelper jsonHelper);

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        pd = new ProgressDialog(mContext);
        // The dialog cannot be cancelled, so the user waits until the request finishes.
        pd.setCancelable(false);
        pd.setMessage("Please wait...");
        pd.show();
    }

    @Override
    protected JSONHelper doInBackground(Void... voids) {

        JSONHelper helper = null;
        try {
            String postUrl = SettingPreference.getServerIP(mContext) + "UserActivity/log";

            JSONObject object = new JSONObject();
            object.put("companyId", companyId);
            object.put("loginId", loginId);
            object.put("activity", activity);
            // Only JSONException is caught, so helper stays null if building the body fails.
            helper = JSONHandler.doPost(postUrl, object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return helper;
    }

    @Override
    protected void onPostExecute(JSONHelper helper) {
        super.onPostExecute(helper);
        if (pd.isShowing())
            pd.dismiss();

        // The helper may be null, so onCompleted must check it before reading the status code.
        onCompleted(helper);
    }
}
