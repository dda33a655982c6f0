package com.quareren.primefieldapp.providers;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.quareren.primefieldapp.AppTestBase;
import com.quareren.primefieldapp.activities.HomeActivity;
import com.quareren.primefieldapp.database.DatabaseUtils;
import com.quareren.primefieldapp.model.TataCollectionUpdateDataViewModel;
import com.quareren.primefieldapp.model.TempImagesModel;
import com.quareren.primefieldapp.services.CustomerPostService;
import com.quareren.primefieldapp.services.GPSTrackerService;
import com.quareren.primefieldapp.utils.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BackgroundTest extends AppTestBase {

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    }

    /** The receivers the scheduled alarms will broadcast to. */
    private List<String> alarmReceivers() {
        List<String> receivers = new ArrayList<>();
        for (ScheduledAlarm alarm : alarms().getScheduledAlarms()) {
            receivers.add(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        }
        return receivers;
    }

    /** Fires the alarm aimed at this receiver and returns the service intent it starts. */
    private Intent fire(Class<?> receiver) {
        Application app = (Application) context;
        shadowOf(app).clearStartedServices();
        alarms().fireAlarm(alarms().getScheduledAlarms().get(alarmReceivers().indexOf(receiver.getName())));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedService();
    }

    @Test
    public void uploadAlarmPostsTheVisitedRecords() {
        homeWithRecords(2);
        // record 2001 visited today, as TataCollectionDetail's Save stores it
        DatabaseUtils.updateTataCollectionUpdateData(context, new TataCollectionUpdateDataViewModel(2001, 2, "col.meera",
                "Yes", "Paid", "", "Paid in cash", "", "", "", Utils.getCurrentDateTimeUTF(), "19.18,72.84", "", false, false, true, false));

        Intent service = fire(CustPostAlarmReceiver.class);
        CustomerPostService upload = Robolectric.buildService(CustomerPostService.class, service).create().startCommand(0, 1).get();
        waitUntil(() -> shadowOf(upload).isStoppedBySelf());
        assertTrue(server.isSynced(2001));
        assertEquals("Paid", server.posted(2001).get("Disposition").getAsString());
        assertEquals(0, DatabaseUtils.getCustomerForSyncCount(context, 2));
    }

    @Test
    public void uploadOfPhotosAloneForAnAlreadyPostedVisitReportsSuccess() throws Exception {
        homeWithRecords(2);
        // record 2001's visit was posted by an earlier upload, its photo not yet
        DatabaseUtils.updateTataCollectionUpdateData(context, new TataCollectionUpdateDataViewModel(2001, 2, "col.meera",
                "Yes", "Paid", "", "Paid in cash", "", "", "", Utils.getCurrentDateTimeUTF(), "19.18,72.84", "", true, false, true, false));
        File photo = new File(context.getFilesDir(), "img_2001.jpg");
        Files.write(photo.toPath(), "photo of 2001".getBytes(StandardCharsets.UTF_8));
        DatabaseUtils.insertImage(context, new TempImagesModel(0, 2001, 2, photo.getPath(), false, false));

        Intent service = fire(CustPostAlarmReceiver.class);
        CustomerPostService upload = Robolectric.buildService(CustomerPostService.class, service).create().startCommand(0, 1).get();
        waitUntil(() -> shadowOf(upload).isStoppedBySelf());
        assertTrue(server.isSynced(2001));
        assertEquals("Customer post completed : Success !", ShadowLog.getLogsForTag("CustomerPostService").get(0).msg);
    }

    @Test
    public void locationAlarmPostsTheFix() {
        Application app = (Application) context;
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        start(HomeActivity.class, signIn(AGENTS[1][0], AGENTS[1][1], AGENTS[1][2]));

        Intent service = fire(GpsTrackerAlarmReceiver.class);
        Robolectric.buildService(GPSTrackerService.class, service).create().startCommand(0, 1);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(18.5074);
        fix.setLongitude(73.8077);
        shadowOf(locationManager).simulateLocation(fix);
        waitUntil(() -> server.gpsRows().size() == 1 && DatabaseUtils.getLocationList(context).isEmpty());
        assertEquals("18.5074", server.gpsRows().get(0).get("Lat").getAsString());
        assertEquals(101, server.gpsRows().get(0).get("UserId").getAsInt());
    }

    @Test
    public void bootReArmsBothAlarmsWhenSignedIn() {
        signIn(AGENTS[1][0], AGENTS[1][1], AGENTS[1][2]);
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(alarmReceivers().contains(CustPostAlarmReceiver.class.getName()));
        assertTrue(alarmReceivers().contains(GpsTrackerAlarmReceiver.class.getName()));
    }

    @Test
    public void alarmsWhileSignedOutCancelThemselvesAndStopTheServices() {
        Utils.startCustPostAlarmManager(context);
        Utils.startGPSAlarmManager(context);
        fire(CustPostAlarmReceiver.class);
        fire(GpsTrackerAlarmReceiver.class);
        assertTrue(alarms().getScheduledAlarms().isEmpty());
        Application app = (Application) context;
        assertEquals(CustomerPostService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(GPSTrackerService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }
}
