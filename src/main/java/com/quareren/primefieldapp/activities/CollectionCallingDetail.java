/*
 * Shows one collection-calling record, loaded by the "Id" intent extra, and lets the agent record
 * the outcome of a call. The agent picks a call status, then a disposition, then a
 * sub-disposition; each level's options are looked up using the text chosen one level up. The
 * agent may also add a follow-up date, remarks, captured contact details, PDF or image documents
 * and audio files. Picked attachments go into temporary tables first. Only when a save is
 * confirmed does the captured result get written and the temporary rows get copied to the
 * permanent tables, after which the home screen opens. Permission requests end in
 * onRequestPermissionsResult, which reopens the file or audio picker once storage access is
 * granted. The form fields such as contacted and dispositionDate are shared between the spinner
 * listeners, the date picker and the save handler.
 */
package com.quareren.primefieldapp.activities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.quareren.primefieldapp.R;
import com.quareren.primefieldapp.camera.OpenCamera;
import com.quareren.primefieldapp.database.CollectionCallingDatabaseUtils;
import com.quareren.primefieldapp.database.DatabaseUtils;
import com.quareren.primefieldapp.databinding.CollectionCallingDetailBinding;
import com.quareren.primefieldapp.model.AudioModel;
import com.quareren.primefieldapp.model.CollectionCallingCapturedModel;
import com.quareren.primefieldapp.model.TempImagesModel;
import com.quareren.primefieldapp.preference.CompanySettingPreference;
import com.quareren.primefieldapp.preference.LocationPreference;
import com.quareren.primefieldapp.preference.SettingPreference;
import com.quareren.primefieldapp.services.SearchLocation;
import com.quareren.primefieldapp.utils.CapImageController;
import com.quareren.primefieldapp.utils.FetchPath;
import com.quareren.primefieldapp.utils.FileManager;
import com.quareren.primefieldapp.utils.LocationUtils;
import com.quareren.primefieldapp.utils.Utils;
import com.quareren.primefieldapp.webservices.responsemodel.GetCollectionCallingDataResponseModel;
import com.jaiselrahman.filepicker.activity.FilePickerActivity;
import com.jaiselrahman.filepicker.config.Configurations;
import com.jaiselrahman.filepicker.model.MediaFile;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectionCallingDetail extends AppCompatActivity {

    /**
     * Request code for the combined camera, storage and call permission request made by
     * checkAllPermissions; onRequestPermissionsResult uses it to choose the branch that reads all
     * three results together.
     */
    private static final int ALL_PERMISSIONS_REQUEST = 123;
    /**
     * The record being edited. It is set in onCreate only when the "Id" extra is above zero and
     * the lookup returns a row, and every click, spinner and result handler below reads its id,
     * company id and numbers.
     */
    GetCollectionCallingDataResponseModel.Data pendingDataViewModel;
    CollectionCallingDetailBinding binding;
    /**
     * Makes sure SearchLocation is started at most once per activity, however many times location
     * permission is granted.
     */
    boolean isLocationSearched = false;
    /**
     * Request code for the location permission request made by checkLocationPermissions.
     */
    private static final int REQUEST_LOC = 10101;
    /**
     * Id passed to showDialog so that onCreateDialog knows to build the date picker.
     */
    static final int DATE_DIALOG_ID = 0;
    /**
     * Built once in onCreate so that onResume can show the same dialog again instead of stacking a
     * new one on every resume.
     */
    AlertDialog enableGPSDialog;
    /**
     * Request code for the storage permission asked before the document picker opens; a grant for
     * it reopens openFilePicker.
     */
    int DOCUMENT_PICK_PERMISSION_CODE = 3;
    /**
     * Result code used to route the document picker's answer in onActivityResult.
     */
    private static final int DOCUMENT_INTENT = 103;
    /**
     * Request code for the storage permission asked before the audio picker opens; a grant for it
     * reopens openGalleryForAudio.
     */
    int AUDIO_PICK_PERMISSION_CODE = 4;
    /**
     * Result code used to route the audio picker's answer in onActivityResult.
     */
    private static final int AUDIO_REQUEST = 11;
    /**
     * Date picker state. pMonth is zero-based as in Calendar, so 0 is January and
     * updateDisplayDate adds one before formatting.
     */
    private int pYear, pMonth, pDay;
    /**
     * Set by launchCamera to the absolute path of the file the camera app is asked to write into.
     */
    private String strImagePath;
    private Uri outputFileUri;
    /**
     * Static handle to the live activity, set in onCreate and read through getInstance.
     */
    static CollectionCallingDetail _instance = null;
    /**
     * The save handler clears and refills the captured values below on each tap, and the confirm
     * dialog's Yes listener then reads them to build the saved model.
     */
    private String contacted;

    private String disposition;
    private String subDisposition;
    /**
     * Machine-format date "yyyy-MM-ddT00:00:00" built by updateDisplayDate. It is reset to ""
     * whenever a spinner choice changes or the chosen sub-disposition does not need a date, so it
     * is only saved when set after the last such change.
     */
    private String dispositionDate;
    private String agentRemark;
    private String capturedAltNo;
    private String capturedEmailId;
    private String capturedName;

    private Bitmap bmpCapturePhoto;
    /**
     * Redraws the lists of attached documents and audio files in the layouts that the result
     * handlers pass to it.
     */
    CapImageController capImageController = null;
    FileManager fileManager;
    Context mContext;
    /**
     * Record id from the intent extras; zero when the extra is absent, which leaves the form
     * unfilled.
     */
    long _id;

    /**
     * Returns null when no instance has been created yet or the last one has been destroyed.
     */
    public static CollectionCallingDetail getInstance() {
        return _instance;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The reference is cleared only when it still points at this object, so destroying an
        // older instance does not wipe the handle to a newer one created after it.
        if (_instance == this) {
            _instance = null;
        }
    }

    /**
     * Collects only the permissions not yet granted. If any are missing it starts the system
     * request and returns false, so callers skip their action and the user must repeat it after
     * granting. It returns true only when nothing needed asking.
     */
    public boolean checkAllPermissions() {
        List<String> permissionList = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED)
            permissionList.add(Manifest.permission.CAMERA);

        // WRITE_EXTERNAL_STORAGE is checked only below Android 13 (TIRAMISU); on newer versions
        // the list can hold at most camera and call permissions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED)
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) !=
                PackageManager.PERMISSION_GRANTED)
            permissionList.add(Manifest.permission.CALL_PHONE);

        // A non-empty list means the answer comes later through onRequestPermissionsResult with
        // ALL_PERMISSIONS_REQUEST.
        if (!permissionList.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissionList.toArray(new String[permissionList.size()]), ALL_PERMISSIONS_REQUEST);
            return false;
        }

        return true;
    }

    /**
     * Builds the stored date with two-digit month and day and a midnight time. For example, pMonth
     * 2 and pDay 5 become "-03-" and "-05", giving "…-03-05T00:00:00".
     */
    private void updateDisplayDate() {
        dispositionDate = new StringBuilder().append(pYear)
                .append("-").append((pMonth + 1) < 10 ? "0" + (pMonth + 1) : (pMonth + 1)).append("-")
                .append((pDay < 10) ? "0" + pDay : pDay).append("T00:00:00").toString();

        // Only the text field gets the readable "dd MMM, yyyy" form; dispositionDate keeps the
        // machine format that is saved.
        binding.dispositionDateEdt.setText(Utils.changeDateFormat(dispositionDate,
                "yyyy-MM-dd'T'HH:mm:ss",
                "dd MMM, yyyy"));
    }

    /**
     * Fires when the user confirms a date in the picker; it stores the three parts and refreshes
     * both the saved value and the shown text.
     */
    private DatePickerDialog.OnDateSetListener pDateSetListener =
            new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    // monthOfYear arrives zero-based from DatePicker and is kept that way,
                    // matching the Calendar values used to open the picker.
                    pYear = year;
                    pMonth = monthOfYear;
                    pDay = dayOfMonth;
                    updateDisplayDate();
                }
            };

    //Create and return a new instance of a date picker dialog
    @Override
    protected Dialog onCreateDialog(int id) {
        // Reached through showDialog(DATE_DIALOG_ID); the picker opens on whatever pYear, pMonth
        // and pDay hold, and any other id gets null, so no dialog is shown for it.
        switch (id) {
            case DATE_DIALOG_ID:
                return new DatePickerDialog(this, pDateSetListener, pYear, pMonth, pDay);
        }
        return null;
    }

    /**
     * Wires up the whole form. It loads the record, fills the read-only fields, makes the numbers
     * and address clickable, sets the invoice and call-history buttons, builds the spinner cascade
     * and attaches the save handler. The loading and spinner setup run only when a valid record is
     * found, while the file, audio, cancel and save buttons are always wired.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout and keeps the generated binding through which every view in this
        // class is reached.
        binding = DataBindingUtil.setContentView(this, R.layout.collection_calling_detail);
        mContext = this;

        try {
            Utils.getBatteryLevel(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Published before the rest of setup so that other code calling getInstance sees this
            // activity as soon as possible.
            _instance = this;
            capImageController = new CapImageController(this);
            fileManager = new FileManager(this);
            // The GPS prompt is built here but only shown from onResume when location is off and
            // the company setting requires GPS.
            enableGPSDialog = Utils.enableGPSAlert(this).create();
            /*Select Doc File*/
            binding.selectFileBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Attaching documents is allowed only while the image setting is on. The count
                    // of temporary images already stored for this record is compared against the
                    // maximum; for example, with a maximum of 3 and 3 stored, the alert shows
                    // instead of the picker.
                    if (CompanySettingPreference.isImageEnabled(mContext)) {
                        List<TempImagesModel> tempImagesModels = DatabaseUtils.getAllTempImages(mContext,
                                pendingDataViewModel.getId());
                        if (tempImagesModels.size() < CompanySettingPreference.getImageMaxCap(mContext)) {
                            requestFilePicker();
                        } else {
                            Utils.showAlert(mContext, "Max Number(s) of Files Required is " + CompanySettingPreference.getImageMaxCap(mContext));
                        }

                    }
                }
            });

            binding.selectAudioFileBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Audio attachments follow the same rule as documents, counting this record's
                    // rows in the TempAudioDetail table against the audio maximum.
                    if (CompanySettingPreference.isAudioEnabled(mContext)) {
                        List<AudioModel> tempAudioModels = DatabaseUtils.getAudioList(mContext,
                                pendingDataViewModel.getId(),
                                pendingDataViewModel.getCompanyId(),
                                "TempAudioDetail",
                                false);
                        if (tempAudioModels.size() < CompanySettingPreference.getAudioMaxCap(mContext)) {
                            requestAudioPicker();
                        } else {
                            Utils.showAlert(mContext, "Max Number(s) of Audio Required is " + CompanySettingPreference.getAudioMaxCap(mContext));
                        }
                    }
                }
            });

            binding.cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cancelAlert();
                }
            });

            // Without extras, or with an id of zero or less, none of the record fields, spinners
            // or invoice buttons are set up.
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                _id = extras.getLong("Id");
                if (_id > 0) {
                    pendingDataViewModel = CollectionCallingDatabaseUtils.getCollectionCallingPendingDataById(this, _id);
                    if (pendingDataViewModel != null) {
                        binding.accNoEdt.setText(pendingDataViewModel.getAccountNumber());
                        // The del number becomes an underlined link only when present. A tap first
                        // runs checkAllPermissions; if that had to ask for permissions, the call
                        // is not placed and the user must tap again after granting.
                        if (!TextUtils.isEmpty(pendingDataViewModel.getDelNo())) {
                            binding.delNoTxt.setPaintFlags(binding.delNoTxt.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                            binding.delNoTxt.setText(pendingDataViewModel.getDelNo());
                            binding.delNoTxt.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (!TextUtils.isEmpty(pendingDataViewModel.getDelNo())) {
                                        if (checkAllPermissions()) {
                                            Utils.makeCall(mContext, pendingDataViewModel.getDelNo());
                                        }
                                    } else {
                                        Toast.makeText(mContext, "Del No not found.", Toast.LENGTH_LONG).show();
                                    }
                                }
                            });
                        }

                        binding.customerNameEdt.setText(pendingDataViewModel.getCustomerName());
                        binding.companyNameEdt.setText(pendingDataViewModel.getCompanyName());
                        // The address link hands the address text to Utils.openMap; it is set up
                        // only for a non-empty address.
                        if (!TextUtils.isEmpty(pendingDataViewModel.getAddress())) {
                            binding.addressTxt.setPaintFlags(binding.addressTxt.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                            binding.addressTxt.setText(pendingDataViewModel.getAddress());
                            binding.addressTxt.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (!TextUtils.isEmpty(pendingDataViewModel.getAddress())) {
                                        Utils.openMap(mContext, pendingDataViewModel.getAddress());
                                    } else {
                                        Toast.makeText(mContext, "Address not found.", Toast.LENGTH_LONG).show();
                                    }
                                }
                            });
                        }

                        binding.emailEdt.setText(pendingDataViewModel.getEmail());
                        binding.pinEdt.setText(pendingDataViewModel.getPincode());
                        // The alternate number follows the same tap-to-call rule as the del
                        // number, including the permission check that may swallow the first tap.
                        if (!TextUtils.isEmpty(pendingDataViewModel.getAlternateNumber())) {
                            binding.altNoTxt.setPaintFlags(binding.altNoTxt.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                            binding.altNoTxt.setText(pendingDataViewModel.getAlternateNumber());
                            binding.altNoTxt.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (!TextUtils.isEmpty(pendingDataViewModel.getAlternateNumber())) {
                                        if (checkAllPermissions()) {
                                            Utils.makeCall(mContext, pendingDataViewModel.getAlternateNumber());
                                        }
                                    } else {
                                        Toast.makeText(mContext, "Alt No not found.", Toast.LENGTH_LONG).show();
                                    }
                                }
                            });
                        }

                        binding.billCycleEdt.setText(pendingDataViewModel.getBillCycle());
                        binding.segmentEdt.setText(pendingDataViewModel.getSegment());
                        binding.productEdt.setText(pendingDataViewModel.getProduct());
                        binding.statusEdt.setText(pendingDataViewModel.getStatus());
                        // Concatenating with "" turns the count into a String before it reaches
                        // setText.
                        binding.delCountEdt.setText(pendingDataViewModel.getDelCount() + "");
                        binding.netBalEdt.setText(pendingDataViewModel.getNetBal());
                        binding.alertForFosEdt.setText(pendingDataViewModel.getAlertForFos());

                        // A record-specific message, when present, is shown once in a plain OK
                        // dialog as the screen opens.
                        if (!TextUtils.isEmpty(pendingDataViewModel.getMsgOnPopUp())) {
                            AlertDialog alertDialog = new AlertDialog.Builder(this)
                                    .setMessage(pendingDataViewModel.getMsgOnPopUp())
                                    .setPositiveButton("OK", null)
                                    .create();
                            alertDialog.show();
                        }
                        // Each tap reopens the picker on today's date, not on the date chosen
                        // before.
                        binding.dispositionDateEdt.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Calendar cal = Calendar.getInstance();
                                pYear = cal.get(Calendar.YEAR);
                                pMonth = cal.get(Calendar.MONTH);
                                pDay = cal.get(Calendar.DAY_OF_MONTH);
                                showDialog(DATE_DIALOG_ID);
                            }
                        });

                        // The button shows how many invoices the account has and only opens the
                        // list when there is at least one; with none it reads "Invoices (0)" and
                        // has no click action.
                        int invoiceCount = CollectionCallingDatabaseUtils.getInvoiceByAccountNumber(this,
                                pendingDataViewModel.getAccountNumber()).size();
                        if (invoiceCount > 0) {
                            binding.invoiceBtn.setText("Invoices " + "(" + invoiceCount + ")");
                            binding.invoiceBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(CollectionCallingDetail.this, InvoiceCallHistoryListActivity.class);
                                    intent.putExtra("Title", "Invoices");
                                    intent.putExtra("AccountNumber", pendingDataViewModel.getAccountNumber());
                                    startActivity(intent);
                                }
                            });
                        } else {
                            binding.invoiceBtn.setText("Invoices (0)");
                        }

                        // Same pattern as invoices: the count is shown and the list screen opens
                        // only for a non-zero count, with the title extra telling the shared list
                        // activity what to show.
                        int callHistoryCount = CollectionCallingDatabaseUtils.getCallHistoryByAccountNumber(this,
                                pendingDataViewModel.getAccountNumber()).size();
                        if (callHistoryCount > 0) {
                            binding.callHistoryBtn.setText("Call History " + "(" + callHistoryCount + ")");
                            binding.callHistoryBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(CollectionCallingDetail.this, InvoiceCallHistoryListActivity.class);
                                    intent.putExtra("Title", "Call History");
                                    intent.putExtra("AccountNumber", pendingDataViewModel.getAccountNumber());
                                    startActivity(intent);
                                }
                            });
                        } else {
                            binding.callHistoryBtn.setText("Call History (0)");
                        }

                        // The first spinner's options come from the parameter lookup under the key
                        // "Call Status" for this record's company.
                        ArrayList<String> callStatusList = DatabaseUtils.getParamFosCodeByStatus(mContext,
                                "Call Status",
                                pendingDataViewModel.getCompanyId());
                        ArrayAdapter<String> callStatusSpnAdapter = new ArrayAdapter<String>(mContext,
                                android.R.layout.simple_spinner_item, callStatusList);
                        callStatusSpnAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        binding.callStatusSpn.setAdapter(callStatusSpnAdapter);
                        // Top of the three-level cascade. Each selection rebuilds the levels below
                        // it from the selected text, and a Spinner also reports its initial
                        // selection, so this runs once when the form opens.
                        binding.callStatusSpn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                String selectedCallStatus = binding.callStatusSpn.getSelectedItem().toString();
                                // The "Select One" entry hides and empties both lower levels and
                                // the date, leaving nothing from an earlier choice on screen.
                                if (selectedCallStatus.equalsIgnoreCase("Select One")) {
                                    binding.dispositionLay.setVisibility(View.GONE);
                                    binding.dispositionSpn.setAdapter(null);
                                    binding.subDispositionLay.setVisibility(View.GONE);
                                    binding.subDispositionSpn.setAdapter(null);
                                    dispositionDate = "";
                                    binding.dispositionDateLay.setVisibility(View.GONE);
                                    binding.dispositionDateEdt.setText("");
                                } else {
                                    try {
                                        // Only "Contacted" shows the captured name, alternate
                                        // number and email fields. Both branches clear their text,
                                        // so switching status discards anything typed there.
                                        if (selectedCallStatus.equalsIgnoreCase("Contacted")) {
                                            binding.capNameLay.setVisibility(View.VISIBLE);
                                            binding.capAltNoLay.setVisibility(View.VISIBLE);
                                            binding.capEmailLay.setVisibility(View.VISIBLE);
                                            binding.capNameEdt.setText("");
                                            binding.capAltNoEdt.setText("");
                                            binding.capEmailEdt.setText("");
                                        } else {
                                            binding.capNameLay.setVisibility(View.GONE);
                                            binding.capAltNoLay.setVisibility(View.GONE);
                                            binding.capEmailLay.setVisibility(View.GONE);
                                            binding.capNameEdt.setText("");
                                            binding.capAltNoEdt.setText("");
                                            binding.capEmailEdt.setText("");
                                        }
                                        // The chosen call status text itself is the lookup key for
                                        // the disposition options, so the parameter data chains
                                        // level to level by value.
                                        ArrayList<String> dispositionList = DatabaseUtils.getParamFosCodeByStatus(mContext,
                                                selectedCallStatus,
                                                pendingDataViewModel.getCompanyId());
                                        // A list of one entry or fewer is treated as having no
                                        // disposition to choose, and the else branch hides
                                        // everything below.
                                        if (dispositionList.size() > 1) {
                                            binding.dispositionLay.setVisibility(View.VISIBLE);
                                            ArrayAdapter<String> dispositionSpnAdapter = new ArrayAdapter<String>(CollectionCallingDetail.this,
                                                    android.R.layout.simple_spinner_item,
                                                    dispositionList);
                                            dispositionSpnAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                            binding.dispositionSpn.setAdapter(dispositionSpnAdapter);
                                            // A fresh listener replaces the previous one each time
                                            // the call status changes, so it always reads the
                                            // current adapter.
                                            binding.dispositionSpn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                @Override
                                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                                    String selectedDisposition = binding.dispositionSpn.getSelectedItem().toString();
                                                    if (selectedDisposition.equalsIgnoreCase("Select One")) {
                                                        binding.subDispositionLay.setVisibility(View.GONE);
                                                        binding.subDispositionSpn.setAdapter(null);
                                                        dispositionDate = "";
                                                        binding.dispositionDateLay.setVisibility(View.GONE);
                                                        binding.dispositionDateEdt.setText("");
                                                    } else {
                                                        // Any disposition change clears the date, because
                                                        // the sub-disposition that asked for it may no
                                                        // longer apply.
                                                        binding.subDispositionLay.setVisibility(View.VISIBLE);
                                                        dispositionDate = "";
                                                        binding.dispositionDateLay.setVisibility(View.GONE);
                                                        binding.dispositionDateEdt.setText("");
                                                        // The chosen disposition text is the lookup key for
                                                        // the sub-disposition options, using the same
                                                        // more-than-one-entry rule as the level above.
                                                        ArrayList<String> subDispositionList = DatabaseUtils.getParamFosCodeByStatus(mContext,
                                                                selectedDisposition,
                                                                pendingDataViewModel.getCompanyId());
                                                        if (subDispositionList.size() > 1) {
                                                            ArrayAdapter<String> subDispositionSpnAdapter = new ArrayAdapter<String>(mContext,
                                                                    android.R.layout.simple_spinner_item,
                                                                    subDispositionList);
                                                            subDispositionSpnAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                                            binding.subDispositionSpn.setAdapter(subDispositionSpnAdapter);
                                                            binding.subDispositionSpn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                                @Override
                                                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                                                    String selectSubDisposition = binding.subDispositionSpn.getSelectedItem().toString();
                                                                    // Four sub-dispositions, compared without case, need
                                                                    // a follow-up date: "Promise To Pay", "Payment
                                                                    // Pickup Requested", "Callback" and "Call Back". The
                                                                    // save handler checks the same four names, so a
                                                                    // change here must be made there too.
                                                                    if (selectSubDisposition.toLowerCase().equalsIgnoreCase("Promise To Pay".toLowerCase()) ||
                                                                            selectSubDisposition.toLowerCase().equalsIgnoreCase("Payment Pickup Requested".toLowerCase()) ||
                                                                            selectSubDisposition.toLowerCase().equalsIgnoreCase("Callback".toLowerCase()) ||
                                                                            selectSubDisposition.toLowerCase().equalsIgnoreCase("Call Back".toLowerCase())) {
                                                                        dispositionDate = "";
                                                                        binding.dispositionDateLay.setVisibility(View.VISIBLE);
                                                                        binding.dispositionDateEdt.setText("");
                                                                    } else {
                                                                        dispositionDate = "";
                                                                        binding.dispositionDateLay.setVisibility(View.GONE);
                                                                        binding.dispositionDateEdt.setText("");
                                                                    }
                                                                }

                                                                @Override
                                                                public void onNothingSelected(AdapterView<?> adapterView) {

                                                                }
                                                            });
                                                        } else {
                                                            // With no real sub-disposition options the spinner
                                                            // loses its adapter, so getSelectedItem returns null
                                                            // for it.
                                                            binding.subDispositionSpn.setAdapter(null);
                                                            binding.subDispositionLay.setVisibility(View.GONE);
                                                        }

                                                        // A disposition containing "Claims Paid" shows the
                                                        // document picker when images are enabled.
                                                        if (selectedDisposition.contains("Claims Paid")) {
                                                            if (CompanySettingPreference.isImageEnabled(CollectionCallingDetail.this)) {
                                                                binding.selectFileBtnLay.setVisibility(View.VISIBLE);
                                                            } else {
                                                                binding.selectFileBtnLay.setVisibility(View.GONE);
                                                            }
                                                        } else {
                                                            // For any other disposition, deleteTableByName is
                                                            // called for "TempImageDetail" and this record's
                                                            // document list is redrawn, so documents picked
                                                            // under Claims Paid are dropped when the disposition
                                                            // changes.
                                                            try {
                                                                binding.selectFileBtnLay.setVisibility(View.GONE);
                                                                DatabaseUtils.deleteTableByName(mContext, "TempImageDetail");
                                                                capImageController.showClaimPaidSelectedDocuments(binding.selectFileLay, pendingDataViewModel.getId());
                                                            } catch (Exception ex) {
                                                                ex.printStackTrace();
                                                            }
                                                        }
                                                    }

                                                }

                                                @Override
                                                public void onNothingSelected(AdapterView<?> adapterView) {

                                                }
                                            });
                                        } else {
                                            // When the call status has no disposition options,
                                            // both lower levels and the date are hidden and
                                            // cleared, matching the "Select One" branch above.
                                            binding.dispositionLay.setVisibility(View.GONE);
                                            binding.dispositionSpn.setAdapter(null);
                                            binding.subDispositionLay.setVisibility(View.GONE);
                                            binding.subDispositionSpn.setAdapter(null);
                                            dispositionDate = "";
                                            binding.dispositionDateLay.setVisibility(View.GONE);
                                            binding.dispositionDateEdt.setText("");
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });

                        // The audio picker button depends only on the company audio setting, not
                        // on any spinner choice.
                        if (CompanySettingPreference.isAudioEnabled(this)) {
                            binding.selectAudioFileBtnLay.setVisibility(View.VISIBLE);
                        } else {
                            binding.selectAudioFileBtnLay.setVisibility(View.GONE);
                        }
                    }
                }
            }


            // Validates in a fixed order: call status, disposition, sub-disposition, date, remark,
            // captured fields, document minimum, then audio minimum. Each failure shows an alert
            // and returns before the confirm dialog, and saving itself happens only on that
            // dialog's Yes.
            binding.saveBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clears the captured values first so that values read during an earlier,
                    // abandoned attempt cannot reach the saved model.
                    contacted = "";
                    disposition = "";
                    subDisposition = "";
                    agentRemark = "";
                    capturedAltNo = "";
                    capturedEmailId = "";
                    capturedName = "";

                    try {
                        contacted = binding.callStatusSpn.getSelectedItem().toString();
                        if (TextUtils.isEmpty(contacted) || contacted.equalsIgnoreCase("Select One")) {
                            Utils.showAlert(mContext, "Select Call Status!");
                            return;
                        }
                        // The disposition spinner has no adapter when its level is hidden, so the
                        // null check leaves disposition as "".
                        if (binding.dispositionSpn.getSelectedItem() != null) {
                            disposition = binding.dispositionSpn.getSelectedItem().toString();
                        }
                        if (disposition.equalsIgnoreCase("Select One")) {
                            Utils.showAlert(mContext, "Select Disposition First !");
                            return;
                        }

                        // The option list is looked up again from the chosen disposition to decide
                        // whether a sub-disposition is required, using the same
                        // more-than-one-entry rule as the spinner cascade.
                        ArrayList<String> dispositionList = DatabaseUtils.getParamFosCodeByStatus(mContext,
                                disposition,
                                pendingDataViewModel.getCompanyId());

                        if (dispositionList.size() > 1) {
                            // The sub-disposition is read only when options exist; otherwise it
                            // stays "" and the date rule below treats it as needing no date.
                            subDisposition = binding.subDispositionSpn.getSelectedItem().toString();
                            if (subDisposition.equalsIgnoreCase("Select One")) {
                                Utils.showAlert(mContext, "Select Sub Disposition First !");
                                return;
                            }
                        }

                        // For the four date-needing sub-dispositions an empty date blocks saving.
                        // For any other choice the date is forced to "" so that a date left from
                        // an earlier choice is not saved.
                        if (subDisposition.toLowerCase().equalsIgnoreCase(
                                "Promise To Pay".toLowerCase()) ||
                                subDisposition.toLowerCase().equalsIgnoreCase(
                                        "Payment Pickup Requested".toLowerCase()) ||
                                subDisposition.toLowerCase().equalsIgnoreCase("Call Back".toLowerCase()) ||
                                subDisposition.toLowerCase().equalsIgnoreCase("Callback".toLowerCase())) {
                            if (TextUtils.isEmpty(dispositionDate)) {
                                Utils.showAlert(mContext, "Select Date!");
                                return;
                            }
                        } else {
                            dispositionDate = "";
                        }

                        // Remarks are required in every case; the field takes focus so the user
                        // can type straight away.
                        agentRemark = binding.remarkEdt.getText().toString();
                        if (TextUtils.isEmpty(agentRemark)) {
                            Utils.showAlert(mContext, "Remarks is required !");
                            binding.remarkEdt.requestFocus();
                            return;
                        }

                        // The captured fields are checked only for "Contacted". Each one may be
                        // left empty, but a value that is filled in must pass its check. A
                        // non-empty name of 4 or fewer characters, such as "abcd", is rejected, so
                        // 5 characters is the shortest accepted.
                        if (contacted.equalsIgnoreCase("Contacted")) {
                            capturedName = binding.capNameEdt.getText().toString();
                            if (!TextUtils.isEmpty(capturedName)) {
                                if (capturedName.length() <= 4) {
                                    Utils.showAlert(mContext, "Captured name should not be less then 4!");
                                    binding.capNameEdt.requestFocus();
                                    return;
                                }
                            }

                            capturedAltNo = binding.capAltNoEdt.getText().toString();
                            if (!TextUtils.isEmpty(capturedAltNo)) {
                                // The alternate number is checked by length only: 9 characters are
                                // rejected and 10 or more are accepted, whatever the characters
                                // are.
                                if (capturedAltNo.length() < 10) {
                                    Utils.showAlert(mContext, "Please enter valid captured alt number!");
                                    binding.capAltNoEdt.requestFocus();
                                    return;
                                }
                            }

                            capturedEmailId = binding.capEmailEdt.getText().toString();
                            if (!TextUtils.isEmpty(capturedEmailId)) {
                                if (!Utils.isValidEmail(capturedEmailId)) {
                                    Utils.showAlert(mContext, "Please enter valid captured email!");
                                    binding.capEmailEdt.requestFocus();
                                    return;
                                }
                            }
                        }

                        // This list is fetched before the dialog and captured by the Yes listener,
                        // so the rows copied on save are the ones counted here. The document
                        // minimum applies only when images are enabled and the disposition
                        // contains "Claims Paid".
                        List<TempImagesModel> tempImagesList = DatabaseUtils.getAllTempImages(mContext,
                                pendingDataViewModel.getId());
                        if (CompanySettingPreference.isImageEnabled(mContext) && disposition.contains("Claims Paid")) {
                            if (tempImagesList.size() <
                                    CompanySettingPreference.getImageMinCap(mContext)) {
                                Utils.showAlert(mContext, "Min Number(s) of Claim Paid Document Required " +
                                        CompanySettingPreference.getImageMinCap(mContext));
                                return;
                            }
                        }

                        // The audio minimum applies to every disposition while audio is enabled;
                        // this list is also captured for copying on Yes.
                        List<AudioModel> tempAudioList = DatabaseUtils.getAudioList(mContext,
                                pendingDataViewModel.getId(),
                                pendingDataViewModel.getCompanyId(),
                                "TempAudioDetail",
                                false);

                        if (CompanySettingPreference.isAudioEnabled(mContext)) {
                            if (tempAudioList.size() <
                                    CompanySettingPreference.getAudioMinCap(mContext)) {
                                Utils.showAlert(mContext, "Min Number(s) of Audio File Required " +
                                        CompanySettingPreference.getAudioMinCap(mContext));
                                return;
                            }
                        }

                        // Nothing is written unless the agent taps Yes; No only closes the dialog
                        // and leaves the form as it was.
                        AlertDialog.Builder builder = new AlertDialog.Builder(CollectionCallingDetail.this);
                        builder.setMessage("Are you sure you want to saving customer !");
                        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Combines the record's ids and allocation with the validated
                                // values, the current UTC time, the last stored location and the
                                // agent and device info strings joined together. The trailing
                                // booleans are positional, so their order must match the model's
                                // constructor.
                                CollectionCallingCapturedModel collectionCallingCapturedModel =
                                        new CollectionCallingCapturedModel(pendingDataViewModel.getId(),
                                                pendingDataViewModel.getCompanyId(),
                                                pendingDataViewModel.getAllocatedTo(),
                                                contacted,
                                                disposition,
                                                subDisposition,
                                                dispositionDate,
                                                agentRemark,
                                                capturedAltNo,
                                                capturedEmailId,
                                                capturedName,
                                                Utils.getCurrentDateTimeUTF(),
                                                LocationPreference.getLastLocation(CollectionCallingDetail.this),
                                                Utils.getAgentDeviceInfo(mContext) + Utils.getAgentLocationProvider(mContext)
                                                        + Utils.getDeviceInfo(mContext),
                                                false,
                                                false,
                                                false,
                                                true, false);
                                // The captured result is written first, then each temporary image
                                // and audio row is inserted into the permanent tables. This
                                // handler does not remove the temporary rows.
                                CollectionCallingDatabaseUtils.updateCollectionCalling(mContext,
                                        collectionCallingCapturedModel);
                                // Null entries in the captured list are skipped rather than
                                // inserted.
                                for (int i = 0; i < tempImagesList.size(); i++) {
                                    TempImagesModel tempImagesModel = tempImagesList.get(i);
                                    if (tempImagesModel != null) {
                                        DatabaseUtils.insertImage(mContext, tempImagesModel);
                                    }
                                }

                                for (int i = 0; i < tempAudioList.size(); i++) {
                                    AudioModel tempAudioModel = tempAudioList.get(i);
                                    if (tempAudioModel != null) {
                                        DatabaseUtils.insertAudio(mContext, "AudioDetail", tempAudioModel);
                                    }
                                }
                                // Leaves for the home screen only after all inserts have run.
                                openCustomerList();
                            }
                        });
                        builder.setNegativeButton("No", null);
                        builder.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Opens the file picker in single-choice mode, showing audio only and skipping zero-byte
     * files. The result comes back to onActivityResult under AUDIO_REQUEST.
     */
    public void openGalleryForAudio() {
        try {
            Intent intent = new Intent(this, FilePickerActivity.class);
            intent.putExtra(FilePickerActivity.CONFIGS, new Configurations.Builder()
                    .setShowImages(false)
                    .enableImageCapture(false)
                    .setShowVideos(false)
                    .setShowAudios(true)//this will show audios
                    .setShowFiles(false)
                    .setSingleChoiceMode(true)//android default single selection mode >> mutually exclusive with setSingleSelectionMode(boolean)
                    .setIgnoreNoMedia(false)
                    .setIgnoreHiddenFile(false)
                    .setMaxSelection(1) //maximum allowed selection
                    .setSkipZeroSizeFiles(true)//this will ignore 0 bytes files, and will be removed from selected files list
                    .build());

            startActivityForResult(intent, AUDIO_REQUEST);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private boolean findLocation() {
        boolean isFound = false;

        if (TextUtils.isEmpty(LocationPreference.getLastLocation(this))) {
            isFound = TextUtils.isEmpty(LocationPreference.getLastLocation(this));
        } else {
            isFound = true;
        }

        return isFound;
    }

    /**
     * Asks which camera to use unless a default has been saved. Stored "0" shows the chooser, "1"
     * opens the in-app camera and "2" opens the device camera. Ticking the checkbox saves the
     * choice so that later calls skip the dialog. Nothing happens unless checkAllPermissions
     * already reports every permission granted.
     */
    private void captureImage() {
        try {
            final CharSequence[] items = {"App Camera", "Device Camera"};
            if (checkAllPermissions()) {
                AlertDialog.Builder adb = new AlertDialog.Builder(mContext);
                final CheckBox checkBox = new CheckBox(mContext);
                checkBox.setPadding(10, 10, 10, 10);
                checkBox.setText("Set as default");
                adb.setCustomTitle(checkBox);
                adb.setItems(items, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int item) {
                        if (item == 0) {
                            if (checkBox.isChecked()) {
                                SettingPreference.setCameraId(mContext, "1");
                            }
                            dialog.dismiss();
                            Intent intent = new Intent(mContext, OpenCamera.class);
                            startActivity(intent);
                        } else if (item == 1) {
                            if (checkBox.isChecked()) {
                                SettingPreference.setCameraId(mContext, "2");
                            }
                            dialog.dismiss();
                            launchCamera();
                        }

                    }

                });
                if (SettingPreference.getCameraId(mContext).equalsIgnoreCase("0")) {
                    adb.show();
                } else if (SettingPreference.getCameraId(mContext).equalsIgnoreCase("1")) {//App camera.
                    Intent intent = new Intent(mContext, OpenCamera.class);
                    startActivity(intent);
                } else if (SettingPreference.getCameraId(mContext).equalsIgnoreCase("2")) {//Device camera
                    launchCamera();
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Asks the system camera app to write a full-size photo to "IMG_<milliseconds>.jpg" in the
     * user image folder, keeping both the Uri and the absolute path of that file.
     */
    public void launchCamera() {
        String fImgName = "IMG_" + System.currentTimeMillis() + ".jpg";
        Intent cameraImage = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Below Android N a plain file Uri can be handed to another app. From N on, the platform
        // rejects file Uris shared through intents, so a FileProvider content Uri under the
        // "<package>.provider" authority is used instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            //define the file-name to save photo taken by Camera activity
            File file = new File(fileManager.getDirUserImageName(), fImgName);
            outputFileUri = Uri.fromFile(file);
            strImagePath = file.getAbsolutePath();
            cameraImage.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
        } else {
            File file = new File(fileManager.getDirUserImageName(), fImgName);
            outputFileUri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", file);
            strImagePath = file.getAbsolutePath();
            cameraImage.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
        }

        // Grants the camera app access to the content Uri passed in EXTRA_OUTPUT.
        cameraImage.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // If no app can handle the capture intent, the method simply returns without starting
        // anything.
        if (cameraImage.resolveActivity(getApplicationContext().getPackageManager()) != null) {
            startActivityForResult(cameraImage, 2);
        }
    }

    /**
     * From Android M, storage permission is checked at run time. If it is missing, the request
     * goes out and the DOCUMENT_PICK_PERMISSION_CODE branch of onRequestPermissionsResult opens
     * the picker once access is granted; otherwise the picker opens now.
     */
    private void requestFilePicker() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] PERMISSIONS = {
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };

            if (!hasPermissions(this, PERMISSIONS)) {
                ActivityCompat.requestPermissions(this, PERMISSIONS, DOCUMENT_PICK_PERMISSION_CODE);
            } else {
                openFilePicker();
            }
        } else {
            openFilePicker();
        }
    }

    /**
     * Same flow as requestFilePicker, but a grant is routed back through
     * AUDIO_PICK_PERMISSION_CODE to the audio picker.
     */
    private void requestAudioPicker() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] PERMISSIONS = {
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };

            if (!hasPermissions(this, PERMISSIONS)) {
                ActivityCompat.requestPermissions(this, PERMISSIONS, AUDIO_PICK_PERMISSION_CODE);
            } else {
                openGalleryForAudio();
            }
        } else {
            openGalleryForAudio();
        }
    }

    /**
     * Opens the file picker for one item, showing images and files, with PDF as the file suffix
     * and zero-byte files skipped. onActivityResult tells PDFs and images apart by extension under
     * DOCUMENT_INTENT.
     */
    private void openFilePicker() {
        try {
            Intent intent = new Intent(this, FilePickerActivity.class);
            intent.putExtra(FilePickerActivity.CONFIGS, new Configurations.Builder()
                    .setShowImages(true)//this will show images
                    .enableImageCapture(false)
                    .setShowVideos(false)
                    .setShowAudios(false)
                    .setShowFiles(true)//this will show files
                    .setSingleChoiceMode(true)//android default single selection mode >> mutually exclusive with setSingleSelectionMode(boolean)
                    .setIgnoreNoMedia(false)
                    .setIgnoreHiddenFile(false)
                    .setMaxSelection(1) //maximum allowed selection
                    .setSuffixes("pdf")
                    .setSkipZeroSizeFiles(true)//this will ignore 0 bytes files, and will be removed from selected files list
                    .build());
            startActivityForResult(intent, DOCUMENT_INTENT);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns false at the first permission not granted. It returns true below Android M, or when
     * the context or the array is null, since there is nothing to check at run time then.
     */
    private static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Only RESULT_OK is handled, so a cancelled picker changes nothing. Each picked file becomes a
     * row in a temporary table, and the matching attachment list is then redrawn.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == AUDIO_REQUEST) {
                try {
                    // The picker returns its selection as a list of MediaFile; each entry's Uri is
                    // turned into a filesystem path before any check is made.
                    ArrayList<MediaFile> files = data.getParcelableArrayListExtra(com.jaiselrahman.filepicker.activity.FilePickerActivity.MEDIA_FILES);
                    if (files.size() > 0) {
                        for (MediaFile mediaFile : files) {
                            final String path = FetchPath.getFilePath(this, mediaFile.getUri());
                            // Entries whose Uri cannot be resolved to a path are silently skipped.
                            if (!TextUtils.isEmpty(path)) {
                                final File audioFile = new File(path);
                                long fileSize = audioFile.length();
                                // 4194304 is 4 × 1024 × 1024 bytes. A larger file gets an alert
                                // and is skipped, and the loop moves on to the next entry.
                                if (fileSize > 4194304L) {
                                    Utils.showAlert(this, "Audio File size should not be more then 4 MB");
                                    continue;
                                }

                                boolean isVerify = false;
                                String strFileName = audioFile.getName();

                                // The file name must contain the del number or the alternate
                                // number. For example, with a del number of "12345", a file named
                                // "rec_12345_a.mp3" passes. Empty numbers are excluded because
                                // every name contains the empty string.
                                if ((!TextUtils.isEmpty(pendingDataViewModel.getDelNo()) && strFileName.contains(pendingDataViewModel.getDelNo()))
                                        || (!TextUtils.isEmpty(pendingDataViewModel.getAlternateNumber()) && strFileName.contains(pendingDataViewModel.getAlternateNumber()))) {
                                    isVerify = true;
                                } else {
                                    // Only when neither record number matches is the captured
                                    // alternate number tried, and only while the call status is
                                    // "Contacted" and that field is filled in.
                                    String callStatusSt = binding.callStatusSpn.getSelectedItem().toString();
                                    if (!TextUtils.isEmpty(callStatusSt)) {
                                        if (callStatusSt.equalsIgnoreCase("Contacted")) {
                                            if (!TextUtils.isEmpty(binding.capAltNoEdt.getText().toString())) {
                                                if (strFileName.contains(binding.capAltNoEdt.getText().toString())) {
                                                    isVerify = true;
                                                }
                                            }
                                        }
                                    }
                                }

                                if (isVerify) {
                                    // The temporary audio row is inserted with id 0 and the
                                    // record's ids, and the audio list layout is then rebuilt from
                                    // the table.
                                    AudioModel audioModel = new AudioModel(0, pendingDataViewModel.getId(),
                                            pendingDataViewModel.getCompanyId(), path, strFileName, false);
                                    DatabaseUtils.insertAudio(mContext,
                                            "TempAudioDetail",
                                            audioModel);
                                    capImageController.attachToRootAudio(binding.captureAudioLay,
                                            pendingDataViewModel.getId(),
                                            pendingDataViewModel.getCompanyId());
                                    try {
                                        binding.captureAudioLay.requestFocus();
                                        binding.captureAudioLay.clearFocus();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                } else {
                                    // A file whose name matches no number is not stored; the
                                    // dialog has no listener, so both its buttons just close it.
                                    showDialogOK("File name must have either DelNo, AltNo or CapturedAltNo in the file name", null);
                                }
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else if (requestCode == DOCUMENT_INTENT) {
                try {
                    ArrayList<MediaFile> files = data.getParcelableArrayListExtra(com.jaiselrahman.filepicker.activity.FilePickerActivity.MEDIA_FILES);
                    if (files.size() > 0) {
                        for (MediaFile mediaFile : files) {
                            String path = FetchPath.getFilePath(this, mediaFile.getUri());
                            if (!TextUtils.isEmpty(path)) {
                                // The extension is the text after the last dot. A path with no dot
                                // yields the whole path, which fails the "pdf" test and is handled
                                // as an image.
                                String extension = path.substring(path.lastIndexOf(".") + 1);
                                if (extension.equalsIgnoreCase("pdf")) {
                                    File file = new File(path);
                                    long fileSize = file.length();
                                    // 2097152 is 2 × 1024 × 1024 bytes. A larger PDF gets a toast
                                    // and is not added.
                                    if (fileSize > 2097152L) {
                                        Toast.makeText(mContext, "File size should be less then 2 mb.", Toast.LENGTH_LONG).show();
                                    } else {
                                        TempImagesModel temp = new TempImagesModel(0,
                                                pendingDataViewModel.getId(),
                                                pendingDataViewModel.getCompanyId(),
                                                path,
                                                false, false);
                                        DatabaseUtils.insertTempImage(mContext, temp);
                                        capImageController.showClaimPaidSelectedDocuments(binding.selectFileLay, pendingDataViewModel.getId());
                                        try {
                                            binding.selectFileHorLay.requestFocus();
                                            binding.selectFileHorLay.clearFocus();
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }
                                } else {
                                    // Any file that is not a PDF is compressed into a new
                                    // "img_yyyyMMdd_HHmmss.jpg" file in the user image folder, and
                                    // that compressed copy is what gets recorded.
                                    FileManager fileManager = new FileManager(mContext);
                                    String fImgName = "img_"
                                            + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date())+".jpg";
                                    String uri = fileManager.getDirUserImageName() + "/" + fImgName;
                                    String compressImagePath = FileManager.compressImage(path,uri);
                                    // If compression returns an empty path, nothing is stored and
                                    // no message is shown.
                                    if(!TextUtils.isEmpty(compressImagePath)) {
                                        TempImagesModel temp = new TempImagesModel(0,
                                                pendingDataViewModel.getId(),
                                                pendingDataViewModel.getCompanyId(),
                                                compressImagePath,
                                                false, false);
                                        DatabaseUtils.insertTempImage(mContext, temp);
                                        capImageController.showClaimPaidSelectedDocuments(binding.selectFileLay, pendingDataViewModel.getId());
                                        try {
                                            binding.selectFileHorLay.requestFocus();
                                            binding.selectFileHorLay.clearFocus();
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    public void onActivityResultOpenCamera(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Finishing after starting the home screen removes this form from the back stack, so Back
     * cannot return to it.
     */
    private void openCustomerList() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    /**
     * Back is routed through the same confirmation as the cancel button instead of closing the
     * screen straight away.
     */
    @Override
    public void onBackPressed() {
        cancelAlert();
    }

    /**
     * Yes leaves for the home screen without writing the captured result. Temporary attachment
     * rows are not touched here.
     */
    private void cancelAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(CollectionCallingDetail.this);
        builder.setMessage("Are you sure you want to cancel saving customer !");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                openCustomerList();
            }
        });
        builder.setNegativeButton("No", null);
        builder.show();
    }

    /**
     * Same pattern as checkAllPermissions, for coarse and fine location: false means a request is
     * now pending under REQUEST_LOC.
     */
    public boolean checkLocationPermissions() {
        List<String> permissionList = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED)
            permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED)
            permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);

        if (!permissionList.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissionList.toArray(new String[permissionList.size()]), REQUEST_LOC);
            return false;
        }

        return true;
    }

    /**
     * Routes each answer by request code. For the two storage codes only grantResults[0] decides,
     * which is the READ_EXTERNAL_STORAGE entry since it is first in the requested array.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == DOCUMENT_PICK_PERMISSION_CODE) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // permission granted
                openFilePicker();
            } else {
                Toast.makeText(this, "The app was not allowed to read your storage.", Toast.LENGTH_LONG).show();
            }
        }

        if (requestCode == AUDIO_PICK_PERMISSION_CODE) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // permission granted
                openGalleryForAudio();
            } else {
                Toast.makeText(this, "The app was not allowed to read your storage.", Toast.LENGTH_LONG).show();
            }
        }

        // The map is filled with GRANTED for all three permissions first, so any permission not
        // part of this request counts as granted. For example, if only CALL_PHONE was asked and
        // refused, the map ends with camera and storage granted and call denied, which leads to
        // the rationale branch.
        if (requestCode == ALL_PERMISSIONS_REQUEST) {
            Map<String, Integer> perms = new HashMap<String, Integer>();
            perms.put(android.Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
            perms.put(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            perms.put(android.Manifest.permission.CALL_PHONE, PackageManager.PERMISSION_GRANTED);
            if (grantResults.length > 0) {
                // permissions and grantResults are parallel arrays, so index i of one matches
                // index i of the other.
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);
                // Check for all three permissions
                if (perms.get(android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        && perms.get(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && perms.get(android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED)
                    Toast.makeText(getApplicationContext(), "All 3 permissions granted.", Toast.LENGTH_SHORT).show();
                else {
                    // A true rationale check means the user refused without choosing "don't ask
                    // again", so the dialog can simply ask again. Otherwise only the settings
                    // screen can change the answer, and the dialog just says so.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA) ||
                            ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                            ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
                        showDialogOK("These permissions are required for this app",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // OK and Cancel share this listener; only the positive
                                        // button repeats the permission request.
                                        switch (which) {
                                            case DialogInterface.BUTTON_POSITIVE:
                                                checkAllPermissions();
                                                break;
                                            case DialogInterface.BUTTON_NEGATIVE:
                                                break;
                                        }
                                    }
                                });
                    } else {
                        showDialogOK("Go to settings and enable permissions",
                                null);
                    }
                }
            }
        } else if (requestCode == REQUEST_LOC) {
            // Same pre-filled-map approach as the combined request: a location permission missing
            // from this request counts as granted.
            Map<String, Integer> perms = new HashMap<String, Integer>();
            perms.put(android.Manifest.permission.ACCESS_COARSE_LOCATION, PackageManager.PERMISSION_GRANTED);
            perms.put(android.Manifest.permission.ACCESS_FINE_LOCATION, PackageManager.PERMISSION_GRANTED);
            // Fill with results
            if (grantResults.length > 0) {
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);
                // Check for both location permissions
                if (perms.get(android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && perms.get(android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // All Permissions Granted
                    Log.i("", "Location permission has now been granted. Showing preview.");
                    // The SearchLocation object is created purely for its side effect, and its
                    // completion hook does nothing here.
                    if (!isLocationSearched) {
                        isLocationSearched = true;

                        new SearchLocation(mContext) {
                            @Override
                            public void onCompleted() {
                            }
                        };
                    }
                } else {
                    // Permission Denied
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION) ||
                            ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        // As with the combined request, OK asks for location permissions again and
                        // Cancel does nothing.
                        showDialogOK("Location permissions are required for this app",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        switch (which) {
                                            case DialogInterface.BUTTON_POSITIVE:
                                                checkLocationPermissions();
                                                break;
                                            case DialogInterface.BUTTON_NEGATIVE:
                                                break;
                                        }
                                    }
                                });
                    } else {
                        showDialogOK("Go to settings and enable permissions",
                                null);
                    }
                }
            }
        } else {
            // Only codes other than ALL_PERMISSIONS_REQUEST and REQUEST_LOC reach this call; that
            // includes the two storage codes, which were already handled above.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * The same listener is attached to OK and Cancel, so it must check which button was pressed;
     * passing null makes both buttons just close the dialog.
     */
    private void showDialogOK(String message,
                              DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", okListener)
                .create()
                .show();
    }

    /**
     * Runs on every return to the screen, including after the GPS settings screen. The isShowing
     * check keeps the prompt from being shown again while it is already visible.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (!LocationUtils.isLocationEnabled(mContext)) {
                if (CompanySettingPreference.isGPSEnabled(mContext)) {
                    if (!enableGPSDialog.isShowing()) {
                        enableGPSDialog.show();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
