/*
 * Shows one pending collection record, loaded by the "Id" intent extra, and records the field
 * visit outcome for it. The agent picks address-found, disposition and, for "Dispute", a
 * sub-disposition, then types remarks and captures at least one photo. Photos are kept as temp
 * images for the record until the agent confirms the save. The save writes an update row stamped
 * with time, last stored location and device info, copies the temp images into the image table and
 * returns to HomeActivity. Photos come from the app's own camera screen or the system camera, and
 * onResume checks GPS and location permission and starts one location search if no location is
 * stored.
 */
package com.quareren.primefieldapp.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.quareren.primefieldapp.R;
import com.quareren.primefieldapp.camera.OpenCamera;
import com.quareren.primefieldapp.database.DatabaseUtils;
import com.quareren.primefieldapp.model.TataCollectionPendingDataViewModel;
import com.quareren.primefieldapp.model.TataCollectionUpdateDataViewModel;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TataCollectionDetail extends AppCompatActivity {
    /**
     * Two request codes keep the camera/storage/phone batch and the location batch apart in
     * onRequestPermissionsResult.
     */
    private static final int ALL_PERMISSIONS_REQUEST = 123;
    private static final int REQUEST_LOC = 10101;
    /**
     * Static handle to the live activity, set in onCreate and returned by getInstance(), so code
     * outside this class can reach it (for example to call onActivityResultOpenCamera).
     */
    static TataCollectionDetail _instance;
    Button saveBtn, cancelBtn;
    /**
     * Record id from the intent. Bundle.getLong returns 0 when "Id" is absent, and any value of 0
     * or below leaves the form unfilled.
     */
    long _id;

    private Button captureImageBtn;
    private Bitmap bmpCapturePhoto;
    /**
     * outputFileUri and strImagePath are set in launchCamera before the capture intent starts.
     * onActivityResult later reads strImagePath to find the file the camera wrote.
     */
    private Uri outputFileUri;
    private String strImagePath;

    /**
     * Stays null unless the id lookup in onCreate succeeds. The save button, the image handlers
     * and the cascading spinners all dereference it.
     */
    TataCollectionPendingDataViewModel pendingDataViewModel;
    EditText accNoEdt, delNoEdt, custNameEdt, compNameEdt, areaEdt, billCycleEdt, segmentEdt, productEdt, statusEdt, delCountEdt, netBalEdt, alertForFosEdt, remarksEdt;
    TextView addressTxt, altNoTxt , pinEdt;
    Spinner addressStatusSpn, dispositionSpn, subDispositionSpn;
    LinearLayout addressFoundLay, dispositionLay, subDispositionLay;
    /**
     * Guard that lets onResume or a location-permission grant start SearchLocation at most once
     * for this activity instance.
     */
    boolean isLocationSearched = false;
    LinearLayout capImagLayout;
    HorizontalScrollView horImageLayout;
    CapImageController capImageController = null;
    FileManager fileManager;
    /**
     * These are fields rather than locals because the save click fills them and the later "Yes"
     * confirmation callback, an anonymous class, reads them.
     */
    String addressFound, disposition, subDisposition, remarks;
    /**
     * Built once in onCreate so onResume can test isShowing() and avoid stacking a new GPS prompt
     * on every resume.
     */
    AlertDialog enableGPSDialog;
    Context mContext;
    public static TataCollectionDetail getInstance() {
        return _instance;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only when the static still points at this instance, so a newer instance created
        // before this one is destroyed keeps its handle.
        if (_instance == this) {
            _instance = null;
        }
    }

    /**
     * Collects each permission not yet granted, requests them all under ALL_PERMISSIONS_REQUEST
     * and returns false; it returns true only when nothing is missing. Callers act only on true,
     * so after granting, the user has to tap again.
     */
    public boolean checkAllPermissions() {
        int CAMERA = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int WRITE_EXTERNAL_STORAGE = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int CALL_PHONE = ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);

        List<String> listPermissionsNeeded = new ArrayList<>();
        if (CAMERA != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }
        // WRITE_EXTERNAL_STORAGE is asked for only below Android 13 (TIRAMISU); on newer releases
        // it is left out of the request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && WRITE_EXTERNAL_STORAGE != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (CALL_PHONE != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CALL_PHONE);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), ALL_PERMISSIONS_REQUEST);
            return false;
        }
        return true;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tata_collection_detail);
        mContext = this;
        // The battery read has its own try so that a failure there does not skip the view setup
        // below.
        try {
            Utils.getBatteryLevel(this);
        } catch (Exception e){
            e.printStackTrace();
        }
        // All setup shares one try. An exception part way through leaves the later views unbound
        // and their listeners unset, and it is only logged.
        try {
            _instance = this;
            capImageController = new CapImageController(this);
            fileManager = new FileManager(this);

            enableGPSDialog = Utils.enableGPSAlert(this).create();

            accNoEdt = findViewById(R.id.tata_collection_det_acc_no_edt);
            delNoEdt = findViewById(R.id.tata_collection_det_del_no_edt);
            custNameEdt = findViewById(R.id.tata_collection_det_customer_name_edt);
            compNameEdt = findViewById(R.id.tata_collection_det_company_name_edt);
            addressTxt = findViewById(R.id.tata_collection_det_address_txt);
            areaEdt = findViewById(R.id.tata_collection_det_area_edt);
            pinEdt = findViewById(R.id.tata_collection_det_pin_edt);
            altNoTxt = findViewById(R.id.tata_collection_det_alt_no_txt);
            billCycleEdt = findViewById(R.id.tata_collection_det_bill_cycle_edt);
            segmentEdt = findViewById(R.id.tata_collection_det_segment_edt);
            productEdt = findViewById(R.id.tata_collection_det_product_edt);
            statusEdt = findViewById(R.id.tata_collection_det_status_edt);
            delCountEdt = findViewById(R.id.tata_collection_det_del_count_edt);
            netBalEdt = findViewById(R.id.tata_collection_det_net_bal_edt);
            alertForFosEdt = findViewById(R.id.tata_collection_det_alert_for_fos_edt);
            addressStatusSpn = findViewById(R.id.tata_collection_det_add_status_spinner);
            addressFoundLay = findViewById(R.id.tata_collection_det_add_found_lay);
            dispositionLay = findViewById(R.id.tata_collection_det_add_found_disposition_lay);
            dispositionSpn = findViewById(R.id.tata_collection_det_add_found_disposition_spn);
            subDispositionLay = findViewById(R.id.tata_collection_det_add_found_sub_disposition_lay);
            subDispositionSpn = findViewById(R.id.tata_collection_det_add_found_sub_disposition_spn);
            remarksEdt = findViewById(R.id.tata_collection_det_remark_edt);

            capImagLayout = findViewById(R.id.tata_collection_det_capture_image_lay);
            horImageLayout = findViewById(R.id.tata_collection_det_capture_image_hor_lay);
            // Made focusable so the image result handlers can call requestFocus and clearFocus on
            // this strip after adding a photo.
            horImageLayout.setFocusable(true);
            horImageLayout.setFocusableInTouchMode(true);

            captureImageBtn = findViewById(R.id.tata_collection_det_capture_image_btn);
            captureImageBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    captureImage();
                }
            });

            saveBtn = findViewById(R.id.tata_collection_det_save_btn);
            cancelBtn = findViewById(R.id.tata_collection_det_cancel_btn);
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelAlert();
                }
            });


            Bundle bundle = this.getIntent().getExtras();
            if (bundle != null) {
                _id = bundle.getLong("Id");
                // Only a positive id triggers the database lookup. A missing row also leaves the
                // fields empty and the address spinner without a listener.
                if(_id > 0){
                    pendingDataViewModel = DatabaseUtils.getTataCollectionPendingDataById(this, _id);
                    if(pendingDataViewModel !=  null){
                        accNoEdt.setText(pendingDataViewModel.getAccountNumber());
                        delNoEdt.setText(pendingDataViewModel.getDelNo());
                        custNameEdt.setText(pendingDataViewModel.getCustomerName());
                        compNameEdt.setText(pendingDataViewModel.getCompanyName());
                        // The address is underlined and made tappable only when it is non-empty. A
                        // tap opens it in a map through Utils.openMap.
                        if(!TextUtils.isEmpty(pendingDataViewModel.getAddress())){
                            addressTxt.setPaintFlags(addressTxt.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                            addressTxt.setText(pendingDataViewModel.getAddress());
                            addressTxt.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Checked again at tap time. The listener reads the model on
                                    // each click rather than copying the address, so the check is
                                    // repeated here.
                                    if(!TextUtils.isEmpty(pendingDataViewModel.getAddress())) {
                                        Utils.openMap(mContext, pendingDataViewModel.getAddress());
                                    } else {
                                        Toast.makeText(mContext, "Address not found.", Toast.LENGTH_LONG).show();
                                    }
                                }
                            });
                        }
                        areaEdt.setText(pendingDataViewModel.getArea());
                        pinEdt.setText(pendingDataViewModel.getPincode());
                        // The alternate number becomes a call link only when present. Dialling
                        // goes through checkAllPermissions, so the first tap may only raise the
                        // permission request and no call is placed until the next tap.
                        if(!TextUtils.isEmpty(pendingDataViewModel.getAlternateNumber())){
                            altNoTxt.setPaintFlags(altNoTxt.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                            altNoTxt.setText(pendingDataViewModel.getAlternateNumber());
                            altNoTxt.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(!TextUtils.isEmpty(pendingDataViewModel.getAlternateNumber())) {
                                        if (checkAllPermissions()) {
                                            Utils.makeCall(mContext, pendingDataViewModel.getAlternateNumber());
                                        }
                                    } else {
                                        Toast.makeText(mContext, "Alt No not found.", Toast.LENGTH_LONG).show();
                                    }
                                }
                            });
                        }
                        billCycleEdt.setText(pendingDataViewModel.getBillCycle());
                        segmentEdt.setText(pendingDataViewModel.getSegment());
                        productEdt.setText(pendingDataViewModel.getProduct());
                        statusEdt.setText(pendingDataViewModel.getStatus());
                        delCountEdt.setText(pendingDataViewModel.getDelCount());
                        netBalEdt.setText(pendingDataViewModel.getNetBal());
                        alertForFosEdt.setText(pendingDataViewModel.getAlertForFos());

                        // Starts the cascade address status → disposition → sub-disposition.
                        // Selections are matched case-insensitively against "Select One", "Yes"
                        // and "No", and any other text changes nothing.
                        addressStatusSpn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                String addressFound = addressStatusSpn.getSelectedItem().toString();
                                if (addressFound.equalsIgnoreCase("Select One")) {
                                    // Clearing both adapters on "Select One" makes sure no stale
                                    // disposition or sub-disposition stays selected behind the
                                    // hidden layout.
                                    addressFoundLay.setVisibility(View.GONE);
                                    dispositionSpn.setAdapter(null);
                                    subDispositionSpn.setAdapter(null);
                                } else if (addressFound.equalsIgnoreCase("Yes")) {
                                    addressFoundLay.setVisibility(View.VISIBLE);
                                    dispositionLay.setVisibility(View.VISIBLE);
                                    try{
                                        // Disposition choices come from the "Status" parameter
                                        // list for this record's company. Each "Yes" selection
                                        // builds a fresh adapter and attaches a fresh listener,
                                        // replacing the earlier ones.
                                        ArrayList<String> arrayList =  DatabaseUtils.getParamFosCodeByStatus(mContext, "Status", pendingDataViewModel.getCompanyId());
                                        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, arrayList);
                                        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        dispositionSpn.setAdapter(dataAdapter);

                                        dispositionSpn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                String dispositionTxt = dispositionSpn.getSelectedItem().toString();
                                                // Only the "Dispute" disposition shows a second
                                                // list, loaded from the "Dispute" parameter list for
                                                // the same company. Any other choice empties and
                                                // hides the sub-disposition spinner, so save never
                                                // reads a stale value from it.
                                                if(dispositionTxt.equalsIgnoreCase("Dispute")){
                                                    subDispositionLay.setVisibility(View.VISIBLE);
                                                    ArrayList<String> arrayList =  DatabaseUtils.getParamFosCodeByStatus(mContext, "Dispute", pendingDataViewModel.getCompanyId());
                                                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, arrayList);
                                                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                                    subDispositionSpn.setAdapter(dataAdapter);
                                                } else{
                                                    subDispositionSpn.setAdapter(null);
                                                    subDispositionLay.setVisibility(View.GONE);
                                                }
                                            }

                                            @Override
                                            public void onNothingSelected(AdapterView<?> parent) {

                                            }
                                        });

                                    } catch (Exception e){
                                        e.printStackTrace();
                                    }
                                } else if (addressFound.equalsIgnoreCase("No")) {
                                    // "No" drops both lists and also clears the remarks box, so
                                    // remarks must be typed again after switching to "No".
                                    dispositionSpn.setAdapter(null);
                                    subDispositionSpn.setAdapter(null);
                                    addressFoundLay.setVisibility(View.GONE);
                                    remarksEdt.setText("");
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
                public void onClick(View v) {
                    // Reset on every click so values from an earlier, rejected attempt do not leak
                    // into this one. Disposition and subDisposition stay "" when the flow does not
                    // reach them, for example for "No" or a non-Dispute disposition.
                    addressFound = "";
                    disposition = "";
                    subDisposition = "";
                    remarks = "";
                    try {
                        // Temp images are fetched before validation. The same list is used for the
                        // minimum-count check and, after confirmation, for copying into the image
                        // table.
                        ArrayList<TempImagesModel> tempImagesModelList = DatabaseUtils.getAllTempImages(mContext, pendingDataViewModel.getId());
                        addressFound = addressStatusSpn.getSelectedItem().toString();
                        // Checks run in a fixed order: address status, then disposition, then
                        // sub-disposition, then remarks, then images. The first failure shows an
                        // alert and returns without saving.
                        if (TextUtils.isEmpty(addressFound) || addressFound.equalsIgnoreCase("Select One")) {
                            Utils.showAlert(mContext, "Select Address Found !");
                            return;
                        } else if (addressFound.equalsIgnoreCase("Yes")) {
                            // Reached only for "Yes". If the disposition spinner has no adapter,
                            // getSelectedItem() is null, and the outer catch turns that into the
                            // generic error alert.
                            disposition = dispositionSpn.getSelectedItem().toString();
                            if(disposition.equalsIgnoreCase("Select One")){
                                Utils.showAlert(mContext, "Select Disposition First !");
                                return;
                            } else if(disposition.equalsIgnoreCase("Dispute")){
                                subDisposition = subDispositionSpn.getSelectedItem().toString();
                                if(subDisposition.equalsIgnoreCase("Select One")){
                                    Utils.showAlert(mContext, "Select Sub Disposition First !");
                                    return;
                                }
                            }
                        }

                        // Remarks are required for every outcome, including "No". Whitespace-only
                        // text passes, because TextUtils.isEmpty checks only length.
                        remarks = remarksEdt.getText().toString();
                        if (TextUtils.isEmpty(remarks)) {
                            Utils.showAlert(mContext, "Remarks is required !");
                            remarksEdt.requestFocus();
                            return;
                        }

                        // At least one captured photo for this record must exist in the temp image
                        // table.
                        if(tempImagesModelList.size() < 1){
                            Utils.showAlert(mContext, "Min Number(s) of Images Required " + 1);
                            return;
                        }

                        AlertDialog.Builder builder = new AlertDialog.Builder(TataCollectionDetail.this);
                        builder.setMessage("Are you sure you want to saving customer !");
                        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {


                                // The update row combines the pending record's id, company and
                                // allocation, the chosen outcome and remarks, the current
                                // timestamp, the last stored location and one concatenated
                                // device/provider info string. The four boolean flags are passed
                                // by position, so keep their order in step with the
                                // TataCollectionUpdateDataViewModel constructor.
                                TataCollectionUpdateDataViewModel tataCollectionUpdateDataViewModel = new TataCollectionUpdateDataViewModel(pendingDataViewModel.getId(), pendingDataViewModel.getCompanyId(), pendingDataViewModel.getAllocatedTo(), addressFound, disposition, subDisposition, remarks, "", "", "", Utils.getCurrentDateTimeUTF(), LocationPreference.getLastLocation(TataCollectionDetail.this), Utils.getAgentDeviceInfo(mContext) + Utils.getAgentLocationProvider(mContext) + Utils.getDeviceInfo(mContext), false, false, true, false);
                                DatabaseUtils.updateTataCollectionUpdateData(mContext, tataCollectionUpdateDataViewModel);

                                // Each non-null temp image for the record is inserted into the
                                // permanent image table. The temp rows themselves are not removed
                                // here.
                                for (int i = 0; i < tempImagesModelList.size(); i++) {
                                    TempImagesModel tempImagesModel = tempImagesModelList.get(i);
                                    if (tempImagesModel != null) {
                                        DatabaseUtils.insertImage(mContext, tempImagesModel);
                                    }
                                }

                                // Navigation happens only after the update and the image inserts
                                // have been issued. A "No" on the dialog leaves everything
                                // unsaved.
                                openCustomerList();
                            }
                        });
                        builder.setNegativeButton("No", null);
                        builder.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.showAlert(mContext, "An unexpected problem has occurred. Please try again.");
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean findLocation(){
        if(TextUtils.isEmpty(LocationPreference.getLastLocation(this))){
            return TextUtils.isEmpty(LocationPreference.getLastLocation(this));
        }
        return true;
    }

    /**
     * Permission-gated photo capture. The stored camera preference decides between showing a
     * chooser and opening the remembered camera directly, and any other stored value does nothing.
     */
    private void captureImage() {
        try {
            final CharSequence[] options = {"App Camera", "Device Camera"};
            if(checkAllPermissions()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                // The checkbox sits in the dialog title. If it is ticked when an option is picked,
                // that option is saved, and later captures skip the chooser.
                final CheckBox checkBox = new CheckBox(mContext);
                checkBox.setPadding(10, 10, 10, 10);
                checkBox.setText("Set as default");
                builder.setCustomTitle(checkBox);
                builder.setItems(options, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                        if (item == 0) {
                            if (checkBox.isChecked()) {
                                SettingPreference.setCameraId(mContext, "1");
                            }
                            dialog.dismiss();
                            // The app camera is started without a result request, so
                            // onActivityResult never sees its photo. Its image is handled only if
                            // something calls onActivityResultOpenCamera.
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
                // Camera preference: "0" = ask, "1" = app camera, "2" = device camera
                if (SettingPreference.getCameraId(mContext).equalsIgnoreCase("0")) {
                    builder.show();
                } else if (SettingPreference.getCameraId(mContext).equalsIgnoreCase("1")) {
                    Intent intent = new Intent(mContext, OpenCamera.class);
                    startActivity(intent);
                } else if (SettingPreference.getCameraId(mContext).equalsIgnoreCase("2")) {
                    launchCamera();
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Builds a unique file name such as "IMG_1700000000000.jpg" from the current millis in the
     * user image directory. It hands the camera a URI to write to and remembers the absolute path
     * in strImagePath for onActivityResult.
     */
    public void launchCamera() {
        String fileName = "IMG_" + System.currentTimeMillis() + ".jpg";
        Intent imageIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            File file = new File(fileManager.getDirUserImageName(), fileName);
            outputFileUri = Uri.fromFile(file);
            strImagePath = file.getAbsolutePath();
            imageIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
        } else {
            File file = new File(fileManager.getDirUserImageName(), fileName);
            outputFileUri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", file);
            strImagePath = file.getAbsolutePath();
            imageIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
        }
        // Adds a read grant for the URI carried in the intent, so the receiving camera app can
        // access it.
        imageIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The capture starts only if some activity can handle ACTION_IMAGE_CAPTURE. Otherwise
        // nothing happens and no message is shown.
        if (imageIntent.resolveActivity(getApplicationContext().getPackageManager()) != null) {
            startActivityForResult(imageIntent, 2);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 2, the launchCamera capture, is handled. A
        // cancelled capture leaves no temp image, although the empty target file path stays in
        // strImagePath.
        if (resultCode == RESULT_OK && requestCode == 2) {
            try {
                if (!TextUtils.isEmpty(strImagePath)) {
                    // The photo at the saved path is compressed before it is recorded. The path
                    // string itself is reused unchanged.
                    FileManager.compressImage(mContext, strImagePath);
                    if(!TextUtils.isEmpty(strImagePath)) {
                        // New temp image row (id 0) tied to the record and its company.
                        // attachToRoot then redraws this record's captured images into
                        // capImagLayout.
                        TempImagesModel tempImagesModelobj = new TempImagesModel(0, pendingDataViewModel.getId(), pendingDataViewModel.getCompanyId(), strImagePath, false, false);
                        DatabaseUtils.insertTempImage(mContext, tempImagesModelobj);
                        capImageController.attachToRoot(capImagLayout, pendingDataViewModel.getId());
                    }
                    try {
                        // Focus is moved onto the image strip and released straight away. This has
                        // its own try so a failure here cannot undo the row already inserted.
                        horImageLayout.requestFocus();
                        horImageLayout.clearFocus();
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * This is not a framework callback and runs only when called directly. It expects request code
     * 2 and a result whose extras carry the saved image path under "Url". A null data or extras
     * throws, which the outer catch logs, and nothing is stored.
     */
    public void onActivityResultOpenCamera(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == 2) {
            try {
                Bundle bundle = data.getExtras();
                strImagePath = bundle.getString("Url");
                System.out.println(strImagePath);
                if (!TextUtils.isEmpty(strImagePath)) {
                    TempImagesModel tempImagesModelobj = new TempImagesModel(0, pendingDataViewModel.getId(), pendingDataViewModel.getCompanyId(), strImagePath, false, false);
                    DatabaseUtils.insertTempImage(mContext, tempImagesModelobj);
                    capImageController.attachToRoot(capImagLayout, pendingDataViewModel.getId());
                }
                try {
                    horImageLayout.requestFocus();
                    horImageLayout.clearFocus();
                } catch (Exception e){
                    e.printStackTrace();
                }

            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts HomeActivity and finishes this screen, so Back from HomeActivity does not return to
     * the half-filled form.
     */
    private void openCustomerList() {
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        finish();
    }
    @Override
    public void onBackPressed() {
        // Back is routed through the same confirmation as the cancel button instead of closing the
        // screen at once.
        cancelAlert();
    }
    private void cancelAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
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
     * Same pattern as checkAllPermissions, for coarse and fine location under REQUEST_LOC. It
     * returns true only when both are already granted.
     */
    public boolean checkLocationPermissions() {
        int LOCATION = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        int FINE_LOCATION =  ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (LOCATION != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (FINE_LOCATION != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_LOC);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The map starts with every permission in the batch marked granted, and the real results
        // overwrite only what was requested. For example, on Android 13+ WRITE_EXTERNAL_STORAGE is
        // never requested, keeps its default and does not block the all-granted check.
        if (requestCode == ALL_PERMISSIONS_REQUEST) {
            Map<String, Integer> perms = new HashMap<>();
            perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
            perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            perms.put(Manifest.permission.CALL_PHONE, PackageManager.PERMISSION_GRANTED);
            // An empty grantResults, as when the request is interrupted, skips all feedback.
            if (grantResults.length > 0) {
                for (int i = 0; i < permissions.length; i++) {
                    perms.put(permissions[i], grantResults[i]);
                }
                if (perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getApplicationContext(), "All 3 permissions granted.", Toast.LENGTH_SHORT).show();
                } else {
                    // If the system would still show a rationale for any of the three, the
                    // dialog's OK re-runs checkAllPermissions. Otherwise the user is pointed to
                    // settings, and with a null listener both buttons just dismiss.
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
                                                break;
                                        }
                                    }
                                });
                    } else {
                        showDialogOK("Go to settings and enable permissions", null);
                    }
                }
            }
        } else if (requestCode == REQUEST_LOC) {
            Map<String, Integer> perms = new HashMap<>();
            perms.put(Manifest.permission.ACCESS_COARSE_LOCATION, PackageManager.PERMISSION_GRANTED);
            perms.put(Manifest.permission.ACCESS_FINE_LOCATION, PackageManager.PERMISSION_GRANTED);

            if (grantResults.length > 0) {
                for (int i = 0; i < permissions.length; i++) {
                    perms.put(permissions[i], grantResults[i]);
                }
                // Both location permissions must be granted. The search is then started only if
                // onResume has not already done so, and without the progress dialog used there.
                if (perms.get(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    Log.i("", "Location permission has now been granted. Showing preview.");
                    if (!isLocationSearched) {
                        isLocationSearched = true;
                        // The SearchLocation object is created and not kept. Its completion
                        // callback does nothing on this path.
                        new SearchLocation(mContext) {
                            @Override
                            public void onCompleted() {
                            }
                        };
                    }
                } else {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                            || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        // OK re-requests location through checkLocationPermissions. Cancel, and
                        // the settings message below, only dismiss.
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
                        showDialogOK("Go to settings and enable permissions", null);
                    }
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
    /**
     * The same listener serves OK and Cancel, and callers tell them apart by the which argument
     * (BUTTON_POSITIVE or BUTTON_NEGATIVE). A null listener makes both buttons simply close the
     * dialog.
     */
    private void showDialogOK(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", okListener)
                .create()
                .show();
    }
    /**
     * Runs on every return to the foreground, including after the camera, the permission dialog
     * and settings. A location search is attempted only when location services are on and both
     * permissions are held.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (!LocationUtils.isLocationEnabled(mContext)) {
                // Shown only when not already visible, so repeated resumes with GPS off keep a
                // single prompt on screen.
                if (!enableGPSDialog.isShowing())
                    enableGPSDialog.show();
            } else {
                // When permissions are missing this call issues the request, and any search then
                // starts from onRequestPermissionsResult instead.
                if (checkLocationPermissions()) {
                    if (!isLocationSearched) {
                        // The flag is set before checking for a stored location. When one already
                        // exists, no search runs for the rest of this activity's life.
                        isLocationSearched = true;
                        if(TextUtils.isEmpty(LocationPreference.getLastLocation(this))) {
                            final ProgressDialog pd = new ProgressDialog(mContext);
                            pd.setMessage("Find current location...");
                            // The progress dialog is cancellable, so the agent can dismiss it
                            // while the search continues. onCompleted still calls dismiss later.
                            pd.setCancelable(true);
                            pd.show();
                            new SearchLocation(mContext) {
                                @Override
                                public void onCompleted() {
                                    pd.dismiss();
                                    // Checked again after the search finishes. An alert appears
                                    // only if no location was stored.
                                    if(TextUtils.isEmpty(LocationPreference.getLastLocation(TataCollectionDetail.this))){
                                        Utils.showAlert(mContext, "Location not found.");
                                    }
                                }
                            };
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
