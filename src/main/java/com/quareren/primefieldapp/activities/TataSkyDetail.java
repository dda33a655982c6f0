/*
 * Shows one subscriber record from the local database, chosen by the long "Id" intent extra, and
 * lets the user record the outcome of a visit to it, with photos. onCreate binds the views and
 * fills the read-only details. It also builds a table of related cases from the record's JSON and
 * wires the address-status spinner, which reveals the found or not-found section and loads its
 * option lists. Photos from the in-app camera activity or the device camera are held as temporary
 * images for the record. Save validates the inputs for the chosen status, asks for confirmation,
 * writes a capture model, copies the images and returns to HomeActivity. onResume makes sure
 * location is on, permitted and looked up once per instance.
 */
package com.quareren.primefieldapp.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.quareren.primefieldapp.R;
import com.quareren.primefieldapp.camera.OpenCamera;
import com.quareren.primefieldapp.database.DatabaseUtils;
import com.quareren.primefieldapp.model.TataSkyCapModel;
import com.quareren.primefieldapp.model.TataSkyModel;
import com.quareren.primefieldapp.model.TempImagesModel;
import com.quareren.primefieldapp.preference.LocationPreference;
import com.quareren.primefieldapp.preference.SettingPreference;
import com.quareren.primefieldapp.services.SearchLocation;
import com.quareren.primefieldapp.utils.CapImageController;
import com.quareren.primefieldapp.utils.FileManager;
import com.quareren.primefieldapp.utils.LocationUtils;
import com.quareren.primefieldapp.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

public class TataSkyDetail extends AppCompatActivity {
    /**
     * Request code sent with the camera, phone and storage request, so onRequestPermissionsResult
     * can tell that answer apart from the location request.
     */
    private static final int ALL_PERMISSIONS_REQUEST = 123;
    /**
     * Request code for the request made by checkLocationPermissions; its answer is handled in the
     * REQUEST_LOC case of onRequestPermissionsResult.
     */
    private static final int REQUEST_LOC = 10101;
    Context mContext;
    /**
     * Most recently created instance. onCreate sets it and onDestroy clears it. getInstance hands
     * it to code outside this class, and it is null whenever no instance is alive.
     */
    static TataSkyDetail _instance;
    /**
     * Record id read from the "Id" extra; only values above zero cause a database lookup.
     */
    long _id;
    /**
     * Record loaded for _id. The click handlers, both camera result paths and Save read its id,
     * company id and fields, so they depend on the lookup in onCreate having found a record.
     */
    TataSkyModel tataSkyModel;
    TextView woNoEdt, addressTxt, cityEdt, stateEdt, pinEdt, rmnTxt, rtnTxt;
    EditText subscriberIdEdt, custNameEdt, actDateEdt, lastActDateEdt, lasrDeactDateEdt, currentStatusEdt, dbrEdt, balanceEdt, addFoundPersonAge, addFoundCapAltNoEdt, addFoundCapEmilIdEdt, addFoundSubIdEdt, addFoundNDSNoEdt, addFoundViewingDetEdt,addFoundCapLandmarkEdt, addNotFoundCapLandmarkEdt,
            tskSerialNoEdt, stbAssetNumEdt, stbSerialNumEdt, dealorCodeEdt, distributorCodeEdt, sellerCodeEdt, sellerTypeEdt, rateClassSubTypeEdt, noOfStbEdt, addFoundWhomCalServiceEdt, addFoundHowGetPhoneRechergedEdt, addFoundDispoDetEdt, addFoundPersonMetEdt, addNotFoundRemark, addFoundRemarksEdt;
    Spinner addressStatusSpn, addFoundPersonMetSpn, addFoundTypeOfTvSpn, addFoundCurrActInstCostSpn, addFoundCurrMonSpendOnTvSpn, addFoundWhomCalServiceSpn, addFoundHowGetPhoneRechergedSpn, addFoundDispositionSpn, addFoundStatusSpn;
    LinearLayout addressFoundLay, capImagLayout, multipleCaseView, addressNotFoundLay,addFoundPersonMetLay,addFoundPositiveStatusLay;
    HorizontalScrollView horImageLayout,multipleCasesLay;
    private Uri outputFileUri;
    private Bitmap bmpCapturePhoto;
    /**
     * Absolute path of the file the device camera is told to write to. launchCamera sets it and
     * onActivityResult reads it back; onActivityResultOpenCamera overwrites it with the "Url"
     * extra.
     */
    private String strImagePath;
    private Button captureImageBtn;
    Button saveBtn, cancelBtn;
    FileManager fileManager;
    /**
     * Built once in onCreate and reused by onResume, which checks isShowing so the same prompt is
     * not stacked on every resume.
     */
    AlertDialog enableGPSDialog;
    String visitBackDate = "";
    /**
     * Set before the first location search starts, either in onResume or after the location
     * permission is granted, so these paths search at most once per instance.
     */
    boolean isLocationSearched = false;
    /**
     * Draws the thumbnails of this record's temporary images into capImagLayout each time a camera
     * result is stored.
     */
    CapImageController capImageController = null;
    /**
     * Values collected by Save. Every Save tap clears them to empty strings; only the branch
     * matching the chosen statuses fills them. The confirmation dialog's listener later reads them
     * to build the capture model, which is why they are fields rather than locals of the click
     * handler.
     */
    String subId,ndsNo,viewingDet,capAltNo,capEmailId,capLandmark,addressFound,status,personMet,personName,personAge,disposition,dispositionDet,remarks,typeOfTv,currInstActCost,currMonSpendOnTv,whomCalService,howGetPhoneRecherged;
    /**
     * Returns the live instance or null; callers must check for null because onDestroy clears the
     * reference.
     */
    public static TataSkyDetail getInstance(){
        return  _instance;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared reference only while it still points at this instance, so a newer
        // instance that already replaced it is not lost.
        if (_instance == this) {
            _instance = null;
        }
    }

    /**
     * Collects each permission among camera, phone calls and, below Android 13 (TIRAMISU),
     * external storage writes that is not yet granted, and asks for them in one request. Returns
     * true only when nothing is missing. On false the request is in flight and the caller does
     * nothing this time, so the user has to repeat the action after granting.
     */
    public boolean checkAllPermissions() {
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CALL_PHONE);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            // The list is turned into an array because requestPermissions takes a String array;
            // the answer arrives in onRequestPermissionsResult under ALL_PERMISSIONS_REQUEST.
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), ALL_PERMISSIONS_REQUEST);
            return false;
        }
        return true;
    }

    /**
     * Paints one cell black so it blends into the table's black background. Both indexes must
     * exist: getChildAt returns null for an index out of range, and the cast or call then fails.
     */
    public void makeCellEmpty(TableLayout table, int rowIndex, int colIndex) {
        TableRow row = (TableRow) table.getChildAt(rowIndex);
        TextView tv = (TextView) row.getChildAt(colIndex);
        tv.setBackgroundColor(Color.BLACK);
    }

    public void setHeaderTitle(TableLayout table, int rowIndex, int colIndex) {
        TableRow row = (TableRow) table.getChildAt(rowIndex);
        TextView tv = (TextView) row.getChildAt(colIndex);
        tv.setText("Hello");
    }

    /**
     * Builds a grid with one header row, one row per JSON object in multipleCasesParsed, and one
     * column per header title. The table and rows are black and each cell sits inside a one-pixel
     * margin, so the black shows between the white data cells as grid lines. Each data cell looks
     * up its value in its row's JSON object under a key derived from the column header.
     */
    private TableLayout createTableLayout(String[] columnHeaderTitles,JSONArray multipleCasesParsed) {
        TableLayout.LayoutParams params = new TableLayout.LayoutParams();

        TableLayout table = new TableLayout(TataSkyDetail.this);
        table.setBackgroundColor(Color.BLACK);

        // Row 0 holds the headers, so three cases give four rows and data row i reads object i-1.
        int totalRows = (multipleCasesParsed.length()+1);
        int totalCols = columnHeaderTitles.length;

        TableRow[] rows = new TableRow[totalRows];

        TableRow.LayoutParams params_txt_view = new TableRow.LayoutParams();
        // The one-pixel margins leave a black gap around every cell; weight 1 spreads spare width
        // evenly over the columns.
        params_txt_view.setMargins(1, 1, 1, 1);
        params_txt_view.weight = 1;
        for (int i = 0 ; i< rows.length; i++) {
            rows[i] = new TableRow(TataSkyDetail.this);
            rows[i].setBackgroundColor(Color.BLACK);

            TextView tvs[] = new TextView[totalCols];
            for(int j =0 ; j< tvs.length; j++)
            {
                TextView tv = new TextView(TataSkyDetail.this);

                tv.setGravity(Gravity.LEFT);
                tv.setPadding(3,3,3,3);
                // The logged number joins the row and column digits, so row 1, column 3 logs 13.
                Log.d("TAG", "-___>"+Integer.parseInt(Integer.toString(i) + Integer.toString(j)));

                if(i == 0){ // To set the headings
                    Log.d("TAAG", "set Column Headers");
                    tv.setText(columnHeaderTitles[j]);
                    tv.setBackgroundColor(Color.BLACK);
                    tv.setTextColor(Color.WHITE);
                    tv.setTypeface(null, Typeface.BOLD);
                }
                else{ // to Array data
                    try {
                        JSONObject obj = multipleCasesParsed.getJSONObject(i-1);
                        String key = columnHeaderTitles[j];
                        // The JSON key is the header with every space removed, so "Last Activation
                        // Date" reads "LastActivationDate". A missing key throws JSONException,
                        // which skips both setText and the white background, so that cell shows
                        // the black row through it.
                        String objData = obj.get(key.replace(" ","")).toString();
                        // Removes every occurrence of the text "null", so a JSON null, which
                        // toString renders as "null", shows as an empty cell.
                        objData = objData.replace("null","");
                        // Any header containing "Date" goes through
                        // Utils.getCurrentDateFromString, the same conversion onCreate uses for
                        // the single-record date fields; of the headers passed in onCreate that is
                        // the last three.
                        if(key.contains("Date")){
                            objData = Utils.getCurrentDateFromString(objData);
                        }
                        tv.setText(objData);
                        tv.setBackgroundColor(Color.WHITE);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Every cell shares the same layout params object, so all cells get the same
                // margins and weight.
                rows[i].addView(tv, params_txt_view);
            }
            table.addView(rows[i], params);
        }
        return table;
    }
    /**
     * Year, month and day the date picker opens on. onCreate seeds them with today and
     * pDateSetListener replaces them with the user's pick. pMonth is zero-based as in Calendar,
     * which is why updateDisplayDate adds one.
     */
    private int pYear;
    private int pMonth;
    private int pDay;
    /**
     * Id the "Visit Back" status passes to showDialog; onCreateDialog answers it with the date
     * picker.
     */
    static final int DATE_DIALOG_ID = 0;

    @Override
    protected Dialog onCreateDialog(final int id) {
        switch (id) {
            case DATE_DIALOG_ID:
                // Open the datepicker dialog
                return new DatePickerDialog(TataSkyDetail.this, pDateSetListener, pYear, pMonth, pDay);
        }
        return null;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tata_sky_detail);
        mContext = this;
        try {
            // The battery lookup has its own try, so a failure there is only logged and does not
            // skip the setup below.
            Utils.getBatteryLevel(this);
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            // Published first inside this try, so getInstance returns this instance even if a
            // later setup step throws.
            _instance = this;
            capImageController = new CapImageController(this);
            fileManager = new FileManager(this);
            // The GPS prompt is built once here and only shown from onResume.
            enableGPSDialog = Utils.enableGPSAlert(this).create();
            // capture current date
            final Calendar calendar = Calendar.getInstance();
            pYear = calendar.get(Calendar.YEAR);
            pMonth = calendar.get(Calendar.MONTH);
            pDay = calendar.get(Calendar.DAY_OF_MONTH);
            woNoEdt = (TextView) findViewById(R.id.tata_sky_det_wo_no_edt);
            subscriberIdEdt = (EditText) findViewById(R.id.tata_sky_det_subscriber_id_edt);
            custNameEdt = (EditText) findViewById(R.id.tata_sky_det_customer_name_edt);
            addressTxt = (TextView) findViewById(R.id.tata_sky_det_address_txt);
            cityEdt = (EditText) findViewById(R.id.tata_sky_det_city_edt);
            stateEdt = (EditText) findViewById(R.id.tata_sky_det_state_edt);
            pinEdt = (EditText) findViewById(R.id.tata_sky_det_pin_edt);
            rmnTxt = (TextView) findViewById(R.id.tata_sky_det_rmn_txt);
            rtnTxt = (TextView) findViewById(R.id.tata_sky_det_rtn_txt);
            actDateEdt = (EditText) findViewById(R.id.tata_sky_det_act_date_edt);
            lastActDateEdt = (EditText) findViewById(R.id.tata_sky_det_last_act_date_edt);
            lasrDeactDateEdt = (EditText) findViewById(R.id.tata_sky_det_last_deact_date_edt);
            currentStatusEdt = (EditText) findViewById(R.id.tata_sky_det_current_status_edt);
            dbrEdt = (EditText) findViewById(R.id.tata_sky_det_dbr_edt);
            balanceEdt = (EditText) findViewById(R.id.tata_sky_det_balance_edt);
            tskSerialNoEdt = (EditText) findViewById(R.id.tata_sky_det_tsk_serial_no_edt);
            stbAssetNumEdt = (EditText) findViewById(R.id.tata_sky_det_stb_asset_num_edt);
            stbSerialNumEdt = (EditText) findViewById(R.id.tata_sky_det_stb_serial_num_edt);
            dealorCodeEdt = (EditText) findViewById(R.id.tata_sky_det_dealer_code_edt);
            distributorCodeEdt = (EditText) findViewById(R.id.tata_sky_det_distributor_code_edt);
            sellerCodeEdt = (EditText) findViewById(R.id.tata_sky_det_seller_code_edt);
            sellerTypeEdt = (EditText) findViewById(R.id.tata_sky_det_seller_type_edt);
            rateClassSubTypeEdt = (EditText) findViewById(R.id.tata_sky_det_rate_class_sub_type_edt);
            addressStatusSpn = (Spinner) findViewById(R.id.tata_sky_det_add_status_spinner);
            noOfStbEdt = (EditText) findViewById(R.id.tata_sky_det_no_of_stb_edt);
            addressFoundLay = (LinearLayout) findViewById(R.id.tata_sky_det_add_found_lay);
            addFoundPersonMetSpn = (Spinner) findViewById(R.id.tata_sky_det_add_found_person_met_spn);
            addFoundPersonMetEdt = (EditText) findViewById(R.id.tata_sky_det_add_found_person_met_edt);
            addFoundPersonAge = (EditText) findViewById(R.id.tata_sky_det_add_found_person_age_edt);
            addFoundTypeOfTvSpn = (Spinner) findViewById(R.id.tata_sky_det_add_found_type_of_tv_spn);
            addFoundCurrActInstCostSpn = (Spinner) findViewById(R.id.tata_sky_det_add_found_installation_cost_spn);
            addFoundCurrMonSpendOnTvSpn = (Spinner) findViewById(R.id.tata_sky_det_add_found_curr_mon_spend_tv_spn);
            addFoundWhomCalServiceSpn = (Spinner) findViewById(R.id.tata_sky_det_add_found_whom_to_you_call_spn);
            addFoundWhomCalServiceEdt = (EditText) findViewById(R.id.tata_sky_det_add_found_whom_to_you_call_specify_edt);
            addFoundHowGetPhoneRechergedSpn = (Spinner) findViewById(R.id.tata_sky_det_add_found_how_recharged_spn);
            addFoundHowGetPhoneRechergedEdt = (EditText) findViewById(R.id.tata_sky_det_add_found_how_recharged_specify_edt);
            addFoundSubIdEdt = (EditText) findViewById(R.id.tata_sky_det_add_found_sub_id_edt);
            addFoundNDSNoEdt = (EditText) findViewById(R.id.tata_sky_det_add_found_nds_no_edt);
            addFoundViewingDetEdt = (EditText) findViewById(R.id.tata_sky_det_add_found_viewing_details_edt);
            addFoundCapAltNoEdt = (EditText) findViewById(R.id.tata_sky_det_add_found_cap_alt_no_edt);
            addFoundCapEmilIdEdt = (EditText) findViewById(R.id.tata_sky_det_add_found_cap_email_id_edt);
            addFoundDispositionSpn = (Spinner) findViewById(R.id.tata_sky_det_add_found_disposition_spn);
            addFoundDispoDetEdt = (EditText) findViewById(R.id.tata_sky_det_add_found_disposition_details_edt);
            addFoundRemarksEdt = (EditText) findViewById(R.id.tata_sky_det_address_found_remark_edt);
            addFoundCapLandmarkEdt = (EditText) findViewById(R.id.tata_sky_det_address_found_cap_landmark_edt);
            addFoundPersonMetLay = (LinearLayout) findViewById(R.id.tata_sky_det_add_found_person_met_lay);
            addFoundPositiveStatusLay = (LinearLayout) findViewById(R.id.tata_sky_det_add_found_positive_layout);
            addFoundStatusSpn = (Spinner) findViewById(R.id.tata_sky_det_add_found_status_spn);
            addressNotFoundLay = (LinearLayout) findViewById(R.id.tata_sky_det_address_not_found_layout);
            addNotFoundRemark = (EditText) findViewById(R.id.tata_sky_det_address_not_found_remark_edt);
            addNotFoundCapLandmarkEdt = (EditText) findViewById(R.id.tata_sky_det_address_not_found_cap_landmark_edt);
            capImagLayout = (LinearLayout) findViewById(R.id.tata_sky_det_capture_image_lay);
            horImageLayout = (HorizontalScrollView) findViewById(R.id.tata_sky_det_capture_image_hor_lay);
            // Making the image scroller focusable lets both camera result handlers give it focus
            // and then clear it after a photo is added.
            horImageLayout.setFocusable(true);
            horImageLayout.setFocusableInTouchMode(true);
            captureImageBtn = (Button) findViewById(R.id.tata_sky_det_capture_image_btn);
            multipleCaseView = (LinearLayout) findViewById(R.id.tata_sky_det_multiple_cases_item_view);
            multipleCasesLay = (HorizontalScrollView) findViewById(R.id.tata_sky_det_multiple_cases_hor_lay);
            captureImageBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Counts the images already held for this record. Once ten or more are stored,
                    // an alert is shown instead of opening a camera.
                    ArrayList<TempImagesModel> tempImages = DatabaseUtils.getAllTempImages(mContext, tataSkyModel.getId());
                    if (tempImages.size() >= 10) {
                        Utils.showAlert(mContext, "Max Number(s) of Images Required 10");
                    } else {
                        captureImage();
                    }
                }
            });
            saveBtn = (Button) findViewById(R.id.tata_sky_det_save_btn);
            cancelBtn = (Button) findViewById(R.id.tata_sky_det_cancel_btn);
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancel and Back share cancelAlert, so both ask before leaving the form.
                    cancelAlert();
                }
            });

            // Without extras, with an "Id" of zero or less, or when no record matches, the form
            // stays empty. The address-status spinner then gets no listener, so the found and
            // not-found sections never react to it.
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                _id = extras.getLong("Id");
                if (_id > 0) {
                    tataSkyModel = DatabaseUtils.getAllTataSkyCustById(this, _id);
                    if (tataSkyModel != null) {
                        subscriberIdEdt.setText(tataSkyModel.getSubscriber_Id());
                        woNoEdt.setText(tataSkyModel.getWo_Number());
                        custNameEdt.setText(tataSkyModel.getName());
                        // The address is underlined and made tappable only when present; the click
                        // handler checks again and shows a toast when it is empty.
                        if(!TextUtils.isEmpty(tataSkyModel.getInstallation_Address())) {
                            addressTxt.setPaintFlags(addressTxt.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                            addressTxt.setText(tataSkyModel.getInstallation_Address());
                            addressTxt.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if(!TextUtils.isEmpty(tataSkyModel.getInstallation_Address())) {
                                        // Utils.openMap receives the raw address text of the
                                        // record.
                                        Utils.openMap(mContext, tataSkyModel.getInstallation_Address());
                                    } else {
                                        Toast.makeText(mContext, "Address not found.", Toast.LENGTH_LONG).show();
                                    }
                                }
                            });
                        }
                        cityEdt.setText(tataSkyModel.getCity());
                        stateEdt.setText(tataSkyModel.getState());
                        pinEdt.setText(tataSkyModel.getPincode());
                        // The related-cases strip is shown only when the stored JSON parses to a
                        // non-empty array. A string that does not parse throws JSONException,
                        // which jumps to the outer catch and skips every later step of onCreate,
                        // including the Save listener.
                        if (!TextUtils.isEmpty(tataSkyModel.getMultipleCases())) {
                            JSONArray multipleCasesParsed = new JSONArray(tataSkyModel.getMultipleCases());
                            if(multipleCasesParsed.length()>0) {
                                multipleCasesLay.setVisibility(View.VISIBLE);
                                // These header texts double as JSON keys in createTableLayout once
                                // their spaces are dropped, so changing a header changes which
                                // field its column reads.
                                String[] headers = {"Stb Asset Num", "Stb Serial Num", "Tsk Serial No", "Current Status", "Activation Date", "Last Activation Date", "Last Deactivated Date"};
                                TableLayout tl = createTableLayout(headers, multipleCasesParsed);
                                multipleCaseView.addView(tl);
                            } else {
                                multipleCasesLay.setVisibility(View.GONE);
                            }
                        } else {
                            multipleCasesLay.setVisibility(View.GONE);
                        }
                        // RMN becomes a tappable, underlined number only when the record has one.
                        if(!TextUtils.isEmpty(tataSkyModel.getRMN())) {
                            rmnTxt.setPaintFlags(rmnTxt.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                            rmnTxt.setText(tataSkyModel.getRMN());
                            rmnTxt.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if(!TextUtils.isEmpty(tataSkyModel.getRMN())) {
                                        // When any of the checked permissions is missing, this tap
                                        // only starts the request; the user has to tap again after
                                        // granting to place the call.
                                        if(checkAllPermissions()) {
                                            Utils.makeCall(mContext, tataSkyModel.getRMN());
                                        }
                                    } else {
                                        Toast.makeText(mContext, "RMN not found.", Toast.LENGTH_LONG).show();
                                    }
                                }
                            });
                        }
                        // RTN is handled exactly like RMN above: tappable only when present, and
                        // it calls only once checkAllPermissions passes.
                        if(!TextUtils.isEmpty(tataSkyModel.getRTN())) {
                            rtnTxt.setPaintFlags(rtnTxt.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                            rtnTxt.setText(tataSkyModel.getRTN());
                            rtnTxt.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if(!TextUtils.isEmpty(tataSkyModel.getRTN())) {
                                        if(checkAllPermissions()) {
                                            Utils.makeCall(mContext, tataSkyModel.getRTN());
                                        }
                                    } else {
                                        Toast.makeText(mContext, "RTN not found.", Toast.LENGTH_LONG).show();
                                    }
                                }
                            });
                        }
                        // Stored dates are converted for display by
                        // Utils.getCurrentDateFromString; every other value below is shown as
                        // stored.
                        actDateEdt.setText(Utils.getCurrentDateFromString(tataSkyModel.getActivation_Date()));
                        lastActDateEdt.setText(Utils.getCurrentDateFromString(tataSkyModel.getLast_Activation_Date()));
                        lasrDeactDateEdt.setText(Utils.getCurrentDateFromString(tataSkyModel.getLast_Deactivated_Date()));
                        currentStatusEdt.setText(tataSkyModel.getCurrent_Status());
                        dbrEdt.setText(tataSkyModel.getDBR());
                        balanceEdt.setText(tataSkyModel.getBalance());
                        tskSerialNoEdt.setText(tataSkyModel.getTsk_Serial_No());
                        stbAssetNumEdt.setText(tataSkyModel.getStb_Asset_Num());
                        stbSerialNumEdt.setText(tataSkyModel.getStb_Serial_Num());
                        dealorCodeEdt.setText(tataSkyModel.getDealer_Code());
                        distributorCodeEdt.setText(tataSkyModel.getDistributor_Code());
                        sellerCodeEdt.setText(tataSkyModel.getSeller_Code());
                        sellerTypeEdt.setText(tataSkyModel.getSeller_Type());
                        rateClassSubTypeEdt.setText(tataSkyModel.getRate_Class_Sub_Type());
                        noOfStbEdt.setText(tataSkyModel.getNo_Of_Stb());

                        // Drives the outcome sections. "Select One" hides both, "Yes" shows the
                        // found section and reloads every option list, and "No" shows the
                        // not-found section with its two inputs cleared. Any other entry leaves
                        // visibility as it was.
                        addressStatusSpn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                String value = addressStatusSpn.getSelectedItem().toString();
                                if (value.equalsIgnoreCase("Select One")) {
                                    addressNotFoundLay.setVisibility(View.GONE);
                                    addressFoundLay.setVisibility(View.GONE);
                                } else if (value.equalsIgnoreCase("Yes")) {
                                    addressNotFoundLay.setVisibility(View.GONE);
                                    addressFoundLay.setVisibility(View.VISIBLE);
                                    try {
                                        // Each option list comes from
                                        // DatabaseUtils.getParamFosCodeByStatus, given a category
                                        // name and the record's company id. Every list has its own
                                        // try, so a failing lookup leaves only that spinner
                                        // unfilled. Choosing "Yes" again rebuilds all the
                                        // adapters, which resets earlier picks.
                                        ArrayList<String> statusArrayList = DatabaseUtils.getParamFosCodeByStatus(mContext, "Status", tataSkyModel.getCompanyId());
                                        ArrayAdapter<String> statusAdapter = new ArrayAdapter<>(
                                                mContext, android.R.layout.simple_spinner_item, statusArrayList);
                                        statusAdapter.setDropDownViewResource(
                                                android.R.layout.simple_spinner_dropdown_item);
                                        addFoundStatusSpn.setAdapter(statusAdapter);
                                        // Preselects "Positive", so the full positive form is what
                                        // opens first after choosing "Yes".
                                        int spinnerPosition = statusAdapter.getPosition("Positive");
                                        addFoundStatusSpn.setSelection(spinnerPosition);

                                        // The status decides which sub-sections show. "Positive"
                                        // shows both; "Door Locked" and "Demolished" hide both.
                                        // "Visit Back" shows only person-met and opens the date
                                        // picker, and the six other named statuses show only
                                        // person-met. The Save handler checks the same groups, so
                                        // a status added here needs a matching branch there.
                                        addFoundStatusSpn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                String value = addFoundStatusSpn.getSelectedItem().toString();
                                                if (value.equalsIgnoreCase("Positive")) {
                                                    addFoundPersonMetLay.setVisibility(View.VISIBLE);
                                                    addFoundPositiveStatusLay.setVisibility(View.VISIBLE);
                                                    addFoundPersonMetEdt.requestFocus();
                                                } else if (value.equalsIgnoreCase("Door Locked")||value.equalsIgnoreCase("Demolished")) {
                                                    addFoundPersonMetLay.setVisibility(View.GONE);
                                                    addFoundPositiveStatusLay.setVisibility(View.GONE);
                                                } else if (value.equalsIgnoreCase("Visit Back")) {
                                                    addFoundPersonMetLay.setVisibility(View.VISIBLE);
                                                    addFoundPositiveStatusLay.setVisibility(View.GONE);
                                                    // The picker's callback writes the chosen date into
                                                    // the disposition details field, which Save requires
                                                    // for "Visit Back".
                                                    showDialog(DATE_DIALOG_ID);
                                                } else if (value.equalsIgnoreCase("Shifted")||value.equalsIgnoreCase("Refused Details")||value.equalsIgnoreCase("Out of Station")||value.equalsIgnoreCase("Not the User")||value.equalsIgnoreCase("No Such Person")||value.equalsIgnoreCase("Entry Restricted")) {
                                                    addFoundPersonMetLay.setVisibility(View.VISIBLE);
                                                    addFoundPositiveStatusLay.setVisibility(View.GONE);
                                                    addFoundPersonMetEdt.requestFocus();
                                                }
                                            }

                                            @Override
                                            public void onNothingSelected(AdapterView<?> parent) {

                                            }
                                        });
                                    }catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        // The "Relation" list feeds the person-met spinner, whose
                                        // choice drives the name field below.
                                        ArrayList<String> parammetarMetArrayList = DatabaseUtils.getParamFosCodeByStatus(mContext, "Relation", tataSkyModel.getCompanyId());
                                        ArrayAdapter<String> personMetAdapter = new ArrayAdapter<>(
                                                mContext, android.R.layout.simple_spinner_item, parammetarMetArrayList);
                                        personMetAdapter.setDropDownViewResource(
                                                android.R.layout.simple_spinner_dropdown_item);
                                        addFoundPersonMetSpn.setAdapter(personMetAdapter);

                                        addFoundPersonMetSpn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                String value =addFoundPersonMetSpn.getSelectedItem().toString();
                                                // "Self" copies the customer name into the
                                                // person-name field. Any other choice clears it, so
                                                // changing the relation discards a typed name.
                                                if(value.equalsIgnoreCase("Self")){
                                                    addFoundPersonMetEdt.setText(tataSkyModel.getName());
                                                } else {
                                                    addFoundPersonMetEdt.setText("");
                                                }
                                            }

                                            @Override
                                            public void onNothingSelected(AdapterView<?> parent) {

                                            }
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        // The four survey lists below (television type,
                                        // installation cost, monthly spend and how the user calls
                                        // for service) are only checked by Save when the status is
                                        // "Positive".
                                        ArrayList<String> typeOfTVArrayList = DatabaseUtils.getParamFosCodeByStatus(mContext, "TYPE OF TELEVISION", tataSkyModel.getCompanyId());
                                        ArrayAdapter<String> typeOfTVAdapter = new ArrayAdapter<>(
                                                mContext, android.R.layout.simple_spinner_item, typeOfTVArrayList);
                                        typeOfTVAdapter.setDropDownViewResource(
                                                android.R.layout.simple_spinner_dropdown_item);
                                        addFoundTypeOfTvSpn.setAdapter(typeOfTVAdapter);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        ArrayList<String> actInstCostArrayList = DatabaseUtils.getParamFosCodeByStatus(mContext, "CURRENT ACTIVATION/INSTALLATION COST", tataSkyModel.getCompanyId());
                                        ArrayAdapter<String> actInstCostAdapter = new ArrayAdapter<>(
                                                mContext, android.R.layout.simple_spinner_item, actInstCostArrayList);
                                        actInstCostAdapter.setDropDownViewResource(
                                                android.R.layout.simple_spinner_dropdown_item);
                                        addFoundCurrActInstCostSpn.setAdapter(actInstCostAdapter);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        ArrayList<String> currMonthSpendTVArrayList = DatabaseUtils.getParamFosCodeByStatus(mContext, "CURRENT MONTHLY SPEND ON TV", tataSkyModel.getCompanyId());
                                        ArrayAdapter<String> currMonthSpendTVAdapter = new ArrayAdapter<>(
                                                mContext, android.R.layout.simple_spinner_item, currMonthSpendTVArrayList);
                                        currMonthSpendTVAdapter.setDropDownViewResource(
                                                android.R.layout.simple_spinner_dropdown_item);
                                        addFoundCurrMonSpendOnTvSpn.setAdapter(currMonthSpendTVAdapter);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        ArrayList<String> whomToYouCallArrayList = DatabaseUtils.getParamFosCodeByStatus(mContext, "WHOM DO YOU CALL TO SERVICE", tataSkyModel.getCompanyId());
                                        ArrayAdapter<String> whomToYouCallAdapter = new ArrayAdapter<>(
                                                mContext, android.R.layout.simple_spinner_item, whomToYouCallArrayList);
                                        whomToYouCallAdapter.setDropDownViewResource(
                                                android.R.layout.simple_spinner_dropdown_item);
                                        addFoundWhomCalServiceSpn.setAdapter(whomToYouCallAdapter);
                                        addFoundWhomCalServiceSpn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                String value = addFoundWhomCalServiceSpn.getSelectedItem().toString();
                                                // The free-text box is shown only for "ANY OTHER -
                                                // PLEASE SPECIFY" and is emptied on every change.
                                                // Save then stores the typed text in place of that
                                                // option.
                                                if (value.equalsIgnoreCase("ANY OTHER - PLEASE SPECIFY")) {
                                                    addFoundWhomCalServiceEdt.setVisibility(View.VISIBLE);
                                                    addFoundWhomCalServiceEdt.setText("");
                                                } else {
                                                    addFoundWhomCalServiceEdt.setVisibility(View.GONE);
                                                    addFoundWhomCalServiceEdt.setText("");
                                                }
                                            }

                                            @Override
                                            public void onNothingSelected(AdapterView<?> parent) {

                                            }
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        ArrayList<String> howDoYouGetPhoneRechargedArrayList = DatabaseUtils.getParamFosCodeByStatus(mContext, "HOW DO YOU GET YOU PHONE/DTH RECHARGED", tataSkyModel.getCompanyId());
                                        ArrayAdapter<String> howDoYouGetPhoneRechargedAdapter = new ArrayAdapter<>(
                                                mContext, android.R.layout.simple_spinner_item, howDoYouGetPhoneRechargedArrayList);
                                        howDoYouGetPhoneRechargedAdapter.setDropDownViewResource(
                                                android.R.layout.simple_spinner_dropdown_item);
                                        addFoundHowGetPhoneRechergedSpn.setAdapter(howDoYouGetPhoneRechargedAdapter);
                                        addFoundHowGetPhoneRechergedSpn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                String value = addFoundHowGetPhoneRechergedSpn.getSelectedItem().toString();
                                                // Same rule as the service question: the specify box
                                                // appears only for "ANY OTHER - PLEASE SPECIFY" and
                                                // is emptied on each change.
                                                if (value.equalsIgnoreCase("ANY OTHER - PLEASE SPECIFY")) {
                                                    addFoundHowGetPhoneRechergedEdt.setVisibility(View.VISIBLE);
                                                    addFoundHowGetPhoneRechergedEdt.setText("");
                                                } else {
                                                    addFoundHowGetPhoneRechergedEdt.setVisibility(View.GONE);
                                                    addFoundHowGetPhoneRechergedEdt.setText("");
                                                }
                                            }

                                            @Override
                                            public void onNothingSelected(AdapterView<?> parent) {

                                            }
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        // The disposition list is loaded last; Save requires a
                                        // choice other than "Select One" only for "Positive".
                                        ArrayList<String> dispositionArrayList = DatabaseUtils.getParamFosCodeByStatus(mContext, "Disposition", tataSkyModel.getCompanyId());
                                        ArrayAdapter<String> dispositionAdapter = new ArrayAdapter<>(
                                                mContext, android.R.layout.simple_spinner_item, dispositionArrayList);
                                        dispositionAdapter.setDropDownViewResource(
                                                android.R.layout.simple_spinner_dropdown_item);
                                        addFoundDispositionSpn.setAdapter(dispositionAdapter);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                } else if (value.equalsIgnoreCase("No")) {
                                    // The not-found section opens with an empty remark and
                                    // landmark each time "No" is chosen.
                                    addressFoundLay.setVisibility(View.GONE);
                                    addressNotFoundLay.setVisibility(View.VISIBLE);
                                    addNotFoundRemark.setText("");
                                    addNotFoundCapLandmarkEdt.setText("");
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                    }
                }
            }
            saveBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Every collected value is reset, so nothing from an earlier rejected attempt
                    // with another status reaches the saved record. The branches below fill only
                    // the fields their status requires; the rest stay empty strings.
                    addressFound = "";
                    status = "";
                    personMet = "";
                    personName = "";
                    personAge = "";
                    typeOfTv = "";
                    currInstActCost = "";
                    currMonSpendOnTv = "";
                    whomCalService = "";
                    howGetPhoneRecherged = "";
                    subId = "";
                    ndsNo = "";
                    viewingDet = "";
                    capAltNo = "";
                    capEmailId = "";
                    disposition = "";
                    dispositionDet = "";
                    remarks = "";
                    capLandmark = "";
                    try {
                        // The images are read up front, and the confirmation dialog copies this
                        // same list, so photos added while the dialog is open are not included.
                        ArrayList<TempImagesModel> tempImages = DatabaseUtils.getAllTempImages(mContext, tataSkyModel.getId());
                        addressFound = addressStatusSpn.getSelectedItem().toString();
                        // An empty entry and "Select One" both count as no answer.
                        if(TextUtils.isEmpty(addressFound) || addressFound.equalsIgnoreCase("Select One")) {
                            Utils.showAlert(mContext, "Select Address Found !");
                            return;
                        }
                        // For "Yes", the checks depend on the status. "Positive" requires every
                        // field in order: person met, name and age, the four survey spinners, sub
                        // id, NDS no, viewing details, a valid alt number and email, then
                        // disposition and details. "Door Locked" and "Demolished" need only
                        // details. "Visit Back" and the six other listed statuses need person met,
                        // name and details. The first failing check shows an alert, focuses that
                        // input when it is a text field, and returns.
                        if(addressFound.equalsIgnoreCase("Yes")) {
                            status = addFoundStatusSpn.getSelectedItem().toString();
                            if(status.equalsIgnoreCase("Positive")) {
                                personMet = addFoundPersonMetSpn.getSelectedItem().toString();
                                if(personMet.equalsIgnoreCase("Select One")) {
                                    Utils.showAlert(mContext, "Please select person met first!");
                                    return;
                                }
                                personName = addFoundPersonMetEdt.getText().toString();
                                if(TextUtils.isEmpty(personName)) {
                                    addFoundPersonMetEdt.requestFocus();
                                    Utils.showAlert(mContext, "Person Name is required!");
                                    return;
                                }
                                personAge = addFoundPersonAge.getText().toString();
                                if(TextUtils.isEmpty(personAge)) {
                                    addFoundPersonAge.requestFocus();
                                    Utils.showAlert(mContext, "Person Age is required!");
                                    return;
                                }
                                typeOfTv = addFoundTypeOfTvSpn.getSelectedItem().toString();
                                if(typeOfTv.equalsIgnoreCase("Select One")) {
                                    Utils.showAlert(mContext, "Please select Type Of Television first!");
                                    return;
                                }
                                currInstActCost = addFoundCurrActInstCostSpn.getSelectedItem().toString();
                                if(currInstActCost.equalsIgnoreCase("Select One")) {
                                    Utils.showAlert(mContext, "Please select Current Activation/ Installation Cost first!");
                                    return;
                                }
                                currMonSpendOnTv = addFoundCurrMonSpendOnTvSpn.getSelectedItem().toString();
                                if(currMonSpendOnTv.equalsIgnoreCase("Select One")) {
                                    Utils.showAlert(mContext, "Please select Current Monthly Spend On Television first!");
                                    return;
                                }
                                whomCalService = addFoundWhomCalServiceSpn.getSelectedItem().toString();
                                if(whomCalService.equalsIgnoreCase("Select One")) {
                                    Utils.showAlert(mContext, "Please select Whom Do You Call To Service first!");
                                    return;
                                }
                                // "ANY OTHER - PLEASE SPECIFY" is replaced by the typed reason, so
                                // the saved value is the free text, not the option label.
                                if(whomCalService.equalsIgnoreCase("ANY OTHER - PLEASE SPECIFY")) {
                                    String specify = addFoundWhomCalServiceEdt.getText().toString();
                                    if(TextUtils.isEmpty(specify)) {
                                        Utils.showAlert(mContext, "Please specify reason!");
                                        addFoundWhomCalServiceEdt.requestFocus();
                                        return;
                                    } else {
                                        whomCalService = specify;
                                    }
                                }
                                howGetPhoneRecherged = addFoundHowGetPhoneRechergedSpn.getSelectedItem().toString();
                                if(howGetPhoneRecherged.equalsIgnoreCase("Select One")) {
                                    Utils.showAlert(mContext, "Please select How Do You Get You Phone / DTH Recharged first!");
                                    return;
                                }
                                if(howGetPhoneRecherged.equalsIgnoreCase("ANY OTHER - PLEASE SPECIFY")) {
                                    String specify = addFoundHowGetPhoneRechergedEdt.getText().toString();
                                    if(TextUtils.isEmpty(specify)) {
                                        Utils.showAlert(mContext, "Please specify reason!");
                                        addFoundHowGetPhoneRechergedEdt.requestFocus();
                                        return;
                                    } else {
                                        howGetPhoneRecherged = specify;
                                    }
                                }
                                subId = addFoundSubIdEdt.getText().toString();
                                if(TextUtils.isEmpty(subId)) {
                                    Utils.showAlert(mContext, "Sub Id is required !");
                                    addFoundSubIdEdt.requestFocus();
                                    return;
                                }
                                ndsNo = addFoundNDSNoEdt.getText().toString();
                                if(TextUtils.isEmpty(ndsNo)) {
                                    Utils.showAlert(mContext, "NDS No is required !");
                                    addFoundNDSNoEdt.requestFocus();
                                    return;
                                }
                                viewingDet = addFoundViewingDetEdt.getText().toString();
                                if(TextUtils.isEmpty(viewingDet)) {
                                    Utils.showAlert(mContext, "Viewing details is required !");
                                    addFoundViewingDetEdt.requestFocus();
                                    return;
                                }
                                capAltNo = addFoundCapAltNoEdt.getText().toString();
                                if(TextUtils.isEmpty(capAltNo)) {
                                    Utils.showAlert(mContext, "Cap Alt No is required !");
                                    addFoundCapAltNoEdt.requestFocus();
                                    return;
                                } else if(!Utils.isValidMobile(capAltNo)) {
                                    Utils.showAlert(mContext, "Please enter valid Cap Alt No!");
                                    addFoundCapAltNoEdt.requestFocus();
                                    return;
                                }
                                capEmailId = addFoundCapEmilIdEdt.getText().toString();
                                if(TextUtils.isEmpty(capEmailId)) {
                                    Utils.showAlert(mContext, "Cap Email Id is required !");
                                    addFoundCapEmilIdEdt.requestFocus();
                                    return;
                                } else if(!Utils.isValidEmail(capEmailId)) {
                                    Utils.showAlert(mContext, "Please enter valid Cap Email Id!");
                                    addFoundCapEmilIdEdt.requestFocus();
                                    return;
                                }
                                disposition = addFoundDispositionSpn.getSelectedItem().toString();
                                if(disposition.equalsIgnoreCase("Select One")) {
                                    Utils.showAlert(mContext, "Please select Disposition first!");
                                    return;
                                }
                                dispositionDet = addFoundDispoDetEdt.getText().toString();
                                if(TextUtils.isEmpty(dispositionDet)) {
                                    Utils.showAlert(mContext, "Details is required !");
                                    addFoundDispoDetEdt.requestFocus();
                                    return;
                                }
                            } else if(status.equalsIgnoreCase("Door Locked")) {
                                // For "Door Locked" the details field holds the door colour
                                // description named in the alert.
                                dispositionDet = addFoundDispoDetEdt.getText().toString();
                                if(TextUtils.isEmpty(dispositionDet)) {
                                    Utils.showAlert(mContext, "Details door color is required !");
                                    addFoundDispoDetEdt.requestFocus();
                                    return;
                                }
                            } else if(status.equalsIgnoreCase("Demolished")) {
                                dispositionDet = addFoundDispoDetEdt.getText().toString();
                                if(TextUtils.isEmpty(dispositionDet)) {
                                    Utils.showAlert(mContext, "Details is required !");
                                    addFoundDispoDetEdt.requestFocus();
                                    return;
                                }
                            } else if(status.equalsIgnoreCase("Visit Back")) {
                                personMet = addFoundPersonMetSpn.getSelectedItem().toString();
                                if(personMet.equalsIgnoreCase("Select One")) {
                                    Utils.showAlert(mContext, "Please select person met first!");
                                    return;
                                }
                                personName = addFoundPersonMetEdt.getText().toString();
                                if(TextUtils.isEmpty(personName)) {
                                    addFoundPersonMetEdt.requestFocus();
                                    Utils.showAlert(mContext, "Person Name is required!");
                                    return;
                                }
                                // For "Visit Back" the details normally hold the date written by
                                // the picker, though the user can also type or edit it.
                                dispositionDet = addFoundDispoDetEdt.getText().toString();
                                if(TextUtils.isEmpty(dispositionDet)) {
                                    Utils.showAlert(mContext, "Visit Back date/time is required !");
                                    addFoundDispoDetEdt.requestFocus();
                                    return;
                                }
                            } else if(status.equalsIgnoreCase("Shifted")||status.equalsIgnoreCase("Refused Details")||status.equalsIgnoreCase("Out of Station")||status.equalsIgnoreCase("Not the User")||status.equalsIgnoreCase("No Such Person")||status.equalsIgnoreCase("Entry Restricted")) {
                                personMet = addFoundPersonMetSpn.getSelectedItem().toString();
                                if(personMet.equalsIgnoreCase("Select One")) {
                                    Utils.showAlert(mContext, "Please select person met first!");
                                    return;
                                }
                                personName = addFoundPersonMetEdt.getText().toString();
                                if(TextUtils.isEmpty(personName)) {
                                    addFoundPersonMetEdt.requestFocus();
                                    Utils.showAlert(mContext, "Person Name is required!");
                                    return;
                                }
                                dispositionDet = addFoundDispoDetEdt.getText().toString();
                                if(TextUtils.isEmpty(dispositionDet)) {
                                    Utils.showAlert(mContext, "Details is required !");
                                    addFoundDispoDetEdt.requestFocus();
                                    return;
                                }
                            }

                            // Remarks and the captured landmark are required for every "Yes"
                            // status, including any status not matched by the branches above.
                            remarks = addFoundRemarksEdt.getText().toString();
                            if(TextUtils.isEmpty(remarks)) {
                                Utils.showAlert(mContext, "Remarks is required !");
                                addFoundRemarksEdt.requestFocus();
                                return;
                            }
                            capLandmark = addFoundCapLandmarkEdt.getText().toString();
                            if(TextUtils.isEmpty(capLandmark)) {
                                Utils.showAlert(mContext, "Captured Landmark is required !");
                                addFoundCapLandmarkEdt.requestFocus();
                                return;
                            }
                        } else if(addressFound.equalsIgnoreCase("No")) {
                            // For "No", only the not-found remark and landmark are read; every
                            // other value stays empty.
                            remarks = addNotFoundRemark.getText().toString();
                            if(TextUtils.isEmpty(remarks)) {
                                Utils.showAlert(mContext, "Remarks is required !");
                                addNotFoundRemark.requestFocus();
                                return;
                            }
                            capLandmark = addNotFoundCapLandmarkEdt.getText().toString();
                            if(TextUtils.isEmpty(capLandmark)) {
                                Utils.showAlert(mContext, "Captured Landmark is required !");
                                addNotFoundCapLandmarkEdt.requestFocus();
                                return;
                            }
                        }

                        // At least one temporary image is required for either answer; the capture
                        // button stops adding photos once ten are stored.
                        if(tempImages.size()<1) {
                            Utils.showAlert(mContext, "Min Number(s) of Images Required 1");
                            return;
                        }

                        // Nothing is written until the user confirms; "No" only closes the dialog
                        // and leaves the form as filled.
                        AlertDialog.Builder builder = new AlertDialog.Builder(TataSkyDetail.this);
                        builder.setMessage("Are you sure you want to saving customer !");
                        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Builds the capture model from the record's id and company id and
                                // the collected values. It adds an empty string after disposition,
                                // the current time from Utils.getCurrentDateTimeUTF, the last
                                // stored location, and one string joining three Utils device and
                                // provider descriptions, followed by four fixed flags.
                                // DatabaseUtils.updateTataSkyCustomer then writes it.
                                DatabaseUtils.updateTataSkyCustomer(mContext, new TataSkyCapModel(tataSkyModel.getId(), tataSkyModel.getCompanyId(), addressFound, status, personMet, personName, personAge, disposition, "", dispositionDet, subId, ndsNo, viewingDet, typeOfTv, currInstActCost, currMonSpendOnTv, whomCalService, howGetPhoneRecherged, remarks, capAltNo, capEmailId, capLandmark, Utils.getCurrentDateTimeUTF(), LocationPreference.getLastLocation(TataSkyDetail.this), Utils.getAgentDeviceInfo(mContext)+ Utils.getAgentLocationProvider(mContext)+Utils.getDeviceInfo(mContext), false, false, true, false));
                                // Each temporary image is then inserted through
                                // DatabaseUtils.insertImage; null entries are skipped.
                                for (int j = 0; j < tempImages.size(); j++) {
                                    TempImagesModel imagesModel = tempImages.get(j);
                                    if (imagesModel != null) {
                                        DatabaseUtils.insertImage(mContext, imagesModel);
                                    }
                                }
                                // Leaving for the home screen finishes this activity, so a second
                                // Save cannot follow.
                                openCustomerList();
                            }
                        });
                        builder.setNegativeButton("No", null);
                        builder.show();
                    } catch (Exception e) {
                        // An exception anywhere in Save is only logged, so the tap appears to do
                        // nothing.
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            // An exception during setup is only logged, and every setup step after it is skipped.
            e.printStackTrace();
        }
    }

    private boolean findLocation() {
        if (TextUtils.isEmpty(LocationPreference.getLastLocation(this))) {
            return TextUtils.isEmpty(LocationPreference.getLastLocation(this));
        }
        return true;
    }
    
    /**
     * Opens a camera only when checkAllPermissions passes; otherwise the request starts and
     * nothing else happens. The stored camera choice picks the route: "0" shows the chooser, "1"
     * opens OpenCamera, "2" calls launchCamera. Any other stored value does nothing.
     */
    private void captureImage() {
        try {
            final CharSequence[] items = {"App Camera", "Device Camera"};
            if (checkAllPermissions()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                final CheckBox checkBox = new CheckBox(mContext);
                checkBox.setPadding(10, 10, 10, 10);
                checkBox.setText("Set as default");
                // The checkbox serves as the chooser's title. Ticking it before picking stores "1"
                // for the app camera or "2" for the device camera, so later taps skip the chooser.
                builder.setCustomTitle(checkBox);
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (i == 0) {
                            if (checkBox.isChecked()) {
                                SettingPreference.setCameraId(mContext, "1");
                            }
                            dialogInterface.dismiss();
                            // OpenCamera is started without a request code, so onActivityResult is
                            // not called for it. onActivityResultOpenCamera is the public method
                            // that accepts its path in a "Url" extra.
                            Intent intent = new Intent(mContext, OpenCamera.class);
                            startActivity(intent);
                        } else if (i == 1) {
                            if (checkBox.isChecked()) {
                                SettingPreference.setCameraId(mContext, "2");
                            }
                            dialogInterface.dismiss();
                            launchCamera();
                        }
                    }
                });
                // The stored camera choice is compared as text, ignoring case.
                if (SettingPreference.getCameraId(mContext).equalsIgnoreCase("0")) {
                    builder.show();
                } else if (SettingPreference.getCameraId(mContext).equalsIgnoreCase("1")) {
                    Intent cameraIntent = new Intent(mContext, OpenCamera.class);
                    startActivity(cameraIntent);
                } else if (SettingPreference.getCameraId(mContext).equalsIgnoreCase("2")) {
                    launchCamera();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void launchCamera() {
        // Names the file IMG_ followed by the current milliseconds and .jpg, inside the directory
        // from fileManager.getDirUserImageName, so each shot gets its own file.
        final String fileName = "IMG_" + System.currentTimeMillis() + ".jpg";
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Below Android 7.0 a plain file Uri is passed. From 7.0 on, a file Uri in an Intent
        // raises FileUriExposedException, so the Uri comes from the FileProvider registered under
        // the authority "<package>.provider".
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            File photo = new File(fileManager.getDirUserImageName(), fileName);
            outputFileUri = Uri.fromFile(photo);
            // The path is kept in a field because the result Intent may be null when EXTRA_OUTPUT
            // is set; onActivityResult reads the field instead.
            strImagePath = photo.getAbsolutePath();
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
        } else {
            // pass file object to create file Uri
            File photo = new File(fileManager.getDirUserImageName(), fileName);
            // get uri from FileProvider
            outputFileUri = FileProvider.getUriForFile(getApplicationContext(),
                    getApplicationContext().getPackageName() + ".provider",
                    photo);
            strImagePath = photo.getAbsolutePath();
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
        }
        // Adds read permission on the Uri for the app that receives the capture Intent.
        cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // When no installed app handles ACTION_IMAGE_CAPTURE, the camera is simply not started;
        // request code 2 is what onActivityResult expects.
        if (cameraIntent.resolveActivity(getApplicationContext().getPackageManager()) != null) {
            startActivityForResult(cameraIntent, 2);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2:
                    try {
                        if (!TextUtils.isEmpty(strImagePath)) {
                            FileManager.compressImage(mContext, strImagePath);
                            if (!TextUtils.isEmpty(strImagePath)) {
                                DatabaseUtils.insertTempImage(mContext, new TempImagesModel(0, tataSkyModel.getId(), tataSkyModel.getCompanyId(), strImagePath, false, false));
                                capImageController.attachToRoot(capImagLayout, tataSkyModel.getId());
                            }
                            try {
                                // Focus moves onto the image scroller and is cleared straight
                                // away; onCreate made the scroller focusable for this.
                                horImageLayout.requestFocus();
                                horImageLayout.clearFocus();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    /**
     * Public counterpart of onActivityResult for the in-app camera. With RESULT_OK and request
     * code 2, it takes the path from the "Url" extra and stores it as a temporary image the same
     * way, without calling compressImage. A missing Intent or extras throws, and the exception is
     * only logged.
     */
    public void onActivityResultOpenCamera(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2:
                    try {
                        strImagePath = data.getExtras().getString("Url");
                        // Prints the received path to standard output.
                        System.out.println(strImagePath);
                        if (!TextUtils.isEmpty(strImagePath)) {
                            DatabaseUtils.insertTempImage(mContext, new TempImagesModel(0, tataSkyModel.getId(), tataSkyModel.getCompanyId(), strImagePath, false, false));
                            capImageController.attachToRoot(capImagLayout, tataSkyModel.getId());
                        }
                        try {
                            horImageLayout.requestFocus();
                            horImageLayout.clearFocus();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    /**
     * Starts HomeActivity and finishes this screen, so Back from the home screen does not return
     * to the form.
     */
    private void openCustomerList() {
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        cancelAlert();
    }

    /**
     * Confirming leaves for the home screen without saving; this method does not touch temporary
     * images or stored data.
     */
    private void cancelAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure you want to cancel saving customer !");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                openCustomerList();
            }
        });
        builder.setNegativeButton("No", null);
        builder.show();
    }

    /**
     * Follows the same pattern as checkAllPermissions for coarse and fine location. Returns true
     * only when both are granted; otherwise it starts a request under REQUEST_LOC and returns
     * false.
     */
    public boolean checkLocationPermissions() {
        String permission1 = ACCESS_COARSE_LOCATION;
        String permission2 = ACCESS_FINE_LOCATION;
        int result1 = ContextCompat.checkSelfPermission(this, permission1);
        int result2 = ContextCompat.checkSelfPermission(this, permission2);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (result1 != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(permission1);
        }
        if (result2 != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(permission2);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_LOC);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case ALL_PERMISSIONS_REQUEST: {
                Map<String, Integer> perms = new HashMap<>();
                // Initialize the map with all three permissions
                perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.CALL_PHONE, PackageManager.PERMISSION_GRANTED);
                // Fill with actual results from user
                if (grantResults.length > 0) {
                    // Relies on permissions and grantResults having the same length, as the
                    // platform delivers them.
                    for (int i = 0; i < permissions.length; i++)
                        perms.put(permissions[i], grantResults[i]);
                    // Check for all three permissions
                    if (perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                            && perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && perms.get(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        // Confirms with a short toast that all three permissions are granted.
                        Toast.makeText(getApplicationContext(), "All 3 permissions granted.", Toast.LENGTH_SHORT).show();
                    } else {
                        // If the system would still show a rationale for any of the three, an
                        // explanation dialog is shown whose OK asks again. Otherwise a dialog
                        // sends the user to settings, and its buttons only close it.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)
                                || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
                            showDialogOK("These permissions are required for this app",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            switch (which) {
                                                case DialogInterface.BUTTON_POSITIVE:
                                                    checkAllPermissions();
                                                    break;
                                                case DialogInterface.BUTTON_NEGATIVE:
                                                    // proceed
                                                    break;
                                            }
                                        }
                                    });
                        } else {
                            showDialogOK("Go to settings and enable permissions", null);
                        }
                    }
                }
            }
            break;
            case REQUEST_LOC: {
                Map<String, Integer> perms = new HashMap<>();
                // Same seeding as above: both location permissions start as granted, and the
                // delivered results overwrite them.
                perms.put(ACCESS_COARSE_LOCATION, PackageManager.PERMISSION_GRANTED);
                perms.put(ACCESS_FINE_LOCATION, PackageManager.PERMISSION_GRANTED);
                // Fill with results
                if (grantResults.length > 0) {
                    for (int i = 0; i < permissions.length; i++)
                        perms.put(permissions[i], grantResults[i]);
                    // Check for both location permissions
                    if (perms.get(ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                            && perms.get(ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        // All Permissions Granted
                        Log.i("", "Location permission has now been granted. Showing preview.");
                        // Granting location starts the one-time search here when onResume did not,
                        // because onResume sets the flag only after the permission check passes.
                        // This search's completion callback does nothing.
                        if (!isLocationSearched) {
                            isLocationSearched = true;
                            SearchLocation obj = new SearchLocation(mContext) {
                                @Override
                                public void onCompleted() {

                                }
                            };
                        }
                    } else {
                        // Permission Denied
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, ACCESS_COARSE_LOCATION)
                                || ActivityCompat.shouldShowRequestPermissionRationale(this, ACCESS_FINE_LOCATION)) {
                            // Show Information about why you need the permission
                            showDialogOK("Location permissions are required for this app",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            switch (which) {
                                                case DialogInterface.BUTTON_POSITIVE:
                                                    // OK runs the location check again, which raises a
                                                    // new request while either permission is missing.
                                                    checkLocationPermissions();
                                                    break;
                                                case DialogInterface.BUTTON_NEGATIVE:
                                                    // proceed
                                                    break;
                                            }
                                        }
                                    });
                        } else {
                            // Passing a null listener makes both buttons of this dialog simply
                            // dismiss it.
                            showDialogOK("Go to settings and enable permissions", null);
                        }
                    }
                }
            }
            break;
            default: {
                // Request codes not raised by this class go to the superclass handler.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
            break;
        }
    }

    /**
     * The same listener serves both buttons and tells them apart by which; with a null listener
     * both only dismiss.
     */
    private void showDialogOK(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(this).setMessage(message).setPositiveButton("OK", okListener).setNegativeButton("Cancel", okListener).create().show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (!LocationUtils.isLocationEnabled(mContext)) {
                if (!enableGPSDialog.isShowing()) {
                    enableGPSDialog.show();
                }
            } else {
                // When a permission is missing, this starts the request; after a grant the search
                // runs from onRequestPermissionsResult instead.
                if (checkLocationPermissions()) {
                    if (!isLocationSearched) {
                        isLocationSearched = true;
                        if(TextUtils.isEmpty(LocationPreference.getLastLocation(this))){
                            final ProgressDialog locProgressDialog = new ProgressDialog(mContext);
                            locProgressDialog.setMessage("Find current location...");
                            locProgressDialog.setCancelable(true);
                            locProgressDialog.show();

                            SearchLocation obj = new SearchLocation(mContext) {
                                @Override
                                public void onCompleted() {
                                    // On completion the progress dialog closes, and an alert
                                    // appears if the search still left no stored location.
                                    locProgressDialog.dismiss();
                                    if(TextUtils.isEmpty(LocationPreference.getLastLocation(TataSkyDetail.this))){
                                        Utils.showAlert(mContext, "Location not found.");
                                    }
                                }
                            };
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateDisplayDate() {
        // Formats the pick as year-month-day followed by T00:00:00, with month and day padded to
        // two digits: pMonth 2 and pDay 7 give "-03-07". The local string shadows the field of the
        // same name, so the field is not updated here.
        String visitBackDate = new StringBuilder()
                .append(pYear).append("-")
                .append((pMonth + 1) < 10 ? "0" + (pMonth + 1) : (pMonth + 1))
                .append("-")
                .append(pDay < 10 ? "0"+ pDay : pDay)
                .append("T00:00:00").toString();
        // The built string is converted by Utils.getShiftedDateFromString before it is written
        // into the disposition details field that Save reads for "Visit Back".
        visitBackDate = Utils.getShiftedDateFromString(visitBackDate);
        addFoundDispoDetEdt.setText(visitBackDate);
    }

    // the callback received when the user "sets" the date in the dialog
    private DatePickerDialog.OnDateSetListener pDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // Stores the pick in pYear, pMonth and pDay, then writes it to the details field
            // through updateDisplayDate.
            pYear = year;
            pMonth = monthOfYear;
            pDay = dayOfMonth;
            updateDisplayDate();
        }
    };
}
