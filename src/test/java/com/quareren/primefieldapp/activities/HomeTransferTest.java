package com.quareren.primefieldapp.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.quareren.primefieldapp.AppTestBase;
import com.quareren.primefieldapp.R;
import com.quareren.primefieldapp.database.CollectionCallingDatabaseUtils;
import com.quareren.primefieldapp.database.DatabaseUtils;
import com.quareren.primefieldapp.database.FinanceDatabaseUtils;
import com.quareren.primefieldapp.model.AudioModel;
import com.quareren.primefieldapp.model.CollectionCallingCapturedModel;
import com.quareren.primefieldapp.model.FinanceCapModel;
import com.quareren.primefieldapp.model.ParamModel;
import com.quareren.primefieldapp.model.TataCollectionUpdateDataViewModel;
import com.quareren.primefieldapp.model.TataSkyCapModel;
import com.quareren.primefieldapp.model.TempImagesModel;
import com.quareren.primefieldapp.preference.SettingPreference;
import com.quareren.primefieldapp.utils.Utils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import fieldforce.FieldForceServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Downloading records and the param master, and uploading visits, from the home menu (issues 12 and 15). */
public class HomeTransferTest extends AppTestBase {

    @Test
    public void downloadStoresTheAllocatedRecordsOfEachCompanyTypeAndKeepsVisitedOnes() throws Exception {
        for (int type = 1; type <= 4; type++) {
            HomeActivity home = homeWithRecords(type);
            assertEquals("type " + type, "2 Customer Data Fetched !", latestAlertMessage());
            assertEquals("type " + type, 2, ((ListView) home.findViewById(R.id.home_customer_list)).getCount());
            assertEquals("type " + type, "2", text(home, R.id.home_pending_cutomer_text));
            if (type == 4) {
                assertEquals(2, CollectionCallingDatabaseUtils.getInvoiceByAccountNumber(context, "CC7700450011").size());
                assertEquals(2, CollectionCallingDatabaseUtils.getCallHistoryByAccountNumber(context, "CC7700450011").size());
            }

            visit(type, type * 1000 + 1, "Met the customer");
            assertEquals("type " + type, "1 Customer Data Fetched !", menu(home, R.id.menu_get_master_data));
            assertEquals("type " + type, 1, ((ListView) home.findViewById(R.id.home_customer_list)).getCount());
            assertEquals("type " + type, "1", text(home, R.id.home_visited_cutomer_text));
            assertEquals("type " + type, "1", text(home, R.id.home_pending_cutomer_text));
            assertEquals("type " + type, "1", text(home, R.id.home_sync_cutomer_text));
            signOut();
        }
    }

    @Test
    public void downloadWithNothingAllocatedDropsTheUnvisitedRecords() {
        HomeActivity home = homeWithRecords(3);
        server.refuse(3001);
        server.refuse(3002);

        assertEquals("Data not allocated.", menu(home, R.id.menu_get_master_data));
        assertEquals(0, ((ListView) home.findViewById(R.id.home_customer_list)).getCount());
        assertEquals("0", text(home, R.id.home_pending_cutomer_text));
    }

    @Test
    public void paramMasterReplacesTheCompanysRowsAndAppliesItsSettings() {
        String[] agent = AGENTS[3];
        HomeActivity home = start(HomeActivity.class, signIn(agent[0], agent[1], agent[2]));
        DatabaseUtils.insertParam(context, new ParamModel(3, "Status", "Stale status"));
        DatabaseUtils.insertParam(context, new ParamModel(1, "Status", "Other company"));
        SettingPreference.setGPSRefreshRate(context, 1);
        SettingPreference.setLocationDistance(context, 1);

        assertEquals("7 Parameters Fetched !", menu(home, R.id.menu_get_param));
        assertEquals(Arrays.asList("Select Fos Status", "Paid", "Already Paid", "Follow Up", "Refused to Pay", "Customer Not Available"),
                DatabaseUtils.getParamFosStatus(context, 3));
        assertEquals(Arrays.asList("Select Fos Status", "Other company"), DatabaseUtils.getParamFosStatus(context, 1));
        assertEquals(15, SettingPreference.getGPSRefreshRate(context));
        assertEquals(50, SettingPreference.getLocationDistance(context));
    }

    @Test
    public void uploadSendsEachCompanyTypesVisitWithItsFiles() throws Exception {
        for (int type = 1; type <= 4; type++) {
            HomeActivity home = homeWithRecords(type);
            long id = type * 1000 + 1;
            List<File> files = visit(type, id, "Visited for type " + type);

            assertEquals("type " + type, "Data sync successfully.", menu(home, R.id.menu_sync_customer));
            JsonObject posted = server.posted(id);
            assertNotNull("type " + type, posted);
            assertEquals("Visited for type " + type, posted.get("AgentRemark").getAsString());
            assertEquals(type == 1 ? "Box Available - Active" : type == 4 ? "PTP" : "Paid", posted.get("Disposition").getAsString());
            assertEquals(type == 3 ? "Cash" : type == 4 ? "Promise To Pay" : "", posted.get("SubDisposition").getAsString());
            List<FieldForceServer.Upload> uploads = uploads(id);
            assertEquals(type == 4 ? Arrays.asList("image", "audio") : Arrays.asList("image"), kinds(uploads));
            for (int i = 0; i < files.size(); i++) {
                assertArrayEquals(Files.readAllBytes(files.get(i).toPath()), uploads.get(i).bytes);
            }
            assertTrue("type " + type, server.isSynced(id));
            assertEquals("type " + type, "0", text(home, R.id.home_sync_cutomer_text));

            assertEquals("No customer found for sync.", menu(home, R.id.menu_sync_customer));
            signOut();
        }
    }

    @Test
    public void aRefusedRecordStaysUnsyncedAndIsSentByTheNextSync() throws Exception {
        for (int type = 1; type <= 4; type++) {
            HomeActivity home = homeWithRecords(type);
            long refused = type * 1000 + 1;
            long accepted = type * 1000 + 2;
            visit(type, refused, "Refused one");
            visit(type, accepted, "Accepted one");
            server.refuse(refused);

            // Home judges types 1 and 2 itself and shows the upload task's message for types 3 and 4.
            assertEquals("type " + type, type <= 2 ? "An unexpected problem has occurred. Please try again." : "No Customer Data Fetched !",
                    menu(home, R.id.menu_sync_customer));
            assertNull(server.posted(refused));
            assertTrue("type " + type, server.isSynced(accepted));
            assertEquals("type " + type, "1", text(home, R.id.home_sync_cutomer_text));

            server.stop();
            server = FieldForceServer.start(0);
            SettingPreference.setServerIP(context, server.url());
            assertEquals("type " + type, "Data sync successfully.", menu(home, R.id.menu_sync_customer));
            assertEquals("Refused one", server.posted(refused).get("AgentRemark").getAsString());
            assertTrue("type " + type, server.isSynced(refused));
            signOut();
        }
    }

    @Test
    public void aCallingRecordWhoseRecordingDidNotUploadStaysUnsynced() throws Exception {
        HomeActivity home = homeWithRecords(4);
        File recording = visit(4, 4001, "Promised to pay").get(1);
        byte[] sound = Files.readAllBytes(recording.toPath());
        // A recording that can't be read does not upload.
        recording.delete();
        recording.mkdir();

        assertEquals("No Customer Data Fetched !", menu(home, R.id.menu_sync_customer));
        assertNotNull(server.posted(4001));
        assertEquals(Arrays.asList("image"), kinds(uploads(4001)));
        assertFalse(server.isSynced(4001));
        assertEquals("1", text(home, R.id.home_sync_cutomer_text));

        recording.delete();
        Files.write(recording.toPath(), sound);
        assertEquals("Data sync successfully.", menu(home, R.id.menu_sync_customer));
        assertEquals(Arrays.asList("image", "audio"), kinds(uploads(4001)));
        assertTrue(server.isSynced(4001));
    }

    /**
     * Stores a visit of the record as the type's detail screen saves it: the record with its
     * captured fields, a photo and, for Collection Calling, a recording. Returns the files.
     */
    private List<File> visit(int type, long id, String remark) throws Exception {
        long company = SettingPreference.getCompanyId(context);
        String login = SettingPreference.getLoginId(context);
        String now = Utils.getCurrentDateTimeUTF();
        if (type == 1) {
            DatabaseUtils.updateTataSkyCustomer(context, new TataSkyCapModel(id, company, "Yes", "Positive", "Yes", "Self", "45",
                    "Box Available - Active", "", "", "", "", "", "LED", "", "", "", "", remark, "", "", "", now, "18.52,73.85", "device", false, false, true, false));
        } else if (type == 2) {
            DatabaseUtils.updateTataCollectionUpdateData(context, new TataCollectionUpdateDataViewModel(id, company, login, "Yes", "Paid", "",
                    remark, "", "", "", now, "19.18,72.84", "device", false, false, true, false));
        } else if (type == 3) {
            FinanceDatabaseUtils.updateFinance(context, new FinanceCapModel(id, company, login, "Yes", "Paid", "Cash", "", remark,
                    "", "", "", now, "12.97,77.64", "device", false, false, true, false));
        } else {
            CollectionCallingDatabaseUtils.updateCollectionCalling(context, new CollectionCallingCapturedModel(id, company, login, "Contacted",
                    "PTP", "Promise To Pay", now, remark, "", "", "", now, "28.73,77.11", "device", false, false, false, true, false));
        }
        List<File> files = new ArrayList<>();
        files.add(file("img_" + id + ".jpg", "photo of " + id));
        DatabaseUtils.insertImage(context, new TempImagesModel(0, id, company, files.get(0).getPath(), false, false));
        if (type == 4) {
            files.add(file("call_" + id + ".mp3", "recording of " + id));
            DatabaseUtils.insertAudio(context, "AudioDetail", new AudioModel(0, id, company, files.get(1).getPath(), files.get(1).getName(), false));
        }
        return files;
    }

    private File file(String name, String content) throws Exception {
        File file = new File(context.getFilesDir(), name);
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** Clicks the home menu item and returns the message of the alert it leads to. */
    private static String menu(HomeActivity home, int itemId) {
        int before = ShadowDialog.getShownDialogs().size();
        shadowOf(home).clickMenuItem(itemId);
        waitUntil(() -> ShadowDialog.getShownDialogs().stream().skip(before)
                .anyMatch(dialog -> dialog instanceof AlertDialog && !(dialog instanceof ProgressDialog)));
        return latestAlertMessage();
    }

    private List<FieldForceServer.Upload> uploads(long id) {
        List<FieldForceServer.Upload> uploads = new ArrayList<>();
        for (FieldForceServer.Upload upload : server.uploads()) {
            if (upload.recordId() == id) {
                uploads.add(upload);
            }
        }
        return uploads;
    }

    private static List<String> kinds(List<FieldForceServer.Upload> uploads) {
        List<String> kinds = new ArrayList<>();
        for (FieldForceServer.Upload upload : uploads) {
            kinds.add(upload.kind);
        }
        return kinds;
    }

    /** Signs out as the home menu does (its settings cleared), keeping the server setting. */
    private void signOut() {
        SettingPreference.getEditor(context).clear().commit();
        SettingPreference.setServerIP(context, server.url());
        ShadowDialog.reset();
    }
}
