/*
 * Signs a field user in by pairing a company chosen from a spinner with a user name and password
 * checked by the server. If a login id and password are already stored, onCreate sends the user
 * straight to HomeActivity. Otherwise the spinner starts with a placeholder and is filled by
 * GetCompanyList. Picking a company writes it to SettingPreference, and attemptLogin then runs
 * UserLoginTask, which stores the user and company settings, posts device info, syncs the param
 * master when needed and opens HomeActivity. A menu item hides a server URL editor behind the
 * stored admin credentials.
 */
package com.quareren.primefieldapp.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.quareren.primefieldapp.R;
import com.quareren.primefieldapp.database.DatabaseUtils;
import com.quareren.primefieldapp.preference.CompanySettingPreference;
import com.quareren.primefieldapp.preference.SettingPreference;
import com.quareren.primefieldapp.services.GPSTracker;
import com.quareren.primefieldapp.task.DeviceConfigPostTask;
import com.quareren.primefieldapp.task.ParamMasterSyncTask;
import com.quareren.primefieldapp.utils.NetworkManager;
import com.quareren.primefieldapp.utils.Utils;
import com.quareren.primefieldapp.webservices.JSONHandler;
import com.quareren.primefieldapp.webservices.JSONHelper;
import com.quareren.primefieldapp.webservices.responsemodel.GetCompanyListResponseModel;
import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import io.fabric.sdk.android.Fabric;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {

    String DriverName, MobileNo, EmailID, WHouseName;
    Spinner loginSelectCompanySpn;
    int TempoID;
    /**
     * Holds the activity itself so that anonymous listeners and the inner tasks can pass it
     * wherever a Context is needed.
     */
    Context context = this;
    public String userId = "ForLogin";
    Boolean isInternetPresent = false;
    GPSTracker gpsTracker = null;
    /**
     * Backs the company spinner. Index 0 is the placeholder added in onCreate, and GetCompanyList
     * appends server entries after it, so a spinner position is also an index into this list.
     */
    ArrayList<GetCompanyListResponseModel.Data> companyLists = new ArrayList<>();
    /**
     * Set by the spinner listener and read by UserLoginTask after a successful login to store the
     * company's GPS, image and audio settings; null until the spinner reports a selection.
     */
    GetCompanyListResponseModel.Data selectedCompanyModel = null;

    ProgressDialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Crash reporting is started through Fabric before the stored-login check and the layout
        // inflation.
        Fabric.with(this, new Crashlytics());
        // Runs before setContentView. When a login is stored it starts HomeActivity and calls
        // finish(), but finish() does not return from onCreate, so the views below are still set
        // up; the check at the end of this method then skips the company fetch.
        checkLogin();
        setContentView(R.layout.login);

        Toolbar toolbar = (Toolbar) findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setTitle(getResources().getString(R.string.app_name));

        enableGPSDialog = Utils.enableGPSAlert(this).create();
        // Set up the login form.
        edtEmail = (EditText) findViewById(R.id.login_user_name_edt);
        edtEmail.setText(mEmail);
        edtPassword = (EditText) findViewById(R.id.login_password_edt);
        loginForm = findViewById(R.id.login_login_form);
        loginStatus = findViewById(R.id.login_progress_view);
        loginStatusMessageView = (TextView) findViewById(R.id.login_sign_in_states_text);
        loginSelectCompanySpn = (Spinner) findViewById(R.id.login_select_company_spn);

        findViewById(R.id.login_sign_in_btn).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        attemptLogin();
                    }
                });
        Log.i("Setting","GPSRefreshRate : "+SettingPreference.getGPSRefreshRate(LoginActivity.this)
                +", LocationDistance : "+SettingPreference.getLocationDistance(LoginActivity.this));

        // Seeds the list with a placeholder whose company id is 0. attemptLogin refuses to log in
        // while the stored company id is 0 or this placeholder name is selected.
        companyLists = new ArrayList<>();
        GetCompanyListResponseModel companyListResponseModel = new GetCompanyListResponseModel();
        GetCompanyListResponseModel.Data data = companyListResponseModel.new Data();
        data.setCompanyId(0);
        data.setCompanyName("Select Company");
        data.setCompanyType(0);
        data.setSettings(null);
        companyLists.add(data);

        // Binds the placeholder-only list at once so the spinner has an item even if the network
        // fetch never runs or fails.
        setupCompanyList(companyLists);
        // Fetches companies and sets the camera id to "1" only when both the stored login id and
        // password are empty, which is the opposite of the condition checkLogin acts on.
        if (TextUtils.isEmpty(SettingPreference.getLoginId(LoginActivity.this))&&TextUtils.isEmpty(SettingPreference.getPassword(LoginActivity.this))) {
            SettingPreference.setCameraId(this,"1");
            getCompanyList();
        }

    }

    /**
     * Rebuilds the spinner adapter from the company names in list order and installs a listener
     * that copies the selected entry's id, name and type into SettingPreference. The listener
     * reads companyList by spinner position, which works only because the adapter is built from
     * the same list in the same order. An empty list leaves the spinner and its old listener
     * unchanged.
     */
    private void setupCompanyList(final ArrayList<GetCompanyListResponseModel.Data> companyList) {
        if (companyList.size() > 0) {
            ArrayList<String> companyNameList = new ArrayList<String>();
            for (int i = 0; i < companyList.size(); i++) {
                companyNameList.add(companyList.get(i).getCompanyName());
            }

            ArrayAdapter<String> companyAdapter = new ArrayAdapter<>(context,
                    R.layout.spinner_item,
                    R.id.spn_item_text,
                    companyNameList);
            loginSelectCompanySpn.setAdapter(companyAdapter);
            loginSelectCompanySpn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent,
                                           View view, int position, long id) {
                    // Choosing the placeholder stores company id 0, which attemptLogin treats as
                    // no company chosen.
                    selectedCompanyModel = companyList.get(position);
                    if (selectedCompanyModel!=null){
                        SettingPreference.setCompanyId(LoginActivity.this, selectedCompanyModel.getCompanyId());
                        SettingPreference.setCompanyName(LoginActivity.this,selectedCompanyModel.getCompanyName());
                        SettingPreference.setCompanyType(LoginActivity.this,selectedCompanyModel.getCompanyType());
                    }
                }

                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

    }

    /**
     * Treats a non-empty stored login id and password as an active session. It opens HomeActivity
     * and closes this screen so that Back does not return to it.
     */
    private void checkLogin() {
        if (!TextUtils.isEmpty(SettingPreference.getLoginId(this)) &&
                !TextUtils.isEmpty(SettingPreference.getPassword(this))) {
            Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Keep track of the login task so that only one runs at a time.
     */
    private UserLoginTask mAuthTask = null;

    /**
     * Values for email and password at the time of the login attempt.
     */
    private String mEmail;
    private String mPassword;

    /**
     * UI references.
     */
    private EditText edtEmail;
    private EditText edtPassword;
    private View loginForm;
    private View loginStatus;
    private TextView loginStatusMessageView;

    /**
     * Checks run in order: user name present, password present, password at least 4 characters,
     * company chosen. The first failure sets a field error or shows an alert, and nothing else
     * happens. Only when every check passes and the network check succeeds does it show the
     * progress view, hide the keyboard and start UserLoginTask.
     */
    public void attemptLogin() {
        // A non-null mAuthTask means an attempt is still running, so a second tap does nothing
        // until onPostExecute or onCancelled clears it.
        if (mAuthTask != null) {
            return;
        }

        // Reset errors.
        edtEmail.setError(null);
        edtPassword.setError(null);

        // Store values at the time of the login attempt.
        mEmail = edtEmail.getText().toString();
        mPassword = edtPassword.getText().toString();
        // The spinner always holds at least the placeholder, so getSelectedItem() returns an item
        // here.
        String selectCompany = loginSelectCompanySpn.getSelectedItem().toString();

        if (TextUtils.isEmpty(mEmail)) {
            edtEmail.setError(getString(R.string.error_field_required));
            edtEmail.requestFocus();
        } else if (TextUtils.isEmpty(mPassword)) {
            edtPassword.setError(getString(R.string.error_field_required));
            edtPassword.requestFocus();
        } else if (mPassword.length() < 4) {
            edtPassword.setError(getString(R.string.error_invalid_password));
            edtPassword.requestFocus();
        } else if (SettingPreference.getCompanyId(LoginActivity.this)==0 || selectCompany.equalsIgnoreCase("Select Company")){
            Utils.showAlert(LoginActivity.this, "Please select company first.");
        } else {
            try {
                if (NetworkManager.checkNetworkConnection(this)) {
                    loginStatusMessageView.setText(R.string.login_progress_signing_in);
                    showProgress(true);
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the soft keyboard before the form is swapped for the progress view.
                    imm.hideSoftInputFromWindow(edtPassword.getWindowToken(), 0);

                    mAuthTask = new UserLoginTask();
                    // The single null argument fills the Void varargs; doInBackground ignores its
                    // params.
                    mAuthTask.execute((Void) null);
                } else {
                    Utils.showAlert(this, "There seems to be a problem with your internet connection. Please check and try again.");
                }

            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    }

    /**
     * Online, it starts GetCompanyList. Offline, it rebinds the current list so the spinner shows
     * what companyLists already holds, then alerts the user. The Retry button in errorAlert also
     * calls this method.
     */
    private void getCompanyList() {
        if (NetworkManager.checkNetworkConnection(context)) {
            new GetCompanyList().execute();
        } else {
            setupCompanyList(companyLists);
            Utils.showAlert(context, "There seems to be a problem with your internet connection. Please check and try again.");
        }
    }

    /**
     * Shows a dialog the user cannot dismiss by tapping outside or pressing Back, used when
     * fetching companies fails. Retry calls getCompanyList again, and Cancel finishes the given
     * context, so that context must be an Activity or the cast throws ClassCastException.
     */
    public void errorAlert(Context context, String message) {
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setIcon(android.R.drawable.ic_dialog_alert);
        alert.setTitle("Error!");
        alert.setMessage(message);
        alert.setCancelable(false);
        alert.setPositiveButton("Retry",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        getCompanyList();
                    }
                });
        alert.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        ((Activity) context).finish();
                    }
                });
        AlertDialog alertDialog = alert.create();
        alertDialog.show();
    }

    /**
     * Represents an asynchronous login task used to authenticate
     * the user.
     */

    public class UserLoginTask extends AsyncTask<Void, Void, JSONHelper> {
        /**
         * Written on the background thread and returned. It stays null if the request throws, and
         * onPostExecute reports a null result as an unexpected problem.
         */
        JSONHelper response = null;

        @Override
        protected JSONHelper doInBackground(Void... params) {
            try {
                // The URL is the stored server address followed by
                // "auth?companyid=<id>&username=<u>&password=<p>". User name and password are
                // URL-encoded as UTF-8, so "a b" becomes "a+b". The company id comes from the
                // preference written by the spinner listener.
                response = JSONHandler.getJsonFromServer(SettingPreference.getServerIP(LoginActivity.this) + "auth?companyid=" + SettingPreference.getCompanyId(LoginActivity.this) + "&username=" + URLEncoder.encode(mEmail, "UTF-8") + "&password=" + URLEncoder.encode(mPassword, "UTF-8"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return response;
        }

        @Override
        protected void onPostExecute(final JSONHelper response) {
            // Cleared first so that a new attempt is allowed whatever happens below.
            mAuthTask = null;
            try {
                if (response != null) {
                    JSONObject jsObj = new JSONObject(response.getJson());
                    // A non-200 reply is expected to be a JSON object with a "Message" field,
                    // which is shown. If that field is missing, getString throws and the generic
                    // alert in the catch is shown instead.
                    if (response.getStatusCode() != 200) {
                        String message = jsObj.getString("Message");
                        Utils.showAlert(LoginActivity.this, message);
                    } else {
                        // All five fields are read before any is stored, so a missing or mistyped
                        // field throws JSONException and aborts before any preference changes.
                        int id = jsObj.getInt("ID");
                        int companyId = jsObj.getInt("CompanyID");
                        String loginId = jsObj.getString("LoginId");
                        String userName = jsObj.getString("UserName");
                        boolean isActive = jsObj.getBoolean("IsActive");
                        SettingPreference.setUserId(LoginActivity.this, id);
                        SettingPreference.setLoginId(LoginActivity.this, loginId);
                        // Replaces the company id picked in the spinner with the one the server
                        // returns. The device post and the param master check below read it back
                        // from preferences.
                        SettingPreference.setCompanyId(LoginActivity.this, companyId);
                        SettingPreference.setUserName(LoginActivity.this, userName);
                        // Once the login id and password are both stored, checkLogin treats the
                        // next launch as already logged in.
                        SettingPreference.setPassword(LoginActivity.this, mPassword);
                        SettingPreference.setIsActive(LoginActivity.this, isActive);
                        // Each settings group is written only when present, so a missing group
                        // leaves whatever CompanySettingPreference already held for it.
                        if (selectedCompanyModel!=null && selectedCompanyModel.getSettings()!=null){
                            if (selectedCompanyModel.getSettings().getGps()!=null) {
                                CompanySettingPreference.setGPSEnabled(context,selectedCompanyModel.getSettings().getGps().isEnabled());
                                CompanySettingPreference.setLocationEnabled(context,selectedCompanyModel.getSettings().getGps().getLocation());
                                // The GPS interval is divided by 60 before it is stored as
                                // minutes; for example, 300 gives 5.
                                CompanySettingPreference.setLocationIntervalInMin(context,selectedCompanyModel.getSettings().getGps().getInterval()/60);
                            }
                            if (selectedCompanyModel.getSettings().getImage()!=null){
                                CompanySettingPreference.setImageEnabled(context,selectedCompanyModel.getSettings().getImage().isCapture());
                                CompanySettingPreference.setImageMaxCap(context,selectedCompanyModel.getSettings().getImage().getMax());
                                CompanySettingPreference.setImageMinCap(context,selectedCompanyModel.getSettings().getImage().getMin());
                            }
                            if (selectedCompanyModel.getSettings().getAudio()!=null){
                                CompanySettingPreference.setAudioEnabled(context,selectedCompanyModel.getSettings().getAudio().isCapture());
                                CompanySettingPreference.setAudioMaxCap(context,selectedCompanyModel.getSettings().getAudio().getMax());
                                CompanySettingPreference.setAudioMinCap(context,selectedCompanyModel.getSettings().getAudio().getMin());
                            }
                        }

                        // Posts device info for the stored company id and login id. The next step
                        // lives in onCompleted: sync the param master if the database lacks it for
                        // this company, then open HomeActivity.
                        DeviceConfigPostTask postTask = new DeviceConfigPostTask(LoginActivity.this, SettingPreference.getCompanyId(LoginActivity.this), loginId, Utils.getDeviceInfo(LoginActivity.this)) {
                            @Override
                            public void onCompleted(JSONHelper result) {
                                try {
                                    // Fetch the param master only when it is not stored yet for this company.
                                    if (!DatabaseUtils.isParamMasterAvailable(LoginActivity.this, SettingPreference.getCompanyId(LoginActivity.this))) {
                                        // Shows a progress dialog the user cannot dismiss while
                                        // the param master downloads, then dismisses it and opens
                                        // HomeActivity in onCompleted.
                                        ParamMasterSyncTask task = new ParamMasterSyncTask(LoginActivity.this) {
                                            ProgressDialog pd;

                                            @Override
                                            public void onPreExecuteTask() {
                                                pd = new ProgressDialog(LoginActivity.this);
                                                pd.setCancelable(false);
                                                pd.setMessage("Fetching Param Master");
                                                pd.show();
                                            }

                                            @Override
                                            public void onCompleted(String result) {
                                                if (pd.isShowing()) {
                                                    pd.dismiss();
                                                }
                                                openHomeActivity();
                                            }
                                        };
                                        task.execute();
                                    } else {
                                        openHomeActivity();
                                    }
                                } catch (Exception e) {
                                    // Errors here are only logged, so the user stays on the login
                                    // screen, with the form already visible again.
                                    e.printStackTrace();
                                }
                            }
                        };
                        postTask.execute();
                    }
                } else {
                    // A null response means the request threw in doInBackground.
                    Utils.showAlert(LoginActivity.this, "An unexpected problem has occurred. Please try again.");
                }
            } catch (Exception e) {
                e.printStackTrace();
                Utils.showAlert(LoginActivity.this, "An unexpected problem has occurred. Please try again.");
            }
            // Runs as soon as the follow-up tasks are started, not when they finish, because
            // execute() returns at once. The form therefore reappears while the device post and
            // param sync are still running. It also runs on every failure path above.
            showProgress(false);
        }

        @Override
        protected void onCancelled() {
            // Resets the same state as a finished attempt so that the sign-in button works again.
            mAuthTask = null;
            showProgress(false);
        }
    }

    /**
     * Fetches "auth/CompanyList" from the stored server address while a progress dialog blocks the
     * screen. Each object in the returned array is parsed into Data with Gson and appended to
     * companyLists, and the spinner is rebound. A non-200 reply or a parse failure opens
     * errorAlert, which offers Retry.
     */
    private class GetCompanyList extends AsyncTask<Void, Void, JSONHelper> {
        JSONHelper response = null;
        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(context);
            dialog.setMessage("Fetching company list...");
            dialog.setCancelable(false);
            // The dialog cannot be cancelled, so the user cannot touch the form until
            // onPostExecute dismisses it.
            dialog.show();
        }

        @Override
        protected JSONHelper doInBackground(Void... params) {
            try {
                response = JSONHandler.getJsonFromServer(SettingPreference.getServerIP(LoginActivity.this) + "auth/CompanyList");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return response;
        }

        @Override
        protected void onPostExecute(JSONHelper result) {
            super.onPostExecute(result);
            // A null result means the request threw. It skips straight to dismissing the dialog
            // and rebinding the list as it was, with no alert.
            if (result != null) {
                try {
                    if (result.getStatusCode() != 200) {
                        JSONObject jsObj = new JSONObject(result.getJson());
                        String message = jsObj.getString("Message");
                        errorAlert(LoginActivity.this, message);
                    }else {
                        // A 200 reply is parsed as a JSON array; any exception from here on is
                        // caught below and shown through errorAlert.
                        JSONArray jArray = new JSONArray(result.getJson());
                        if (jArray.length() > 0) {
                            for (int i = 0; i < jArray.length(); i++) {
                                JSONObject jsonObject = jArray.getJSONObject(i);
                                if (jsonObject != null) {
                                    Gson gson = new Gson();
                                    GetCompanyListResponseModel.Data companyListResponseModal = gson.fromJson(jsonObject.toString(), GetCompanyListResponseModel.Data.class);
                                    companyLists.add(companyListResponseModal);
                                }
                            }
                        } else {
                            JSONObject jsObj = new JSONObject(result.getJson());
                            String message = jsObj.getString("Message");
                            Utils.showAlert(context, message);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    errorAlert(LoginActivity.this, "An unexpected problem has occurred. Please try again.");
                }
            }

            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // The list is rebound after errors too, so the spinner always reflects companyLists.
            // Because entries are only appended, the placeholder stays at position 0.
            setupCompanyList(companyLists);
        }
    }

    /**
     * Lets an admin edit the server base URL that every request in this class starts with; the
     * text box starts with the stored value. Save keeps the dialog open with an error for a blank
     * value or one not starting with "http" (which also lets "https" through). Otherwise it stores
     * the value and closes the dialog.
     */
    private void showChangeURLAlert() {

        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(LoginActivity.this);
        alertDialogBuilder.setCancelable(false);

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View promptsView = inflater.inflate(R.layout.change_url_alert, null);
        alertDialogBuilder.setTitle("Server URL Setting");
        alertDialogBuilder.setView(promptsView);

        final EditText urlEdt = (EditText) promptsView.findViewById(R.id.change_url_alert_url_edt);
        Button saveBtn = (Button) promptsView.findViewById(R.id.change_url_alert_save_btn);
        Button cancelBtn = (Button) promptsView.findViewById(R.id.change_url_alert_cancel_btn);

        urlEdt.setText(SettingPreference.getServerIP(LoginActivity.this));

        // The dialog is created before the button listeners are attached because both handlers
        // dismiss it.
        final AlertDialog alertDialog = alertDialogBuilder.create();


        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = urlEdt.getText().toString();
                if (TextUtils.isEmpty(url)) {
                    urlEdt.setError("Server URL cannot be blank.");
                    urlEdt.requestFocus();
                } else if (!url.startsWith("http")) {
                    urlEdt.setError("Please enter valid Server URL.");
                    urlEdt.requestFocus();
                } else {
                    SettingPreference.setServerIP(LoginActivity.this, url);
                    alertDialog.dismiss();
                }
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Same navigation as checkLogin: finish() takes the login screen off the back stack, so Back
     * from home does not return here.
     */
    private void openHomeActivity() {
        Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.login_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only menu_setting is handled, and every item still falls through to the superclass call.
        int itemId = item.getItemId();
        if (itemId == R.id.menu_setting) {
            try {
                // Builds an admin prompt the user cannot dismiss by tapping outside or pressing
                // Back. Credentials that pass the same required-field and 4-character checks as
                // the login form, and that match the stored admin user and password ignoring case,
                // lead to showChangeURLAlert.
                final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(LoginActivity.this);
                alertDialogBuilder.setCancelable(false);

                LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View promptsView = inflater.inflate(R.layout.admin_pass_alert, null);
                alertDialogBuilder.setTitle("Admin Panel");
                alertDialogBuilder.setView(promptsView);

                final EditText userNameEdt = (EditText) promptsView.findViewById(R.id.admin_pass_alert_user_name_edt);
                final EditText passwordEdt = (EditText) promptsView.findViewById(R.id.admin_pass_alert_password_edt);
                Button signinBtn = (Button) promptsView.findViewById(R.id.admin_pass_alert_sign_in_btn);
                Button cancelBtn = (Button) promptsView.findViewById(R.id.admin_pass_alert_cancel_btn);

                final AlertDialog alertDialog = alertDialogBuilder.create();

                signinBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String userName = userNameEdt.getText().toString();
                        String password = passwordEdt.getText().toString();

                        if (TextUtils.isEmpty(userName)) {
                            userNameEdt.setError("UserName is required !");
                            userNameEdt.requestFocus();
                        } else if (TextUtils.isEmpty(password)) {
                            passwordEdt.setError("Password is required !");
                            passwordEdt.requestFocus();
                        } else if (password.length() < 4) {
                            passwordEdt.setError(getString(R.string.error_invalid_password));
                            passwordEdt.requestFocus();
                        } else if (userName.equalsIgnoreCase(SettingPreference.getUserAdmin(LoginActivity.this)) && password.equalsIgnoreCase(SettingPreference.getAdminPassword(LoginActivity.this))) {
                            // The prompt is dismissed before the URL dialog opens, so only one
                            // dialog is on screen.
                            alertDialog.dismiss();
                            showChangeURLAlert();
                        } else {
                            Utils.showAlert(LoginActivity.this, "Please enter valid UserName and Password.");
                        }
                    }
                });
                cancelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });

                alertDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Shows the progress UI and hides the login form.
     */
    private void showProgress(final boolean show) {
        // On Honeycomb MR2 we have the ViewPropertyAnimator APIs, which allow
        // for very easy animations. If available, use these APIs to fade-in
        // the progress spinner.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            // Cross-fades using the platform's short animation duration. Both views are made
            // visible first so the fade can be seen, and each listener sets that view's final
            // visibility when its fade ends.
            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

            loginStatus.setVisibility(View.VISIBLE);
            loginStatus.animate().setDuration(shortAnimTime).alpha(show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    loginStatus.setVisibility(show ? View.VISIBLE : View.GONE);
                }
            });

            loginForm.setVisibility(View.VISIBLE);
            loginForm.animate().setDuration(shortAnimTime).alpha(show ? 0 : 1).setListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animation) {
                    loginForm.setVisibility(show ? View.GONE : View.VISIBLE);
                }
            });
        } else {
            // The ViewPropertyAnimator APIs are not available, so simply show
            // and hide the relevant UI components.
            loginStatus.setVisibility(show ? View.VISIBLE : View.GONE);
            // Without animation, the two views simply swap visibility: the progress view shows
            // while the form is gone, and the reverse.
            loginForm.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }

    AlertDialog enableGPSDialog;

    @Override
    protected void onResume() {
        super.onResume();
    }

}
