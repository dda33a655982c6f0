/*
 * Lists pending collection records from the local database and opens the detail screen for a
 * tapped record. onCreate reads the records once and gives them to the adapter. Text typed into
 * the menu's search view filters that adapter on every change. A tap opens the detail screen only
 * when the current company has more than one param status row; otherwise an alert asks the user to
 * sync first. Each time the screen resumes, it shows a prompt to turn on GPS if GPS is off.
 */
package com.quareren.primefieldapp.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.quareren.primefieldapp.R;
import com.quareren.primefieldapp.adapter.CustomerListAdapter;
import com.quareren.primefieldapp.database.DatabaseUtils;
import com.quareren.primefieldapp.model.TataCollectionPendingDataViewModel;
import com.quareren.primefieldapp.preference.SettingPreference;
import com.quareren.primefieldapp.utils.NetworkManager;
import com.quareren.primefieldapp.utils.Utils;

import java.util.ArrayList;

public class CustomerList extends AppCompatActivity implements SearchView.OnQueryTextListener {
    AlertDialog enableGPSDialog;
    ListView customerListView;
    TextView customerListEmptyText;
    ArrayList<TataCollectionPendingDataViewModel> customerArrayList;
    CustomerListAdapter mCustomerListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_list);

        try {
            // The GPS prompt is built once here and reused by every onResume call.
            enableGPSDialog = Utils.enableGPSAlert(CustomerList.this).create();
            ActionBar ab = getSupportActionBar();
            ab.setTitle(getResources().getString(R.string.app_name));
            ab.setSubtitle(getResources().getString(R.string.tata_sky));


        } catch (Exception e) {
            e.printStackTrace();
        }

        customerListEmptyText = (TextView) findViewById(R.id.customer_list_empty_text);
        customerListView = (ListView) findViewById(R.id.customer_list_list_view);
        // The records are read once here, and nothing in this class reloads them.
        customerArrayList = DatabaseUtils.getTataCollectionData(this, false);
        mCustomerListAdapter = new CustomerListAdapter(this, customerArrayList);
        customerListView.setAdapter(mCustomerListAdapter);
        // The ListView shows this text in place of the rows whenever the adapter is empty.
        customerListView.setEmptyView(customerListEmptyText);
        customerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // The count must be more than 1. A single row counts as not synced and leads
                    // to the alert.
                    if (DatabaseUtils.getParamFosStatus(CustomerList.this, SettingPreference.getCompanyId(CustomerList.this)).size() > 1) {
                        TataCollectionPendingDataViewModel customerListData = (TataCollectionPendingDataViewModel) mCustomerListAdapter.getItem(position);

                        // Only the record's Id is passed, so the detail screen has to look up the
                        // rest itself.
                        Intent intent = new Intent(CustomerList.this, TataCollectionDetail.class);
                        intent.putExtra("Id", customerListData.getId());
                        startActivity(intent);
                        // The list closes after starting the detail screen, so the detail screen
                        // does not return to it.
                        finish();
                    } else {
                        Utils.showAlert(CustomerList.this, "Sync Param Master First !");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.listmenu, menu);
        MenuItem menuSearchItem = menu.findItem(R.id.menu_search);
        SearchView searchView = (SearchView) menuSearchItem.getActionView();
        searchView.setOnQueryTextListener(this);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back always leads to HomeActivity, and this screen is finished instead of being kept.
        Intent intent = new Intent(CustomerList.this, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Checked on every resume, so the prompt comes back until GPS is turned on.
            if (!NetworkManager.isGPSAvailable(this)) {
                // The isShowing check stops the same dialog from being shown again while it is
                // already open.
                if (!enableGPSDialog.isShowing()) {
                    enableGPSDialog.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Filtering runs on every text change. Returning true marks the change as handled.
        mCustomerListAdapter.filter(newText);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the SearchView's default handling, because filtering
        // already happens while the user types.
        return false;
    }
}
