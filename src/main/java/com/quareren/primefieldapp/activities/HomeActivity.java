/*
 * Runs the home screen for one of four record kinds, chosen by the stored company type (1 to 4).
 * It loads that kind's local records into a list through a matching adapter, and it shows visited,
 * pending, total and awaiting-sync counts. Menu items download records, fetch param master data,
 * upload records awaiting sync, open other screens or sign out; each finished task refreshes the
 * counts, and downloads also rebuild the list. A background thread keeps the sync count current
 * until onDestroy interrupts it. Check-in state, GPS settings and location permissions decide
 * which buttons are enabled and when the location alarm starts.
 */
package com.quareren.primefieldapp.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;

import com.quareren.primefieldapp.PrimeFieldApp;
import com.quareren.primefieldapp.R;
import com.quareren.primefieldapp.adapter.CollctionCallingListAdapter;
import com.quareren.primefieldapp.adapter.CustomerListAdapter;
import com.quareren.primefieldapp.adapter.FinanceListAdapter;
import com.quareren.primefieldapp.adapter.TataSkyCustListAdapter;
import com.quareren.primefieldapp.database.CollectionCallingDatabaseUtils;
import com.quareren.primefieldapp.database.DatabaseUtils;
import com.quareren.primefieldapp.database.FinanceDatabaseUtils;
import com.quareren.primefieldapp.model.FinanceModel;
import com.quareren.primefieldapp.model.TataCollectionPendingDataViewModel;
import com.quareren.primefieldapp.model.TataSkyModel;
import com.quareren.primefieldapp.preference.CompanySettingPreference;
import com.quareren.primefieldapp.preference.SettingPreference;
import com.quareren.primefieldapp.services.CustomerPostService;
import com.quareren.primefieldapp.services.GPSTrackerService;
import com.quareren.primefieldapp.task.CollectionCallingDownloadTask;
import com.quareren.primefieldapp.task.CollectionCallingPostDataTask;
import com.quareren.primefieldapp.task.FinanceDownloadTask;
import com.quareren.primefieldapp.task.FinancePostDataTask;
import com.quareren.primefieldapp.task.ParamMasterSyncTask;
import com.quareren.primefieldapp.task.TataCollectionDownloadTask;
import com.quareren.primefieldapp.task.TataCollectionPostDataTask;
import com.quareren.primefieldapp.task.TataSkyCustDownTask;
import com.quareren.primefieldapp.task.TataSkyCustPostSyncTask;
import com.quareren.primefieldapp.task.UpdateCheckActivityPostTask;
import com.quareren.primefieldapp.utils.FileManager;
import com.quareren.primefieldapp.utils.NetworkManager;
import com.quareren.primefieldapp.utils.Utils;
import com.quareren.primefieldapp.webservices.JSONHelper;
import com.quareren.primefieldapp.webservices.responsemodel.GetCollectionCallingDataResponseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements OnQueryTextListener so the toolbar search view sends each text change to
 * onQueryTextChange, which filters the list for company types 1 and 2.
 */
public class HomeActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {

    /**
     * Set to this at the start of onCreate, because every dialog, task and preference call below,
     * including those inside anonymous callbacks, uses it.
     */
    Context context;
    TextView homeTotalCount;
    TextView homeVisitedCount;
    TextView homePendingCount;
    TextView homeSyncCount;
    TextView customerListEmptyText;
    ListView customerListView;
    Button btnCheckIn;
    Button btnCheckOut;
    /**
     * Shared by all four download tasks: each onPreExecuteTask replaces it with a new dialog, and
     * that task's onCompleted dismisses whichever dialog was created last.
     */
    ProgressDialog dialog;
    /**
     * Built once in onCreate and reused by onResume, which checks isShowing first so that repeated
     * resumes never stack a second copy.
     */
    AlertDialog enableGPSDialog;

    /**
     * Only the adapter that matches the current company type is created by setupCustomerData; the
     * other three stay null, so every handler that uses an adapter first branches on the same
     * type.
     */
    CustomerListAdapter mCustomerListAdapter;
    TataSkyCustListAdapter mTataSkyCustListAdapter;
    FinanceListAdapter mFinanceListAdapter;
    CollctionCallingListAdapter mCollectionCallingListAdapter;

    /**
     * Backing lists, each replaced with a fresh database query every time setupCustomerData runs
     * for its company type.
     */
    ArrayList<TataSkyModel> tataSkyCustArrayList;
    ArrayList<TataCollectionPendingDataViewModel> customerArrayList;
    ArrayList<FinanceModel> financeModelArrayList;
    ArrayList<GetCollectionCallingDataResponseModel.Data> collectionCallingArrayList;

    /**
     * Request code that links the permission request in checkAllPermissions to the branch that
     * handles it in onRequestPermissionsResult.
     */
    private static final int REQUEST_LOC = 1;
    private static String[] PERMISSIONS_LOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Created and started in onCreate and interrupted in onDestroy; without that interrupt it
     * would keep posting count updates after the screen is gone.
     */
    Thread thread = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home);
        context = this;

        try {
            // The GPS dialog is created here because onResume always runs after onCreate and
            // expects it to exist; a failure anywhere in this block is only logged, and the screen
            // continues without a toolbar title.
            enableGPSDialog = Utils.enableGPSAlert(context).create();
            Toolbar toolBar = (Toolbar) findViewById(R.id.home_app_bar);
            setSupportActionBar(toolBar);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolBar.setTitle(getResources().getString(R.string.app_name));
            // The subtitle shows the company name held in SettingPreference.
            toolBar.setSubtitle(SettingPreference.getCompanyName(context));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The views must be looked up before setupCustomerData and setCountData run, because both
        // write into them.
        homeTotalCount = (TextView) findViewById(R.id.home_total_cutomer_text);
        homeVisitedCount = (TextView) findViewById(R.id.home_visited_cutomer_text);
        homePendingCount = (TextView) findViewById(R.id.home_pending_cutomer_text);
        homeSyncCount = (TextView) findViewById(R.id.home_sync_cutomer_text);
        customerListEmptyText = (TextView) findViewById(R.id.home_list_empty_text);
        customerListView = (ListView) findViewById(R.id.home_customer_list);

        btnCheckIn = (Button) findViewById(R.id.check_in_btn);
        btnCheckOut = (Button) findViewById(R.id.check_out_btn);

        // The list is loaded first; the file cache is then cleared only when no record awaits
        // sync, so cached files are kept while any upload is still outstanding.
        setupCustomerData();
        if (DatabaseUtils.getCustomerForSyncCount(HomeActivity.this, SettingPreference.getCompanyType(context)) == 0) {
            FileManager manager = new FileManager(HomeActivity.this);
            manager.clearDirCache();
        }
        // Fills the visited, pending, total and sync counters once at creation; the thread below
        // updates only the sync counter after this.
        setCountData();
        try {
            // Both temp tables are emptied each time this screen is created; a failure is logged
            // and creation continues.
            DatabaseUtils.deleteTableByName(HomeActivity.this, "TempImageDetail");
            DatabaseUtils.deleteTableByName(HomeActivity.this, "TempAudioDetail");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Refreshes the pending sync count every 3 seconds until interrupted
        thread = new Thread() {
            @Override
            public void run() {
                try {
                    // The loop exits in two ways: an interrupt during sleep throws
                    // InterruptedException, and an interrupt that arrives between sleeps is caught
                    // by this isInterrupted check.
                    while (!isInterrupted()) {
                        // The first refresh comes 3 seconds after start; until then the counter
                        // shows the value that setCountData wrote during creation.
                        Thread.sleep(3000);
                        // View updates must run on the UI thread, so each tick posts the refresh
                        // there instead of touching the TextView from this thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    setCountSyncData();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                } catch (InterruptedException e) {
                }
            }
        };

        thread.start();

        try {
            // Records of the current type that are already synced are deleted each time the screen
            // is created, so the list and the counts reflect only records still in use.
            DatabaseUtils.deleteSyncedCustomerData(context, SettingPreference.getCompanyType(context));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The app-wide flag lets the upload alarm be scheduled once per app process rather than on
        // every visit to this screen. Cancel runs before start so that any earlier schedule is
        // cleared first. The flag is set even if scheduling throws, so no retry happens later in
        // the same process.
        if (!PrimeFieldApp.isServiceCalled()) {
            try {
                Utils.cancelCustPostAlarmManager(context);
                Utils.startCustPostAlarmManager(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
            PrimeFieldApp.setIsServiceCalled(true);
        }
        // Check-in posts action code 1. Only a 200 status stores state 1 and swaps the buttons;
        // any other status leaves the stored state unchanged and shows no message.
        btnCheckIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NetworkManager.checkNetworkConnection(context)) {
                    // The network is checked before the task is built, so no request is made while
                    // offline.
                    new UpdateCheckActivityPostTask(context, SettingPreference.getCompanyId(context), SettingPreference.getLoginId(context), 1) {
                        @Override
                        public void onCompleted(JSONHelper jsonHelper) {
                            if (jsonHelper.getStatusCode() == 200) {
                                Toast.makeText(context, "Check In successfully", Toast.LENGTH_SHORT).show();
                                SettingPreference.setIsCheckIn(context, 1);
                                showButtons(SettingPreference.isCheckIn(context));
                            }
                        }
                    }.execute();
                } else {
                    Toast.makeText(context, "No network found !", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Check-out mirrors check-in with action code 2, and it stores state 2 on a 200 status.
        btnCheckOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NetworkManager.checkNetworkConnection(context)) {
                    new UpdateCheckActivityPostTask(context, SettingPreference.getCompanyId(context), SettingPreference.getLoginId(context), 2) {
                        @Override
                        public void onCompleted(JSONHelper jsonHelper) {
                            if (jsonHelper.getStatusCode() == 200) {
                                Toast.makeText(context, "Check Out successfully", Toast.LENGTH_SHORT).show();
                                SettingPreference.setIsCheckIn(context, 2);
                                // The button state is read back from SettingPreference rather than
                                // set directly, so the screen always shows what was stored.
                                showButtons(SettingPreference.isCheckIn(context));
                            }
                        }
                    }.execute();
                } else {
                    Toast.makeText(context, "No network found !", Toast.LENGTH_LONG).show();
                }
            }
        });
        // The initial button state comes from the stored flag, so it survives leaving and
        // re-creating this screen.
        showButtons(SettingPreference.isCheckIn(context));
    }

    /**
     * Builds a new adapter from a fresh query each time it is called, which is how the list
     * refreshes after a download. The false argument selects the displayed records; the sync menu
     * passes true to the same queries to find records to upload. A company type outside 1 to 4
     * sets no adapter, and the list stays as it was.
     */
    private void setupCustomerData() {
        try {
            if (SettingPreference.getCompanyType(context) == 1/*TATA_SKY*/) {
                tataSkyCustArrayList = DatabaseUtils.getAllTataSkyCustomer(context, false);
                mTataSkyCustListAdapter = new TataSkyCustListAdapter(HomeActivity.this, tataSkyCustArrayList);
                customerListView.setAdapter(mTataSkyCustListAdapter);
                // The empty-text view appears automatically whenever the adapter has no rows.
                customerListView.setEmptyView(customerListEmptyText);
            } else if (SettingPreference.getCompanyType(context) == 2/*TATA_COLLECTION*/) {
                customerArrayList = DatabaseUtils.getTataCollectionData(context, false);
                mCustomerListAdapter = new CustomerListAdapter(HomeActivity.this, customerArrayList);
                customerListView.setAdapter(mCustomerListAdapter);
                customerListView.setEmptyView(customerListEmptyText);
            } else if (SettingPreference.getCompanyType(context) == 3/*FINANCE*/) {
                financeModelArrayList = FinanceDatabaseUtils.getFinanceUsersList(context, false);
                mFinanceListAdapter = new FinanceListAdapter(HomeActivity.this, financeModelArrayList);
                customerListView.setAdapter(mFinanceListAdapter);
                customerListView.setEmptyView(customerListEmptyText);
            } else if (SettingPreference.getCompanyType(context) == 4/*COLLECTION_CALLING*/) {
                collectionCallingArrayList = CollectionCallingDatabaseUtils.getCollectionCallingData(context, false);
                mCollectionCallingListAdapter = new CollctionCallingListAdapter(HomeActivity.this, collectionCallingArrayList);
                customerListView.setAdapter(mCollectionCallingListAdapter);
                customerListView.setEmptyView(customerListEmptyText);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The listener is set again on every call; this replaces the previous one, and the new
        // listener reads the company type afresh when an item is clicked.
        customerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent;
                try {
                    // No detail screen opens until the param master sync has stored at least one
                    // FOS status row for this company; until then every click shows an alert
                    // instead.
                    if (DatabaseUtils.getParamFosStatus(HomeActivity.this, SettingPreference.getCompanyId(HomeActivity.this)).size() > 1) {
                        if (SettingPreference.getCompanyType(context) == 1) {
                            // The clicked row is taken from the adapter for the current type,
                            // which is the same adapter setupCustomerData attached to the list.
                            TataSkyModel mCustomer = (TataSkyModel) mTataSkyCustListAdapter.getItem(position);
                            intent = new Intent(HomeActivity.this, TataSkyDetail.class);
                            // The detail screen receives the record id under the key "Id". This
                            // screen then finishes, so a new instance, with freshly loaded data,
                            // is created when it is started again.
                            intent.putExtra("Id", mCustomer.getId());
                            startActivity(intent);
                            finish();
                        } else if (SettingPreference.getCompanyType(context) == 2) {
                            TataCollectionPendingDataViewModel mCustomer = (TataCollectionPendingDataViewModel) mCustomerListAdapter.getItem(position);
                            intent = new Intent(HomeActivity.this, TataCollectionDetail.class);
                            intent.putExtra("Id", mCustomer.getId());
                            startActivity(intent);
                            finish();
                        } else if (SettingPreference.getCompanyType(context) == 3) {
                            FinanceModel mCustomer = (FinanceModel) mFinanceListAdapter.getItem(position);
                            intent = new Intent(HomeActivity.this, FinanceDetail.class);
                            intent.putExtra("Id", mCustomer.getId());
                            startActivity(intent);
                            finish();
                        } else if (SettingPreference.getCompanyType(context) == 4) {
                            GetCollectionCallingDataResponseModel.Data mCustomer = (GetCollectionCallingDataResponseModel.Data) mCollectionCallingListAdapter.getItem(position);
                            intent = new Intent(HomeActivity.this, CollectionCallingDetail.class);
                            intent.putExtra("Id", mCustomer.getId());
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        Utils.showAlert(HomeActivity.this, "Sync Param Master First !");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Connects the menu's search view to this activity's searchable configuration and to this
     * class as its text listener.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_menu, menu);
        // MenuItemCompat returns the action view declared for the search item, which the code
        // casts to the AppCompat SearchView.
        SearchView mSearchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.home_menu_search));
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        mSearchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        mSearchView.setOnQueryTextListener(this);
        return true;
    }

    /**
     * Every handled case breaks and falls through to super, whose result is returned even for
     * items handled here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_get_master_data:
                // Master download for type 1. The other three types below repeat the same steps
                // with their own download task.
                if (SettingPreference.getCompanyType(context) == 1)// when TATA_SKY
                {
                    try {
                        // The anonymous subclass supplies the two task hooks: a non-cancelable
                        // progress dialog blocks input before the download, and the completion
                        // hook clears it.
                        TataSkyCustDownTask tataSkyTask = new TataSkyCustDownTask(context) {
                            @Override
                            public void onPreExecuteTask() {
                                dialog = new ProgressDialog(context);
                                dialog.setMessage("Please wait...\nFetching Customer Data");
                                dialog.setCancelable(false);
                                dialog.show();
                            }

                            @Override
                            public void onCompleted(String message) {
                                dialog.setMessage(message);
                                dialog.dismiss();
                                // The task's message is shown, and then the counts and the list
                                // are rebuilt, so the screen reflects whatever the download
                                // stored.
                                Utils.showAlert(context, message);
                                setCountData();
                                setupCustomerData();
                            }
                        };
                        // The task object is built before the network check and is simply dropped
                        // when offline.
                        if (NetworkManager.checkNetworkConnection(context)) {
                            tataSkyTask.execute();
                        } else {
                            Toast.makeText(context, "No network found !", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (SettingPreference.getCompanyType(context) == 2) {
                    try {
                        TataCollectionDownloadTask tataCollectionTask = new TataCollectionDownloadTask(context) {
                            @Override
                            public void onPreExecuteTask() {
                                dialog = new ProgressDialog(context);
                                dialog.setMessage("Please wait...\nFetching Customer Data");
                                dialog.setCancelable(false);
                                dialog.show();
                            }

                            @Override
                            public void onCompleted(String message) {
                                dialog.setMessage(message);
                                dialog.dismiss();
                                Utils.showAlert(context, message);
                                setCountData();
                                setupCustomerData();
                            }
                        };
                        if (NetworkManager.checkNetworkConnection(context)) {
                            tataCollectionTask.execute();
                        } else {
                            Toast.makeText(context, "No network found !", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (SettingPreference.getCompanyType(context) == 3)//FINANCE
                {
                    try {
                        FinanceDownloadTask financeTask = new FinanceDownloadTask(context) {
                            @Override
                            public void onPreExecuteTask() {
                                dialog = new ProgressDialog(context);
                                dialog.setMessage("Please wait...\nFetching Customer Data");
                                dialog.setCancelable(false);
                                dialog.show();
                            }

                            @Override
                            public void onCompleted(String message) {
                                dialog.setMessage(message);
                                dialog.dismiss();
                                Utils.showAlert(context, message);
                                setCountData();
                                setupCustomerData();
                            }
                        };
                        if (NetworkManager.checkNetworkConnection(context)) {
                            financeTask.execute();
                        } else {
                            Toast.makeText(context, "No network found !", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (SettingPreference.getCompanyType(context) == 4)//COLLECTION CALLING
                {
                    try {
                        CollectionCallingDownloadTask collectionTask = new CollectionCallingDownloadTask(context) {
                            @Override
                            public void onPreExecuteTask() {
                                dialog = new ProgressDialog(context);
                                dialog.setMessage("Please wait...\nFetching Customer Data");
                                dialog.setCancelable(false);
                                dialog.show();
                            }

                            @Override
                            public void onCompleted(String message) {
                                dialog.setMessage(message);
                                dialog.dismiss();
                                Utils.showAlert(context, message);
                                setCountData();
                                setupCustomerData();
                            }
                        };
                        if (NetworkManager.checkNetworkConnection(context)) {
                            collectionTask.execute();
                        } else {
                            Toast.makeText(context, "No network found !", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.menu_get_param:
                try {
                    // The param master sync keeps its own dialog in a field of the anonymous task
                    // instead of the shared dialog field, so it never replaces a dialog a download
                    // may be showing.
                    ParamMasterSyncTask parammastersynctask = new ParamMasterSyncTask(context) {
                        ProgressDialog pd;

                        @Override
                        public void onPreExecuteTask() {
                            pd = new ProgressDialog(context);
                            pd.setMessage("Please wait...\nFetching Param Master Data");
                            pd.setCancelable(false);
                            pd.show();
                        }

                        @Override
                        public void onCompleted(String message) {
                            // isShowing guards the dismiss in case the dialog is already gone.
                            if (pd.isShowing())
                                pd.dismiss();
                            // An empty message from the task ends the sync silently, with no
                            // alert.
                            if (!TextUtils.isEmpty(message)) {
                                Utils.showAlert(context, message);
                            }
                        }
                    };
                    if (NetworkManager.checkNetworkConnection(context)) {
                        parammastersynctask.execute();
                    } else {
                        Toast.makeText(context, "No network found !", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.menu_sync_customer:
                // Upload for type 1. The awaiting-sync list (true argument) must be non-empty,
                // otherwise an alert is shown and no task or network check runs.
                if (SettingPreference.getCompanyType(context) == 1) {
                    if (DatabaseUtils.getAllTataSkyCustomer(HomeActivity.this, true).size() > 0) {
                        try {
                            TataSkyCustPostSyncTask tataSkyCustPostSyncTask = new TataSkyCustPostSyncTask(context) {
                                ProgressDialog pd;

                                @Override
                                public void onPreExecuteTask() {
                                    pd = new ProgressDialog(context);
                                    pd.setMessage("Please wait...\nSyncing Customer Data");
                                    pd.setCancelable(false);
                                    pd.show();
                                }

                                @Override
                                public void onCompleted(String message) {
                                    if (pd.isShowing())
                                        pd.dismiss();
                                    setCountData();
                                    // Success is judged by querying again after the task rather
                                    // than by its message: with 3 records awaiting sync and 1
                                    // failing, 1 record remains and the generic error appears.
                                    if (DatabaseUtils.getAllTataSkyCustomer(HomeActivity.this, true).size() > 0) {
                                        Utils.showAlert(HomeActivity.this, "An unexpected problem has occurred. Please try again.");
                                    } else {
                                        Utils.showAlert(HomeActivity.this, "Data sync successfully.");
                                    }
                                }
                            };
                            if (NetworkManager.checkNetworkConnection(context)) {
                                tataSkyCustPostSyncTask.execute();

                            } else {
                                Toast.makeText(context, "No network found !", Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Utils.showAlert(context, "No customer found for sync.");
                    }
                } else if (SettingPreference.getCompanyType(context) == 2) {
                    // Type 2 uses the same pre-check and the same re-query on completion as type
                    // 1.
                    if (DatabaseUtils.getTataCollectionData(HomeActivity.this, true).size() > 0) {
                        try {
                            TataCollectionPostDataTask tataCollectionPostDataTask = new TataCollectionPostDataTask(context) {
                                ProgressDialog pd;

                                @Override
                                public void onPreExecuteTask() {
                                    pd = new ProgressDialog(context);
                                    pd.setMessage("Please wait...\nSyncing Customer Data");
                                    pd.setCancelable(false);
                                    pd.show();
                                }

                                @Override
                                public void onCompleted(String message) {
                                    if (pd.isShowing())
                                        pd.dismiss();
                                    setCountData();
                                    if (DatabaseUtils.getTataCollectionData(HomeActivity.this, true).size() > 0) {
                                        Utils.showAlert(HomeActivity.this, "An unexpected problem has occurred. Please try again.");
                                    } else {
                                        Utils.showAlert(HomeActivity.this, "Data sync successfully.");
                                    }
                                }
                            };
                            if (NetworkManager.checkNetworkConnection(context)) {
                                tataCollectionPostDataTask.execute();
                            } else {
                                Toast.makeText(context, "No network found !", Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Utils.showAlert(context, "No customer found for sync.");
                    }

                } else if (SettingPreference.getCompanyType(context) == 3) {
                    // Type 3 follows the same pattern, but when records remain it shows the task's
                    // own message instead of fixed text.
                    if (FinanceDatabaseUtils.getFinanceUsersList(HomeActivity.this, true).size() > 0) {
                        try {
                            FinancePostDataTask financePostDataTask = new FinancePostDataTask(context) {
                                ProgressDialog pd;

                                @Override
                                public void onPreExecuteTask() {
                                    pd = new ProgressDialog(context);
                                    pd.setMessage("Please wait...\nSyncing Customer Data");
                                    pd.setCancelable(false);
                                    pd.show();
                                }

                                @Override
                                public void onCompleted(String message) {
                                    if (pd.isShowing())
                                        pd.dismiss();
                                    setCountData();
                                    if (FinanceDatabaseUtils.getFinanceUsersList(HomeActivity.this, true).size() > 0) {
                                        Utils.showAlert(HomeActivity.this, message);
                                    } else {
                                        Utils.showAlert(HomeActivity.this, "Data sync successfully.");
                                    }
                                }
                            };
                            if (NetworkManager.checkNetworkConnection(context)) {
                                financePostDataTask.execute();
                            } else {
                                Toast.makeText(context, "No network found !", Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Utils.showAlert(context, "No customer found for sync.");
                    }

                } else if (SettingPreference.getCompanyType(HomeActivity.this) == 4) {
                    // Type 4 also shows the task's message when records still await sync after the
                    // upload.
                    if (CollectionCallingDatabaseUtils.getCollectionCallingData(HomeActivity.this, true).size() > 0) {
                        try {
                            CollectionCallingPostDataTask collectionPostDataTask = new CollectionCallingPostDataTask(context) {
                                ProgressDialog pd;

                                @Override
                                public void onPreExecuteTask() {
                                    pd = new ProgressDialog(context);
                                    pd.setMessage("Please wait...\nSyncing Customer Data");
                                    pd.setCancelable(false);
                                    pd.show();
                                }

                                @Override
                                public void onCompleted(String message) {
                                    if (pd.isShowing())
                                        pd.dismiss();
                                    setCountData();
                                    if (CollectionCallingDatabaseUtils.getCollectionCallingData(HomeActivity.this, true).size() > 0) {
                                        Utils.showAlert(HomeActivity.this, message);
                                    } else {
                                        Utils.showAlert(HomeActivity.this, "Data sync successfully.");
                                    }
                                }
                            };
                            if (NetworkManager.checkNetworkConnection(context)) {
                                collectionPostDataTask.execute();
                            } else {
                                Toast.makeText(context, "No network found !", Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Utils.showAlert(context, "No customer found for sync.");
                    }

                }
                break;
            // Settings and About both finish this screen after starting the next one, so the home
            // screen is rebuilt when it is started again.
            case R.id.menu_setting:
                try {
                    Intent intent = new Intent(HomeActivity.this, AppPreference.class);
                    startActivity(intent);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.menu_about_us:
                try {
                    Intent intent = new Intent(HomeActivity.this, AboutUs.class);
                    startActivity(intent);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.menu_signout:
                try {
                    String message;
                    // The unsynced count changes only the prompt text: with 2 pending the message
                    // reads "2 customer not synced. Are you sure you want sign out ?", and with 0
                    // it reads just the question.
                    int count = DatabaseUtils.getCustomerForSyncCount(context, SettingPreference.getCompanyType(context));
                    if (count > 0) {
                        message = count + " customer not synced. Are you sure you want sign out ?";
                    } else {
                        message = "Are you sure you want sign out ?";
                    }
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
                    builder1.setMessage(message);
                    builder1.setPositiveButton("Yes",
                            new DialogInterface.OnClickListener() {
                                public void onClick(
                                        DialogInterface dialog, int id) {
                                    // Stored settings are cleared first, which also empties the
                                    // login id that onResume checks. Both alarms are then
                                    // cancelled and both services stopped, so that no uploads or
                                    // tracking continue after sign-out, and only then does the
                                    // login screen open.
                                    SettingPreference.getEditor(context).clear().commit();
                                    Utils.cancelCustPostAlarmManager(context);
                                    Utils.cancelGPSAlarmManager(context);
                                    context.stopService(new Intent(context, GPSTrackerService.class));
                                    context.stopService(new Intent(context, CustomerPostService.class));
                                    Intent intent = new Intent(context, LoginActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            });
                    // "No" has no listener, so it only closes the dialog and the user stays signed
                    // in.
                    builder1.setNegativeButton("No", null);
                    AlertDialog alert11 = builder1.create();
                    alert11.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Total is not queried but computed: visited 5 and pending 7 show a total of 12. The sync
     * counter is refreshed in the same pass.
     */
    private void setCountData() {
        try {
            int visited = DatabaseUtils.getVisitedCount(context, SettingPreference.getCompanyType(context));
            int pending = DatabaseUtils.getPendingCount(context, SettingPreference.getCompanyType(context));

            homeVisitedCount.setText(visited + "");
            homePendingCount.setText(pending + "");
            homeTotalCount.setText((visited+pending) + "");
            setCountSyncData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from setCountData and every 3 seconds by the background thread; a failing query is
     * only logged and the old value stays on screen.
     */
    private void setCountSyncData() {
        try {
            homeSyncCount.setText(DatabaseUtils.getCustomerForSyncCount(context, SettingPreference.getCompanyType(context)) + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // The thread is interrupted only while it is still alive; the interrupt makes its loop
            // exit.
            if (thread.isAlive()) {
                thread.interrupt();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // finish is called explicitly after the default back handling.
        super.onBackPressed();
        try {
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (!TextUtils.isEmpty(SettingPreference.getLoginId(context))) {
                if (!NetworkManager.isGPSAvailable(context) && CompanySettingPreference.isGPSEnabled(context)) {
                    if (!enableGPSDialog.isShowing()) {
                        enableGPSDialog.show();
                    }
                } else {
                    if (CompanySettingPreference.isLocationEnabled(context)) {
                        // A false result means a permission request is now pending; the alarm is
                        // then started by onRequestPermissionsResult rather than here.
                        if (checkAllPermissions()) {
                            if (!PrimeFieldApp.isLocationServiceCalled()) {
                                try {
                                    Utils.cancelGPSAlarmManager(context);
                                    Utils.startGPSAlarmManager(context);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                PrimeFieldApp.setIsLocationServiceCalled(true);
                            }
                        }
                    }

                }
            }
        } catch (
                Exception e)

        {
            e.printStackTrace();
        }

    }

    /**
     * Requests only the permissions still missing; with coarse granted and fine missing, the
     * request asks for fine alone. A true return means both are held now, and false means the
     * request is in flight.
     */
    public boolean checkAllPermissions() {
        final List<String> permissionsList = new ArrayList<String>();
        if (ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            permissionsList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        if (ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            permissionsList.add(Manifest.permission.ACCESS_FINE_LOCATION);

        if (!permissionsList.isEmpty()) {
            ActivityCompat.requestPermissions(HomeActivity.this, permissionsList.toArray(new String[permissionsList.size()]), REQUEST_LOC);
            return false;
        }
        return true;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Handles only REQUEST_LOC; other codes go to super. Empty grantResults, as with a
        // cancelled request, leave this branch without any action.
        if (requestCode == REQUEST_LOC) {
            // Permissions not in the result are treated as granted
            Map<String, Integer> perms = new HashMap<String, Integer>();
            perms.put(Manifest.permission.ACCESS_COARSE_LOCATION, PackageManager.PERMISSION_GRANTED);
            perms.put(Manifest.permission.ACCESS_FINE_LOCATION, PackageManager.PERMISSION_GRANTED);
            if (grantResults.length > 0) {
                // Results overwrite the granted defaults, so only permissions asked for can turn
                // to denied: if only fine was requested and denied, coarse stays granted and the
                // else branch runs.
                for (int i = 0; i < permissions.length; i++) {
                    perms.put(permissions[i], grantResults[i]);
                }
                if (perms.get(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // All Permissions Granted
                    Log.i("", "Location permission has now been granted. Showing preview.");
                    try {
                        // This path starts the alarm directly and leaves the app-wide location
                        // flag unset, so the next onResume cancels and schedules it once more
                        // before setting the flag.
                        Utils.cancelGPSAlarmManager(HomeActivity.this);
                        Utils.startGPSAlarmManager(HomeActivity.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // The rationale check is true when a permission was denied but can still be
                    // requested; then OK asks again, and otherwise the user is pointed to system
                    // settings.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                            || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        showDialogOK("Location permissions are required for this app",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        switch (which) {
                                            // Only the positive button asks again; Cancel reaches
                                            // this same listener and does nothing.
                                            case DialogInterface.BUTTON_POSITIVE:
                                                checkAllPermissions();
                                                break;
                                        }
                                    }
                                });
                    } else {
                        // A null listener means both buttons just close the dialog.
                        showDialogOK("Go to settings and enable permissions",
                                null);
                    }
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * The same listener serves both buttons, so any listener passed in must branch on which button
     * was pressed.
     */
    private void showDialogOK(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(HomeActivity.this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", okListener)
                .create()
                .show();
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        if (SettingPreference.getCompanyType(context)==1){
            mTataSkyCustListAdapter.filter(s);
        }else if (SettingPreference.getCompanyType(context)==2){
            mCustomerListAdapter.filter(s);
        }
        return true;
    }

    /**
     * Exactly one button is enabled at a time, and the enabled one gets the filled background and
     * the other text color, so the two always look opposite.
     */
    private void showButtons(boolean isCheckIn) {
        if (isCheckIn) {
            btnCheckIn.setEnabled(false);
            btnCheckOut.setEnabled(true);
            btnCheckIn.setBackgroundResource(R.drawable.rounded_unfilled);
            btnCheckOut.setBackgroundResource(R.drawable.rounded_filled_green);
            btnCheckIn.setTextColor(Color.parseColor("#003974"));
            btnCheckOut.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            btnCheckIn.setEnabled(true);
            btnCheckOut.setEnabled(false);
            btnCheckOut.setBackgroundResource(R.drawable.rounded_unfilled);
            btnCheckIn.setBackgroundResource(R.drawable.rounded_filled_green);
            btnCheckIn.setTextColor(Color.parseColor("#FFFFFF"));
            btnCheckOut.setTextColor(Color.parseColor("#003974"));
        }
    }
}
