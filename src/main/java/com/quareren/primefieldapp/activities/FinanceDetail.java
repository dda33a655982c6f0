/*
 * Shows one pending finance case, lets a field agent record the visit outcome and photos, and
 * saves both to the local database. onCreate loads the case by the "Id" extra and fills the
 * read-only fields. It also wires a cascade of spinners: the address-found choice loads the
 * dispositions, and each disposition shows its own input block. Photos from either camera path go
 * into a temporary image table keyed by the case id. Save checks the inputs, counts those temp
 * images, asks for confirmation, then writes a FinanceCapModel and copies the images. onResume
 * makes sure GPS and location permission are on so a last location is stored for that record.
 */
package com.quareren.primefieldapp.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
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
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.quareren.primefieldapp.R;
import com.quareren.primefieldapp.camera.OpenCamera;
import com.quareren.primefieldapp.database.DatabaseUtils;
import com.quareren.primefieldapp.database.FinanceDatabaseUtils;
import com.quareren.primefieldapp.databinding.FinanceDetailBinding;
import com.quareren.primefieldapp.model.FinanceCapModel;
import com.quareren.primefieldapp.model.FinanceModel;
import com.quareren.primefieldapp.model.TempImagesModel;
import com.quareren.primefieldapp.preference.LocationPreference;
import com.quareren.primefieldapp.preference.SettingPreference;
import com.quareren.primefieldapp.services.SearchLocation;
import com.quareren.primefieldapp.utils.CapImageController;
import com.quareren.primefieldapp.utils.CustomDateTimePicker;
import com.quareren.primefieldapp.utils.FileManager;
import com.quareren.primefieldapp.utils.LocationUtils;
import com.quareren.primefieldapp.utils.Utils;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FinanceDetail extends AppCompatActivity {
    /**
     * Set in onCreate and cleared in onDestroy only while it still points to this activity, so an
     * older instance being destroyed after a newer one was created does not wipe the newer
     * reference.
     */
    static FinanceDetail _instance;
    FinanceDetailBinding binding;
    Context mContext;
    AlertDialog enableGPSDialog;
    FinanceModel financeModel;
    long _id;
    /**
     * Holds the picked follow-up time in the form yyyy-MM-ddTHH:mm:ss. It stays empty until the
     * picker's onSet runs and is emptied again whenever "Follow Up" is chosen, so save can treat
     * empty as "not picked".
     */
    String selectedFollowUpDateTime = "";
    /**
     * Shared by onResume and the location permission callback so a location search starts at most
     * once per activity instance.
     */
    boolean isLocationSearched = false;
    /**
     * Outcome values gathered by the save handler; they are fields because the confirmation
     * dialog's listener reads them after the click handler has returned.
     */
    String addressFound,disposition,subDisposition,agentRemark,dispositionDetails,capturedAltNo,capturedEmailId,capturedLandmark;

    public static FinanceDetail getInstance() {
        return _instance;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (_instance == this) {
            _instance = null;
        }
    }

    /**
     * Collects every permission not yet granted and requests them all in one call under
     * ALL_PERMISSIONS_REQUEST. It returns false whenever a request was sent, because the answer
     * arrives later in onRequestPermissionsResult, so callers simply skip their action and the
     * user must tap again. WRITE_EXTERNAL_STORAGE is only asked for below API 33. Example: camera
     * granted but phone not, so only CALL_PHONE is requested and a tap on a contact number does
     * not dial.
     */
    public boolean checkAllPermissions() {
        List<String> permissionsNeeded = new ArrayList<String>();

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
            permissionsNeeded.add(Manifest.permission.CAMERA);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            permissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
            permissionsNeeded.add(Manifest.permission.CALL_PHONE);

        // An empty list means everything needed is already granted, so no dialog appears and true
        // is returned.
        if (!permissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissionsNeeded.toArray(new String[permissionsNeeded.size()]),
                    ALL_PERMISSIONS_REQUEST);
            return false;
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(FinanceDetail.this, R.layout.finance_detail);
        mContext = FinanceDetail.this;

        try {
            // Kept in its own try so a failure reading the battery does not stop the rest of the
            // screen from being set up.
            Utils.getBatteryLevel(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // All wiring below shares one try; an exception part way through leaves the later
        // listeners, including the save button, unset, and is only printed.
        try {
            // Published before the controllers are built so the reference exists as soon as the
            // screen starts setting up.
            _instance = FinanceDetail.this;
            // Both helpers are created once here and used later by the camera result handlers and
            // launchCamera.
            capImageController = new CapImageController(FinanceDetail.this);
            fileManager = new FileManager(FinanceDetail.this);

            // The GPS prompt is built once so onResume can reuse it and check isShowing instead of
            // stacking new dialogs on every resume.
            enableGPSDialog = Utils.enableGPSAlert(FinanceDetail.this).create();

            binding.captureImageBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    captureImage();
                }
            });

            binding.cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelAlert();
                }
            });

            binding.followUpNextVisitTimeEdt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openDateTimePickerForNextTimeVisit();
                }
            });


            // With no extras, an Id of zero or less, or no matching record, financeModel stays
            // null and the fields stay blank; the save handler then fails on financeModel.getId()
            // inside its try and shows the generic error alert.
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                _id = bundle.getLong("Id");
                if (_id > 0) {
                    financeModel = FinanceDatabaseUtils.getFinancePendingDataById(FinanceDetail.this, _id);
                    if (financeModel != null) {
                        binding.processTypeEdt.setText(financeModel.getProcessType());
                        binding.uniqueCodeEdt.setText(financeModel.getUniqueCode());
                        binding.caseIdEdt.setText(financeModel.getCaseId());
                        binding.caseDateEdt.setText(Utils.getCurrentDateFromString(financeModel.getCaseDate()));
                        binding.productName1Edt.setText(financeModel.getProductName1());
                        binding.bankNameEdt.setText(financeModel.getBankName());
                        binding.customerNameEdt.setText(financeModel.getCustomerName());

                        // The address becomes an underlined link to the map only when present; the
                        // click checks again because it reads the model at tap time.
                        if (!TextUtils.isEmpty(financeModel.getAddress())) {
                            binding.addressTxt.setPaintFlags(binding.addressTxt.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                            binding.addressTxt.setText(financeModel.getAddress());
                            binding.addressTxt.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!TextUtils.isEmpty(financeModel.getAddress())) {
                                        Utils.openMap(mContext, financeModel.getAddress());
                                    } else {
                                        Toast.makeText(mContext, "Address not found.", Toast.LENGTH_LONG).show();
                                    }
                                }
                            });
                        }

                        binding.emailEdt.setText(financeModel.getEmail());

                        binding.pincodeEdt.setText(financeModel.getPincode());

                        // A call is placed only when checkAllPermissions finds every needed
                        // permission granted, so the first tap may only raise the permission
                        // prompt.
                        if (!TextUtils.isEmpty(financeModel.getContactNo1())) {
                            binding.contactNoTxt.setPaintFlags(binding.contactNoTxt.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                            binding.contactNoTxt.setText(financeModel.getContactNo1());
                            binding.contactNoTxt.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!TextUtils.isEmpty(financeModel.getContactNo1())) {
                                        if (checkAllPermissions()) {
                                            Utils.makeCall(mContext, financeModel.getContactNo1());
                                        }
                                    } else {
                                        Toast.makeText(mContext, "Contact No not found.", Toast.LENGTH_LONG).show();
                                    }
                                }
                            });
                        }

                        // Same link pattern as the first number, for the second contact number.
                        if (!TextUtils.isEmpty(financeModel.getContactNo2())) {
                            binding.altContactNoTxt.setPaintFlags(binding.altContactNoTxt.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                            binding.altContactNoTxt.setText(financeModel.getContactNo2());
                            binding.altContactNoTxt.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!TextUtils.isEmpty(financeModel.getContactNo2())) {
                                        if (checkAllPermissions()) {
                                            Utils.makeCall(mContext, financeModel.getContactNo2());
                                        }
                                    } else {
                                        Toast.makeText(mContext, "Alt Contact No not found.", Toast.LENGTH_LONG).show();
                                    }
                                }
                            });
                        }

                        binding.caseRemarkEdt.setText(financeModel.getCaseRemarkFOS());
                        binding.visitTypeEdt.setText(financeModel.getVisitType());
                        binding.caseTypeEdt.setText(financeModel.getCaseType());


                        // First level of the cascade. "Select One" hides the found block and
                        // clears both child spinners. "Yes" shows it and loads dispositions. "No"
                        // clears the children and also empties the remark box. Any other value
                        // leaves the screen as it is.
                        binding.addStatusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                String value = binding.addStatusSpinner.getSelectedItem().toString();
                                if (value.equalsIgnoreCase("Select One")) {
                                    binding.addFoundLay.setVisibility(View.GONE);
                                    binding.addFoundDispositionSpn.setAdapter(null);
                                    binding.addFoundSubDispositionSpn.setAdapter(null);
                                } else if (value.equalsIgnoreCase("Yes")) {
                                    binding.addFoundLay.setVisibility(View.VISIBLE);
                                    binding.addFoundDispositionLay.setVisibility(View.VISIBLE);

                                    try {
                                        // The disposition list is read again from the parameter
                                        // table, filtered by "Status" and the case's company id,
                                        // each time "Yes" is chosen, and a fresh listener is
                                        // attached to it.
                                        ArrayList<String> dispositionList = DatabaseUtils.getParamFosCodeByStatus(mContext, "Status", financeModel.getCompanyId());
                                        ArrayAdapter<String> dispositionAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, dispositionList);
                                        dispositionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        binding.addFoundDispositionSpn.setAdapter(dispositionAdapter);

                                        // All three outcome blocks are hidden first and then at
                                        // most one is shown, so switching disposition never leaves
                                        // an old block visible; dispositions other than the three
                                        // named ones show none.
                                        binding.addFoundDispositionSpn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                                binding.followUpLay.setVisibility(View.GONE);
                                                binding.paidLay.setVisibility(View.GONE);

                                                binding.alreadyPaidLay.setVisibility(View.GONE);

                                                String value = binding.addFoundDispositionSpn.getSelectedItem().toString();
                                                if (value.equalsIgnoreCase("Follow Up")) {
                                                    binding.followUpLay.setVisibility(View.VISIBLE);
                                                    // Clearing both the text and the stored value stops
                                                    // a time picked earlier from passing the save check
                                                    // after the disposition is chosen again.
                                                    binding.followUpNextVisitTimeEdt.setText("");
                                                    selectedFollowUpDateTime = "";
                                                } else if (value.equalsIgnoreCase("Paid")) {
                                                    binding.paidLay.setVisibility(View.VISIBLE);
                                                    // The confirm email and number start with the case's
                                                    // own values; the agent may edit them, and save
                                                    // checks the edited text.
                                                    binding.paidConfirmEmailEdt.setText(financeModel.getEmail());
                                                    binding.paidConfirmContactNoEdt.setText(financeModel.getContactNo1());
                                                    binding.paidAmountPaidEdt.requestFocus();
                                                } else if (value.equalsIgnoreCase("Already Paid")) {
                                                    binding.alreadyPaidLay.setVisibility(View.VISIBLE);
                                                    binding.alreadyPaidConfirmEmailEdt.setText(financeModel.getEmail());
                                                    binding.alreadyPaidConfirmContactNoEdt.setText(financeModel.getContactNo1());
                                                    binding.alreadyPaidAmountPaidEdt.requestFocus();
                                                }
                                            }

                                            @Override
                                            public void onNothingSelected(AdapterView<?> parent) {
                                            }
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else if (value.equalsIgnoreCase("No")) {
                                    binding.addFoundDispositionSpn.setAdapter(null);
                                    binding.addFoundSubDispositionSpn.setAdapter(null);
                                    binding.addFoundLay.setVisibility(View.GONE);
                                    binding.remarkEdt.setText("");
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                    }
                }
            }

            // Runs the checks in a fixed order, and each failure shows an alert, often focuses the
            // field, and returns. The order is address found, disposition, the disposition's own
            // fields, landmark, remark and image count. Nothing is written until the confirmation
            // dialog's Yes.
            binding.saveBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Reset on every tap so values from an earlier attempt, such as an email
                    // entered under "Paid", are not saved with a different disposition.
                    addressFound = "";
                    disposition = "";
                    subDisposition ="";
                    agentRemark ="";
                    dispositionDetails  ="";
                    capturedAltNo = "";
                    capturedEmailId = "";
                    capturedLandmark = "";
                    try{
                        // Temp images for this case are read before any check; this same list is
                        // both counted and later copied on confirmation.
                        ArrayList<TempImagesModel> tempImagesList = DatabaseUtils.getAllTempImages(mContext,financeModel.getId());
                        addressFound = binding.addStatusSpinner.getSelectedItem().toString();
                        if (TextUtils.isEmpty(addressFound) || addressFound.equalsIgnoreCase("Select One")) {
                            Utils.showAlert(mContext, "Select Address Found !");
                            return;
                        } else {
                            // Only "Yes" needs a disposition; with "No" the disposition stays
                            // empty and the flow goes straight to the landmark and remark checks.
                            if (addressFound.equalsIgnoreCase("Yes")) {

                                disposition = binding.addFoundDispositionSpn.getSelectedItem().toString();
                                if (disposition.equalsIgnoreCase("Select One")) {
                                    Utils.showAlert(mContext, "Select Disposition First !");
                                    return;
                                } else {
                                    if (disposition.equalsIgnoreCase("Follow Up")) {
                                        if (TextUtils.isEmpty(selectedFollowUpDateTime)) {
                                            Utils.showAlert(mContext, "Select Next Visit Time and Date First !");
                                            return;
                                        } else {
                                            // For a follow-up, the stored detail is the
                                            // machine-format time string itself, not the text
                                            // shown in the field.
                                            dispositionDetails = selectedFollowUpDateTime;

                                            // The pattern matches the one the picker writes, so
                                            // the string parses back into a Date for the
                                            // comparison with now.
                                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                            Date selectFollowUpDate = null;
                                            try {
                                                selectFollowUpDate = sdf.parse(dispositionDetails);

                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }

                                            Date current = new Date();

                                            // A time earlier than now is refused; for example, a
                                            // visit picked for one hour ago makes current.after
                                            // return true and the save stops.
                                            if (current.after(selectFollowUpDate)) {
                                                Utils.showAlert(mContext, "Please enter valid next visit time and date!");
                                                return;
                                            }

                                        }
                                    } else if (disposition.equalsIgnoreCase("Paid")) {

                                        // For "Paid", the detail saved is the amount exactly as
                                        // typed.
                                        dispositionDetails = binding.paidAmountPaidEdt.getText().toString();
                                        if (TextUtils.isEmpty(dispositionDetails)) {
                                            Utils.showAlert(mContext, "Amount paid is required !");
                                            binding.paidAmountPaidEdt.requestFocus();
                                            return;
                                        }

                                        // Email and number are needed for both paid outcomes and
                                        // are checked first for presence, then for format through
                                        // Utils.
                                        capturedEmailId = binding.paidConfirmEmailEdt.getText().toString();
                                        if (TextUtils.isEmpty(capturedEmailId)) {
                                            Utils.showAlert(mContext, "Capture Email is required !");
                                            binding.paidConfirmEmailEdt.requestFocus();
                                            return;
                                        }
                                        if (!Utils.isValidEmail(capturedEmailId)) {
                                            Utils.showAlert(mContext, "Please enter valid capture email!");
                                            binding.paidConfirmEmailEdt.requestFocus();
                                            return;
                                        }

                                        capturedAltNo = binding.paidConfirmContactNoEdt.getText().toString();
                                        if (TextUtils.isEmpty(capturedAltNo)) {
                                            Utils.showAlert(mContext, "Capture Contact No is required !");
                                            binding.paidConfirmContactNoEdt.requestFocus();
                                            return;
                                        }

                                        if (!Utils.isValidMobile(capturedAltNo)) {
                                            Utils.showAlert(mContext, "Please enter valid capture contact no!");
                                            binding.paidConfirmContactNoEdt.requestFocus();
                                            return;
                                        }

                                    } else if (disposition.equalsIgnoreCase("Already Paid")) {

                                        String amountPaid = binding.alreadyPaidAmountPaidEdt.getText().toString();
                                        if (TextUtils.isEmpty(amountPaid)) {
                                            Utils.showAlert(mContext, "Amount paid is required !");
                                            binding.alreadyPaidAmountPaidEdt.requestFocus();
                                            return;
                                        }

                                        String receiptNoOrTransactionId = binding.alreadyPaidReceiptNumbersTransactionIdEdt.getText().toString();
                                        if (TextUtils.isEmpty(receiptNoOrTransactionId)) {
                                            Utils.showAlert(mContext, "Receipt Numbers/Transaction Id is required !");
                                            binding.alreadyPaidReceiptNumbersTransactionIdEdt.requestFocus();
                                            return;
                                        }
                                        // Amount and receipt are joined with "~"; for example,
                                        // 5000 and R12 become "5000~R12".
                                        dispositionDetails = amountPaid + "~" + receiptNoOrTransactionId;

                                        capturedEmailId = binding.alreadyPaidConfirmEmailEdt.getText().toString();
                                        if (TextUtils.isEmpty(capturedEmailId)) {
                                            Utils.showAlert(mContext, "Capture Email is required !");
                                            binding.alreadyPaidConfirmEmailEdt.requestFocus();
                                            return;
                                        }
                                        if (!Utils.isValidEmail(capturedEmailId)) {
                                            Utils.showAlert(mContext, "Please enter valid capture email!");
                                            binding.alreadyPaidConfirmEmailEdt.requestFocus();
                                            return;
                                        }

                                        capturedAltNo = binding.alreadyPaidConfirmContactNoEdt.getText().toString();
                                        if (TextUtils.isEmpty(capturedAltNo)) {
                                            Utils.showAlert(mContext, "Capture Contact No is required !");
                                            binding.alreadyPaidConfirmContactNoEdt.requestFocus();
                                            return;
                                        }
                                        if (!Utils.isValidMobile(capturedAltNo)) {
                                            Utils.showAlert(mContext, "Please enter vald capture contact no!");
                                            binding.alreadyPaidConfirmContactNoEdt.requestFocus();
                                            return;
                                        }
                                    }
                                }
                            }


                            // Reached for both "Yes" and "No", so landmark and remark are needed
                            // whatever the address status.
                            capturedLandmark = binding.capturedLandmarkEdt.getText().toString();
                            if (TextUtils.isEmpty(capturedLandmark)) {
                                Utils.showAlert(mContext, "Captured Landmark is required !");
                                binding.capturedLandmarkEdt.requestFocus();
                                return;
                            }

                            agentRemark = binding.remarkEdt.getText().toString();
                            if (TextUtils.isEmpty(agentRemark)) {
                                Utils.showAlert(mContext, "Remarks is required !");
                                binding.remarkEdt.requestFocus();
                                return;
                            }

                            else {

                                // The five named dispositions need at least three photos and every
                                // other value needs one. Example: address "No" leaves the
                                // disposition empty, which matches none of the names, so one photo
                                // is enough; "Follow Up" with two photos is refused.
                                if(
                                        (!disposition.equalsIgnoreCase("Refused Pay")
                                        && !disposition.equalsIgnoreCase("Refused to Provide Documents")
                                        && !disposition.equalsIgnoreCase("Follow Up")
                                        && !disposition.equalsIgnoreCase("Paid")
                                        && !disposition.equalsIgnoreCase("Already Paid")
                                        )
                                ) {
                                    if (tempImagesList.size() < 1) {
                                        Utils.showAlert(mContext, "Min Number(s) of Images Required 1");
                                        return;
                                    }
                                } else {
                                    if (tempImagesList.size() < 3) {
                                        Utils.showAlert(mContext, "Min Number(s) of Images Required 3");
                                        return;
                                    }
                                }

                                // Confirmation runs last, so a "No" answer keeps every entered
                                // value and image on screen.
                                AlertDialog.Builder builder = new AlertDialog.Builder(FinanceDetail.this);
                                builder.setMessage("Are you sure you want to saving customer !");
                                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The record joins the case keys with the outcome fields,
                                        // a current time from Utils, the stored last location
                                        // (empty if none was found), and three device and location
                                        // strings joined without separators.
                                        FinanceCapModel financeCapModel = new FinanceCapModel(
                                                financeModel.getId(),
                                                financeModel.getCompanyId(),
                                                financeModel.getAllocatedTo(),
                                                addressFound,
                                                disposition,
                                                subDisposition,
                                                dispositionDetails,
                                                agentRemark,
                                                capturedAltNo,
                                                capturedEmailId,
                                                capturedLandmark,
                                                Utils.getCurrentDateTimeUTF(),
                                                LocationPreference.getLastLocation(FinanceDetail.this),
                                                Utils.getAgentDeviceInfo(mContext) + Utils.getAgentLocationProvider(mContext) + Utils.getDeviceInfo(mContext),
                                                false,
                                                false,
                                                true,
                                                false
                                        );
                                        // The case is updated first, then each non-null temp image
                                        // row is inserted into the main image table one at a time.
                                        FinanceDatabaseUtils.updateFinance(mContext, financeCapModel);

                                        for(int i=0;i<tempImagesList.size();i++) {
                                            TempImagesModel imagesModel = tempImagesList.get(i);
                                            if(imagesModel != null) {
                                                DatabaseUtils.insertImage(mContext,imagesModel);
                                            }
                                        }

                                        // Leaves for the home screen and closes this one once the
                                        // save is done.
                                        openCustomerList();
                                    }
                                });
                                builder.setNegativeButton("No",null);
                                builder.show();
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        Utils.showAlert(mContext, "An unexpected problem has occurred. Please try again.");
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the custom date-time picker at the current time in 24-hour mode. onSet stores the
     * machine-format value used by save and shows a friendlier 12-hour text in the field. Example:
     * month index 2, day 5, 14:30:00 gives "...-03-05T14:30:00" and is shown as "05 Mar,... 02:30
     * PM". onCancel changes nothing, so an earlier pick is kept.
     */
    private void openDateTimePickerForNextTimeVisit() {
        CustomDateTimePicker customDateTimePicker = new CustomDateTimePicker(FinanceDetail.this,
                new CustomDateTimePicker.ICustomDateTimeListener() {

                    @Override
                    public void onSet(Dialog dialog, Calendar calendarSelected, Date dateSelected, int year, String monthFullName,
                                      String monthShortName, int monthNumber, int date, String weekDayFullName,
                                      String weekDayShortName, int hour24, int hour12, int min, int sec, String AM_PM) {

                        // One is added to monthNumber and the day comes from the Calendar; pad
                        // makes each part two digits so the string fits the parse pattern used
                        // here and in save.
                        selectedFollowUpDateTime = year + "-" +
                                CustomDateTimePicker.pad(monthNumber + 1) + "-" +
                                CustomDateTimePicker.pad(calendarSelected.get(Calendar.DAY_OF_MONTH)) + "T" +
                                CustomDateTimePicker.pad(hour24) + ":" +
                                CustomDateTimePicker.pad(min) + ":" +
                                CustomDateTimePicker.pad(sec);

                        // The stored string is parsed back and reformatted for display only; if
                        // parsing throws, the field gets the still-null formattedDate.
                        SimpleDateFormat originalFormat = new SimpleDateFormat("dd MMM,yyyy hh:mm aaa");
                        SimpleDateFormat targetFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                        String formattedDate = null;
                        try {
                            Date dates = targetFormat.parse(selectedFollowUpDateTime);
                            formattedDate = originalFormat.format(dates);
                            System.out.println(formattedDate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        binding.followUpNextVisitTimeEdt.setText("");
                        binding.followUpNextVisitTimeEdt.setText(formattedDate);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
        customDateTimePicker.set24HourFormat(true);
        customDateTimePicker.setDate(Calendar.getInstance());
        customDateTimePicker.showDialog();
    }

    private boolean findLocation() {
        if (TextUtils.isEmpty(LocationPreference.getLastLocation(FinanceDetail.this))) {
            return TextUtils.isEmpty(LocationPreference.getLastLocation(FinanceDetail.this));
        } else
            return true;
    }


    /**
     * Opens a camera only once checkAllPermissions returns true. The stored camera choice decides
     * the path: "0" shows a chooser whose title is a "Set as default" checkbox, "1" opens the
     * in-app OpenCamera activity, and "2" starts the device camera. Ticking the box stores the
     * chosen id, so the chooser is skipped on later taps. Any other stored value opens nothing.
     */
    private void captureImage() {
        try {
            final CharSequence[] items = {"App Camera", "Device Camera"};
            if (checkAllPermissions()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                final CheckBox checkBox = new CheckBox(mContext);
                checkBox.setPadding(10, 10, 10, 10);
                checkBox.setText("Set as default");
                builder.setCustomTitle(checkBox);

                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            if (checkBox.isChecked()) {
                                SettingPreference.setCameraId(mContext, "1");
                            }
                            dialog.dismiss();
                            Intent intent = new Intent(mContext, OpenCamera.class);
                            startActivity(intent);
                        } else if (which == 1) {
                            if (checkBox.isChecked()) {
                                SettingPreference.setCameraId(mContext, "2");
                            }
                            dialog.dismiss();
                            launchCamera();
                        }
                    }
                });

                if (SettingPreference.getCameraId(mContext).equalsIgnoreCase("0")) {
                    builder.show();
                } else if (SettingPreference.getCameraId(mContext).equalsIgnoreCase("1")) {
                    Intent intent = new Intent(mContext, OpenCamera.class);
                    startActivity(intent);
                } else if (SettingPreference.getCameraId(mContext).equalsIgnoreCase("2")) {
                    launchCamera();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Path of the file the device camera was told to write; set in launchCamera and read in
     * onActivityResult, or taken from the in-app camera's result.
     */
    private String strImagePath;
    private Uri outputFileUri;
    private Bitmap bmpCapturePhoto;
    FileManager fileManager;
    /**
     * Separate request codes let onRequestPermissionsResult tell the camera/storage/phone batch
     * from the location batch.
     */
    private static final int ALL_PERMISSIONS_REQUEST = 123;
    private static final int REQUEST_LOC = 10101;
    CapImageController capImageController = null;

    /**
     * Builds a unique file name from the current milliseconds in the user image folder and passes
     * its URI as EXTRA_OUTPUT. It uses a file URI below API 24 and a FileProvider URI under the
     * package name plus ".provider" from API 24 on. The path is saved first because the camera
     * returns no path. If no app can take the intent, nothing starts and the user sees no message.
     */
    public void launchCamera() {
        String fileName = "IMG_" + System.currentTimeMillis() + ".jpg";
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            File photo = new File(fileManager.getDirUserImageName(), fileName);
            outputFileUri = Uri.fromFile(photo);
            strImagePath = photo.getAbsolutePath();
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
        } else {
            File photo = new File(fileManager.getDirUserImageName(), fileName);
            outputFileUri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", photo);
            strImagePath = photo.getAbsolutePath();
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
        }

        // Lets the camera app use the content URI given to it.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (intent.resolveActivity(getApplicationContext().getPackageManager()) != null) {
            // Request code 2 is the code onActivityResult and onActivityResultOpenCamera check
            // for.
            startActivityForResult(intent, 2);
        }
    }

    /**
     * For a successful device-camera result, compresses the file at strImagePath, adds a temp
     * image row with id 0 and both flags false for this case, and redraws the thumbnail strip for
     * the case id. Results with other codes or a cancelled capture are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 2) {
            try {
                if (!TextUtils.isEmpty(strImagePath)) {
                    FileManager.compressImage(mContext, strImagePath);
                    if (!TextUtils.isEmpty(strImagePath)) {
                        DatabaseUtils.insertTempImage(mContext, new TempImagesModel(0, financeModel.getId(), financeModel.getCompanyId(), strImagePath, false, false));
                        capImageController.attachToRoot(binding.captureImageLay, financeModel.getId());
                    }
                    try {
                        // Focus is moved to the image strip and then released; a failure here is
                        // caught apart so it cannot undo the image already stored.
                        binding.captureImageHorLay.requestFocus();
                        binding.captureImageHorLay.clearFocus();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Public result path for the in-app camera: the file path comes from the "Url" extra of data
     * rather than from launchCamera, and the image is not compressed here. A null data or missing
     * extras throws inside the try and is only printed.
     */
    public void onActivityResultOpenCamera(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == 2) {
            try {
                strImagePath = data.getExtras().getString("Url");
                System.out.println(strImagePath);

                if (!TextUtils.isEmpty(strImagePath)) {
                    DatabaseUtils.insertTempImage(mContext, new TempImagesModel(0, financeModel.getId(), financeModel.getCompanyId(), strImagePath, false, false));
                    capImageController.attachToRoot(binding.captureImageLay, financeModel.getId());
                }
                try {
                    binding.captureImageHorLay.requestFocus();
                    binding.captureImageHorLay.clearFocus();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * finish() drops this screen so Back from the home screen does not return to a half-filled
     * case.
     */
    private void openCustomerList() {
        Intent intent = new Intent(FinanceDetail.this, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Back asks the same cancel question as the Cancel button instead of closing at once.
     */
    @Override
    public void onBackPressed() {
        cancelAlert();
    }

    /**
     * Answering Yes discards all input and goes home; No just closes the dialog.
     */
    private void cancelAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(FinanceDetail.this);
        builder.setMessage("Are you sure you want to cancel saving customer !");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                openCustomerList();
            }
        });
        builder.setNegativeButton("No",null);
        builder.show();
    }

    /**
     * Same pattern as checkAllPermissions for coarse and fine location, under REQUEST_LOC; false
     * means a request is pending and the callback will carry on.
     */
    public boolean checkLocationPermissions() {
        List<String> permissionsNeeded = new ArrayList<String>();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            permissionsNeeded.add(Manifest.permission.ACCESS_COARSE_LOCATION);

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            permissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);

        if (!permissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissionsNeeded.toArray(new String[permissionsNeeded.size()]),
                    REQUEST_LOC);
            return false;
        }
        return true;
    }

    /**
     * Each batch starts with every permission in a map marked granted, and only the entries
     * actually asked about are replaced. Those not in this request therefore count as granted; for
     * example, WRITE_EXTERNAL_STORAGE is never asked on API 33 and up and stays granted. An empty
     * grantResults, as when the prompt is dismissed, does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == ALL_PERMISSIONS_REQUEST) {
            Map<String, Integer> perms = new HashMap<>();
            perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
            perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            perms.put(Manifest.permission.CALL_PHONE, PackageManager.PERMISSION_GRANTED);

            if (grantResults.length > 0) {
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);

                if (perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && perms.get(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getApplicationContext(), "All 3 permissions granted.", Toast.LENGTH_SHORT).show();
                } else {
                    // If the system would show a rationale for any of them, the OK button asks
                    // again. Otherwise the user is only told to use settings, since the dialog
                    // then has no listener.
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
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);

                // Both location permissions are needed before the search starts.
                if (perms.get(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    Log.i("", "Location permission has now been granted. Showing preview.");
                    // Same once-only guard as onResume, so a grant after onResume already started
                    // searching does not start a second search.
                    if (!isLocationSearched) {
                        isLocationSearched = true;
                        // Only a SearchLocation is created here, with an empty onCompleted, unlike
                        // onResume, which shows progress and a not-found alert.
                        new SearchLocation(mContext) {
                            @Override
                            public void onCompleted() {

                            }
                        };
                    }
                } else {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                            || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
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
     * OK and Cancel share one listener, which is why callers switch on which; with a null listener
     * both buttons only close the dialog.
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
     * Runs on every resume, including the return from a camera. With location services off, it
     * shows the GPS prompt once thanks to the isShowing guard. Otherwise it checks location
     * permission, and if a request is sent the permission callback takes over. The guard flag is
     * set even when a location is already stored, in which case no search runs at all.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (!LocationUtils.isLocationEnabled(mContext)) {
                if (!enableGPSDialog.isShowing()) enableGPSDialog.show();
            } else {
                if (checkLocationPermissions()) {
                    if (!isLocationSearched) {
                        isLocationSearched = true;
                        if (TextUtils.isEmpty(LocationPreference.getLastLocation(FinanceDetail.this))) {
                            // The progress dialog can be cancelled by the user; onCompleted closes
                            // it and warns if the stored last location is still empty after the
                            // search.
                            final ProgressDialog pd = new ProgressDialog(mContext);
                            pd.setMessage("Find current location...");
                            pd.setCancelable(true);
                            pd.show();
                            new SearchLocation(mContext) {
                                @Override
                                public void onCompleted() {
                                    pd.dismiss();
                                    if (TextUtils.isEmpty(LocationPreference.getLastLocation(FinanceDetail.this))) {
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

}
