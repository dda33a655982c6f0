/*
 * Sends the company id, login id and device information as a JSON object to the auth/DeviceInfo/
 * endpoint. While the request runs, a progress dialog that cannot be cancelled blocks the screen.
 * onPreExecute creates the dialog that onPostExecute later dismisses, and the raw result is then
 * passed to onCompleted. That result is null when building the JSON body fails, and otherwise it
 * is whatever doPost returned, so the caller has to check the status itself.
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

public abstract class DeviceConfigPostTask extends AsyncTask<Void, Void, JSONHelper> {

    Context mContext;
    /**
     * Created in onPreExecute, which runs before onPostExecute, so it is never null when
     * onPostExecute dismisses it.
     */
    ProgressDialog pd;

    int companyId;
    String loginId;
    String deviceInfo;

    public DeviceConfigPostTask(Context mContext, int companyId, String loginId, String deviceInfo) {
        this.mContext = mContext;
        this.companyId = companyId;
        this.loginId = loginId;
        this.deviceInfo = deviceInfo;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The context has to be one that can show a dialog.
        pd = new ProgressDialog(mContext);
        pd.setCancelable(false);
        pd.setMessage("Please wait...");
        pd.show();
    }

    @Override
    protected JSONHelper doInBackground(Void... voids) {

        JSONHelper jsonHelper = null;

        try {
            String serverIp = SettingPreference.getServerIP(mContext);
            String url = serverIp + "auth/DeviceInfo/";

            JSONObject postObject = new JSONObject();
            postObject.put("CompanyId", companyId);
            postObject.put("LoginId", loginId);
            postObject.put("DeviceInfo", deviceInfo);

            // Only JSONException is caught here; on that path the method returns null.
            jsonHelper = JSONHandler.doPost(url, postObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonHelper;
    }

    @Override
    protected void onPostExecute(JSONHelper jsonHelper) {
        super.onPostExecute(jsonHelper);
        // The dialog is closed before the callback runs, so the callback can show its own
        // interface.
        if (pd.isShowing()) {
            pd.dismiss();
        }
        onCompleted(jsonHelper);
    }

    public abstract void onCompleted(JSONHelper jsonHelper);
}
