/*
 * Keeps the collection-calling work list in local SQLite tables and converts rows to and from the
 * web-service response models. Rows in CollectionCallingDataList carry both the allocated account
 * details and the agent's captured outcome, and are scoped to the logged-in user through the
 * AllocatedTo column. The IsVisited and IsSync flags split rows into pending (not yet visited) and
 * visited-but-unsynced sets, which the two list readers and the pending delete select by. Invoices
 * and call history live in their own tables, linked to accounts only by AccountNumber. Every
 * method opens its own DatabaseOpenHelper, closes it before returning, and catches and prints any
 * exception instead of passing it to the caller.
 */
package com.quareren.primefieldapp.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.quareren.primefieldapp.model.CollectionCallingCapturedModel;
import com.quareren.primefieldapp.preference.SettingPreference;
import com.quareren.primefieldapp.utils.Utils;
import com.quareren.primefieldapp.webservices.responsemodel.GetCollectionCallingDataResponseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Common Collection Calling Related Database Queries...
 */
public class CollectionCallingDatabaseUtils {

    //get Collection Calling List By Field Visit or Not.
    public static ArrayList<GetCollectionCallingDataResponseModel.Data> getCollectionCallingData(Context context, boolean isVisitedOrSync) {
        // Created before the try block so the caller always gets a list, never null: it is empty
        // when nothing matches, and holds the rows already read if an exception stops the loop
        // partway.
        ArrayList<GetCollectionCallingDataResponseModel.Data> list = new ArrayList<>();
        try {
            DatabaseOpenHelper dbHelper = new DatabaseOpenHelper(context);
            // A fresh helper is opened on each call and no connection is kept between calls, so
            // this method can be called without any setup step.
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            Cursor cursor;
            // true selects rows the agent has visited that are not yet synced. false selects every
            // unvisited row, whatever its sync flag. Both are limited to rows whose AllocatedTo
            // equals the current login id, which is bound as a string through String.valueOf.
            if(isVisitedOrSync) {
                cursor = db.rawQuery("SELECT * FROM CollectionCallingDataList WHERE IsVisited = 1 AND IsSync = 0 AND AllocatedTo = ?",
                        new String[]{String.valueOf(SettingPreference.getLoginId(context))});
            }else {
                // This filter matches the one deletePendingCollectionCallingData uses, so the rows
                // this branch returns are the ones that method removes.
                cursor = db.rawQuery("SELECT * FROM CollectionCallingDataList WHERE IsVisited = 0 AND AllocatedTo = ?",
                        new String[]{String.valueOf(SettingPreference.getLoginId(context))});
            }

            // The count check ensures moveToFirst lands on a real row before the loop reads any
            // column. With zero rows the list is returned empty.
            if (cursor != null && cursor.getCount() > 0) {
                int isTextSync;
                int isImageSync;
                int isAudioSync;
                int isVisited;
                int isSync;
                // The loop has no condition. It reads the current row and stops only when
                // moveToNext reports that no row is left, so a result with N rows runs the body
                // exactly N times.
                for (cursor.moveToFirst(); ; ) {
                    GetCollectionCallingDataResponseModel obj = new GetCollectionCallingDataResponseModel();
                    // Data is an inner, non-static class, so it needs an enclosing
                    // GetCollectionCallingDataResponseModel instance. A throwaway outer object is
                    // created for each row just to build it.
                    GetCollectionCallingDataResponseModel.Data objNew = obj.new Data();
                    // getColumnIndexOrThrow throws if a column is missing from the table. The
                    // catch below then ends the whole read and keeps only the rows completed
                    // before it.
                    objNew.setId(cursor.getLong(cursor.getColumnIndexOrThrow("Id")));
                    objNew.setCompanyId(cursor.getLong(cursor.getColumnIndexOrThrow("CompanyId")));
                    objNew.setBatchId(cursor.getLong(cursor.getColumnIndexOrThrow("BatchId")));
                    objNew.setAccountNumber(cursor.getString(cursor.getColumnIndexOrThrow("AccountNumber")));
                    objNew.setBillCycle(cursor.getString(cursor.getColumnIndexOrThrow("BillCycle")));
                    objNew.setSegment(cursor.getString(cursor.getColumnIndexOrThrow("Segment")));
                    objNew.setCustomerName(cursor.getString(cursor.getColumnIndexOrThrow("CustomerName")));
                    objNew.setCompanyName(cursor.getString(cursor.getColumnIndexOrThrow("CompanyName")));
                    objNew.setAddress(cursor.getString(cursor.getColumnIndexOrThrow("Address")));
                    objNew.setPincode(cursor.getString(cursor.getColumnIndexOrThrow("Pincode")));
                    objNew.setArea(cursor.getString(cursor.getColumnIndexOrThrow("Area")));
                    objNew.setCluster(cursor.getString(cursor.getColumnIndexOrThrow("Cluster")));
                    objNew.setNetBal(cursor.getString(cursor.getColumnIndexOrThrow("NetBal")));
                    objNew.setAllocbkt(cursor.getString(cursor.getColumnIndexOrThrow("Allocbkt")));
                    objNew.setDelNo(cursor.getString(cursor.getColumnIndexOrThrow("DelNo")));
                    objNew.setProduct(cursor.getString(cursor.getColumnIndexOrThrow("Product")));
                    objNew.setStatus(cursor.getString(cursor.getColumnIndexOrThrow("Status")));
                    objNew.setEmail(cursor.getString(cursor.getColumnIndexOrThrow("Email")));
                    objNew.setAlternateNumber(cursor.getString(cursor.getColumnIndexOrThrow("AlternateNumber")));
                    objNew.setAllocationStartDate(cursor.getString(cursor.getColumnIndexOrThrow("AllocationStartDate")));
                    objNew.setAllocationClosedDate(cursor.getString(cursor.getColumnIndexOrThrow("AllocationClosedDate")));
                    objNew.setDelCount(cursor.getInt(cursor.getColumnIndexOrThrow("DelCount")));
                    objNew.setAlertForFos(cursor.getString(cursor.getColumnIndexOrThrow("AlertForFos")));
                    objNew.setMsgOnPopUp(cursor.getString(cursor.getColumnIndexOrThrow("MsgOnPopUp")));
                    objNew.setAllocatedTo(cursor.getString(cursor.getColumnIndexOrThrow("AllocatedTo")));
                    objNew.setAllocationDate(cursor.getString(cursor.getColumnIndexOrThrow("AllocationDate")));
                    // The flags are stored as integers and read with getInt, then turned into the
                    // model's boolean setters through Utils.getBoolean.
                    isTextSync = cursor.getInt(cursor.getColumnIndexOrThrow("IsTextSync"));
                    isImageSync = cursor.getInt(cursor.getColumnIndexOrThrow("IsImageSync"));
                    isAudioSync = cursor.getInt(cursor.getColumnIndexOrThrow("IsAudioSync"));
                    isVisited = cursor.getInt(cursor.getColumnIndexOrThrow("IsVisited"));
                    isSync = cursor.getInt(cursor.getColumnIndexOrThrow("IsSync"));
                    objNew.setTextSync(Utils.getBoolean(isTextSync));
                    objNew.setImageSync(Utils.getBoolean(isImageSync));
                    objNew.setAudioSync(Utils.getBoolean(isAudioSync));
                    objNew.setVisited(Utils.getBoolean(isVisited));
                    objNew.setSync(Utils.getBoolean(isSync));

                    list.add(objNew);
                    // Advancing after the add means the last row is added before moveToNext
                    // returns false and the loop breaks.
                    if (!cursor.moveToNext()) {
                        break;
                    }
                }

            }
            // Close order is cursor, then database, then helper. These calls are reached only when
            // no exception was thrown above.
            cursor.close();
            db.close();
            dbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    //get Collection Captured List By Field Visit or Not.
    public static ArrayList<CollectionCallingCapturedModel> getCollectionCallingCapturedData(Context context, boolean isVisitedOrSync) {
        // Uses the same two filters as getCollectionCallingData, but reads the agent's captured
        // columns from the same rows instead of the allocation details.
        ArrayList<CollectionCallingCapturedModel> list = new ArrayList<>();
        try {
            DatabaseOpenHelper dbHelper = new DatabaseOpenHelper(context);
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            Cursor cursor;
            if (isVisitedOrSync) {
                cursor = db.rawQuery("SELECT * FROM CollectionCallingDataList WHERE IsVisited = 1 AND IsSync = 0 AND AllocatedTo = ?",
                        new String[]{String.valueOf(SettingPreference.getLoginId(context))});
            } else {
                cursor = db.rawQuery("SELECT * FROM CollectionCallingDataList WHERE IsVisited = 0 AND AllocatedTo = ?",
                        new String[]{String.valueOf(SettingPreference.getLoginId(context))});
            }

            if (cursor != null && cursor.getCount() > 0) {
                int isTextSync;
                int isImageSync;
                int isAudioSync;
                int isVisited;
                int isSync;
                for (cursor.moveToFirst(); ; ) {
                    // Each column is read into a local and the values are passed in one
                    // constructor call, so the argument order below must match the
                    // CollectionCallingCapturedModel constructor exactly.
                    long id = cursor.getLong(cursor.getColumnIndexOrThrow("Id"));
                    long companyId = cursor.getLong(cursor.getColumnIndexOrThrow("CompanyId"));
                    String allocatedTo = cursor.getString(cursor.getColumnIndexOrThrow("AllocatedTo"));
                    // Contacted through AgentDeviceInfo are the columns that
                    // updateCollectionCalling writes. For rows that were only inserted from the
                    // server, these hold whatever the table schema defaults to.
                    String contacted = cursor.getString(cursor.getColumnIndexOrThrow("Contacted"));
                    String disposition = cursor.getString(cursor.getColumnIndexOrThrow("Disposition"));
                    String subDisposition = cursor.getString(cursor.getColumnIndexOrThrow("SubDisposition"));
                    String dispositionDate = cursor.getString(cursor.getColumnIndexOrThrow("DispositionDate"));
                    String agentRemark = cursor.getString(cursor.getColumnIndexOrThrow("AgentRemark"));
                    String capturedAltNo = cursor.getString(cursor.getColumnIndexOrThrow("CapturedAltNo"));
                    String capturedEmailId = cursor.getString(cursor.getColumnIndexOrThrow("CapturedEmailId"));
                    String capturedName = cursor.getString(cursor.getColumnIndexOrThrow("CapturedName"));
                    String visitedOn = cursor.getString(cursor.getColumnIndexOrThrow("VisitedOn"));
                    String location = cursor.getString(cursor.getColumnIndexOrThrow("Location"));
                    String agentDeviceInfo = cursor.getString(cursor.getColumnIndexOrThrow("AgentDeviceInfo"));
                    isTextSync = cursor.getInt(cursor.getColumnIndexOrThrow("IsTextSync"));
                    isImageSync = cursor.getInt(cursor.getColumnIndexOrThrow("IsImageSync"));
                    isAudioSync = cursor.getInt(cursor.getColumnIndexOrThrow("IsAudioSync"));
                    isVisited = cursor.getInt(cursor.getColumnIndexOrThrow("IsVisited"));
                    isSync = cursor.getInt(cursor.getColumnIndexOrThrow("IsSync"));

                    // The five flags go in last, in the order text, image, audio, visited, sync,
                    // after the same Utils.getBoolean conversion used for the response model.
                    CollectionCallingCapturedModel collectionCallingCapturedModel = new CollectionCallingCapturedModel(
                            id, companyId, allocatedTo, contacted, disposition, subDisposition,
                            dispositionDate, agentRemark, capturedAltNo, capturedEmailId, capturedName, visitedOn,
                            location, agentDeviceInfo, Utils.getBoolean(isTextSync), Utils.getBoolean(isImageSync),
                            Utils.getBoolean(isAudioSync), Utils.getBoolean(isVisited), Utils.getBoolean(isSync)
                    );

                    list.add(collectionCallingCapturedModel);
                    if (!cursor.moveToNext()) {
                        break;
                    }
                }
            }
            cursor.close();
            db.close();
            dbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    //get Collection Calling Data by Id From Pending List...
    public static GetCollectionCallingDataResponseModel.Data getCollectionCallingPendingDataById(Context context, long id) {
        // Holds only fully read rows; a row that fails midway is not returned
        GetCollectionCallingDataResponseModel.Data result = null;
        try {
            DatabaseOpenHelper dbHelper = new DatabaseOpenHelper(context);
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            // The numeric id is put straight into the SQL text, while the login id is bound as a
            // parameter. For id 42 and login 7 the query becomes ... WHERE Id = 42 AND AllocatedTo
            // = ? with "7" bound. No IsVisited filter is applied here.
            Cursor cursor = db.rawQuery("SELECT * FROM CollectionCallingDataList WHERE Id = " + id +
                    " AND AllocatedTo = ?", new String[]{String.valueOf(SettingPreference.getLoginId(context))});

            // With no matching row the method returns null, so callers must handle a null result.
            if (cursor != null && cursor.getCount() > 0) {
                int isTextSync;
                int isImageSync;
                int isAudioSync;
                int isVisited;
                int isSync;
                for (cursor.moveToFirst(); ; ) {
                    GetCollectionCallingDataResponseModel obj = new GetCollectionCallingDataResponseModel();
                    GetCollectionCallingDataResponseModel.Data objNew = obj.new Data();
                    objNew.setId(cursor.getLong(cursor.getColumnIndexOrThrow("Id")));
                    objNew.setCompanyId(cursor.getLong(cursor.getColumnIndexOrThrow("CompanyId")));
                    objNew.setBatchId(cursor.getLong(cursor.getColumnIndexOrThrow("BatchId")));
                    objNew.setAccountNumber(cursor.getString(cursor.getColumnIndexOrThrow("AccountNumber")));
                    objNew.setBillCycle(cursor.getString(cursor.getColumnIndexOrThrow("BillCycle")));
                    objNew.setSegment(cursor.getString(cursor.getColumnIndexOrThrow("Segment")));
                    objNew.setCustomerName(cursor.getString(cursor.getColumnIndexOrThrow("CustomerName")));
                    objNew.setCompanyName(cursor.getString(cursor.getColumnIndexOrThrow("CompanyName")));
                    objNew.setAddress(cursor.getString(cursor.getColumnIndexOrThrow("Address")));
                    objNew.setPincode(cursor.getString(cursor.getColumnIndexOrThrow("Pincode")));
                    objNew.setArea(cursor.getString(cursor.getColumnIndexOrThrow("Area")));
                    objNew.setCluster(cursor.getString(cursor.getColumnIndexOrThrow("Cluster")));
                    objNew.setNetBal(cursor.getString(cursor.getColumnIndexOrThrow("NetBal")));
                    objNew.setAllocbkt(cursor.getString(cursor.getColumnIndexOrThrow("Allocbkt")));
                    objNew.setDelNo(cursor.getString(cursor.getColumnIndexOrThrow("DelNo")));
                    objNew.setProduct(cursor.getString(cursor.getColumnIndexOrThrow("Product")));
                    objNew.setStatus(cursor.getString(cursor.getColumnIndexOrThrow("Status")));
                    objNew.setEmail(cursor.getString(cursor.getColumnIndexOrThrow("Email")));
                    objNew.setAlternateNumber(cursor.getString(cursor.getColumnIndexOrThrow("AlternateNumber")));
                    objNew.setAllocationStartDate(cursor.getString(cursor.getColumnIndexOrThrow("AllocationStartDate")));
                    objNew.setAllocationClosedDate(cursor.getString(cursor.getColumnIndexOrThrow("AllocationClosedDate")));
                    objNew.setDelCount(cursor.getInt(cursor.getColumnIndexOrThrow("DelCount")));
                    objNew.setAlertForFos(cursor.getString(cursor.getColumnIndexOrThrow("AlertForFos")));
                    objNew.setMsgOnPopUp(cursor.getString(cursor.getColumnIndexOrThrow("MsgOnPopUp")));
                    objNew.setAllocatedTo(cursor.getString(cursor.getColumnIndexOrThrow("AllocatedTo")));
                    objNew.setAllocationDate(cursor.getString(cursor.getColumnIndexOrThrow("AllocationDate")));
                    isTextSync = cursor.getInt(cursor.getColumnIndexOrThrow("IsTextSync"));
                    isImageSync = cursor.getInt(cursor.getColumnIndexOrThrow("IsImageSync"));
                    isAudioSync = cursor.getInt(cursor.getColumnIndexOrThrow("IsAudioSync"));
                    isVisited = cursor.getInt(cursor.getColumnIndexOrThrow("IsVisited"));
                    isSync = cursor.getInt(cursor.getColumnIndexOrThrow("IsSync"));
                    objNew.setTextSync(Utils.getBoolean(isTextSync));
                    objNew.setImageSync(Utils.getBoolean(isImageSync));
                    objNew.setAudioSync(Utils.getBoolean(isAudioSync));
                    objNew.setVisited(Utils.getBoolean(isVisited));
                    objNew.setSync(Utils.getBoolean(isSync));
                    // Each fully built row overwrites result. If several rows share the id for
                    // this user, the last row the cursor yields is returned.
                    result = objNew;
                    if (!cursor.moveToNext()) {
                        break;
                    }
                }
            }
            cursor.close();
            db.close();
            dbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns null on any exception raised before the first row is fully read.
        return result;
    }

    //Insert Collection Calling Data List into Database...
    public static void insertCollectionCallingDataData(Context context, GetCollectionCallingDataResponseModel.Data collectionCallingData) {
        try {
            DatabaseOpenHelper dbHelper = new DatabaseOpenHelper(context);
            // Only the server-supplied allocation columns and the five flags are written here. The
            // captured columns are not put, so they keep their schema defaults until
            // updateCollectionCalling sets them.
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            // Id comes from the server model and is stored as given. updateCollectionCalling and
            // getCollectionCallingPendingDataById later find the row by this value.
            values.put("Id", collectionCallingData.getId());
            values.put("CompanyId", collectionCallingData.getCompanyId());
            values.put("BatchId", collectionCallingData.getBatchId());
            values.put("AccountNumber", collectionCallingData.getAccountNumber());
            values.put("BillCycle", collectionCallingData.getBillCycle());
            values.put("Segment", collectionCallingData.getSegment());
            values.put("CustomerName", collectionCallingData.getCustomerName());
            values.put("CompanyName", collectionCallingData.getCompanyName());
            values.put("Address", collectionCallingData.getAddress());
            values.put("Pincode", collectionCallingData.getPincode());
            values.put("Area", collectionCallingData.getArea());
            values.put("Cluster", collectionCallingData.getCluster());
            values.put("NetBal", collectionCallingData.getNetBal());
            values.put("Allocbkt", collectionCallingData.getAllocbkt());
            values.put("DelNo", collectionCallingData.getDelNo());
            values.put("Product", collectionCallingData.getProduct());
            values.put("Status", collectionCallingData.getStatus());
            values.put("Email", collectionCallingData.getEmail());
            values.put("AlternateNumber", collectionCallingData.getAlternateNumber());
            values.put("AllocationStartDate", collectionCallingData.getAllocationStartDate());
            values.put("AllocationClosedDate", collectionCallingData.getAllocationClosedDate());
            values.put("DelCount", collectionCallingData.getDelCount());
            values.put("AlertForFos", collectionCallingData.getAlertForFos());
            values.put("MsgOnPopUp", collectionCallingData.getMsgOnPopUp());
            values.put("AllocatedTo", collectionCallingData.getAllocatedTo());
            values.put("AllocationDate", collectionCallingData.getAllocationDate());
            // The flag columns are compared with the integers 0 and 1 in the queries above, so the
            // values stored here decide whether a row appears as pending or visited-unsynced.
            values.put("IsTextSync", collectionCallingData.isTextSync());
            values.put("IsImageSync", collectionCallingData.isImageSync());
            values.put("IsAudioSync", collectionCallingData.isAudioSync());
            values.put("IsVisited", collectionCallingData.isVisited());
            values.put("IsSync", collectionCallingData.isSync());
            // SQLiteDatabase.insert reports a rejected row by returning -1 rather than throwing.
            // Its return value is not read here, so the caller gets no signal either way.
            db.insert("CollectionCallingDataList", null, values);
            db.close();
            dbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Update captured Collection Calling Data in Database...
    public static void updateCollectionCalling(Context context, CollectionCallingCapturedModel collectionCallingCapturedModel) {
        try {
            DatabaseOpenHelper dbHelper = new DatabaseOpenHelper(context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            // Id, CompanyId and AllocatedTo are rewritten with the model's values as well, so a
            // model with a different AllocatedTo moves the row to that user's lists.
            values.put("Id", collectionCallingCapturedModel.getId());
            values.put("CompanyId", collectionCallingCapturedModel.getCompanyId());
            values.put("AllocatedTo", collectionCallingCapturedModel.getAllocatedTo());
            values.put("Contacted", collectionCallingCapturedModel.getContacted());
            values.put("Disposition", collectionCallingCapturedModel.getDisposition());
            values.put("SubDisposition", collectionCallingCapturedModel.getSubDisposition());
            values.put("DispositionDate", collectionCallingCapturedModel.getDispositionDate());
            values.put("AgentRemark", collectionCallingCapturedModel.getAgentRemark());
            values.put("CapturedAltNo", collectionCallingCapturedModel.getCapturedAltNo());
            values.put("CapturedEmailId", collectionCallingCapturedModel.getCapturedEmailId());
            values.put("CapturedName", collectionCallingCapturedModel.getCapturedName());
            values.put("VisitedOn", collectionCallingCapturedModel.getVisitedOn());
            values.put("Location", collectionCallingCapturedModel.getLocation());
            values.put("AgentDeviceInfo", collectionCallingCapturedModel.getAgentDeviceInfo());
            values.put("IsTextSync", collectionCallingCapturedModel.isTextSync());
            values.put("IsImageSync", collectionCallingCapturedModel.isImageSync());
            values.put("IsAudioSync", collectionCallingCapturedModel.isAudioSync());
            values.put("IsVisited", collectionCallingCapturedModel.isVisited());
            values.put("IsSync", collectionCallingCapturedModel.isSync());
            // The row is matched by Id alone, put into the SQL text. AllocatedTo is not part of
            // this filter, and an Id with no row updates nothing without raising an error.
            db.update("CollectionCallingDataList", values, "Id = " + collectionCallingCapturedModel.getId(), null);
            db.close();
            dbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts one InvoicesList row per element, each as a separate insert. A null list throws
     * inside the try and is only printed, and an empty list inserts nothing.
     */
    public static void insertInvoices(Context context, List<GetCollectionCallingDataResponseModel.Data.Invoices> invoicesList) {
        try {
            DatabaseOpenHelper dbHelper = new DatabaseOpenHelper(context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // The size check only skips the loop. The database is still opened and closed for an
            // empty list.
            if (invoicesList.size() > 0) {
                for (int i = 0; i < invoicesList.size(); i++) {
                    ContentValues values = new ContentValues();

                    values.put("AccountNumber", invoicesList.get(i).getAccountNumber());
                    values.put("InvoiceNumber", invoicesList.get(i).getInvoiceNumber());
                    values.put("InvoiceDate", invoicesList.get(i).getInvoiceDate());
                    values.put("InvoiceAmt", invoicesList.get(i).getInvoiceAmt());
                    values.put("OutStdAsOndate", invoicesList.get(i).getOutStdAsOndate());
                    values.put("InvoiceLink", invoicesList.get(i).getInvoiceLink());
                    // No uniqueness check is made here, so calling this twice with the same
                    // invoices stores them twice unless the schema rejects duplicates.
                    // deleteInvoiceAndCallHistoryTable is the only removal in this class.
                    db.insert("InvoicesList", null, values);
                }
            }
            db.close();
            dbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts one CallHistoryList row per element, with the same per-row inserts and empty-list
     * handling as insertInvoices.
     */
    public static void insertCallHistoryList(Context context, List<GetCollectionCallingDataResponseModel.Data.CallHistory> callHistoryList) {
        try {
            DatabaseOpenHelper dbHelper = new DatabaseOpenHelper(context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            if (callHistoryList.size() > 0) {
                for (int i = 0; i < callHistoryList.size(); i++) {
                    ContentValues values = new ContentValues();
                    values.put("AccountNumber", callHistoryList.get(i).getAccountNumber());
                    values.put("Disposition", callHistoryList.get(i).getDisposition());
                    values.put("SubDisposition", callHistoryList.get(i).getSubDisposition());
                    values.put("PTPDate", callHistoryList.get(i).getPtpDate());
                    values.put("AgentRemark", callHistoryList.get(i).getAgentRemark());
                    values.put("CalledOn", callHistoryList.get(i).getCalledOn());
                    // AllocatedTo is stored with each call-history row, but
                    // getCallHistoryByAccountNumber filters by AccountNumber only, so this column
                    // does not limit what that reader returns.
                    values.put("AllocatedTo", callHistoryList.get(i).getAllocatedTo());
                    db.insert("CallHistoryList", null, values);
                }
            }
            db.close();
            dbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns every invoice stored for the account, from all users, since InvoicesList has no
     * AllocatedTo filter. The list is empty when none match or when the read fails before any row.
     */
    public static ArrayList<GetCollectionCallingDataResponseModel.Data.Invoices> getInvoiceByAccountNumber(Context context, String accountNumber) {
        ArrayList<GetCollectionCallingDataResponseModel.Data.Invoices> invoicesList = new ArrayList<>();
        try {
            DatabaseOpenHelper dbHelper = new DatabaseOpenHelper(context);
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            // String.valueOf on a null String gives the text "null", so a null accountNumber
            // matches only rows whose AccountNumber holds that literal text.
            Cursor c = db.rawQuery("SELECT * FROM InvoicesList WHERE AccountNumber= ?",
                    new String[]{String.valueOf(accountNumber)});

            if (c != null && c.getCount() > 0) {
                for (c.moveToFirst(); ; ) {
                    GetCollectionCallingDataResponseModel obj = new GetCollectionCallingDataResponseModel();
                    GetCollectionCallingDataResponseModel.Data objNew = obj.new Data();
                    // Invoices is an inner class of Data, which is itself inner to the response
                    // model, so two throwaway outer objects are built for each invoice row.
                    GetCollectionCallingDataResponseModel.Data.Invoices obj1 = objNew.new Invoices();
                    obj1.setAccountNumber(c.getString(c.getColumnIndexOrThrow("AccountNumber")));
                    obj1.setInvoiceNumber(c.getString(c.getColumnIndexOrThrow("InvoiceNumber")));
                    obj1.setInvoiceDate(c.getString(c.getColumnIndexOrThrow("InvoiceDate")));
                    // The amounts are read with getDouble, so a value stored as text is converted
                    // by SQLite's numeric rules rather than rejected.
                    obj1.setInvoiceAmt(c.getDouble(c.getColumnIndexOrThrow("InvoiceAmt")));
                    obj1.setOutStdAsOndate(c.getDouble(c.getColumnIndexOrThrow("OutStdAsOndate")));
                    obj1.setInvoiceLink(c.getString(c.getColumnIndexOrThrow("InvoiceLink")));
                    invoicesList.add(obj1);
                    if (!c.moveToNext()) {
                        break;
                    }
                }
            }
            c.close();
            db.close();
            dbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return invoicesList;
    }


    /**
     * Reads call history for one account, across all users, with the same null-account and
     * empty-result behavior as getInvoiceByAccountNumber.
     */
    public static ArrayList<GetCollectionCallingDataResponseModel.Data.CallHistory> getCallHistoryByAccountNumber(Context context, String accountNumber) {
        ArrayList<GetCollectionCallingDataResponseModel.Data.CallHistory> callHistoryList = new ArrayList<>();
        try {
            DatabaseOpenHelper dbHelper = new DatabaseOpenHelper(context);
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            Cursor c = db.rawQuery("SELECT * FROM CallHistoryList WHERE AccountNumber= ?",
                    new String[]{String.valueOf(accountNumber)});

            if (c != null && c.getCount() > 0) {
                for (c.moveToFirst(); ; ) {
                    GetCollectionCallingDataResponseModel obj = new GetCollectionCallingDataResponseModel();
                    GetCollectionCallingDataResponseModel.Data objNew = obj.new Data();
                    // CallHistory is an inner class of Data, so the same chain of throwaway outer
                    // objects is needed to create it.
                    GetCollectionCallingDataResponseModel.Data.CallHistory callHistoryObj = objNew.new CallHistory();
                    callHistoryObj.setAccountNumber(c.getString(c.getColumnIndexOrThrow("AccountNumber")));
                    callHistoryObj.setDisposition(c.getString(c.getColumnIndexOrThrow("Disposition")));
                    callHistoryObj.setSubDisposition(c.getString(c.getColumnIndexOrThrow("SubDisposition")));
                    callHistoryObj.setPtpDate(c.getString(c.getColumnIndexOrThrow("PTPDate")));
                    callHistoryObj.setAgentRemark(c.getString(c.getColumnIndexOrThrow("AgentRemark")));
                    callHistoryObj.setCalledOn(c.getString(c.getColumnIndexOrThrow("CalledOn")));
                    callHistoryObj.setAllocatedTo(c.getString(c.getColumnIndexOrThrow("AllocatedTo")));

                    callHistoryList.add(callHistoryObj);
                    if (!c.moveToNext()) {
                        break;
                    }
                }
            }
            c.close();
            db.close();
            dbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return callHistoryList;
    }

    /**
     * Removes only the current user's unvisited rows. Visited rows stay whether or not they have
     * synced, so captured work not yet sent is kept. Invoices and call history are not touched.
     */
    public static void deletePendingCollectionCallingData(Context context) {
        try {
            DatabaseOpenHelper dbHelper = new DatabaseOpenHelper(context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            String query = "DELETE From CollectionCallingDataList Where IsVisited = 0 AND AllocatedTo = ?";
            // The login id is bound through execSQL's argument array in the same string form the
            // readers use, so it matches the same rows they return as pending.
            db.execSQL(query, new Object[]{String.valueOf(SettingPreference.getLoginId(context))});
            db.close();
            dbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears both child tables entirely, for every user and every account, not just the logged-in
     * user's.
     */
    public static void deleteInvoiceAndCallHistoryTable(Context context) {
        try {
            DatabaseOpenHelper dbHelper = new DatabaseOpenHelper(context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            String queryCallHistory = "Delete  From CallHistoryList";
            String querInvocies = "Delete  From InvoicesList";
            // Call history is deleted first. If that statement throws, the invoice delete is
            // skipped and the exception is only printed.
            db.execSQL(queryCallHistory);
            db.execSQL(querInvocies);
            db.close();
            dbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
