/*
 * Static helpers that read and write the app's local SQLite tables for field visits: allocated
 * customer rows, parameter lists, captured images and audio, and location points. Each method
 * builds its own DatabaseOpenHelper, runs one query or statement, and closes the database and the
 * helper, so calls share no open connection or cached state. Most queries are limited to the
 * logged-in agent and, often, the company, both read from SettingPreference at call time. An int
 * argument named from picks one of four customer tables: 1 TataSkyCustomerList, 2
 * TataCollectionData, 3 FinanceCustomerList, 4 CollectionCallingDataList. Rows move through
 * integer flags: IsVisited 0 marks pending work, IsVisited 1 with IsSync 0 marks captured work
 * awaiting upload, and the media helpers raise IsImageSync or IsAudioSync once no unsynced media
 * rows remain. Every method catches and prints any exception, so callers get an empty or partial
 * list, null, 0 or false instead of an error.
 */
package com.quareren.primefieldapp.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.quareren.primefieldapp.model.AudioModel;
import com.quareren.primefieldapp.model.ImagesModel;
import com.quareren.primefieldapp.model.LocationModel;
import com.quareren.primefieldapp.model.ParamModel;
import com.quareren.primefieldapp.model.TataCollectionPendingDataViewModel;
import com.quareren.primefieldapp.model.TataCollectionUpdateDataViewModel;
import com.quareren.primefieldapp.model.TataSkyCapModel;
import com.quareren.primefieldapp.model.TataSkyModel;
import com.quareren.primefieldapp.model.TempImagesModel;
import com.quareren.primefieldapp.preference.SettingPreference;
import com.quareren.primefieldapp.utils.Utils;

import java.util.ArrayList;

/**
 * The class has no fields, so the static methods can be called in any combination; the only link
 * between them is the data they leave in the tables.
 */
public class DatabaseUtils {

    //get list of collection data
    public static ArrayList<TataCollectionPendingDataViewModel> getTataCollectionData(Context context, boolean isVisited) {
        // Returns one pending-data model per TataCollectionData row owned by the logged-in agent.
        // With isVisited true it picks rows that were visited but not yet synced (IsVisited 1,
        // IsSync 0). With false it picks unvisited rows whatever their IsSync. There is no
        // CompanyId filter here, unlike the TataSky readers. No match gives an empty list, and a
        // failure part-way returns the rows already added.
        ArrayList<TataCollectionPendingDataViewModel> al_data = new ArrayList<>();
        try {
            DatabaseOpenHelper dbHelper = new DatabaseOpenHelper(context);
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            String query;
            if (isVisited) {
                // AllocatedTo is compared with the login id in exact case here, while the image
                // and audio flag updates further down compare upper-cased values.
                query = "SELECT * FROM TataCollectionData WHERE IsVisited = 1 AND IsSync = 0 AND AllocatedTo = '" + SettingPreference.getLoginId(context) + "'";
            } else {
                query = "SELECT * FROM TataCollectionData WHERE IsVisited = 0 AND AllocatedTo = '" + SettingPreference.getLoginId(context) + "'";
            }
            Cursor cursor = db.rawQuery(query, null);
            // The count check guards the do-while, because a do-while reads once before testing.
            // moveToFirst runs only when at least one row exists, so the body never reads from an
            // empty cursor.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    // getColumnIndexOrThrow makes a renamed or missing column throw. The catch
                    // below then ends the read, and the method returns the list built so far.
                    long Id = cursor.getLong(cursor.getColumnIndexOrThrow("Id"));
                    long CompanyId = cursor.getLong(cursor.getColumnIndexOrThrow("CompanyId"));
                    long BatchId = cursor.getLong(cursor.getColumnIndexOrThrow("BatchId"));

                    String AccountNumber = cursor.getString(cursor.getColumnIndexOrThrow("AccountNumber"));
                    String BillCycle = cursor.getString(cursor.getColumnIndexOrThrow("BillCycle"));
                    String Segment = cursor.getString(cursor.getColumnIndexOrThrow("Segment"));
                    String CustomerName = cursor.getString(cursor.getColumnIndexOrThrow("CustomerName"));
                    String CompanyName = cursor.getString(cursor.getColumnIndexOrThrow("CompanyName"));
                    String Address = cursor.getString(cursor.getColumnIndexOrThrow("Address"));
                    String Pincode = cursor.getString(cursor.getColumnIndexOrThrow("Pincode"));
                    String Area = cursor.getString(cursor.getColumnIndexOrThrow("Area"));
                    String Cluster = cursor.getString(cursor.getColumnIndexOrThrow("Cluster"));
                    String NetBal = cursor.getString(cursor.getColumnIndexOrThrow("NetBal"));
                    String Allocbkt = cursor.getString(cursor.getColumnIndexOrThrow("Allocbkt"));
                    String DelNo = cursor.getString(cursor.getColumnIndexOrThrow("DelNo"));
                    String Product = cursor.getString(cursor.getColumnIndexOrThrow("Product"));
                    String Status = cursor.getString(cursor.getColumnIndexOrThrow("Status"));
                    String Email = cursor.getString(cursor.getColumnIndexOrThrow("Email"));
                    String AlternateNumber = cursor.getString(cursor.getColumnIndexOrThrow("AlternateNumber"));
                    String AllocationStartDate = cursor.getString(cursor.getColumnIndexOrThrow("AllocationStartDate"));
                    String AllocationClosedDate = cursor.getString(cursor.getColumnIndexOrThrow("AllocationClosedDate"));
                    String DelCount = cursor.getString(cursor.getColumnIndexOrThrow("DelCount"));
                    String AlertForFos = cursor.getString(cursor.getColumnIndexOrThrow("AlertForFos"));
                    String AllocatedTo = cursor.getString(cursor.getColumnIndexOrThrow("AllocatedTo"));
                    String AllocationDate = cursor.getString(cursor.getColumnIndexOrThrow("AllocationDate"));

                    // The four flags are stored as integers, and each passes through
                    // Utils.getBoolean before it reaches the model constructor.
                    int IsTextSync = cursor.getInt(cursor.getColumnIndexOrThrow("IsTextSync"));
                    int IsImageSync = cursor.getInt(cursor.getColumnIndexOrThrow("IsImageSync"));
                    int IsVisited = cursor.getInt(cursor.getColumnIndexOrThrow("IsVisited"));
                    int IsSync = cursor.getInt(cursor.getColumnIndexOrThrow("IsSync"));

                    // The arguments are positional and most are Strings, so swapping two of them
                    // still compiles. Keep them in the constructor's order, not in the order the
                    // columns are read.
                    TataCollectionPendingDataViewModel model = new TataCollectionPendingDataViewModel(Id, CompanyId, BatchId, AccountNumber, BillCycle, Segment, CustomerName, CompanyName, Address, Pincode, Area, Cluster, NetBal, Allocbkt, DelNo, Product, Status, Email, AlternateNumber, AllocationStartDate, AllocationClosedDate, DelCount, AlertForFos, AllocatedTo, AllocationDate, Utils.getBoolean(IsTextSync), Utils.getBoolean(IsImageSync), Utils.getBoolean(IsVisited), Utils.getBoolean(IsSync));
                    al_data.add(model);
                } while (cursor.moveToNext());
            }
            // The cursor, database and helper are closed before returning, so the returned models
            // are plain objects with no open cursor behind them.
            cursor.close();
            db.close();
            dbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The list is returned even after an exception and is never null, so callers can iterate
        // it without a null check.
        return al_data;
    }

    //get list of collection update data
    public static ArrayList<TataCollectionUpdateDataViewModel> getTataCollectionCapturedData(Context context, boolean isVisited) {
        // Runs the same two selections as getTataCollectionData. It reads only the captured visit
        // fields into update models: address found, dispositions, remark, captured contacts, visit
        // time, location and device info. With isVisited true this yields the agent's visited rows
        // that are not yet synced.
        ArrayList<TataCollectionUpdateDataViewModel> al_data = new ArrayList<>();
        try {
            DatabaseOpenHelper dbHelper = new DatabaseOpenHelper(context);
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            String query;
            if (isVisited) {
                query = "SELECT * FROM TataCollectionData WHERE IsVisited = 1 AND IsSync = 0 AND AllocatedTo = '" + SettingPreference.getLoginId(context) + "'";
            } else {
                query = "SELECT * FROM TataCollectionData WHERE IsVisited = 0 AND AllocatedTo = '" + SettingPreference.getLoginId(context) + "'";
            }
            Cursor cursor = db.rawQuery(query, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    // Only Id and CompanyId identify the row here. BatchId and the allocation
                    // details are not read into this model.
                    long Id = cursor.getLong(cursor.getColumnIndexOrThrow("Id"));
                    long CompanyId = cursor.getLong(cursor.getColumnIndexOrThrow("CompanyId"));

                    String AllocatedTo = cursor.getString(cursor.getColumnIndexOrThrow("AllocatedTo"));
                    String AddressFound = cursor.getString(cursor.getColumnIndexOrThrow("AddressFound"));
                    String Disposition = cursor.getString(cursor.getColumnIndexOrThrow("Disposition"));
                    String SubDisposition = cursor.getString(cursor.getColumnIndexOrThrow("SubDisposition"));
                    String AgentRemark = cursor.getString(cursor.getColumnIndexOrThrow("AgentRemark"));
                    String CapturedAltNo = cursor.getString(cursor.getColumnIndexOrThrow("CapturedAltNo"));
                    String CapturedEmailId = cursor.getString(cursor.getColumnIndexOrThrow("CapturedEmailId"));
                    String CapturedLandmark = cursor.getString(cursor.getColumnIndexOrThrow("CapturedLandmark"));
                    String VisitedOn = cursor.getString(cursor.getColumnIndexOrThrow("VisitedOn"));
                    String Location = cursor.getString(cursor.getColumnIndexOrThrow("Location"));
                    String AgentDeviceInfo = cursor.getString(cursor.getColumnIndexOrThrow("AgentDeviceInfo"));

                    int IsTextSync = cursor.getInt(cursor.getColumnIndexOrThrow("IsTextSync"));
                    int IsImageSync = cursor.getInt(cursor.getColumnIndexOrThrow("IsImageSync"));
                    int IsVisited = cursor.getInt(cursor.getColumnIndexOrThrow("IsVisited"));
                    int IsSync = cursor.getInt(cursor.getColumnIndexOrThrow("IsSync"));

                    // These models have the shape that updateTataCollectionUpdateData takes, and
                    // that method writes the same columns back keyed by Id.
                    TataCollectionUpdateDataViewModel model = new TataCollectionUpdateDataViewModel(Id, CompanyId, AllocatedTo, AddressFound, Disposition, SubDisposition, AgentRemark, CapturedAltNo, CapturedEmailId, CapturedLandmark, VisitedOn, Location, AgentDeviceInfo, Utils.getBoolean(IsTextSync), Utils.getBoolean(IsImageSync), Utils.getBoolean(IsVisited), Utils.getBoolean(IsSync));
                    al_data.add(model);
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
            dbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return al_data;
    }

    /**
     * Looks up one TataCollectionData row by Id, limited to the logged-in agent. Returns null when
     * no row matches or reading fails. If several rows shared the Id, the loop would overwrite the
     * result on each pass, and the last row read would be returned.
     */
    public static TataCollectionPendingDataViewModel getTataCollectionPendingDataById(Context context, long pendingCustomerId) {
        TataCollectionPendingDataViewModel tataCollectionPendingDataViewModel = null;
        try {
            DatabaseOpenHelper dbHelper = new DatabaseOpenHelper(context);
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            String query;
            // The Id is concatenated without quotes, so 42 yields WHERE Id = 42 followed by the
            // quoted login id in the AllocatedTo condition.
            query = "SELECT * FROM TataCollectionData WHERE Id = " + pendingCustomerId + " AND AllocatedTo = '" + SettingPreference.getLoginId(context) + "'";
            Cursor cursor = db.rawQuery(query, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    long Id = cursor.getLong(cursor.getColumnIndexOrThrow("Id"));
                    long CompanyId = cursor.getLong(cursor.getColumnIndexOrThrow("CompanyId"));
                    long BatchId = cursor.getLong(cursor.getColumnIndexOrThrow("BatchId"));

                    String AccountNumber = cursor.getString(cursor.getColumnIndexOrThrow("AccountNumber"));
                    String BillCycle = cursor.getString(cursor.getColumnIndexOrThrow("BillCycle"));
                    String Segment = cursor.getString(cursor.getColumnIndexOrThrow("Segment"));
                    String CustomerName = cursor.getString(cursor.getColumnIndexOrThrow("CustomerName"));
                    String CompanyName = cursor.getString(cursor.getColumnIndexOrThrow("CompanyName"));
                    String Address = cursor.getString(cursor.getColumnIndexOrThrow("Address"));
                    String Pincode = cursor.getString(cursor.getColumnIndexOrThrow("Pincode"));
                    String Area = cursor.getString(cursor.getColumnIndexOrThrow("Area"));
                    String Cluster = cursor.getString(cursor.getColumnIndexOrThrow("Cluster"));
                    String NetBal = cursor.getString(cursor.getColumnIndexOrThrow("NetBal"));
                    String Allocbkt = cursor.getString(cursor.getColumnIndexOrThrow("Allocbkt"));
                    String DelNo = cursor.getString(cursor.getColumnIndexOrThrow("DelNo"));
                    String Product = cursor.getString(cursor.getColumnIndexOrThrow("Product"));
                    String Status = cursor.getString(cursor.getColumnIndexOrThrow("Status"));
                    String Email = cursor.getString(cursor.getColumnIndexOrThrow("Email"));
                    String AlternateNumber = cursor.getString(cursor.getColumnIndexOrThrow("AlternateNumber"));
                    String AllocationStartDate = cursor.getString(cursor.getColumnIndexOrThrow("AllocationStartDate"));
                    String AllocationClosedDate = cursor.getString(cursor.getColumnIndexOrThrow("AllocationClosedDate"));
                    String DelCount = cursor.getString(cursor.getColumnIndexOrThrow("DelCount"));
                    String AlertForFos = cursor.getString(cursor.getColumnIndexOrThrow("AlertForFos"));
                    String AllocatedTo = cursor.getString(cursor.getColumnIndexOrThrow("AllocatedTo"));
                    String AllocationDate = cursor.getString(cursor.getColumnIndexOrThrow("AllocationDate"));

                    int IsTextSync = cursor.getInt(cursor.getColumnIndexOrThrow("IsTextSync"));
                    int IsImageSync = cursor.getInt(cursor.getColumnIndexOrThrow("IsImageSync"));
                    int IsVisited = cursor.getInt(cursor.getColumnIndexOrThrow("IsVisited"));
                    int IsSync = cursor.getInt(cursor.getColumnIndexOrThrow("IsSync"));

                    tataCollectionPendingDataViewModel = new TataCollectionPendingDataViewModel(Id, CompanyId, BatchId, AccountNumber, BillCycle, Segment, CustomerName, CompanyName, Address, Pincode, Area, Cluster, NetBal, Allocbkt, DelNo, Product, Status, Email, AlternateNumber, AllocationStartDate, AllocationClosedDate, DelCount, AlertForFos, AllocatedTo, AllocationDate, Utils.getBoolean(IsTextSync), Utils.getBoolean(IsImageSync), Utils.getBoolean(IsVisited), Utils.getBoolean(IsSync));

                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
            dbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tataCollectionPendingDataViewModel;
    }

    //insert collection data
    public static void insertTataCollectionPendingData(Context context, TataCollectionPendingDataViewModel pendingDataViewModel) {
        // Inserts one full TataCollectionData row from the model, including its Id. That same Id
        // later keys updateTataCollectionUpdateData and getTataCollectionPendingDataById.
        // SQLiteDatabase.insert reports failures, such as a constraint violation, by returning -1
        // instead of throwing. That result is ignored here, so the caller is not told whether the
        // row was added.
        try {

            DatabaseOpenHelper dbHelper = new DatabaseOpenHelper(context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();

            ContentValues dbValue = new ContentValues();

            // Id is written explicitly and not left to the table, so the local row carries the
            // same Id value the model came in with.
            dbValue.put("Id", pendingDataViewModel.getId());
            dbValue.put("CompanyId", pendingDataViewModel.getCompanyId());
            dbValue.put("BatchId", pendingDataViewModel.getBatchId());

            dbValue.put("AccountNumber", pendingDataViewModel.getAccountNumber());
            dbValue.put("BillCycle", pendingDataViewModel.getBillCycle());
            dbValue.put("Segment", pendingDataViewModel.getSegment());
            dbValue.put("CustomerName", pendingDataViewModel.getCustomerName());
            dbValue.put("CompanyName", pendingDataViewModel.getCompanyName());
            dbValue.put("Address", pendingDataViewModel.getAddress());
            dbValue.put("Pincode", pendingDataViewModel.getPincode());
            dbValue.put("Area", pendingDataViewModel.getArea());
            dbValue.put("Cluster", pendingDataViewModel.getCluster());
            dbValue.put("NetBal", pendingDataViewModel.getNetBal());
            dbValue.put("Allocbkt", pendingDataViewModel.getAllocbkt());
            dbValue.put("DelNo", pendingDataViewModel.getDelNo());
            dbValue.put("Product", pendingDataViewModel.getProduct());
            dbValue.put("Status", pendingDataViewModel.getStatus());
            dbValue.put("Email", pendingDataViewModel.getEmail());
            dbValue.put("AlternateNumber", pendingDataViewModel.getAlternateNumber());
            dbValue.put("AllocationStartDate", pendingDataViewModel.getAllocationStartDate());
            dbValue.put("AllocationClosedDate", pendingDataViewModel.getAllocationClosedDate());
            dbValue.put("DelCount", pendingDataViewModel.getDelCount());
            dbValue.put("AlertForFos", pendingDataViewModel.getAlertForFos());
            dbValue.put("AllocatedTo", pendingDataViewModel.getAllocatedTo());
            dbValue.put("AllocationDate", pendingDataViewModel.getAllocationDate());

            // If these is-getters return booleans, Android binds them as 1 or 0. That is why the
            // readers compare IsVisited and IsSync against 1 and 0.
            dbValue.put("IsTextSync", pendingDataViewModel.isTextSync());
            dbValue.put("IsImageSync", pendingDataViewModel.isImageSync());
            dbValue.put("IsVisited", pendingDataViewModel.isVisited());
            dbValue.put("IsSync", pendingDataViewModel.isSync());

            db.insert("TataCollectionData", null, dbValue);
            db.close();
            dbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //update collection data
    public static void updateTataCollectionUpdateData(Context context, TataCollectionUpdateDataViewModel tataCollectionUpdateDataViewModel) {
        // Writes the captured visit fields and the four flags onto the existing TataCollectionData
        // row whose Id matches the model. The row is matched by Id alone, with no AllocatedTo or
        // CompanyId condition. Id and CompanyId are also in the values, so they are rewritten with
        // the model's values. If no row has that Id, nothing changes and no row is inserted.
        try {
            DatabaseOpenHelper dbHelper = new DatabaseOpenHelper(context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();

            ContentValues dbValue = new ContentValues();

            dbValue.put("Id", tataCollectionUpdateDataViewModel.getId());
            dbValue.put("CompanyId", tataCollectionUpdateDataViewModel.getCompanyId());

            dbValue.put("AllocatedTo", tataCollectionUpdateDataViewModel.getAllocatedTo());
            dbValue.put("AddressFound", tataCollectionUpdateDataViewModel.getAddressFound());
            dbValue.put("Disposition", tataCollectionUpdateDataViewModel.getDisposition());
            dbValue.put("SubDisposition", tataCollectionUpdateDataViewModel.getSubDisposition());
            dbValue.put("AgentRemark", tataCollectionUpdateDataViewModel.getAgentRemark());
            dbValue.put("CapturedAltNo", tataCollectionUpdateDataViewModel.getCapturedAltNo());
            dbValue.put("CapturedEmailId", tataCollectionUpdateDataViewModel.getCapturedEmailId());
            dbValue.put("CapturedLandmark", tataCollectionUpdateDataViewModel.getCapturedLandmark());
            dbValue.put("VisitedOn", tataCollectionUpdateDataViewModel.getVisitedOn());
            dbValue.put("Location", tataCollectionUpdateDataViewModel.getLocation());
            dbValue.put("AgentDeviceInfo", tataCollectionUpdateDataViewModel.getAgentDeviceInfo());

            dbValue.put("IsTextSync", tataCollectionUpdateDataViewModel.isTextSync());
            dbValue.put("IsImageSync", tataCollectionUpdateDataViewModel.isImageSync());
            dbValue.put("IsVisited", tataCollectionUpdateDataViewModel.isVisited());
            dbValue.put("IsSync", tataCollectionUpdateDataViewModel.isSync());

            // The where clause is the bare numeric Id, for example Id = 42. The number of rows
            // changed, which update returns, is not used.
            db.update("TataCollectionData", dbValue, "Id = " + tataCollectionUpdateDataViewModel.getId(), null);
            db.close();
            dbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //insert param data
    public static void insertParam(Context context, ParamModel paramModel) {
        // Adds one ParamMaster row holding company, type and value, with no duplicate check.
        // Unless the table itself rejects it, inserting the same value twice gives two rows, and
        // both then appear in the lists built by getParamFosStatus and getParamFosCodeByStatus.
        try {
            DatabaseOpenHelper dbHelper = new DatabaseOpenHelper(context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();

            ContentValues dbValue = new ContentValues();

            dbValue.put("CompanyId", paramModel.getCompanyId());
            dbValue.put("ParamType", paramModel.getParamType());
            dbValue.put("ParamValue", paramModel.getParamValue());

            db.insert("ParamMaster", null, dbValue);
            db.close();
            dbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //update param data
    public static void updateParam(Context context, ParamModel paramModel) {
        // Matches rows whose ParamValue equals the model's own value, so it can only touch rows
        // that already hold that value. It then overwrites their CompanyId and ParamType with the
        // model's. For example, a model with value X rewrites every ParamMaster row whose value is
        // X, whatever its company or type. When none exists, nothing changes and nothing is
        // inserted.
        try {
            DatabaseOpenHelper dbHelper = new DatabaseOpenHelper(context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();

            ContentValues dbValue = new ContentValues();

            dbValue.put("CompanyId", paramModel.getCompanyId());
            dbValue.put("ParamType", paramModel.getParamType());
            dbValue.put("ParamValue", paramModel.getParamValue());

            db.update("ParamMaster", dbValue, "ParamValue = ?", new String[]{String.valueOf(paramModel.getParamValue())});
            db.close();
            dbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //get param data for fos report status
    public static ArrayList<String> getParamFosStatus(Context context, int companyId) {
        // Builds the choices for a status picker. The first element is the prompt Select Fos
        // Status, followed by the ParamValue of each ParamMaster row with ParamType Status for the
        // company, in cursor order. Three matching rows give a list of four, with the real values
        // at indexes 1 to 3. No matching rows give a list holding only the prompt.
        ArrayList<String> al_data = new ArrayList<>();
        try {
            DatabaseOpenHelper dbHelper = new DatabaseOpenHelper(context);
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            String query = "SELECT * FROM ParamMaster WHERE ParamType= 'Status' AND CompanyId = " + companyId;
            Cursor cursor = db.rawQuery(query, null);
            // The prompt is added only after the query has run. If opening or querying fails
            // first, the list comes back empty, without even the prompt.
            al_data.add("Select Fos Status");
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    String ParamValue = cursor.getString(cursor.getColumnIndexOrThrow("ParamValue"));
                    al_data.add(ParamValue);
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
            dbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return al_data;
    }

    //delete ParamMaster table
    public static void deleteParamMasterTable(Context context, int companyId) {
        // Removes only the given company's ParamMaster rows. The table and other companies' rows
        // remain, so insertParam can refill this company afterwards.
        try {
            DatabaseOpenHelper dbHelper = new DatabaseOpenHelper(context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // companyId is an int placed directly in the SQL, so 5 gives Delete From ParamMaster
            // WHERE CompanyId = 5.
            db.execSQL("Delete From ParamMaster WHERE CompanyId = " + companyId);
            db.close();
            dbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //get param fos code data
    public static ArrayList<String> getParamFosCodeByStatus(Context context, String type, long companyId) {
        // Returns the ParamValue entries whose ParamType equals type for the given company, behind
        // a Select One prompt at index 0. The prompt is added before the database is opened, so
        // even on failure the list holds at least that element. Two matching rows give a list of
        // three.
        ArrayList<String> al_data = new ArrayList<>();
        try {
            al_data.add("Select One");

            DatabaseOpenHelper dbHelper = new DatabaseOpenHelper(context);
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            String query = "SELECT * FROM ParamMaster WHERE ParamType = ? AND CompanyId = " + companyId;
            // type is bound as a query argument, so it is compared literally with no quoting
            // concerns. If type is null, String.valueOf turns it into the four-letter text null
            // rather than SQL NULL.
            Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(type)});
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    String ParamValue = cursor.getString(cursor.getColumnIndexOrThrow("ParamValue"));
                    al_data.add(ParamValue);
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
            dbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return al_data;
    }

    //check for value is in database
    public static boolean isExists(Context context, String tableName, String columnName, long id) {
        // Reports whether any row of tableName has columnName equal to id; one or more matching
        // rows give true. The table and column names are placed into the SQL as given, so they
        // must be real identifiers. An unknown one throws, is caught, and gives false.
        boolean isExists = false;
        try {
            DatabaseOpenHelper dbHelper = new DatabaseOpenHelper(context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            Cursor cursor = db.query(tableName, null, columnName + " = " + id, null, null, null, null);
            if (cursor.getCount() > 0) {
                isExists = true;
            }
            cursor.close();
            db.close();
            dbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isExists;
    }

    //check for value is in database
    public static boolean isExists(Context context, String tableName, String columnName, String value) {
        // Does the same check as the numeric overload, but binds the value as an argument, so text
        // containing quotes is compared literally. A null value becomes the text null through
        // String.valueOf.
        boolean isExists = false;
        try {
            DatabaseOpenHelper dbHelper = new DatabaseOpenHelper(context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            Cursor cursor = db.query(tableName, null, columnName + " = ?", new String[]{String.valueOf(value)}, null, null, null);
            if (cursor.getCount() > 0) {
                isExists = true;
            }
            cursor.close();
            db.close();
            dbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isExists;
    }

    /**
     * Counts the logged-in agent's visits in the current company for the table chosen by from. A
     * row counts when IsVisited is 1 and its visit time lies between the bounds from
     * Utils.getCurrentDateUTF and Utils.getCurrentEndDateUTF. The bounds are quoted and compared
     * as text, so stored visit times must use the same layout as those bounds for BETWEEN to
     * select the intended range.
     */
    public static int getVisitedCount(Context context, int from) {
        int Count = 0;
        try {
            DatabaseOpenHelper dbHelper = new DatabaseOpenHelper(context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();

            String query = "";
            if (from == 1) {
                // Table 1 spells the column Visitedon. SQLite matches column names without regard
                // to case, so this and VisitedOn in the other branches resolve alike.
                query = "Select COUNT(Id) From TataSkyCustomerList Where Visitedon BETWEEN '" + Utils.getCurrentDateUTF() + "' AND '" + Utils.getCurrentEndDateUTF() + "' AND IsVisited = 1 AND AllocatedTo = '" + SettingPreference.getLoginId(context) + "' AND CompanyId = " + SettingPreference.getCompanyId(context);
            } else if (from == 2) {
                query = "Select COUNT(Id) From TataCollectionData Where VisitedOn BETWEEN '" + Utils.getCurrentDateUTF() + "' AND '" + Utils.getCurrentEndDateUTF() + "' AND IsVisited = 1 AND AllocatedTo = '" + SettingPreference.getLoginId(context) + "' AND CompanyId = " + SettingPreference.getCompanyId(context);
            } else if (from == 3) {
                query = "Select COUNT(Id) From FinanceCustomerList Where VisitedOn BETWEEN '" + Utils.getCurrentDateUTF() + "' AND '" + Utils.getCurrentEndDateUTF() + "' AND IsVisited = 1 AND AllocatedTo = '" + SettingPreference.getLoginId(context) + "' AND CompanyId = " + SettingPreference.getCompanyId(context);
            } else if (from == 4) {
                query = "Select COUNT(Id) From CollectionCallingDataList Where VisitedOn BETWEEN '" + Utils.getCurrentDateUTF() + "' AND '" + Utils.getCurrentEndDateUTF() + "' AND IsVisited = 1 AND AllocatedTo = '" + SettingPreference.getLoginId(context) + "' AND CompanyId = " + SettingPreference.getCompanyId(context);
            }
            // The full SQL, including the login id and both date bounds, is logged under the
            // getVisitedCount tag.
            Log.i("getVisitedCount", query);

            Cursor cursor = db.rawQuery(query, null);
            // COUNT with no GROUP BY yields exactly one row, so the loop runs once and Count takes
            // that value. For a from outside 1 to 4 the query stays empty, and Count stays 0
            // whether that empty statement returns nothing or throws.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    Count = cursor.getInt(0);
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
            dbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Count;
    }

    public static int getPendingCount(Context context, int from) {
        // Counts rows still waiting for a visit (IsVisited 0) for the agent and company, using the
        // same from mapping as getVisitedCount. No date range applies, so pending rows from any
        // allocation day are included. A from outside 1 to 4 gives 0.
        int Count = 0;
        try {
            DatabaseOpenHelper dbHelper = new DatabaseOpenHelper(context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();

            String query = "";
            if (from == 1) {
                query = "Select COUNT(Id) From TataSkyCustomerList Where IsVisited = 0 AND AllocatedTo = '" + SettingPreference.getLoginId(context) + "' AND CompanyId = " + SettingPreference.getCompanyId(context);
            } else if (from == 2) {
                query = "Select COUNT(Id) From TataCollectionData Where IsVisited = 0 AND AllocatedTo = '" + SettingPreference.getLoginId(context) + "' AND CompanyId = " + SettingPreference.getCompanyId(context);
            } else if (from == 3) {
                query = "Select COUNT(Id) From FinanceCustomerList Where IsVisited = 0 AND AllocatedTo = '" + SettingPreference.getLoginId(context) + "' AND CompanyId = " + SettingPreference.getCompanyId(context);
            } else if (from == 4) {
                query = "Select COUNT(Id) From CollectionCallingDataList Where IsVisited = 0 AND AllocatedTo = '" + SettingPreference.getLoginId(context) + "' AND CompanyId = " + SettingPreference.getCompanyId(context);
            }

            Cursor cursor = db.rawQuery(query, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    Count = cursor.getInt(0);
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
            dbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Count;
    }

    public static boolean isParamMasterAvailable(Context context, int companyId) {
        // Returns true when at least one ParamMaster row exists for companyId, of any type. It
        // does not check for the Status type in particular, so getParamFosStatus can still return
        // only its prompt after this returns true.
        boolean isParamAvailable = false;
        try {
            DatabaseOpenHelper dbHelper = new DatabaseOpenHelper(context);
            SQLiteDatabase db = dbHelper.getReadableDatabase();

            Cursor cursor = db.query("ParamMaster", null, "CompanyId = " + companyId, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                // The row itself is never read; only the non-zero count decides the result.
                cursor.moveToFirst();
                isParamAvailable = true;
            }
            cursor.close();
            db.close();
            dbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isParamAvailable;
    }

    public static int getCustomerForSyncCount(Context context, int from) {
        // Counts rows that were visited but not yet synced (IsVisited 1, IsSync 0) for the
        // logged-in agent. For table 1 this is the same set getAllTataSkyCustomer(true) returns.
        // Only table 1 also filters by CompanyId. Tables 2 to 4 count such rows across every
        // company the agent has rows in.
        int Count = 0;
        try {
            DatabaseOpenHelper dbHelper = new DatabaseOpenHelper(context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();

            String query = "";
            if (from == 1) {
                query = "Select COUNT(Id) From TataSkyCustomerList Where IsVisited = 1 AND IsSync = 0 AND AllocatedTo = '" + SettingPreference.getLoginId(context) + "' AND CompanyId = " + SettingPreference.getCompanyId(context);
            } else if (from == 2) {
                query = "Select COUNT(Id) From TataCollectionData Where IsVisited = 1 AND IsSync = 0 AND AllocatedTo = '" + SettingPreference.getLoginId(context) + "'";
            } else if (from == 3) {
                query = "Select COUNT(Id) From FinanceCustomerList Where IsVisited = 1 AND IsSync = 0 AND AllocatedTo = '" + SettingPreference.getLoginId(context) + "'";
            } else if (from == 4) {
                query = "Select COUNT(Id) From CollectionCallingDataList Where IsVisited = 1 AND IsSync = 0 AND AllocatedTo = '" + SettingPreference.getLoginId(context) + "'";
            }

            Cursor cursor = db.rawQuery(query, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    Count = cursor.getInt(0);
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
            dbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Count;
    }

    public static void isAllImagesSyncSetFlagSync(Context context, long CustomerId, int from) {
        // Sets IsImageSync to 1 on one customer row, but only when the subquery finds no
        // ImageDetail row with IsSync 0 for that CustomerId and the row's IsTextSync is already 1.
        // The needed order is: set IsTextSync, mark each image with updateImageIsSync and 1, then
        // call this. Called earlier, the update matches no row and nothing changes. Nothing is
        // returned, so callers read the flag back, for example with isAllDataSynced.
        try {
            DatabaseOpenHelper dbHelper = new DatabaseOpenHelper(context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();

            String query = "";
            if (from == 1) {
                // Both sides of the agent check are upper-cased, so a stored ab12 matches a login
                // id of AB12, unlike the exact-case readers. The image subquery filters by
                // CustomerId only, not by CompanyId. If getLoginId returned null, toUpperCase
                // would throw, the catch would take it, and no flag would change.
                query = "UPDATE TataSkyCustomerList SET IsImageSync = 1  WHERE (Select COUNT(1) FROM ImageDetail WHERE IsSync = 0 AND CustomerId = " + CustomerId + ")=0 AND Id = " + CustomerId + " AND CompanyId = " + SettingPreference.getCompanyId(context) + " AND IsTextSync = 1 AND upper(AllocatedTo) = '" + SettingPreference.getLoginId(context).toUpperCase() + "'";
            } else if (from == 2) {
                query = "UPDATE TataCollectionData SET IsImageSync = 1  WHERE (Select COUNT(1) FROM ImageDetail WHERE IsSync = 0 AND CustomerId = " + CustomerId + ")=0 AND Id = " + CustomerId + " AND IsTextSync = 1 AND upper(AllocatedTo) = '" + SettingPreference.getLoginId(context).toUpperCase() + "'";
            } else if (from == 3) {
                query = "UPDATE FinanceCustomerList SET IsImageSync = 1  WHERE (Select COUNT(1) FROM ImageDetail WHERE IsSync = 0 AND CustomerId = " + CustomerId + ")=0 AND Id = " + CustomerId + " AND IsTextSync = 1 AND upper(AllocatedTo) = '" + SettingPreference.getLoginId(context).toUpperCase() + "'";
            } else if (from == 4) {
                query = "UPDATE CollectionCallingDataList SET IsImageSync = 1  WHERE (Select COUNT(1) FROM ImageDetail WHERE IsSync = 0 AND CustomerId = " + CustomerId + ")=0 AND Id = " + CustomerId + " AND IsTextSync = 1 AND upper(AllocatedTo) = '" + SettingPreference.getLoginId(context).toUpperCase() + "'";
            }
            db.execSQL(query);

            db.close();
            dbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void isAllAudioSyncSetFlagSync(Context context, long CustomerId, int from) {
        // Applies the image rule to audio, and only for table 4 (CollectionCallingDataList).
        // IsAudioSync becomes 1 when no AudioDetail row with IsSync 0 remains for the customer and
        // IsTextSync is already 1. Each audio row must first be marked with updateAudioIsSync. For
        // any other from, no update statement is built and no table changes.
        try {
            DatabaseOpenHelper dbHelper = new DatabaseOpenHelper(context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();

            String query = "";
            if (from == 4) {
                query = "UPDATE CollectionCallingDataList SET IsAudioSync = 1  WHERE (Select COUNT(1) FROM AudioDetail WHERE IsSync = 0 AND CustomerId = " + CustomerId + ")=0 AND Id = " + CustomerId + " AND IsTextSync = 1 AND upper(AllocatedTo) = '" + SettingPreference.getLoginId(context).toUpperCase() + "'";
            }
            db.execSQL(query);

            db.close();
            dbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void updateTableColumnInteger(Context context, long customerId, String columnName, int value, int from) {
        // Sets one integer column to value on the row with customerId in the current company, in
        // the table chosen by from. For example, from 2 with IsTextSync and 1 sets that flag on
        // the TataCollectionData row, which isAllImagesSyncSetFlagSync later requires. columnName
        // becomes a ContentValues key, so an unknown column makes the update throw, and the catch
        // takes it. A from outside 1 to 4 updates nothing.
        try {
            DatabaseOpenHelper dbHelper = new DatabaseOpenHelper(context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();

            ContentValues dbValue = new ContentValues();
            dbValue.put(columnName, value);

            if (from == 1) {
                db.update("TataSkyCustomerList", dbValue, "Id = " + customerId + " AND CompanyId = " + SettingPreference.getCompanyId(context), null);
            } else if (from == 2) {
                db.update("TataCollectionData", dbValue, "Id = " + customerId + " AND CompanyId = " + SettingPreference.getCompanyId(context), null);
            } else if (from == 3) {
                db.update("FinanceCustomerList", dbValue, "Id = " + customerId + " AND CompanyId = " + SettingPreference.getCompanyId(context), null);
            } else if (from == 4) {
                db.update("CollectionCallingDataList", dbValue, "Id = " + customerId + " AND CompanyId = " + SettingPreference.getCompanyId(context), null);
            }

            db.close();
            dbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void updateImageIsSync(Context context, long imageId, int isSync, int companyId) {
        // Sets IsSync on one ImageDetail row, matched by its own Id and companyId, not by
        // customer. Marking every image of a customer with 1 lets isAllImagesSyncSetFlagSync raise
        // IsImageSync. Setting 0 puts the image back into the getImagesSync results.
        try {
            DatabaseOpenHelper dbHelper = new DatabaseOpenHelper(context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();

            ContentValues dbValue = new ContentValues();
            dbValue.put("IsSync", isSync);
            db.update("ImageDetail", dbValue, "Id = " + imageId + " AND CompanyId = " + companyId, null);

            db.close();
            dbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void updateAudioIsSync(Context context, long audioId, int isSync, int companyId) {
        // Does the same for AudioDetail rows. Once every audio row of a customer holds 1,
        // isAllAudioSyncSetFlagSync can set IsAudioSync, and getAudioList on AudioDetail with
        // onlyUnsynced true stops returning those rows.
        try {
            DatabaseOpenHelper dbHelper = new DatabaseOpenHelper(context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();

            ContentValues dbValue = new ContentValues();
            dbValue.put("IsSync", isSync);
            db.update("AudioDetail", dbValue, "Id = " + audioId + " AND CompanyId = " + companyId, null);

            db.close();
            dbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isAllDataSynced(Context context, long customerId, int from) {
        // Returns true only when the customer row in the chosen table, for this agent and company,
        // has both IsTextSync and IsImageSync equal to 1. It does not look at IsSync or, for table
        // 4, IsAudioSync. A missing row, a from outside 1 to 4, or any failure gives false.
        boolean isAllSync = false;
        try {
            DatabaseOpenHelper dbHelper = new DatabaseOpenHelper(context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();

            String query = "";
            if (from == 1) {
                query = "Select IsTextSync, IsImageSync From TataSkyCustomerList Where Id = " + customerId + " AND AllocatedTo = '" + SettingPreference.getLoginId(context) + "' AND CompanyId = " + SettingPreference.getCompanyId(context);
            } else if (from == 2) {
                query = "Select IsTextSync, IsImageSync From TataCollectionData Where Id = " + customerId + " AND AllocatedTo = '" + SettingPreference.getLoginId(context) + "' AND CompanyId = " + SettingPreference.getCompanyId(context);
            } else if (from == 3) {
                query = "Select IsTextSync, IsImageSync From FinanceCustomerList Where Id = " + customerId + " AND AllocatedTo = '" + SettingPreference.getLoginId(context) + "' AND CompanyId = " + SettingPreference.getCompanyId(context);
            } else if (from == 4) {
                query = "Select IsTextSync, IsImageSync From CollectionCallingDataList Where Id = " + customerId + " AND AllocatedTo = '" + SettingPreference.getLoginId(context) + "' AND CompanyId = " + SettingPreference.getCompanyId(context);
            }

            Cursor cursor = db.rawQuery(query, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    int IsTextSync = cursor.getInt(cursor.getColumnIndexOrThrow("IsTextSync"));
                    int IsImageSync = cursor.getInt(cursor.getColumnIndexOrThrow("IsImageSync"));
                    // isAllSync is only ever set to true inside the loop, so if several rows
                    // matched, any one with both flags set would make the result true.
                    if (IsTextSync == 1 && IsImageSync == 1) {
                        isAllSync = true;
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
            dbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
            isAllSync = false;
        }
        return isAllSync;
    }

    public static void deleteSyncedCustomerData(Context context, int from) {
        // Deletes old, fully synced rows: those with IsSync 1 whose AllocationDate is at or before
        // midnight UTC of the same day one month earlier. It covers this agent and company in the
        // table chosen by from. Rows with IsSync 0 are kept however old they are.
        try {
            DatabaseOpenHelper dbHelper = new DatabaseOpenHelper(context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();

            String query = "";
            if (from == 1) {
                // In SQLite, || binds tighter than <=, so the right side is the text date one
                // month back followed by T00:00:00, and AllocationDate is compared to it as text.
                // This gives date order only when AllocationDate uses the same year-month-day, T,
                // time layout. A row allocated exactly at that midnight is deleted; one allocated
                // later that day is kept.
                query = "DELETE From TataSkyCustomerList Where AllocationDate <= Date('now', '-1 month')|| 'T00:00:00' AND IsSync = 1 AND AllocatedTo = '" + SettingPreference.getLoginId(context) + "' AND CompanyId = " + SettingPreference.getCompanyId(context);
            } else if (from == 2) {
                query = "DELETE From TataCollectionData Where AllocationDate <= Date('now', '-1 month')|| 'T00:00:00' AND IsSync = 1 AND AllocatedTo = '" + SettingPreference.getLoginId(context) + "' AND CompanyId = " + SettingPreference.getCompanyId(context);
            } else if (from == 3) {
                query = "DELETE From FinanceCustomerList Where AllocationDate <= Date('now', '-1 month')|| 'T00:00:00' AND IsSync = 1 AND AllocatedTo = '" + SettingPreference.getLoginId(context) + "' AND CompanyId = " + SettingPreference.getCompanyId(context);
            } else if (from == 4) {
                query = "DELETE From CollectionCallingDataList Where AllocationDate <= Date('now', '-1 month')|| 'T00:00:00' AND IsSync = 1 AND AllocatedTo = '" + SettingPreference.getLoginId(context) + "' AND CompanyId = " + SettingPreference.getCompanyId(context);
            }
            db.execSQL(query);
            db.close();
            dbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void clearDataSignout(Context context) {
        // Empties TataCollectionData and ParamMaster for every agent and company. The TataSky,
        // finance, calling, media and Location tables are left as they are. Each delete takes
        // effect on its own, so if the second throws, the first has already happened.
        try {
            DatabaseOpenHelper dbHelper = new DatabaseOpenHelper(context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();

            db.delete("TataCollectionData", null, null);
            db.delete("ParamMaster", null, null);

            db.close();
            dbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void deletePendingTataCollectionData(Context context) {
        // Removes the agent's unvisited TataCollectionData rows in any company. Visited rows stay,
        // including captured ones still waiting for sync.
        try {
            DatabaseOpenHelper dbHelper = new DatabaseOpenHelper(context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            db.execSQL("DELETE From TataCollectionData Where IsVisited = 0 AND AllocatedTo = '" + SettingPreference.getLoginId(context) + "'");
            db.close();
            dbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void deletePendingTataSkyCustomerData(Context context) {
        // Removes the agent's unvisited TataSkyCustomerList rows, additionally limited to the
        // current company. Visited rows, synced or not, are kept.
        try {
            DatabaseOpenHelper dbHelper = new DatabaseOpenHelper(context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            db.execSQL("DELETE From TataSkyCustomerList Where IsVisited = 0 AND AllocatedTo = '" + SettingPreference.getLoginId(context) + "' AND CompanyId = " + SettingPreference.getCompanyId(context));
            db.close();
            dbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void insertLocation(Context context, LocationModel locationModel) {
        // Appends one location point and leaves Id to the table. No method here deletes single
        // points, so the table only shrinks when deleteTableByName is called with its name.
        try {
            DatabaseOpenHelper dbHelper = new DatabaseOpenHelper(context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();

            ContentValues dbValue = new ContentValues();
            dbValue.put("CompanyId", locationModel.getCompanyId());
            dbValue.put("UserId", locationModel.getUserId());
            dbValue.put("Lat", locationModel.getLat());
            dbValue.put("Lng", locationModel.getLng());
            dbValue.put("Provider", locationModel.getProvider());
            dbValue.put("Accuracy", locationModel.getAccuracy());
            dbValue.put("Timestamp", locationModel.getTimestamp());
            dbValue.put("DeviceInfo", locationModel.getDeviceInfo());

            db.insert("Location", null, dbValue);
            db.close();
            dbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static ArrayList<LocationModel> getLocationList(Context context) {
        // Returns every stored point, for all users and companies, in whatever order the cursor
        // gives, since no ORDER BY is used.
        ArrayList<LocationModel> al_data = new ArrayList<>();
        try {
            DatabaseOpenHelper dbHelper = new DatabaseOpenHelper(context);
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            Cursor cursor = db.query("Location", null, null, null, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    // Unlike the OrThrow form in the collection readers, getColumnIndex returns -1
                    // for a missing column instead of throwing.
                    int Id = cursor.getInt(cursor.getColumnIndex("Id"));
                    int CompanyId = cursor.getInt(cursor.getColumnIndex("CompanyId"));
                    int UserId = cursor.getInt(cursor.getColumnIndex("UserId"));
                    String Lat = cursor.getString(cursor.getColumnIndex("Lat"));
                    String Lng = cursor.getString(cursor.getColumnIndex("Lng"));
                    String Provider = cursor.getString(cursor.getColumnIndex("Provider"));
                    String Accuracy = cursor.getString(cursor.getColumnIndex("Accuracy"));
                    String Timestamp = cursor.getString(cursor.getColumnIndex("Timestamp"));
                    String DeviceInfo = cursor.getString(cursor.getColumnIndex("DeviceInfo"));

                    LocationModel locationModel = new LocationModel(Id, CompanyId, UserId, Lat, Lng, Provider, Accuracy, Timestamp, DeviceInfo);
                    al_data.add(locationModel);
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
            dbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return al_data;
    }

    public static void deleteTableByName(Context context, String tableName) {
        // Deletes all rows of the named table but keeps the table and its schema. The name is used
        // as given, so an unknown table throws and the catch takes it.
        try {
            DatabaseOpenHelper dbHelper = new DatabaseOpenHelper(context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();

            db.delete(tableName, null, null);

            db.close();
            dbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void insertTempImage(Context context, TempImagesModel tempImagesModel) {
        // Stores an image for a customer in TempImageDetail, the staging table that
        // getAllTempImages reads. The Image column takes whatever string the model holds.
        try {
            DatabaseOpenHelper dbHelper = new DatabaseOpenHelper(context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            ContentValues dbValue = new ContentValues();

            dbValue.put("CompanyId", tempImagesModel.getCompanyId());
            dbValue.put("CustomerId", tempImagesModel.getCustomerId());
            dbValue.put("Image", tempImagesModel.getImage());
            dbValue.put("IsSign", tempImagesModel.isSign());
            dbValue.put("IsSync", tempImagesModel.isSync());

            db.insert("TempImageDetail", null, dbValue);

            db.close();
            dbHelper.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static ArrayList<TempImagesModel> getAllTempImages(Context context, long customerId) {
        // Returns a customer's staged images that still have IsSync 0, for any company, in cursor
        // order. These TempImagesModel objects fit insertImage unchanged, and deleteTempImageById
        // can then remove the staged row by the Id read here.
        ArrayList<TempImagesModel> al_data = new ArrayList<>();
        try {
            DatabaseOpenHelper dbHelper = new DatabaseOpenHelper(context);
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            Cursor cursor = db.query("TempImageDetail", null, "CustomerId = " + customerId + " AND IsSync = 0", null, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    long id = cursor.getLong(cursor.getColumnIndex("Id"));
                    long pCustomerId = cursor.getLong(cursor.getColumnIndex("CustomerId"));
                    long CompanyId = cursor.getLong(cursor.getColumnIndex("CompanyId"));
                    String Image = cursor.getString(cursor.getColumnIndex("Image"));
                    int IsSign = cursor.getInt(cursor.getColumnIndex("IsSign"));
                    int IsSync = cursor.getInt(cursor.getColumnIndex("IsSync"));

                    // The constructor takes customer before company, while the columns are read
                    // company-last. Keep the argument order as it is.
                    TempImagesModel tempImagesModel = new TempImagesModel(id, pCustomerId, CompanyId, Image, Utils.getBoolean(IsSign), Utils.getBoolean(IsSync));
                    al_data.add(tempImagesModel);
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
            dbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return al_data;
    }

    public static void deleteTempImageById(Context context, long id) {
        // Deletes one staged image by Id, whatever its customer or company. An Id with no row
        // deletes nothing and raises no error.
        try {
            DatabaseOpenHelper dbHelper = new DatabaseOpenHelper(context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            db.execSQL("Delete from TempImageDetail WHERE Id = " + id);
            db.close();
            dbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void deleteTempAudioById(Context context, long id) {
        // Does the same for TempAudioDetail, whose rows insertAudio writes when given that table
        // name.
        try {
            DatabaseOpenHelper dbHelper = new DatabaseOpenHelper(context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            db.execSQL("Delete from TempAudioDetail WHERE Id = " + id);
            db.close();
            dbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void insertImage(Context context, TempImagesModel imagesModel) {
        // Copies a staged image model into ImageDetail, the table that getImagesSync reads and
        // isAllImagesSyncSetFlagSync counts. The model's Id is not written, so the new row does
        // not reuse the staging Id. IsSync comes from the model: a row written with it set is
        // skipped by getImagesSync and does not hold back IsImageSync.
        try {
            DatabaseOpenHelper dbHelper = new DatabaseOpenHelper(context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            ContentValues dbValue = new ContentValues();

            dbValue.put("CompanyId", imagesModel.getCompanyId());
            dbValue.put("CustomerId", imagesModel.getCustomerId());
            dbValue.put("Image", imagesModel.getImage());
            dbValue.put("IsSign", imagesModel.isSign());
            dbValue.put("IsSync", imagesModel.isSync());

            db.insert("ImageDetail", null, dbValue);

            db.close();
            dbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static ArrayList<ImagesModel> getImagesSync(Context context, long CustomerId, long CompanyId) {
        // Returns the ImageDetail rows for one customer and company that still have IsSync 0,
        // which are the images left to upload. Once an image is marked with updateImageIsSync and
        // 1, it drops out of the next call's result.
        ArrayList<ImagesModel> al_data = new ArrayList<>();
        try {
            DatabaseOpenHelper dbHelper = new DatabaseOpenHelper(context);
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            Cursor cursor = db.query("ImageDetail", null, "CustomerId = " + CustomerId + " AND CompanyId = " + CompanyId + " AND IsSync = 0", null, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    long id = cursor.getLong(cursor.getColumnIndex("Id"));
                    long CompanyId1 = cursor.getLong(cursor.getColumnIndex("CompanyId"));
                    long CustomerId1 = cursor.getLong(cursor.getColumnIndex("CustomerId"));
                    String Image = cursor.getString(cursor.getColumnIndex("Image"));
                    int IsSign = cursor.getInt(cursor.getColumnIndex("IsSign"));
                    int IsSync = cursor.getInt(cursor.getColumnIndex("IsSync"));

                    ImagesModel imagesModel = new ImagesModel(id, CustomerId1, CompanyId1, Image, Utils.getBoolean(IsSign), Utils.getBoolean(IsSync));
                    al_data.add(imagesModel);
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
            dbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return al_data;
    }

    public static void insertAudio(Context context, String TableName, AudioModel audioModel) {
        // Writes an audio file reference, path and name, for a customer into the table named by
        // TableName, so the same method can fill AudioDetail or TempAudioDetail. The table name is
        // placed into the SQL as given.
        try {
            DatabaseOpenHelper dbHelper = new DatabaseOpenHelper(context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            ContentValues dbValue = new ContentValues();

            dbValue.put("CompanyId", audioModel.getCompanyId());
            dbValue.put("CustomerId", audioModel.getCustomerId());
            dbValue.put("FilePath", audioModel.getFilePath());
            dbValue.put("FileName", audioModel.getFileName());
            dbValue.put("IsSync", audioModel.isSync());

            db.insert(TableName, null, dbValue);

            db.close();
            dbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static ArrayList<AudioModel> getAudioList(Context context, long CustomerId, long CompanyId, String tableName, boolean onlyUnsynced) {
        // Reads one customer's audio rows for a company from tableName. onlyUnsynced true appends
        // the IsSync = 0 condition, and false returns every row. For example, CustomerId 7,
        // CompanyId 2 and true give WHERE CustomerId = 7 AND CompanyId = 2 AND IsSync = 0.
        ArrayList<AudioModel> al_data = new ArrayList<>();
        try {
            DatabaseOpenHelper dbHelper = new DatabaseOpenHelper(context);
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            Cursor cursor = db.rawQuery("Select * from " + tableName + " WHERE CustomerId = " + CustomerId + " AND CompanyId = " + CompanyId + (onlyUnsynced ? " AND IsSync = 0" : ""), null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    long id = cursor.getLong(cursor.getColumnIndex("Id"));
                    long CompanyId1 = cursor.getLong(cursor.getColumnIndex("CompanyId"));
                    long CustomerId1 = cursor.getLong(cursor.getColumnIndex("CustomerId"));
                    String FilePath = cursor.getString(cursor.getColumnIndex("FilePath"));
                    String FileName = cursor.getString(cursor.getColumnIndex("FileName"));
                    int IsSync = cursor.getInt(cursor.getColumnIndex("IsSync"));
                    AudioModel audioModel = new AudioModel(id, CustomerId1, CompanyId1, FilePath, FileName, Utils.getBoolean(IsSync));
                    al_data.add(audioModel);
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
            dbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return al_data;
    }

    //Tata Sky
    public static void insertTataSkyCustomer(Context context, TataSkyModel tataSkyModel) {
        // Inserts one TataSkyCustomerList row from an allocated customer model, with its Id, the
        // allocation fields and the four flags. The captured visit columns are not written here;
        // updateTataSkyCustomer fills them later.
        try {
            DatabaseOpenHelper dbHelper = new DatabaseOpenHelper(context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();

            ContentValues dbValue = new ContentValues();

            dbValue.put("Id", tataSkyModel.getId());
            dbValue.put("CompanyId", tataSkyModel.getCompanyId());
            dbValue.put("BatchId", tataSkyModel.getBatchId());

            // Most getters keep underscores that the columns drop. Box_Type is the column that
            // keeps its underscore, and the readers below use the same spelling.
            dbValue.put("SubscriberId", tataSkyModel.getSubscriber_Id());
            dbValue.put("WoNumber", tataSkyModel.getWo_Number());
            dbValue.put("NoOfStb", tataSkyModel.getNo_Of_Stb());
            dbValue.put("Box_Type", tataSkyModel.getBox_Type());
            dbValue.put("AllocationType", tataSkyModel.getAllocation_Type());
            dbValue.put("Name", tataSkyModel.getName());
            dbValue.put("InstallationAddress", tataSkyModel.getInstallation_Address());
            dbValue.put("RMN", tataSkyModel.getRMN());
            dbValue.put("RTN", tataSkyModel.getRTN());
            dbValue.put("Pincode", tataSkyModel.getPincode());
            dbValue.put("City", tataSkyModel.getCity());
            dbValue.put("State", tataSkyModel.getState());
            dbValue.put("ActivationDate", tataSkyModel.getActivation_Date());
            dbValue.put("LastActivationDate", tataSkyModel.getLast_Activation_Date());
            dbValue.put("LastDeactivatedDate", tataSkyModel.getLast_Deactivated_Date());
            dbValue.put("CurrentStatus", tataSkyModel.getCurrent_Status());
            dbValue.put("DBR", tataSkyModel.getDBR());
            dbValue.put("Balance", tataSkyModel.getBalance());
            dbValue.put("TskSerialNo", tataSkyModel.getTsk_Serial_No());
            dbValue.put("StbAssetNum", tataSkyModel.getStb_Asset_Num());
            dbValue.put("StbSerialNum", tataSkyModel.getStb_Serial_Num());
            dbValue.put("DealerCode", tataSkyModel.getDealer_Code());
            dbValue.put("DistributorCode", tataSkyModel.getDistributor_Code());
            dbValue.put("SellerCode", tataSkyModel.getSeller_Code());
            dbValue.put("SellerType", tataSkyModel.getSeller_Type());
            dbValue.put("RateClassSubType", tataSkyModel.getRate_Class_Sub_Type());
            dbValue.put("MultipleCases", tataSkyModel.getMultipleCases());

            dbValue.put("AllocatedTo", tataSkyModel.getAllocatedTo());
            dbValue.put("AllocationDate", tataSkyModel.getAllocationDate());

            dbValue.put("IsTextSync", tataSkyModel.isTextSync());
            dbValue.put("IsImageSync", tataSkyModel.isImageSync());
            dbValue.put("IsVisited", tataSkyModel.isVisited());
            dbValue.put("IsSync", tataSkyModel.isSync());

            db.insert("TataSkyCustomerList", null, dbValue);
            db.close();
            dbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void updateTataSkyCustomer(Context context, TataSkyCapModel tataSkyUpdateDataViewModel) {
        // Writes the captured visit fields and flags onto the TataSkyCustomerList row matching the
        // model's Id and CompanyId, without checking AllocatedTo. When no row matches, nothing
        // changes and no row is added.
        try {
            DatabaseOpenHelper dbHelper = new DatabaseOpenHelper(context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();

            ContentValues dbValue = new ContentValues();

            dbValue.put("AddressFound", tataSkyUpdateDataViewModel.getAddressFound());
            dbValue.put("Status", tataSkyUpdateDataViewModel.getStatus());
            dbValue.put("PersonMet", tataSkyUpdateDataViewModel.getPersonMet());
            dbValue.put("PersonName", tataSkyUpdateDataViewModel.getPersonName());
            dbValue.put("PersonAge", tataSkyUpdateDataViewModel.getPersonAge());
            dbValue.put("Disposition", tataSkyUpdateDataViewModel.getDisposition());
            dbValue.put("DispositionDetails", tataSkyUpdateDataViewModel.getDispositionDetails());
            dbValue.put("SubID", tataSkyUpdateDataViewModel.getSubID());
            // The column is NDSNo while the getter is getNdsSNo, and getAllTataSkyCapCustomer
            // reads the same NDSNo column back.
            dbValue.put("NDSNo", tataSkyUpdateDataViewModel.getNdsSNo());
            dbValue.put("ViewingDetails", tataSkyUpdateDataViewModel.getViewingDetails());
            dbValue.put("TypeOfTV", tataSkyUpdateDataViewModel.getTypeOfTV());
            dbValue.put("InstallationCost", tataSkyUpdateDataViewModel.getInstallationCost());
            dbValue.put("MonthlySpend", tataSkyUpdateDataViewModel.getMonthlySpend());
            dbValue.put("WhomeTOCall", tataSkyUpdateDataViewModel.getWhomeTOCall());
            dbValue.put("HowToRecharge", tataSkyUpdateDataViewModel.getHowToRecharge());

            dbValue.put("AgentRemark", tataSkyUpdateDataViewModel.getAgentRemark());
            dbValue.put("CapturedAltNo", tataSkyUpdateDataViewModel.getCapturedAltNo());
            dbValue.put("CapturedEmailId", tataSkyUpdateDataViewModel.getCapturedEmailId());
            dbValue.put("CapturedLandmark", tataSkyUpdateDataViewModel.getCapturedLandmark());
            dbValue.put("Visitedon", tataSkyUpdateDataViewModel.getVisitedon());
            dbValue.put("Location", tataSkyUpdateDataViewModel.getLocation());
            dbValue.put("AgentDeviceInfo", tataSkyUpdateDataViewModel.getAgentDeviceInfo());

            dbValue.put("IsTextSync", tataSkyUpdateDataViewModel.isTextSync());
            dbValue.put("IsImageSync", tataSkyUpdateDataViewModel.isImageSync());
            dbValue.put("IsVisited", tataSkyUpdateDataViewModel.isVisited());
            dbValue.put("IsSync", tataSkyUpdateDataViewModel.isSync());

            // Id and CompanyId are concatenated unquoted, for example Id = 42 AND CompanyId = 3.
            db.update("TataSkyCustomerList", dbValue, "Id = " + tataSkyUpdateDataViewModel.getId() + " AND CompanyId = " + tataSkyUpdateDataViewModel.getCompanyId(), null);

            db.close();
            dbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //get list of Tata Sky Customer
    public static ArrayList<TataSkyModel> getAllTataSkyCustomer(Context context, boolean isVisited) {
        // Returns allocation data for the agent's TataSkyCustomerList rows in the current company.
        // With isVisited true it returns visited rows not yet synced; otherwise unvisited rows.
        // These are the same rows counted by getCustomerForSyncCount(1) and getPendingCount(1)
        // respectively.
        ArrayList<TataSkyModel> al_data = new ArrayList<>();
        try {
            DatabaseOpenHelper dbHelper = new DatabaseOpenHelper(context);
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            String query;
            if (isVisited) {
                // Both branches filter on the current CompanyId as well as the agent, unlike the
                // TataCollectionData readers above.
                query = "SELECT * FROM TataSkyCustomerList WHERE IsVisited = 1 AND IsSync = 0 AND AllocatedTo = '" + SettingPreference.getLoginId(context) + "' AND CompanyId = " + SettingPreference.getCompanyId(context);
            } else {
                query = "SELECT * FROM TataSkyCustomerList WHERE IsVisited = 0 AND AllocatedTo = '" + SettingPreference.getLoginId(context) + "' AND CompanyId = " + SettingPreference.getCompanyId(context);
            }
            Cursor cursor = db.rawQuery(query, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    // These columns use getColumnIndex, which returns -1 for a missing column
                    // instead of throwing; only the four flag columns use getColumnIndexOrThrow.
                    long Id = cursor.getLong(cursor.getColumnIndex("Id"));
                    long CompanyId = cursor.getLong(cursor.getColumnIndex("CompanyId"));
                    long BatchId = cursor.getLong(cursor.getColumnIndex("BatchId"));
                    String SubscriberId = cursor.getString(cursor.getColumnIndex("SubscriberId"));
                    String WoNumber = cursor.getString(cursor.getColumnIndex("WoNumber"));
                    String NoOfStb = cursor.getString(cursor.getColumnIndex("NoOfStb"));
                    String Box_Type = cursor.getString(cursor.getColumnIndex("Box_Type"));
                    String AllocationType = cursor.getString(cursor.getColumnIndex("AllocationType"));
                    String Name = cursor.getString(cursor.getColumnIndex("Name"));
                    String InstallationAddress = cursor.getString(cursor.getColumnIndex("InstallationAddress"));
                    String RMN = cursor.getString(cursor.getColumnIndex("RMN"));
                    String RTN = cursor.getString(cursor.getColumnIndex("RTN"));
                    String Pincode = cursor.getString(cursor.getColumnIndex("Pincode"));
                    String City = cursor.getString(cursor.getColumnIndex("City"));
                    String State = cursor.getString(cursor.getColumnIndex("State"));
                    String ActivationDate = cursor.getString(cursor.getColumnIndex("ActivationDate"));
                    String LastActivationDate = cursor.getString(cursor.getColumnIndex("LastActivationDate"));
                    String LastDeactivatedDate = cursor.getString(cursor.getColumnIndex("LastDeactivatedDate"));
                    String CurrentStatus = cursor.getString(cursor.getColumnIndex("CurrentStatus"));
                    String DBR = cursor.getString(cursor.getColumnIndex("DBR"));
                    String Balance = cursor.getString(cursor.getColumnIndex("Balance"));
                    String TskSerialNo = cursor.getString(cursor.getColumnIndex("TskSerialNo"));
                    String StbAssetNum = cursor.getString(cursor.getColumnIndex("StbAssetNum"));
                    String StbSerialNum = cursor.getString(cursor.getColumnIndex("StbSerialNum"));
                    String DealerCode = cursor.getString(cursor.getColumnIndex("DealerCode"));
                    String DistributorCode = cursor.getString(cursor.getColumnIndex("DistributorCode"));
                    String SellerCode = cursor.getString(cursor.getColumnIndex("SellerCode"));
                    String SellerType = cursor.getString(cursor.getColumnIndex("SellerType"));
                    String RateClassSubType = cursor.getString(cursor.getColumnIndex("RateClassSubType"));
                    String AllocatedTo = cursor.getString(cursor.getColumnIndex("AllocatedTo"));
                    String MultipleCases = cursor.getString(cursor.getColumnIndex("MultipleCases"));
                    String AllocationDate = cursor.getString(cursor.getColumnIndex("AllocationDate"));

                    int IsTextSync = cursor.getInt(cursor.getColumnIndexOrThrow("IsTextSync"));
                    int IsImageSync = cursor.getInt(cursor.getColumnIndexOrThrow("IsImageSync"));
                    int IsVisited = cursor.getInt(cursor.getColumnIndexOrThrow("IsVisited"));
                    int IsSync = cursor.getInt(cursor.getColumnIndexOrThrow("IsSync"));

                    // MultipleCases comes before AllocatedTo in the constructor even though it is
                    // read after it here; the arguments follow the constructor's order.
                    TataSkyModel tataSkyModel = new TataSkyModel(Id, CompanyId, BatchId, SubscriberId, WoNumber, NoOfStb, Box_Type, AllocationType, Name, InstallationAddress, RMN, RTN, Pincode, City, State, ActivationDate, LastActivationDate, LastDeactivatedDate, CurrentStatus, DBR, Balance, TskSerialNo, StbAssetNum, StbSerialNum, DealerCode, DistributorCode, SellerCode, SellerType, RateClassSubType, MultipleCases, AllocatedTo, AllocationDate, Utils.getBoolean(IsTextSync), Utils.getBoolean(IsImageSync), Utils.getBoolean(IsVisited), Utils.getBoolean(IsSync));
                    al_data.add(tataSkyModel);
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
            dbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return al_data;
    }

    //get list of Tata Sky Cap Customer
    public static ArrayList<TataSkyCapModel> getAllTataSkyCapCustomer(Context context, boolean isVisited) {
        // Selects the same rows as getAllTataSkyCustomer but maps each one into the captured-visit
        // model that updateTataSkyCustomer accepts, so a row read here can be written back after
        // editing.
        ArrayList<TataSkyCapModel> al_data = new ArrayList<>();
        try {
            DatabaseOpenHelper dbHelper = new DatabaseOpenHelper(context);
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            String query;
            if (isVisited) {
                query = "SELECT * FROM TataSkyCustomerList WHERE IsVisited = 1 AND IsSync = 0 AND AllocatedTo = '" + SettingPreference.getLoginId(context) + "' AND CompanyId = " + SettingPreference.getCompanyId(context);
            } else {
                query = "SELECT * FROM TataSkyCustomerList WHERE IsVisited = 0 AND AllocatedTo = '" + SettingPreference.getLoginId(context) + "' AND CompanyId = " + SettingPreference.getCompanyId(context);
            }
            Cursor cursor = db.rawQuery(query, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    long Id = cursor.getLong(cursor.getColumnIndex("Id"));
                    long CompanyId = cursor.getLong(cursor.getColumnIndex("CompanyId"));
                    String AddressFound = cursor.getString(cursor.getColumnIndex("AddressFound"));
                    String Status = cursor.getString(cursor.getColumnIndex("Status"));
                    String PersonMet = cursor.getString(cursor.getColumnIndex("PersonMet"));
                    String PersonName = cursor.getString(cursor.getColumnIndex("PersonName"));
                    String PersonAge = cursor.getString(cursor.getColumnIndex("PersonAge"));
                    String Disposition = cursor.getString(cursor.getColumnIndex("Disposition"));
                    String DispositionDetails = cursor.getString(cursor.getColumnIndex("DispositionDetails"));
                    String SubID = cursor.getString(cursor.getColumnIndex("SubID"));
                    String NDSNo = cursor.getString(cursor.getColumnIndex("NDSNo"));
                    String ViewingDetails = cursor.getString(cursor.getColumnIndex("ViewingDetails"));
                    String TypeOfTV = cursor.getString(cursor.getColumnIndex("TypeOfTV"));
                    String InstallationCost = cursor.getString(cursor.getColumnIndex("InstallationCost"));
                    String MonthlySpend = cursor.getString(cursor.getColumnIndex("MonthlySpend"));
                    String WhomeTOCall = cursor.getString(cursor.getColumnIndex("WhomeTOCall"));
                    String HowToRecharge = cursor.getString(cursor.getColumnIndex("HowToRecharge"));
                    String AgentRemark = cursor.getString(cursor.getColumnIndex("AgentRemark"));
                    String CapturedAltNo = cursor.getString(cursor.getColumnIndex("CapturedAltNo"));
                    String CapturedEmailId = cursor.getString(cursor.getColumnIndex("CapturedEmailId"));
                    String CapturedLandmark = cursor.getString(cursor.getColumnIndex("CapturedLandmark"));
                    String Visitedon = cursor.getString(cursor.getColumnIndex("Visitedon"));
                    String Location = cursor.getString(cursor.getColumnIndex("Location"));
                    String AgentDeviceInfo = cursor.getString(cursor.getColumnIndex("AgentDeviceInfo"));

                    int IsTextSync = cursor.getInt(cursor.getColumnIndexOrThrow("IsTextSync"));
                    int IsImageSync = cursor.getInt(cursor.getColumnIndexOrThrow("IsImageSync"));
                    int IsVisited = cursor.getInt(cursor.getColumnIndexOrThrow("IsVisited"));
                    int IsSync = cursor.getInt(cursor.getColumnIndexOrThrow("IsSync"));

                    // The argument after Disposition has no column in this table, so it is always
                    // passed as an empty string.
                    TataSkyCapModel dataViewModel = new TataSkyCapModel(Id, CompanyId, AddressFound, Status, PersonMet, PersonName, PersonAge, Disposition, "", DispositionDetails, SubID, NDSNo, ViewingDetails, TypeOfTV, InstallationCost, MonthlySpend, WhomeTOCall, HowToRecharge, AgentRemark, CapturedAltNo, CapturedEmailId, CapturedLandmark, Visitedon, Location, AgentDeviceInfo, Utils.getBoolean(IsTextSync), Utils.getBoolean(IsImageSync), Utils.getBoolean(IsVisited), Utils.getBoolean(IsSync));
                    al_data.add(dataViewModel);
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
            dbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return al_data;
    }

    public static TataSkyModel getAllTataSkyCustById(Context context, long id) {
        // Returns at most one model: the TataSkyCustomerList row with this Id for the current
        // agent and company. It returns null when none matches or reading fails; if several
        // matched, the last one read is returned.
        TataSkyModel tataSkyModel = null;
        try {
            DatabaseOpenHelper dbHelper = new DatabaseOpenHelper(context);
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            String query;
            // The id is concatenated unquoted, so 42 gives WHERE Id = 42 plus the quoted login id
            // and the numeric company id.
            query = "SELECT * FROM TataSkyCustomerList WHERE Id = " + id + " AND AllocatedTo = '" + SettingPreference.getLoginId(context) + "' AND CompanyId = " + SettingPreference.getCompanyId(context);
            Cursor cursor = db.rawQuery(query, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    long Id = cursor.getLong(cursor.getColumnIndex("Id"));
                    long CompanyId = cursor.getLong(cursor.getColumnIndex("CompanyId"));
                    long BatchId = cursor.getLong(cursor.getColumnIndex("BatchId"));
                    String SubscriberId = cursor.getString(cursor.getColumnIndex("SubscriberId"));
                    String WoNumber = cursor.getString(cursor.getColumnIndex("WoNumber"));
                    String NoOfStb = cursor.getString(cursor.getColumnIndex("NoOfStb"));
                    String Box_Type = cursor.getString(cursor.getColumnIndex("Box_Type"));
                    String AllocationType = cursor.getString(cursor.getColumnIndex("AllocationType"));
                    String Name = cursor.getString(cursor.getColumnIndex("Name"));
                    String InstallationAddress = cursor.getString(cursor.getColumnIndex("InstallationAddress"));
                    String RMN = cursor.getString(cursor.getColumnIndex("RMN"));
                    String RTN = cursor.getString(cursor.getColumnIndex("RTN"));
                    String Pincode = cursor.getString(cursor.getColumnIndex("Pincode"));
                    String City = cursor.getString(cursor.getColumnIndex("City"));
                    String State = cursor.getString(cursor.getColumnIndex("State"));
                    String ActivationDate = cursor.getString(cursor.getColumnIndex("ActivationDate"));
                    String LastActivationDate = cursor.getString(cursor.getColumnIndex("LastActivationDate"));
                    String LastDeactivatedDate = cursor.getString(cursor.getColumnIndex("LastDeactivatedDate"));
                    String CurrentStatus = cursor.getString(cursor.getColumnIndex("CurrentStatus"));
                    String DBR = cursor.getString(cursor.getColumnIndex("DBR"));
                    String Balance = cursor.getString(cursor.getColumnIndex("Balance"));
                    String TskSerialNo = cursor.getString(cursor.getColumnIndex("TskSerialNo"));
                    String StbAssetNum = cursor.getString(cursor.getColumnIndex("StbAssetNum"));
                    String StbSerialNum = cursor.getString(cursor.getColumnIndex("StbSerialNum"));
                    String DealerCode = cursor.getString(cursor.getColumnIndex("DealerCode"));
                    String DistributorCode = cursor.getString(cursor.getColumnIndex("DistributorCode"));
                    String SellerCode = cursor.getString(cursor.getColumnIndex("SellerCode"));
                    String SellerType = cursor.getString(cursor.getColumnIndex("SellerType"));
                    String RateClassSubType = cursor.getString(cursor.getColumnIndex("RateClassSubType"));
                    String MultipleCases = cursor.getString(cursor.getColumnIndex("MultipleCases"));
                    String AllocatedTo = cursor.getString(cursor.getColumnIndex("AllocatedTo"));
                    String AllocationDate = cursor.getString(cursor.getColumnIndex("AllocationDate"));

                    int IsTextSync = cursor.getInt(cursor.getColumnIndexOrThrow("IsTextSync"));
                    int IsImageSync = cursor.getInt(cursor.getColumnIndexOrThrow("IsImageSync"));
                    int IsVisited = cursor.getInt(cursor.getColumnIndexOrThrow("IsVisited"));
                    int IsSync = cursor.getInt(cursor.getColumnIndexOrThrow("IsSync"));

                    tataSkyModel = new TataSkyModel(Id, CompanyId, BatchId, SubscriberId, WoNumber, NoOfStb, Box_Type, AllocationType, Name, InstallationAddress, RMN, RTN, Pincode, City, State, ActivationDate, LastActivationDate, LastDeactivatedDate, CurrentStatus, DBR, Balance, TskSerialNo, StbAssetNum, StbSerialNum, DealerCode, DistributorCode, SellerCode, SellerType, RateClassSubType, MultipleCases, AllocatedTo, AllocationDate, Utils.getBoolean(IsTextSync), Utils.getBoolean(IsImageSync), Utils.getBoolean(IsVisited), Utils.getBoolean(IsSync));
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
            dbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tataSkyModel;
    }

}
