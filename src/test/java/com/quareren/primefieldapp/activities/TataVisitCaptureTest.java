package com.quareren.primefieldapp.activities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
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
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.quareren.primefieldapp.AppTestBase;
import com.quareren.primefieldapp.R;
import com.quareren.primefieldapp.camera.OpenCamera;
import com.quareren.primefieldapp.database.DatabaseUtils;
import com.quareren.primefieldapp.model.ImagesModel;
import com.quareren.primefieldapp.model.TataCollectionUpdateDataViewModel;
import com.quareren.primefieldapp.model.TataSkyCapModel;
import com.quareren.primefieldapp.model.TempImagesModel;
import com.quareren.primefieldapp.preference.LocationPreference;
import com.quareren.primefieldapp.preference.SettingPreference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

import java.io.File;
import java.io.OutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Visit capture on the Tata Sky (type 1) and Tata Collection (type 2) detail screens. */
public class TataVisitCaptureTest extends AppTestBase {

    @Test
    public void tataCollectionVisitWithAPhotoIsStoredAsVisitedAndHomeOpens() throws Exception {
        TataCollectionDetail detail = start(TataCollectionDetail.class, recordIntent(homeWithRecords(2)));
        giveLocationFix(19.18, 72.84);

        assertEquals("TC8800123401", text(detail, R.id.tata_collection_det_acc_no_edt));
        assertEquals("Visit after 11 am, shop opens late.", text(detail, R.id.tata_collection_det_alert_for_fos_edt));
        detail.findViewById(R.id.tata_collection_det_address_txt).performClick();
        assertTrue(shadowOf(detail).getNextStartedActivity().getDataString().startsWith("geo:0,0?q=Shop%204"));
        detail.findViewById(R.id.tata_collection_det_alt_no_txt).performClick();
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9000022101", call.getDataString());

        select(detail, R.id.tata_collection_det_add_status_spinner, "Yes");
        select(detail, R.id.tata_collection_det_add_found_disposition_spn, "Dispute");
        select(detail, R.id.tata_collection_det_add_found_sub_disposition_spn, "Billing Dispute");
        ((EditText) detail.findViewById(R.id.tata_collection_det_remark_edt)).setText("Bill raised twice");
        SettingPreference.setCameraId(context, "2");
        detail.findViewById(R.id.tata_collection_det_capture_image_btn).performClick();
        takeDeviceCameraPhoto(detail);
        LinearLayout thumbnails = detail.findViewById(R.id.tata_collection_det_capture_image_lay);
        assertEquals(1, thumbnails.getChildCount());
        assertTrue(((LinearLayout) thumbnails.getChildAt(0)).getChildAt(0) instanceof ImageView);

        detail.findViewById(R.id.tata_collection_det_save_btn).performClick();
        answer("Are you sure you want to saving customer !", AlertDialog.BUTTON_POSITIVE);

        List<TataCollectionUpdateDataViewModel> visited = DatabaseUtils.getTataCollectionCapturedData(context, true);
        assertEquals(1, visited.size());
        TataCollectionUpdateDataViewModel saved = visited.get(0);
        assertEquals(2001, saved.getId());
        assertEquals("Yes", saved.getAddressFound());
        assertEquals("Dispute", saved.getDisposition());
        assertEquals("Billing Dispute", saved.getSubDisposition());
        assertEquals("Bill raised twice", saved.getAgentRemark());
        assertEquals("19.18,72.84", saved.getLocation());
        assertTrue(saved.getVisitedOn().matches("\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d"));
        assertTrue(saved.getAgentDeviceInfo().contains("Location Provider: gps"));
        List<ImagesModel> photos = DatabaseUtils.getImagesSync(context, 2001, 2);
        assertEquals(1, photos.size());
        BitmapFactory.Options compressed = new BitmapFactory.Options();
        compressed.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photos.get(0).getImage(), compressed);
        assertEquals(1280, compressed.outWidth);
        assertOpensHome(detail);
    }

    @Test
    public void tataSkyPositiveVisitWithAPhotoIsStoredAsVisitedAndHomeOpens() throws Exception {
        TataSkyDetail detail = start(TataSkyDetail.class, recordIntent(homeWithRecords(1)));
        giveLocationFix(18.5, 73.8);

        assertEquals("WO-PN-30211", text(detail, R.id.tata_sky_det_wo_no_edt));
        assertEquals("14 Mar, 2016", text(detail, R.id.tata_sky_det_act_date_edt));
        TableLayout cases = (TableLayout) ((LinearLayout) detail.findViewById(R.id.tata_sky_det_multiple_cases_item_view)).getChildAt(1);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tata_sky_det_multiple_cases_hor_lay).getVisibility());
        assertEquals(3, cases.getChildCount());
        TableRow second = (TableRow) cases.getChildAt(2);
        assertEquals("STB-A-558202", ((TextView) second.getChildAt(0)).getText().toString());
        assertEquals("01 Jun, 2017", ((TextView) second.getChildAt(4)).getText().toString());
        detail.findViewById(R.id.tata_sky_det_address_txt).performClick();
        assertTrue(shadowOf(detail).getNextStartedActivity().getDataString().startsWith("geo:0,0?q=Flat%2012"));
        detail.findViewById(R.id.tata_sky_det_rtn_txt).performClick();
        assertEquals("tel:9000011202", shadowOf(detail).getNextStartedActivity().getDataString());

        select(detail, R.id.tata_sky_det_add_status_spinner, "Yes");
        assertEquals("Positive", ((Spinner) detail.findViewById(R.id.tata_sky_det_add_found_status_spn)).getSelectedItem());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tata_sky_det_add_found_positive_layout).getVisibility());
        select(detail, R.id.tata_sky_det_add_found_person_met_spn, "Self");
        assertEquals("Sunil Bhosale", text(detail, R.id.tata_sky_det_add_found_person_met_edt));
        type(detail, R.id.tata_sky_det_add_found_person_age_edt, "52");
        select(detail, R.id.tata_sky_det_add_found_type_of_tv_spn, "LED");
        select(detail, R.id.tata_sky_det_add_found_installation_cost_spn, "Rs 1000 - 1500");
        select(detail, R.id.tata_sky_det_add_found_curr_mon_spend_tv_spn, "Rs 200 - 350");
        select(detail, R.id.tata_sky_det_add_found_whom_to_you_call_spn, "ANY OTHER - PLEASE SPECIFY");
        type(detail, R.id.tata_sky_det_add_found_whom_to_you_call_specify_edt, "Neighbour's son");
        select(detail, R.id.tata_sky_det_add_found_how_recharged_spn, "Mobile App");
        type(detail, R.id.tata_sky_det_add_found_sub_id_edt, "1120456781");
        type(detail, R.id.tata_sky_det_add_found_nds_no_edt, "NDS-77");
        type(detail, R.id.tata_sky_det_add_found_viewing_details_edt, "Daily, evenings");
        type(detail, R.id.tata_sky_det_add_found_cap_alt_no_edt, "9876543210");
        type(detail, R.id.tata_sky_det_add_found_cap_email_id_edt, "sunil@example.com");
        select(detail, R.id.tata_sky_det_add_found_disposition_spn, "Box Available - Active");
        type(detail, R.id.tata_sky_det_add_found_disposition_details_edt, "Box in living room");
        type(detail, R.id.tata_sky_det_address_found_remark_edt, "Customer cooperative");
        type(detail, R.id.tata_sky_det_address_found_cap_landmark_edt, "Near Karve statue");

        SettingPreference.setCameraId(context, "0");
        detail.findViewById(R.id.tata_sky_det_capture_image_btn).performClick();
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        ((CheckBox) shadowOf(choice).getCustomTitleView()).setChecked(true);
        shadowOf(choice).clickOnItem(1);
        assertEquals("2", SettingPreference.getCameraId(context));
        takeDeviceCameraPhoto(detail);
        assertEquals(1, ((LinearLayout) detail.findViewById(R.id.tata_sky_det_capture_image_lay)).getChildCount());

        detail.findViewById(R.id.tata_sky_det_save_btn).performClick();
        answer("Are you sure you want to saving customer !", AlertDialog.BUTTON_POSITIVE);

        List<TataSkyCapModel> visited = DatabaseUtils.getAllTataSkyCapCustomer(context, true);
        assertEquals(1, visited.size());
        TataSkyCapModel saved = visited.get(0);
        assertEquals(1001, saved.getId());
        assertEquals("Yes|Positive|Self|Sunil Bhosale|52|LED|Rs 1000 - 1500|Rs 200 - 350|Neighbour's son|Mobile App",
                String.join("|", saved.getAddressFound(), saved.getStatus(), saved.getPersonMet(), saved.getPersonName(),
                        saved.getPersonAge(), saved.getTypeOfTV(), saved.getInstallationCost(), saved.getMonthlySpend(),
                        saved.getWhomeTOCall(), saved.getHowToRecharge()));
        assertEquals("1120456781|NDS-77|Daily, evenings|9876543210|sunil@example.com|Box Available - Active|Box in living room|Customer cooperative|Near Karve statue",
                String.join("|", saved.getSubID(), saved.getNdsSNo(), saved.getViewingDetails(), saved.getCapturedAltNo(),
                        saved.getCapturedEmailId(), saved.getDisposition(), saved.getDispositionDetails(),
                        saved.getAgentRemark(), saved.getCapturedLandmark()));
        assertEquals("18.5,73.8", saved.getLocation());
        assertTrue(saved.getVisitedon().matches("\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d"));
        assertTrue(saved.getAgentDeviceInfo().contains("Location Provider: gps"));
        assertEquals(1, DatabaseUtils.getImagesSync(context, 1001, 1).size());
        assertOpensHome(detail);
    }

    @Test
    public void tataCollectionSaveRefusesWhatItChecksAndCancelAsksBeforeHome() throws Exception {
        TataCollectionDetail detail = start(TataCollectionDetail.class, recordIntent(homeWithRecords(2)));
        View save = detail.findViewById(R.id.tata_collection_det_save_btn);
        save.performClick();
        assertEquals("Select Address Found !", latestAlertMessage());
        select(detail, R.id.tata_collection_det_add_status_spinner, "Yes");
        save.performClick();
        assertEquals("Select Disposition First !", latestAlertMessage());
        select(detail, R.id.tata_collection_det_add_found_disposition_spn, "Dispute");
        save.performClick();
        assertEquals("Select Sub Disposition First !", latestAlertMessage());
        select(detail, R.id.tata_collection_det_add_found_disposition_spn, "PTP");
        assertEquals(View.GONE, detail.findViewById(R.id.tata_collection_det_add_found_sub_disposition_lay).getVisibility());
        save.performClick();
        assertEquals("Remarks is required !", latestAlertMessage());

        type(detail, R.id.tata_collection_det_remark_edt, "Will pay Friday");
        select(detail, R.id.tata_collection_det_add_status_spinner, "No");
        assertEquals(View.GONE, detail.findViewById(R.id.tata_collection_det_add_found_lay).getVisibility());
        assertEquals("", text(detail, R.id.tata_collection_det_remark_edt));
        type(detail, R.id.tata_collection_det_remark_edt, "Shop shut down");
        SettingPreference.setCameraId(context, "2");
        detail.findViewById(R.id.tata_collection_det_capture_image_btn).performClick();
        takeDeviceCameraPhoto(detail);
        LinearLayout thumbnails = detail.findViewById(R.id.tata_collection_det_capture_image_lay);
        ((LinearLayout) thumbnails.getChildAt(0)).getChildAt(1).performClick();
        assertEquals(0, thumbnails.getChildCount());
        save.performClick();
        assertEquals("Min Number(s) of Images Required 1", latestAlertMessage());
        assertEquals(0, DatabaseUtils.getTataCollectionCapturedData(context, true).size());

        detail.findViewById(R.id.tata_collection_det_cancel_btn).performClick();
        answer("Are you sure you want to cancel saving customer !", AlertDialog.BUTTON_NEGATIVE);
        assertFalse(detail.isFinishing());
        detail.onBackPressed();
        answer("Are you sure you want to cancel saving customer !", AlertDialog.BUTTON_POSITIVE);
        assertOpensHome(detail);
    }

    @Test
    public void appCameraHandsItsPhotoBackToTheScreen() {
        TataCollectionDetail detail = start(TataCollectionDetail.class, recordIntent(homeWithRecords(2)));
        detail.findViewById(R.id.tata_collection_det_capture_image_btn).performClick();
        Intent appCamera = shadowOf(detail).getNextStartedActivity();
        assertEquals(OpenCamera.class.getName(), appCamera.getComponent().getClassName());

        OpenCamera camera = start(OpenCamera.class, appCamera);
        camera.findViewById(R.id.open_camera_capture_btn).performClick();
        List<TempImagesModel> photos = DatabaseUtils.getAllTempImages(context, 2001);
        assertEquals(1, photos.size());
        assertTrue(new File(photos.get(0).getImage()).exists());
        assertEquals(1, ((LinearLayout) detail.findViewById(R.id.tata_collection_det_capture_image_lay)).getChildCount());
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        assertTrue(camera.isFinishing());
    }

    @Test
    public void tataSkySaveRefusesWhatEachStatusRequires() throws Exception {
        TataSkyDetail detail = start(TataSkyDetail.class, recordIntent(homeWithRecords(1)));
        View save = detail.findViewById(R.id.tata_sky_det_save_btn);
        save.performClick();
        assertEquals("Select Address Found !", latestAlertMessage());
        select(detail, R.id.tata_sky_det_add_status_spinner, "Yes");
        save.performClick();
        assertEquals("Please select person met first!", latestAlertMessage());

        select(detail, R.id.tata_sky_det_add_found_status_spn, "Visit Back");
        assertEquals(View.GONE, detail.findViewById(R.id.tata_sky_det_add_found_positive_layout).getVisibility());
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2019, 3, 9);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("09 Apr, 2019", text(detail, R.id.tata_sky_det_add_found_disposition_details_edt));
        select(detail, R.id.tata_sky_det_add_found_person_met_spn, "Tenant");
        save.performClick();
        assertEquals("Person Name is required!", latestAlertMessage());

        select(detail, R.id.tata_sky_det_add_found_status_spn, "Door Locked");
        assertEquals(View.GONE, detail.findViewById(R.id.tata_sky_det_add_found_person_met_lay).getVisibility());
        type(detail, R.id.tata_sky_det_add_found_disposition_details_edt, "");
        save.performClick();
        assertEquals("Details door color is required !", latestAlertMessage());
        type(detail, R.id.tata_sky_det_add_found_disposition_details_edt, "Green door");
        save.performClick();
        assertEquals("Remarks is required !", latestAlertMessage());

        select(detail, R.id.tata_sky_det_add_status_spinner, "No");
        assertEquals(View.GONE, detail.findViewById(R.id.tata_sky_det_add_found_lay).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tata_sky_det_address_not_found_layout).getVisibility());
        type(detail, R.id.tata_sky_det_address_not_found_remark_edt, "No such house");
        save.performClick();
        assertEquals("Captured Landmark is required !", latestAlertMessage());
        type(detail, R.id.tata_sky_det_address_not_found_cap_landmark_edt, "Opposite bus stop");
        save.performClick();
        assertEquals("Min Number(s) of Images Required 1", latestAlertMessage());
        select(detail, R.id.tata_sky_det_add_status_spinner, "Select One");
        assertEquals(View.GONE, detail.findViewById(R.id.tata_sky_det_address_not_found_layout).getVisibility());
        assertEquals(0, DatabaseUtils.getAllTataSkyCapCustomer(context, true).size());
    }

    @Test
    public void locationOffAsksToEnableItAndAMissingFixIsReported() {
        Intent record = recordIntent(homeWithRecords(1));
        ShadowLocationManager locations = shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
        locations.setLocationEnabled(false);
        ActivityController<TataSkyDetail> screen = Robolectric.buildActivity(TataSkyDetail.class, record).setup();
        assertEquals("Location is disabled", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        locations.setLocationEnabled(true);
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        screen.pause().resume();
        waitForAlert("Location not found.");
    }

    /**
     * Grants what the screens ask for (on this Android 15 host, as a device does, all but the storage
     * write that Android 13 ended), gives the device a camera app, and taps the first record on Home.
     */
    private Intent recordIntent(HomeActivity home) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "com.android.camera.Capture";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        ((ListView) home.findViewById(R.id.home_customer_list)).performItemClick(null, 0, 0);
        return shadowOf(home).getNextStartedActivity();
    }

    private void giveLocationFix(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        waitUntil(() -> (latitude + "," + longitude).equals(LocationPreference.getLastLocation(context)));
    }

    /** Plays the device camera: writes a JPEG through the FileProvider URI the screen gave it, then returns OK. */
    private void takeDeviceCameraPhoto(Activity detail) throws Exception {
        ShadowActivity.IntentForResult capture = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = context.getContentResolver().openOutputStream(output)) {
            Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(detail).receiveResult(capture.intent, Activity.RESULT_OK, null);
    }

    private static void answer(String message, int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(message, latestAlertMessage());
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertOpensHome(Activity detail) {
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(detail.isFinishing());
    }
}
