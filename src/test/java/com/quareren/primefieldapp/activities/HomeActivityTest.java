package com.quareren.primefieldapp.activities;

import android.content.Intent;
import android.widget.ListView;
import android.widget.SearchView;

import com.quareren.primefieldapp.AppTestBase;
import com.quareren.primefieldapp.R;
import com.quareren.primefieldapp.database.DatabaseUtils;
import com.quareren.primefieldapp.model.TataCollectionUpdateDataViewModel;
import com.quareren.primefieldapp.preference.SettingPreference;
import com.quareren.primefieldapp.utils.Utils;

import org.junit.Test;
import org.robolectric.fakes.RoboMenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeActivityTest extends AppTestBase {

    @Test
    public void homeListsPendingRecordsWithTheirCounts() {
        HomeActivity home = homeWithRecords(2);
        // record 2001 visited today, as TataCollectionDetail's Save stores it
        DatabaseUtils.updateTataCollectionUpdateData(context, new TataCollectionUpdateDataViewModel(2001, 2, "col.meera",
                "Yes", "Paid", "", "Paid in cash", "", "", "", Utils.getCurrentDateTimeUTF(), "19.18,72.84", "", false, false, true, false));
        waitUntil(() -> text(home, R.id.home_sync_cutomer_text).equals("1"));

        HomeActivity again = start(HomeActivity.class, new Intent(context, HomeActivity.class));
        ListView list = again.findViewById(R.id.home_customer_list);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(2002, list.getAdapter().getItemId(0));
        assertEquals("2", text(again, R.id.home_total_cutomer_text));
        assertEquals("1", text(again, R.id.home_visited_cutomer_text));
        assertEquals("1", text(again, R.id.home_pending_cutomer_text));
        assertEquals("1", text(again, R.id.home_sync_cutomer_text));
    }

    @Test
    public void checkInAndOutPostTheActivityAndSwapTheButtons() {
        HomeActivity home = homeWithRecords(1);
        home.findViewById(R.id.check_in_btn).performClick();
        waitUntil(() -> SettingPreference.isCheckIn(context));
        assertEquals(1, server.activityLog().get(0).get("activity").getAsInt());

        HomeActivity again = start(HomeActivity.class, new Intent(context, HomeActivity.class));
        assertFalse(again.findViewById(R.id.check_in_btn).isEnabled());
        assertTrue(again.findViewById(R.id.check_out_btn).isEnabled());
        again.findViewById(R.id.check_out_btn).performClick();
        waitUntil(() -> again.findViewById(R.id.check_in_btn).isEnabled());
        assertFalse(again.findViewById(R.id.check_out_btn).isEnabled());
        assertEquals(2, server.activityLog().get(1).get("activity").getAsInt());
    }

    @Test
    public void detailScreenOpensOnlyOnceTheParamMasterHasAStatus() {
        HomeActivity home = homeWithRecords(4);
        DatabaseUtils.deleteParamMasterTable(context, 4);
        ListView list = home.findViewById(R.id.home_customer_list);
        shadowOf(list).performItemClick(0);
        assertEquals("Sync Param Master First !", latestAlertMessage());
        assertNull(shadowOf(home).getNextStartedActivity());

        shadowOf(home).clickMenuItem(R.id.menu_get_param);
        waitUntil(() -> String.valueOf(latestAlertMessage()).endsWith("Parameters Fetched !"));
        shadowOf(list).performItemClick(0);
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(CollectionCallingDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals(list.getAdapter().getItemId(0), detail.getLongExtra("Id", 0));
    }

    @Test
    public void customerListShowsSearchesAndOpensTataCollectionRecords() {
        homeWithRecords(2);
        CustomerList customers = start(CustomerList.class, new Intent(context, CustomerList.class));
        ListView list = customers.findViewById(R.id.customer_list_list_view);
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(customers.getSupportActionBar().isShowing());
        assertEquals("Tata Sky", customers.getSupportActionBar().getSubtitle());

        RoboMenu menu = new RoboMenu(customers);
        customers.onCreateOptionsMenu(menu);
        ((SearchView) menu.findItem(R.id.menu_search).getActionView()).setQuery("farida", false);
        assertEquals(1, list.getAdapter().getCount());
        shadowOf(list).performItemClick(0);
        assertEquals(2002, shadowOf(customers).getNextStartedActivity().getLongExtra("Id", 0));

        DatabaseUtils.deleteParamMasterTable(context, 2);
        CustomerList again = start(CustomerList.class, new Intent(context, CustomerList.class));
        shadowOf((ListView) again.findViewById(R.id.customer_list_list_view)).performItemClick(0);
        assertEquals("Sync Param Master First !", latestAlertMessage());
    }
}
