/*
 * Keeps finance customer cases in the local SQLite table FinanceCustomerList and reads them back
 * for the user who is logged in. Rows enter through insertFinancePendingData with their case
 * details and four status flags. updateFinance later writes the visit results and new flag values
 * onto the same row. The list and lookup queries, and the delete, are scoped to the AllocatedTo
 * value that equals SettingPreference.getLoginId. Each method opens its own DatabaseOpenHelper and
 * closes it before returning, so no connection is shared between calls and the methods can run in
 * any order.
 */
package com.quareren.primefieldapp.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.quareren.primefieldapp.model.FinanceCapModel;
import com.quareren.primefieldapp.model.FinanceModel;
import com.quareren.primefieldapp.preference.SettingPreference;
import com.quareren.primefieldapp.utils.Utils;

import java.util.ArrayList;

/**
 * Static helpers only, with no fields. Every failure is caught, printed and swallowed, so callers
 * never see an exception. A failed read comes back as an empty list or null, and a failed write
 * simply has no effect.
 */
public class FinanceDatabaseUtils {

    /**
     * Adds one new case row from financeObj, covering the case columns and the four sync and visit
     * flags. The visit-result columns that updateFinance writes are not set here.
     */
    public static void insertFinancePendingData(Context context, FinanceModel financeObj) {
        try {
            DatabaseOpenHelper databaseOpenHelper = new DatabaseOpenHelper(context);
            SQLiteDatabase databaseWrite = databaseOpenHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("Id", financeObj.getId());
            values.put("CompanyId", financeObj.getCompanyId());
            values.put("BatchId", financeObj.getBatchId());
            values.put("ProcessType", financeObj.getProcessType());
            values.put("BankName", financeObj.getBankName());
            values.put("ProductName1", financeObj.getProductName1());
            values.put("ProductName2", financeObj.getProductName2());
            values.put("UniqueCode", financeObj.getUniqueCode());
            values.put("CaseId", financeObj.getCaseId());
            values.put("CaseDate", financeObj.getCaseDate());
            values.put("CustomerName", financeObj.getCustomerName());
            values.put("Address", financeObj.getAddress());
            values.put("Pincode", financeObj.getPincode());
            values.put("ContactNo1", financeObj.getContactNo1());
            values.put("ContactNo2", financeObj.getContactNo2());
            values.put("Email", financeObj.getEmail());
            values.put("VisitType", financeObj.getVisitType());
            values.put("CaseType", financeObj.getCaseType());
            values.put("CaseRemarkFOS", financeObj.getCaseRemarkFOS());
            values.put("AllocatedTo", financeObj.getAllocatedTo());
            values.put("AllocationDate", financeObj.getAllocationDate());

            // The flags go in as Java booleans, which SQLite stores as 1 or 0. The queries below
            // depend on that when they compare IsVisited and IsSync with the literals 0 and 1.
            values.put("IsTextSync", financeObj.isTextSync());
            values.put("IsImageSync", financeObj.isImageSync());
            values.put("IsVisited", financeObj.isVisited());
            values.put("IsSync", financeObj.isSync());

            // insert reports failure, such as a duplicate key, by returning -1 rather than
            // throwing. That value is ignored, so a rejected row is dropped without notice.
            databaseWrite.insert("FinanceCustomerList", null, values);
            // The database and then the helper are closed after every call, because each method
            // creates its own helper and nothing is kept open between calls.
            databaseWrite.close();
            databaseOpenHelper.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Writes the captured visit results and the current flag values onto the existing row that has
     * the same Id and CompanyId. The row must already have been added by insertFinancePendingData.
     */
    public static void updateFinance(Context context, FinanceCapModel financeObj) {
        try {
            DatabaseOpenHelper databaseOpenHelper = new DatabaseOpenHelper(context);
            SQLiteDatabase db = databaseOpenHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("AddressFound", financeObj.getAddressFound());
            values.put("Disposition", financeObj.getDisposition());
            values.put("SubDisposition", financeObj.getSubDisposition());
            values.put("DispositionDetails", financeObj.getDispositionDetails());
            values.put("AgentRemark", financeObj.getAgentRemark());
            values.put("CapturedAltNo", financeObj.getCapturedAltNo());
            values.put("CapturedEmailId", financeObj.getCapturedEmailId());
            values.put("CapturedLandmark", financeObj.getCapturedLandmark());
            values.put("VisitedOn", financeObj.getVisitedOn());
            values.put("Location", financeObj.getLocation());
            values.put("AgentDeviceInfo", financeObj.getAgentDeviceInfo());

            // Because the flags are written here too, this call is what moves a row between the
            // lists. For example, IsVisited true with IsSync false makes the row appear in the
            // visited queries and drop out of the pending ones.
            values.put("IsTextSync", financeObj.isTextSync());
            values.put("IsImageSync", financeObj.isImageSync());
            values.put("IsVisited", financeObj.isVisited());
            values.put("IsSync", financeObj.isSync());

            // The key values are joined straight into the where clause, so Id 42 and CompanyId 7
            // give "Id = 42 AND CompanyId = 7". Unlike the reads, this does not filter on
            // AllocatedTo. If no row matches, zero rows change and nothing signals it.
            db.update("FinanceCustomerList", values, "Id" + " = " + financeObj.getId() + " AND " +
                            "CompanyId" + " = " + financeObj.getCompanyId(),
                    null);

            db.close();
            databaseOpenHelper.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Removes every row the current user has not visited yet, whatever its sync flags. Visited
     * rows stay, so captured results that have not been uploaded survive a refresh of the pending
     * list.
     */
    public static void deletePendingFinanceData(Context context) {
        try {
            DatabaseOpenHelper databaseOpenHelper = new DatabaseOpenHelper(context);
            SQLiteDatabase databaseWrite = databaseOpenHelper.getWritableDatabase();
            // The login id is passed as a bound argument and compared with AllocatedTo. A row
            // allocated to anyone else is left alone even if IsVisited is 0.
            databaseWrite.execSQL("DELETE From " + "FinanceCustomerList" + " Where "
                    + "IsVisited" + " = 0" + " AND " +
                    "AllocatedTo" + " = ?", new Object[]{String.valueOf(SettingPreference.getLoginId(context))});

            databaseWrite.close();
            databaseOpenHelper.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reads the current user's cases as full FinanceModel records. Passing true gives visited rows
     * that are not yet synced, and passing false gives every unvisited row. A row with IsVisited 1
     * and IsSync 1 is in neither list. The list is empty when nothing matches or the query fails.
     */
    public static ArrayList<FinanceModel> getFinanceUsersList(Context context, boolean isVisited) {
        ArrayList<FinanceModel> lstPendingData = new ArrayList<>();
        try {
            DatabaseOpenHelper databaseOpenHelper = new DatabaseOpenHelper(context);
            SQLiteDatabase db = databaseOpenHelper.getReadableDatabase();
            String selectQuery;
            Cursor cursor;
            // The visited branch adds IsSync = 0 so that rows already uploaded are not returned
            // again. The unvisited branch has no sync condition.
            if (isVisited) {
                selectQuery = "SELECT * FROM " + "FinanceCustomerList" + " WHERE "
                        + "IsVisited" + " = 1" + " AND " + "IsSync" + " = 0" + " AND " +
                        "AllocatedTo" + " = ?";
            } else {
                selectQuery = "SELECT * FROM " + "FinanceCustomerList" + " WHERE "
                        + "IsVisited" + " = 0" + " AND " +
                        "AllocatedTo" + " = ?";

            }

            // String.valueOf turns the login id into the single text argument that fills the
            // AllocatedTo placeholder.
            cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(SettingPreference.getLoginId(context))});
            // A cursor with no rows skips the loop, leaving the list empty rather than null.
            if (cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        // getColumnIndexOrThrow makes a missing column throw. That lands in the
                        // catch below, and the method returns whatever rows were added before the
                        // failure.
                        long financeId = cursor.getLong(cursor.getColumnIndexOrThrow("Id"));
                        long companyId = cursor.getLong(cursor.getColumnIndexOrThrow("CompanyId"));
                        long batchId = cursor.getLong(cursor.getColumnIndexOrThrow("BatchId"));
                        String processType = cursor.getString(cursor.getColumnIndexOrThrow("ProcessType"));
                        String bankName = cursor.getString(cursor.getColumnIndexOrThrow("BankName"));
                        String productName1 = cursor.getString(cursor.getColumnIndexOrThrow("ProductName1"));
                        String productName2 = cursor.getString(cursor.getColumnIndexOrThrow("ProductName2"));
                        String uniqueCode = cursor.getString(cursor.getColumnIndexOrThrow("UniqueCode"));
                        String caseId = cursor.getString(cursor.getColumnIndexOrThrow("CaseId"));
                        String caseDate = cursor.getString(cursor.getColumnIndexOrThrow("CaseDate"));
                        String customerName = cursor.getString(cursor.getColumnIndexOrThrow("CustomerName"));
                        String address = cursor.getString(cursor.getColumnIndexOrThrow("Address"));
                        String pinCode = cursor.getString(cursor.getColumnIndexOrThrow("Pincode"));
                        String contactNo1 = cursor.getString(cursor.getColumnIndexOrThrow("ContactNo1"));
                        String contactNo2 = cursor.getString(cursor.getColumnIndexOrThrow("ContactNo2"));
                        String email = cursor.getString(cursor.getColumnIndexOrThrow("Email"));
                        String visitType = cursor.getString(cursor.getColumnIndexOrThrow("VisitType"));
                        String caseType = cursor.getString(cursor.getColumnIndexOrThrow("CaseType"));
                        String caseRemarkFOS = cursor.getString(cursor.getColumnIndexOrThrow("CaseRemarkFOS"));
                        String allocatedTo = cursor.getString(cursor.getColumnIndexOrThrow("AllocatedTo"));
                        String allocationDate = cursor.getString(cursor.getColumnIndexOrThrow("AllocationDate"));

                        // The flags are read back as integers and turned into booleans by
                        // Utils.getBoolean before they reach the model. This is the reverse of the
                        // boolean puts in the insert and update.
                        int isTextSync = cursor.getInt(cursor.getColumnIndexOrThrow("IsTextSync"));
                        int isImageSync = cursor.getInt(cursor.getColumnIndexOrThrow("IsImageSync"));
                        int visited = cursor.getInt(cursor.getColumnIndexOrThrow("IsVisited"));
                        int isSync = cursor.getInt(cursor.getColumnIndexOrThrow("IsSync"));

                        // The arguments follow the FinanceModel constructor's parameter order. Any
                        // column added to the table has to be read here and in
                        // getFinancePendingDataById as well.
                        lstPendingData.add(new FinanceModel(financeId, companyId, batchId, processType,
                                bankName, productName1, productName2, uniqueCode, caseId, caseDate,
                                customerName, address, pinCode, contactNo1, contactNo2, email, visitType,
                                caseType, caseRemarkFOS, allocatedTo, allocationDate,
                                Utils.getBoolean(isTextSync),
                                Utils.getBoolean(isImageSync),
                                Utils.getBoolean(visited),
                                Utils.getBoolean(isSync)
                        ));

                    } while (cursor.moveToNext());
                }
            }
            // The cursor is closed before the database and helper, after the last row has been
            // copied into a model.
            cursor.close();
            db.close();
            databaseOpenHelper.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return lstPendingData;
    }

    /**
     * Looks up one case by its Id, limited to rows allocated to the current user, whatever the
     * visit or sync flags. It returns null when no row matches, when the row belongs to another
     * user, or when the query fails.
     */
    public static FinanceModel getFinancePendingDataById(Context context, long financeId) {
        FinanceModel financeObj = null;
        try {
            DatabaseOpenHelper databaseOpenHelper = new DatabaseOpenHelper(context);
            SQLiteDatabase db = databaseOpenHelper.getReadableDatabase();
            // financeId is joined into the SQL text as a number, while the login id is still bound
            // as a parameter. An Id of 42 gives "Id = 42 AND AllocatedTo = ?".
            String selectQuery = "SELECT * FROM " + "FinanceCustomerList" + " WHERE " + "Id" + " = " + financeId
                    + " AND " +
                    "AllocatedTo" + " = ?";
            Cursor cursor = db.rawQuery(selectQuery,
                    new String[]{String.valueOf(SettingPreference.getLoginId(context))});
            if (cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    // The loop overwrites financeObj for each matching row. If several rows share
                    // the Id, for example under different CompanyIds, the last row the cursor
                    // returns is the one handed back.
                    do {
                        long id = cursor.getLong(cursor.getColumnIndexOrThrow("Id"));
                        long companyId = cursor.getLong(cursor.getColumnIndexOrThrow("CompanyId"));
                        long batchId = cursor.getLong(cursor.getColumnIndexOrThrow("BatchId"));
                        String processType = cursor.getString(cursor.getColumnIndexOrThrow("ProcessType"));
                        String bankName = cursor.getString(cursor.getColumnIndexOrThrow("BankName"));
                        String productName1 = cursor.getString(cursor.getColumnIndexOrThrow("ProductName1"));
                        String productName2 = cursor.getString(cursor.getColumnIndexOrThrow("ProductName2"));
                        String uniqueCode = cursor.getString(cursor.getColumnIndexOrThrow("UniqueCode"));
                        String caseId = cursor.getString(cursor.getColumnIndexOrThrow("CaseId"));
                        String caseDate = cursor.getString(cursor.getColumnIndexOrThrow("CaseDate"));
                        String customerName = cursor.getString(cursor.getColumnIndexOrThrow("CustomerName"));
                        String address = cursor.getString(cursor.getColumnIndexOrThrow("Address"));
                        String pinCode = cursor.getString(cursor.getColumnIndexOrThrow("Pincode"));
                        String contactNo1 = cursor.getString(cursor.getColumnIndexOrThrow("ContactNo1"));
                        String contactNo2 = cursor.getString(cursor.getColumnIndexOrThrow("ContactNo2"));
                        String email = cursor.getString(cursor.getColumnIndexOrThrow("Email"));
                        String visitType = cursor.getString(cursor.getColumnIndexOrThrow("VisitType"));
                        String caseType = cursor.getString(cursor.getColumnIndexOrThrow("CaseType"));
                        String caseRemarkFOS = cursor.getString(cursor.getColumnIndexOrThrow("CaseRemarkFOS"));
                        String allocatedTo = cursor.getString(cursor.getColumnIndexOrThrow("AllocatedTo"));
                        String allocationDate = cursor.getString(cursor.getColumnIndexOrThrow("AllocationDate"));

                        int isTextSync = cursor.getInt(cursor.getColumnIndexOrThrow("IsTextSync"));
                        int isImageSync = cursor.getInt(cursor.getColumnIndexOrThrow("IsImageSync"));
                        int isVisited = cursor.getInt(cursor.getColumnIndexOrThrow("IsVisited"));
                        int isSync = cursor.getInt(cursor.getColumnIndexOrThrow("IsSync"));

                        financeObj = new FinanceModel(id, companyId, batchId, processType,
                                bankName, productName1, productName2, uniqueCode, caseId, caseDate,
                                customerName, address, pinCode, contactNo1, contactNo2, email, visitType,
                                caseType, caseRemarkFOS, allocatedTo, allocationDate,
                                Utils.getBoolean(isTextSync),
                                Utils.getBoolean(isImageSync),
                                Utils.getBoolean(isVisited),
                                Utils.getBoolean(isSync)
                        );

                    } while (cursor.moveToNext());
                }
            }
            cursor.close();
            db.close();
            databaseOpenHelper.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The result stays null unless the loop ran at least once, so callers must check for null.
        return financeObj;
    }

    /**
     * Reads the same rows as getFinanceUsersList with the same isVisited choice. Each row becomes
     * a FinanceCapModel holding the keys, the AllocatedTo value, the visit-result columns that
     * updateFinance writes, and the flags. The visited form therefore gives the captured results
     * that still need uploading.
     */
    public static ArrayList<FinanceCapModel> getFinanceCapUsersList(Context context, boolean isVisited) {
        ArrayList<FinanceCapModel> lstPendingData = new ArrayList<>();

        try {
            DatabaseOpenHelper databaseOpenHelper = new DatabaseOpenHelper(context);
            SQLiteDatabase db = databaseOpenHelper.getReadableDatabase();
            String selectQuery;
            Cursor cursor;
            // These conditions must stay the same as in getFinanceUsersList so that both lists
            // describe the same set of cases for a given isVisited value.
            if (isVisited) {
                selectQuery = "SELECT * FROM " + "FinanceCustomerList" + " WHERE "
                        + "IsVisited" + " = 1" + " AND " + "IsSync" + " = 0" + " AND " +
                        "AllocatedTo" + " = ?";
            } else {
                selectQuery = "SELECT * FROM " + "FinanceCustomerList" + " WHERE "
                        + "IsVisited" + " = 0" + " AND " +
                        "AllocatedTo" + " = ?";

            }

            cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(SettingPreference.getLoginId(context))});
            if (cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        // Id and CompanyId are read so that a returned FinanceCapModel can be
                        // passed back to updateFinance, whose where clause matches on those two
                        // columns.
                        long id = cursor.getLong(cursor.getColumnIndexOrThrow("Id"));
                        long companyId = cursor.getLong(cursor.getColumnIndexOrThrow("CompanyId"));
                        String allocatedTo = cursor.getString(cursor.getColumnIndexOrThrow("AllocatedTo"));
                        // getString returns null for a column that has never been written, so a
                        // case that updateFinance has not yet touched can yield nulls in these
                        // fields.
                        String addressFound = cursor.getString(cursor.getColumnIndexOrThrow("AddressFound"));
                        String disposition = cursor.getString(cursor.getColumnIndexOrThrow("Disposition"));
                        String subDisposition = cursor.getString(cursor.getColumnIndexOrThrow("SubDisposition"));
                        String dispositionDetails = cursor.getString(cursor.getColumnIndexOrThrow("DispositionDetails"));
                        String agentRemark = cursor.getString(cursor.getColumnIndexOrThrow("AgentRemark"));
                        String capturedAltNo = cursor.getString(cursor.getColumnIndexOrThrow("CapturedAltNo"));
                        String capturedEmailId = cursor.getString(cursor.getColumnIndexOrThrow("CapturedEmailId"));
                        String capturedLandmark = cursor.getString(cursor.getColumnIndexOrThrow("CapturedLandmark"));
                        String visitedOn = cursor.getString(cursor.getColumnIndexOrThrow("VisitedOn"));
                        String location = cursor.getString(cursor.getColumnIndexOrThrow("Location"));
                        String agentDeviceInfo = cursor.getString(cursor.getColumnIndexOrThrow("AgentDeviceInfo"));

                        int isTextSync = cursor.getInt(cursor.getColumnIndexOrThrow("IsTextSync"));
                        int isImageSync = cursor.getInt(cursor.getColumnIndexOrThrow("IsImageSync"));
                        int visited = cursor.getInt(cursor.getColumnIndexOrThrow("IsVisited"));
                        int isSync = cursor.getInt(cursor.getColumnIndexOrThrow("IsSync"));

                        // The arguments follow the FinanceCapModel constructor's order, which
                        // mirrors the column set that updateFinance writes plus the keys and
                        // AllocatedTo.
                        lstPendingData.add(new FinanceCapModel(id, companyId, allocatedTo, addressFound, disposition,
                                subDisposition, dispositionDetails, agentRemark, capturedAltNo, capturedEmailId,
                                capturedLandmark, visitedOn, location, agentDeviceInfo,
                                Utils.getBoolean(isTextSync),
                                Utils.getBoolean(isImageSync),
                                Utils.getBoolean(visited),
                                Utils.getBoolean(isSync)
                        ));

                    } while (cursor.moveToNext());
                }
            }
            cursor.close();
            db.close();
            databaseOpenHelper.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The list is empty when nothing matches, when the query fails, or when no rows were read
        // before an error.
        return lstPendingData;
    }

}
