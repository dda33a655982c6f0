package com.quareren.primefieldapp.activities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.jaiselrahman.filepicker.activity.FilePickerActivity;
import com.jaiselrahman.filepicker.model.MediaFile;
import com.quareren.primefieldapp.AppTestBase;
import com.quareren.primefieldapp.R;
import com.quareren.primefieldapp.camera.OpenCamera;
import com.quareren.primefieldapp.database.CollectionCallingDatabaseUtils;
import com.quareren.primefieldapp.database.DatabaseUtils;
import com.quareren.primefieldapp.database.FinanceDatabaseUtils;
import com.quareren.primefieldapp.model.CollectionCallingCapturedModel;
import com.quareren.primefieldapp.model.FinanceCapModel;
import com.quareren.primefieldapp.model.ImagesModel;
import com.quareren.primefieldapp.model.ParamModel;
import com.quareren.primefieldapp.model.TempImagesModel;
import com.quareren.primefieldapp.preference.CompanySettingPreference;
import com.quareren.primefieldapp.preference.LocationPreference;
import com.quareren.primefieldapp.preference.SettingPreference;
import com.quareren.primefieldapp.utils.FileManager;
import com.quareren.primefieldapp.webservices.responsemodel.GetCollectionCallingDataResponseModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FinanceAndCollectionCallingDetailTest extends AppTestBase {

    // Set by a test that changes the downloaded data before opening a record.
    private HomeActivity home;

    // A device camera app, and the permissions the screens ask for.
    @Before
    public void deviceCameraAndPermissions() {
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        shadowOf((Application) context).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void financeFollowUpWithPhotosIsSavedAsVisited() throws Exception {
        FinanceDetail detail = open(FinanceDetail.class, 3, 3001);
        assertEquals("25 Feb, 2019", text(detail, R.id.case_date_edt));
        // No location stored: onResume searches for one fix and stores it.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(12.97);
        fix.setLongitude(77.64);
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        idle();

        select(detail, R.id.add_status_spinner, "Yes");
        select(detail, R.id.add_found_disposition_spn, "Follow Up");
        Calendar next = Calendar.getInstance();
        next.add(Calendar.DAY_OF_MONTH, 2);
        pickNextVisit(detail, next);
        detail.findViewById(R.id.capture_image_btn).performClick();
        assertStarted(OpenCamera.class, detail);
        SettingPreference.setCameraId(context, "0");
        for (int i = 0; i < 3; i++) {
            takePhoto(detail);
        }
        assertEquals("2", SettingPreference.getCameraId(context));
        type(detail, R.id.captured_landmark_edt, "Near the metro station");
        type(detail, R.id.remark_edt, "Will pay on the next visit");
        saveAndConfirm(detail);

        FinanceCapModel saved = FinanceDatabaseUtils.getFinanceCapUsersList(context, true).get(0);
        assertEquals(3001, saved.getId());
        assertEquals("Follow Up", saved.getDisposition());
        assertTrue(saved.getDispositionDetails().startsWith(String.format("%tFT", next)));
        assertEquals("Near the metro station", saved.getCapturedLandmark());
        assertEquals("12.97,77.64", saved.getLocation());
        List<ImagesModel> photos = DatabaseUtils.getImagesSync(context, 3001, 3);
        assertEquals(3, photos.size());
        assertEquals(1280, BitmapFactory.decodeFile(photos.get(0).getImage()).getWidth());
        assertStarted(HomeActivity.class, detail);
    }

    @Test
    public void financeSaveRefusesWhatItChecks() throws Exception {
        FinanceDetail detail = open(FinanceDetail.class, 3, 3001);
        saveRefused(detail, "Select Address Found !");
        select(detail, R.id.add_status_spinner, "Yes");
        saveRefused(detail, "Select Disposition First !");
        select(detail, R.id.add_found_disposition_spn, "Follow Up");
        saveRefused(detail, "Select Next Visit Time and Date First !");
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        pickNextVisit(detail, yesterday);
        saveRefused(detail, "Please enter valid next visit time and date!");

        select(detail, R.id.add_found_disposition_spn, "Paid");
        assertEquals("deepak.rao@example.com", text(detail, R.id.paid_confirm_email_edt));
        type(detail, R.id.paid_amount_paid_edt, "1500");
        type(detail, R.id.paid_confirm_email_edt, "deepak.rao@");
        saveRefused(detail, "Please enter valid capture email!");
        type(detail, R.id.paid_confirm_email_edt, "deepak.rao@example.com");
        type(detail, R.id.paid_confirm_contact_no_edt, "90000");
        saveRefused(detail, "Please enter valid capture contact no!");
        type(detail, R.id.paid_confirm_contact_no_edt, "9000033101");
        type(detail, R.id.captured_landmark_edt, "Near the metro station");
        type(detail, R.id.remark_edt, "Paid in cash");
        SettingPreference.setCameraId(context, "2");
        for (int i = 0; i < 3; i++) {
            takePhoto(detail);
        }
        // A removed photo no longer counts: Paid needs three.
        ViewGroup photos = detail.findViewById(R.id.capture_image_lay);
        ((ViewGroup) photos.getChildAt(0)).getChildAt(1).performClick();
        assertEquals(2, photos.getChildCount());
        saveRefused(detail, "Min Number(s) of Images Required 3");
        assertTrue(FinanceDatabaseUtils.getFinanceCapUsersList(context, true).isEmpty());
    }

    @Test
    public void callingContactedWithRecordingIsSavedAsVisited() throws Exception {
        LocationPreference.setLastLocation(context, "28.73,77.11");
        CollectionCallingDetail detail = open(CollectionCallingDetail.class, 4, 4001);
        assertEquals("Customer promised payment last cycle; confirm the date.", latestAlertMessage());
        assertEquals("Vikram Chauhan", text(detail, R.id.customer_name_edt));

        select(detail, R.id.call_status_spn, "Contacted");
        select(detail, R.id.disposition_spn, "PTP");
        select(detail, R.id.sub_disposition_spn, "Promise To Pay");
        detail.findViewById(R.id.disposition_date_edt).performClick();
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        datePicker.updateDate(2030, 4, 7);
        datePicker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("07 May, 2030", text(detail, R.id.disposition_date_edt));
        type(detail, R.id.remark_edt, "Will pay after salary");
        type(detail, R.id.cap_name_edt, "Vikram C");
        type(detail, R.id.cap_alt_no_edt, "9876543200");
        type(detail, R.id.cap_email_edt, "vikram@example.com");
        pick(detail, R.id.select_audio_file_btn, file("call_9000044101.mp3", 2048));
        saveAndConfirm(detail);

        CollectionCallingCapturedModel saved = CollectionCallingDatabaseUtils.getCollectionCallingCapturedData(context, true).get(0);
        assertEquals(4001, saved.getId());
        assertEquals("Promise To Pay", saved.getSubDisposition());
        assertEquals("2030-05-07T00:00:00", saved.getDispositionDate());
        assertEquals("9876543200", saved.getCapturedAltNo());
        assertEquals("28.73,77.11", saved.getLocation());
        assertEquals("call_9000044101.mp3", DatabaseUtils.getAudioList(context, 4001, 4, "AudioDetail", true).get(0).getFileName());
        assertStarted(HomeActivity.class, detail);
    }

    @Test
    public void callingSaveRefusesWhatItChecks() throws Exception {
        CollectionCallingDetail detail = open(CollectionCallingDetail.class, 4, 4001);
        saveRefused(detail, "Select Call Status!");
        select(detail, R.id.call_status_spn, "Contacted");
        saveRefused(detail, "Select Disposition First !");
        select(detail, R.id.disposition_spn, "PTP");
        saveRefused(detail, "Select Sub Disposition First !");
        select(detail, R.id.sub_disposition_spn, "Payment Pickup Requested");
        saveRefused(detail, "Select Date!");
        select(detail, R.id.disposition_spn, "Refused To Pay");
        select(detail, R.id.sub_disposition_spn, "Financial Difficulty");
        saveRefused(detail, "Remarks is required !");
        type(detail, R.id.remark_edt, "Lost his job");
        type(detail, R.id.cap_name_edt, "Vik");
        saveRefused(detail, "Captured name should not be less then 4!");
        type(detail, R.id.cap_name_edt, "");
        type(detail, R.id.cap_alt_no_edt, "98765");
        saveRefused(detail, "Please enter valid captured alt number!");
        type(detail, R.id.cap_alt_no_edt, "");
        type(detail, R.id.cap_email_edt, "vikram@");
        saveRefused(detail, "Please enter valid captured email!");
        type(detail, R.id.cap_email_edt, "");
        saveRefused(detail, "Min Number(s) of Audio File Required 1");
        assertTrue(CollectionCallingDatabaseUtils.getCollectionCallingCapturedData(context, true).isEmpty());
    }

    @Test
    public void callingAsksOnlyForWhatTheChoicesAndTheRecordHold() throws Exception {
        home = homeWithRecords(4);
        // The param master gives this call status no dispositions.
        DatabaseUtils.insertParam(context, new ParamModel(4, "Call Status", "Busy"));
        CollectionCallingDetail detail = open(CollectionCallingDetail.class, 4, 4001);
        select(detail, R.id.call_status_spn, "Busy");
        type(detail, R.id.remark_edt, "Line busy");
        pick(detail, R.id.select_audio_file_btn, file("call_9000044101.mp3", 2048));
        saveAndConfirm(detail);
        assertEquals("Busy", CollectionCallingDatabaseUtils.getCollectionCallingCapturedData(context, true).get(0).getContacted());

        // Record 4002 has no AltNo for a file name to hold; the company wants a document under Claims Paid alone.
        CompanySettingPreference.setImageMinCap(context, 1);
        shadowOf((ListView) home.findViewById(R.id.home_customer_list)).performItemClick(1);
        detail = start(CollectionCallingDetail.class, shadowOf(home).getNextStartedActivity());
        pick(detail, R.id.select_audio_file_btn, file("voice_note.mp3", 2048));
        assertEquals("File name must have either DelNo, AltNo or CapturedAltNo in the file name", latestAlertMessage());
        select(detail, R.id.call_status_spn, "Not Contacted");
        select(detail, R.id.disposition_spn, "Switched Off");
        type(detail, R.id.remark_edt, "Phone switched off");
        pick(detail, R.id.select_audio_file_btn, file("call_9820040021.mp3", 2048));
        saveAndConfirm(detail);
        assertEquals(2, CollectionCallingDatabaseUtils.getCollectionCallingCapturedData(context, true).size());
    }

    @Test
    public void invoicesAndCallHistoryShowTheAccountsRows() {
        home = homeWithRecords(4);
        // An invoice with a part-rupee balance, stored as the download stores invoices.
        GetCollectionCallingDataResponseModel.Data.Invoices part = new GetCollectionCallingDataResponseModel().new Data().new Invoices();
        part.setAccountNumber("CC7700450011");
        part.setOutStdAsOndate(67.5);
        CollectionCallingDatabaseUtils.insertInvoices(context, Collections.singletonList(part));
        CollectionCallingDetail detail = open(CollectionCallingDetail.class, 4, 4001);
        Button invoices = detail.findViewById(R.id.invoice_btn);
        Button callHistory = detail.findViewById(R.id.call_history_btn);
        assertEquals("Invoices (3)", invoices.getText().toString());
        assertEquals("Call History (2)", callHistory.getText().toString());

        invoices.performClick();
        InvoiceCallHistoryListActivity list = start(InvoiceCallHistoryListActivity.class, shadowOf(detail).getNextStartedActivity());
        ViewGroup rows = list.findViewById(R.id.invoice_callhistory_list_view);
        assertEquals(3, rows.getChildCount());
        assertEquals("Invoice Date - 10 Jan, 2019", rowText(rows, 0, R.id.invoice_item_invoice_date_text));
        assertEquals("Invoice O/s balance - 2750.0", rowText(rows, 1, R.id.invoice_item_outstdasondate_text));
        assertEquals("Invoice O/s balance - 67.5", rowText(rows, 2, R.id.invoice_item_outstdasondate_text));
        rows.getChildAt(1).findViewById(R.id.invoice_item_link_text).performClick();
        Intent link = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://billing.example.com/invoices/INV-450011-0219.pdf", link.getDataString());

        callHistory.performClick();
        rows = start(InvoiceCallHistoryListActivity.class, shadowOf(detail).getNextStartedActivity())
                .findViewById(R.id.invoice_callhistory_list_view);
        assertEquals(2, rows.getChildCount());
        assertEquals("PTP Date - 25 Feb, 2019 12:00 AM", rowText(rows, 0, R.id.call_history_item_ptp_date_text));
        assertEquals("Called On - 27 Feb, 2019 12:05 PM", rowText(rows, 1, R.id.call_history_item_called_on_text));
    }

    @Test
    public void recordingsAndClaimDocumentsArePickedByTheirRules() throws Exception {
        home = homeWithRecords(4);
        CollectionCallingDetail detail = open(CollectionCallingDetail.class, 4, 4001);
        ViewGroup recordings = detail.findViewById(R.id.capture_audio_lay);

        // The name must hold the DelNo , the AltNo or, when contacted, the captured number.
        pick(detail, R.id.select_audio_file_btn, file("voice_note.mp3", 2048));
        assertEquals("File name must have either DelNo, AltNo or CapturedAltNo in the file name", latestAlertMessage());
        select(detail, R.id.call_status_spn, "Contacted");
        type(detail, R.id.cap_alt_no_edt, "9876543200");
        pick(detail, R.id.select_audio_file_btn, file("rec_9876543200.mp3", 2048));
        pick(detail, R.id.select_audio_file_btn, file("long_9000044101.mp3", 5 * 1024 * 1024));
        assertEquals("Audio File size should not be more then 4 MB", latestAlertMessage());
        assertEquals(1, recordings.getChildCount());
        ((ViewGroup) recordings.getChildAt(0)).getChildAt(1).performClick();
        assertTrue(DatabaseUtils.getAudioList(context, 4001, 4, "TempAudioDetail", false).isEmpty());

        // Claims Paid takes documents: a picture is kept as a compressed copy, a pdf as it is.
        select(detail, R.id.disposition_spn, "Claims Paid");
        File photo = file("receipt_photo.jpg", 0);
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(2000, 1500, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        pick(detail, R.id.select_file_btn, photo);
        pick(detail, R.id.select_file_btn, file("big_claim.pdf", 3 * 1024 * 1024));
        assertEquals("File size should be less then 2 mb.", ShadowToast.getTextOfLatestToast());
        pick(detail, R.id.select_file_btn, file("claim_form.pdf", 4096));
        List<TempImagesModel> documents = DatabaseUtils.getAllTempImages(context, 4001);
        assertEquals(2, ((ViewGroup) detail.findViewById(R.id.select_file_lay)).getChildCount());
        String copy = documents.get(0).getImage();
        assertEquals(new FileManager(context).getDirUserImageName(), new File(copy).getParent());
        assertEquals(1280, BitmapFactory.decodeFile(copy).getWidth());
        assertTrue(documents.get(1).getImage().endsWith("claim_form.pdf"));
        detail.findViewById(R.id.select_file_btn).performClick();
        assertEquals("Max Number(s) of Files Required is 2", latestAlertMessage());

        type(detail, R.id.remark_edt, "Claim settled");
        pick(detail, R.id.select_audio_file_btn, file("call_9000044101.mp3", 2048));
        saveAndConfirm(detail);
        List<ImagesModel> saved = DatabaseUtils.getImagesSync(context, 4001, 4);
        assertEquals(2, saved.size());
        assertEquals(copy, saved.get(0).getImage());
        assertEquals(1, DatabaseUtils.getAudioList(context, 4001, 4, "AudioDetail", true).size());
    }

    // Downloads the records of the company type (unless a test did) and taps the record in the home list.
    private <T extends Activity> T open(Class<T> screen, int companyType, long id) {
        if (home == null) {
            home = homeWithRecords(companyType);
        }
        shadowOf((ListView) home.findViewById(R.id.home_customer_list)).performItemClick(0);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(id, intent.getLongExtra("Id", 0));
        return start(screen, intent);
    }

    // Taps Capture Image, answers the camera choice when asked (device camera, kept as default),
    // and has the device camera write a 2000x1500 picture where the screen asked for it.
    private void takePhoto(FinanceDetail detail) throws Exception {
        detail.findViewById(R.id.capture_image_btn).performClick();
        if (SettingPreference.getCameraId(context).equals("0")) {
            AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
            ((CheckBox) shadowOf(choice).getCustomTitleView()).setChecked(true);
            shadowOf(choice).clickOnItem(1);
        }
        Intent capture = shadowOf(detail).getNextStartedActivityForResult().intent;
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = context.getContentResolver().openOutputStream(output)) {
            Bitmap.createBitmap(2000, 1500, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(detail).receiveResult(capture, Activity.RESULT_OK, null);
        idle();
    }

    // Taps the button that opens the file picker and answers with the file, as the picker does.
    private static void pick(Activity detail, int buttonId, File file) {
        detail.findViewById(buttonId).performClick();
        Intent picker = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(FilePickerActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<MediaFile> files = new ArrayList<>(Collections.singletonList(new MediaFile(Uri.fromFile(file))));
        shadowOf(detail).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(FilePickerActivity.MEDIA_FILES, files));
    }

    private static File file(String name, int size) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    private static void pickNextVisit(FinanceDetail detail, Calendar day) {
        detail.findViewById(R.id.follow_up_next_visit_time_edt).performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(picker, DatePicker.class, null).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        find(picker, Button.class, "Set").performClick();
    }

    private static void saveRefused(Activity detail, String alert) {
        detail.findViewById(R.id.save_btn).performClick();
        assertEquals(alert, latestAlertMessage());
    }

    private static void saveAndConfirm(Activity detail) {
        saveRefused(detail, "Are you sure you want to saving customer !");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void assertStarted(Class<?> screen, Activity from) {
        assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    private static String rowText(ViewGroup rows, int row, int id) {
        return ((TextView) rows.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return (T) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
