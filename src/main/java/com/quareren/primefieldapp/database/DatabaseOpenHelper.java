package com.quareren.primefieldapp.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Opens the app's local database (prime_cv.db) and creates the twelve tables
 * described by {@link DatabaseTableHelper}.
 * <p>
 * The four record tables (Tata Sky, Tata Collection, Finance, Collection Calling)
 * are keyed by the server's Id; every other table numbers its own rows.
 * Every "Is..." flag is INTEGER NOT NULL DEFAULT 0; values read with getString are TEXT
 * so that leading zeros in pincodes and phone numbers survive.
 */
public class DatabaseOpenHelper extends SQLiteOpenHelper {

    private static final String TEXT = "TEXT";
    private static final String INTEGER = "INTEGER";
    private static final String REAL = "REAL";
    private static final String FLAG = "INTEGER NOT NULL DEFAULT 0";
    private static final String SERVER_KEY = "INTEGER PRIMARY KEY";
    private static final String OWN_KEY = "INTEGER PRIMARY KEY AUTOINCREMENT";

    public DatabaseOpenHelper(Context context) {
        super(context, DatabaseTableHelper.DATABASE_NAME, null, DatabaseTableHelper.DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (Table table : tables()) {
            db.execSQL(table.createSql());
        }
    }

    /** Creates whichever of the twelve tables an earlier version lacks; existing rows stay. */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }

    private static final class Table {
        final String name;
        final Map<String, String> columns = new LinkedHashMap<>();

        Table(String name) {
            this.name = name;
        }

        Table column(String columnName, String type) {
            columns.put(columnName, type);
            return this;
        }

        String createSql() {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name).append(" (");
            boolean first = true;
            for (Map.Entry<String, String> column : columns.entrySet()) {
                if (!first) {
                    sql.append(", ");
                }
                sql.append(column.getKey()).append(' ').append(column.getValue());
                first = false;
            }
            return sql.append(')').toString();
        }
    }

    private static List<Table> tables() {
        List<Table> tables = new ArrayList<>();

        tables.add(new Table(DatabaseTableHelper.Param.TABLE_NAME)
                .column(DatabaseTableHelper.Param._ID, OWN_KEY)
                .column(DatabaseTableHelper.Param.COMPANY_ID, INTEGER)
                .column(DatabaseTableHelper.Param.PARAM_TYPE, TEXT)
                .column(DatabaseTableHelper.Param.PARAM_VALUE, TEXT));

        tables.add(new Table(DatabaseTableHelper.TataSkyCustomerList.TABLE_NAME)
                .column(DatabaseTableHelper.TataSkyCustomerList.ID, SERVER_KEY)
                .column(DatabaseTableHelper.TataSkyCustomerList.NDS_NO, TEXT)
                .column(DatabaseTableHelper.TataSkyCustomerList.NAME, TEXT)
                .column(DatabaseTableHelper.TataSkyCustomerList.RATE_CLASS_SUB_TYPE, TEXT)
                .column(DatabaseTableHelper.TataSkyCustomerList.CITY, TEXT)
                .column(DatabaseTableHelper.TataSkyCustomerList.STATE, TEXT)
                .column(DatabaseTableHelper.TataSkyCustomerList.STATUS, TEXT)
                .column(DatabaseTableHelper.TataSkyCustomerList.STB_SERIAL_NUM, TEXT)
                .column(DatabaseTableHelper.TataSkyCustomerList.STB_ASSET_NUM, TEXT)
                .column(DatabaseTableHelper.TataSkyCustomerList.SUBSCRIBER_ID, TEXT)
                .column(DatabaseTableHelper.TataSkyCustomerList.SUB_ID, TEXT)
                .column(DatabaseTableHelper.TataSkyCustomerList.PINCODE, TEXT)
                .column(DatabaseTableHelper.TataSkyCustomerList.INSTALLATION_ADDRESS, TEXT)
                .column(DatabaseTableHelper.TataSkyCustomerList.INSTALLATION_COST, TEXT)
                .column(DatabaseTableHelper.TataSkyCustomerList.LAST_DEACTIVATED_DATE, TEXT)
                .column(DatabaseTableHelper.TataSkyCustomerList.ACTIVATION_DATE, TEXT)
                .column(DatabaseTableHelper.TataSkyCustomerList.LAST_ACTIVATION_DATE, TEXT)
                .column(DatabaseTableHelper.TataSkyCustomerList.BALANCE, TEXT)
                .column(DatabaseTableHelper.TataSkyCustomerList.DBR, TEXT)
                .column(DatabaseTableHelper.TataSkyCustomerList.RTN, TEXT)
                .column(DatabaseTableHelper.TataSkyCustomerList.RMN, TEXT)
                .column(DatabaseTableHelper.TataSkyCustomerList.CURRENT_STATUS, TEXT)
                .column(DatabaseTableHelper.TataSkyCustomerList.BATCH_ID, INTEGER)
                .column(DatabaseTableHelper.TataSkyCustomerList.COMPANY_ID, INTEGER)
                .column(DatabaseTableHelper.TataSkyCustomerList.DISTRIBUTOR_CODE, TEXT)
                .column(DatabaseTableHelper.TataSkyCustomerList.DEALER_CODE, TEXT)
                .column(DatabaseTableHelper.TataSkyCustomerList.MONTHLY_SPEND, TEXT)
                .column(DatabaseTableHelper.TataSkyCustomerList.NO_OF_STB, TEXT)
                .column(DatabaseTableHelper.TataSkyCustomerList.TSK_SERIAL_NO, TEXT)
                .column(DatabaseTableHelper.TataSkyCustomerList.WO_NUMBER, TEXT)
                .column(DatabaseTableHelper.TataSkyCustomerList.ALLOCATED_TO, TEXT)
                .column(DatabaseTableHelper.TataSkyCustomerList.ALLOCATION_DATE, TEXT)
                .column(DatabaseTableHelper.TataSkyCustomerList.ALLOCATION_TYPE, TEXT)
                .column(DatabaseTableHelper.TataSkyCustomerList.AGENT_DEVICE_INFO, TEXT)
                .column(DatabaseTableHelper.TataSkyCustomerList.MULTIPLE_CASES, TEXT)
                .column(DatabaseTableHelper.TataSkyCustomerList.DISPOSITION, TEXT)
                .column(DatabaseTableHelper.TataSkyCustomerList.SUB_DISPOSITION, TEXT)
                .column(DatabaseTableHelper.TataSkyCustomerList.DISPOSITION_DETAILS, TEXT)
                .column(DatabaseTableHelper.TataSkyCustomerList.ADDRESS_FOUND, TEXT)
                .column(DatabaseTableHelper.TataSkyCustomerList.WHOME_TO_CALL, TEXT)
                .column(DatabaseTableHelper.TataSkyCustomerList.TYPE_OF_TV, TEXT)
                .column(DatabaseTableHelper.TataSkyCustomerList.BOX_TYPE, TEXT)
                .column(DatabaseTableHelper.TataSkyCustomerList.HOW_TO_RECHARGE, TEXT)
                .column(DatabaseTableHelper.TataSkyCustomerList.PERSON_NAME, TEXT)
                .column(DatabaseTableHelper.TataSkyCustomerList.PERSON_AGE, TEXT)
                .column(DatabaseTableHelper.TataSkyCustomerList.VIEWING_DETAILS, TEXT)
                .column(DatabaseTableHelper.TataSkyCustomerList.VISITED_ON, TEXT)
                .column(DatabaseTableHelper.TataSkyCustomerList.LOCATION, TEXT)
                .column(DatabaseTableHelper.TataSkyCustomerList.SELLER_TYPE, TEXT)
                .column(DatabaseTableHelper.TataSkyCustomerList.SELLER_CODE, TEXT)
                .column(DatabaseTableHelper.TataSkyCustomerList.AGENT_REMARK, TEXT)
                .column(DatabaseTableHelper.TataSkyCustomerList.PERSON_MET, TEXT)
                .column(DatabaseTableHelper.TataSkyCustomerList.IS_VISITED, FLAG)
                .column(DatabaseTableHelper.TataSkyCustomerList.IS_TEXT_SYNC, FLAG)
                .column(DatabaseTableHelper.TataSkyCustomerList.IS_IMAGE_SYNC, FLAG)
                .column(DatabaseTableHelper.TataSkyCustomerList.IS_SYNC, FLAG)
                .column(DatabaseTableHelper.TataSkyCustomerList.CAPTURED_EMAIL_ID, TEXT)
                .column(DatabaseTableHelper.TataSkyCustomerList.CAPTURED_LANDMARK, TEXT)
                .column(DatabaseTableHelper.TataSkyCustomerList.CAPTURED_ALT_NO, TEXT));

        tables.add(new Table(DatabaseTableHelper.TataCollectionData.TABLE_NAME)
                .column(DatabaseTableHelper.TataCollectionData.ID, SERVER_KEY)
                .column(DatabaseTableHelper.TataCollectionData.BATCH_ID, INTEGER)
                .column(DatabaseTableHelper.TataCollectionData.CUSTOMER_NAME, TEXT)
                .column(DatabaseTableHelper.TataCollectionData.ALLOCATED_TO, TEXT)
                .column(DatabaseTableHelper.TataCollectionData.EMAIL, TEXT)
                .column(DatabaseTableHelper.TataCollectionData.ADDRESS, TEXT)
                .column(DatabaseTableHelper.TataCollectionData.DISPOSITION, TEXT)
                .column(DatabaseTableHelper.TataCollectionData.SUB_DISPOSITION, TEXT)
                .column(DatabaseTableHelper.TataCollectionData.AGENT_REMARK, TEXT)
                .column(DatabaseTableHelper.TataCollectionData.ALERT_FOR_FOS, TEXT)
                .column(DatabaseTableHelper.TataCollectionData.NET_BAL, TEXT)
                .column(DatabaseTableHelper.TataCollectionData.STATUS, TEXT)
                .column(DatabaseTableHelper.TataCollectionData.PRODUCT, TEXT)
                .column(DatabaseTableHelper.TataCollectionData.LOCATION, TEXT)
                .column(DatabaseTableHelper.TataCollectionData.SEGMENT, TEXT)
                .column(DatabaseTableHelper.TataCollectionData.ALLOCBKT, TEXT)
                .column(DatabaseTableHelper.TataCollectionData.COMPANY_ID, INTEGER)
                .column(DatabaseTableHelper.TataCollectionData.AREA, TEXT)
                .column(DatabaseTableHelper.TataCollectionData.PINCODE, TEXT)
                .column(DatabaseTableHelper.TataCollectionData.CLUSTER, TEXT)
                .column(DatabaseTableHelper.TataCollectionData.ALTERNATE_NUMBER, TEXT)
                .column(DatabaseTableHelper.TataCollectionData.COMPANY_NAME, TEXT)
                .column(DatabaseTableHelper.TataCollectionData.ALLOCATION_CLOSED_DATE, TEXT)
                .column(DatabaseTableHelper.TataCollectionData.ALLOCATION_DATE, TEXT)
                .column(DatabaseTableHelper.TataCollectionData.ALLOCATION_START_DATE, TEXT)
                .column(DatabaseTableHelper.TataCollectionData.ACCOUNT_NUMBER, TEXT)
                .column(DatabaseTableHelper.TataCollectionData.BILL_CYCLE, TEXT)
                .column(DatabaseTableHelper.TataCollectionData.DEL_COUNT, TEXT)
                .column(DatabaseTableHelper.TataCollectionData.DEL_NO, TEXT)
                .column(DatabaseTableHelper.TataCollectionData.AGENT_DEVICE_INFO, TEXT)
                .column(DatabaseTableHelper.TataCollectionData.VISITED_ON, TEXT)
                .column(DatabaseTableHelper.TataCollectionData.IS_VISITED, FLAG)
                .column(DatabaseTableHelper.TataCollectionData.IS_TEXT_SYNC, FLAG)
                .column(DatabaseTableHelper.TataCollectionData.IS_IMAGE_SYNC, FLAG)
                .column(DatabaseTableHelper.TataCollectionData.IS_SYNC, FLAG)
                .column(DatabaseTableHelper.TataCollectionData.ADDRESS_FOUND, TEXT)
                .column(DatabaseTableHelper.TataCollectionData.CAPTURED_EMAIL_ID, TEXT)
                .column(DatabaseTableHelper.TataCollectionData.CAPTURED_ALT_NO, TEXT)
                .column(DatabaseTableHelper.TataCollectionData.CAPTURED_LANDMARK, TEXT));

        tables.add(new Table(DatabaseTableHelper.FinanceCustomerList.TABLE_NAME)
                .column(DatabaseTableHelper.FinanceCustomerList.ID, SERVER_KEY)
                .column(DatabaseTableHelper.FinanceCustomerList.CUSTOMER_NAME, TEXT)
                .column(DatabaseTableHelper.FinanceCustomerList.ADDRESS, TEXT)
                .column(DatabaseTableHelper.FinanceCustomerList.PINCODE, TEXT)
                .column(DatabaseTableHelper.FinanceCustomerList.CONTACT_NO_1, TEXT)
                .column(DatabaseTableHelper.FinanceCustomerList.CONTACT_NO_2, TEXT)
                .column(DatabaseTableHelper.FinanceCustomerList.EMAIL, TEXT)
                .column(DatabaseTableHelper.FinanceCustomerList.BANK_NAME, TEXT)
                .column(DatabaseTableHelper.FinanceCustomerList.PRODUCT_NAME_1, TEXT)
                .column(DatabaseTableHelper.FinanceCustomerList.PRODUCT_NAME_2, TEXT)
                .column(DatabaseTableHelper.FinanceCustomerList.UNIQUE_CODE, TEXT)
                .column(DatabaseTableHelper.FinanceCustomerList.CASE_ID, TEXT)
                .column(DatabaseTableHelper.FinanceCustomerList.CASE_TYPE, TEXT)
                .column(DatabaseTableHelper.FinanceCustomerList.CASE_DATE, TEXT)
                .column(DatabaseTableHelper.FinanceCustomerList.ADDRESS_FOUND, TEXT)
                .column(DatabaseTableHelper.FinanceCustomerList.PROCESS_TYPE, TEXT)
                .column(DatabaseTableHelper.FinanceCustomerList.DISPOSITION, TEXT)
                .column(DatabaseTableHelper.FinanceCustomerList.SUB_DISPOSITION, TEXT)
                .column(DatabaseTableHelper.FinanceCustomerList.DISPOSITION_DETAILS, TEXT)
                .column(DatabaseTableHelper.FinanceCustomerList.ALLOCATED_TO, TEXT)
                .column(DatabaseTableHelper.FinanceCustomerList.AGENT_DEVICE_INFO, TEXT)
                .column(DatabaseTableHelper.FinanceCustomerList.AGENT_REMARK, TEXT)
                .column(DatabaseTableHelper.FinanceCustomerList.BATCH_ID, INTEGER)
                .column(DatabaseTableHelper.FinanceCustomerList.COMPANY_ID, INTEGER)
                .column(DatabaseTableHelper.FinanceCustomerList.VISITED_ON, TEXT)
                .column(DatabaseTableHelper.FinanceCustomerList.IS_VISITED, FLAG)
                .column(DatabaseTableHelper.FinanceCustomerList.LOCATION, TEXT)
                .column(DatabaseTableHelper.FinanceCustomerList.IS_TEXT_SYNC, FLAG)
                .column(DatabaseTableHelper.FinanceCustomerList.IS_IMAGE_SYNC, FLAG)
                .column(DatabaseTableHelper.FinanceCustomerList.IS_SYNC, FLAG)
                .column(DatabaseTableHelper.FinanceCustomerList.VISIT_TYPE, TEXT)
                .column(DatabaseTableHelper.FinanceCustomerList.ALLOCATION_DATE, TEXT)
                .column(DatabaseTableHelper.FinanceCustomerList.CASE_REMARK_FOS, TEXT)
                .column(DatabaseTableHelper.FinanceCustomerList.CAPTURED_LANDMARK, TEXT)
                .column(DatabaseTableHelper.FinanceCustomerList.CAPTURED_EMAIL_ID, TEXT)
                .column(DatabaseTableHelper.FinanceCustomerList.CAPTURED_ALT_NO, TEXT));

        tables.add(new Table(DatabaseTableHelper.CollectionCallingDataList.TABLE_NAME)
                .column(DatabaseTableHelper.CollectionCallingDataList.ID, SERVER_KEY)
                .column(DatabaseTableHelper.CollectionCallingDataList.BATCH_ID, INTEGER)
                .column(DatabaseTableHelper.CollectionCallingDataList.CUSTOMER_NAME, TEXT)
                .column(DatabaseTableHelper.CollectionCallingDataList.ALLOCATED_TO, TEXT)
                .column(DatabaseTableHelper.CollectionCallingDataList.EMAIL, TEXT)
                .column(DatabaseTableHelper.CollectionCallingDataList.ADDRESS, TEXT)
                .column(DatabaseTableHelper.CollectionCallingDataList.DISPOSITION, TEXT)
                .column(DatabaseTableHelper.CollectionCallingDataList.SUB_DISPOSITION, TEXT)
                .column(DatabaseTableHelper.CollectionCallingDataList.AGENT_REMARK, TEXT)
                .column(DatabaseTableHelper.CollectionCallingDataList.ALERT_FOR_FOS, TEXT)
                .column(DatabaseTableHelper.CollectionCallingDataList.NET_BAL, TEXT)
                .column(DatabaseTableHelper.CollectionCallingDataList.STATUS, TEXT)
                .column(DatabaseTableHelper.CollectionCallingDataList.PRODUCT, TEXT)
                .column(DatabaseTableHelper.CollectionCallingDataList.LOCATION, TEXT)
                .column(DatabaseTableHelper.CollectionCallingDataList.SEGMENT, TEXT)
                .column(DatabaseTableHelper.CollectionCallingDataList.MSG_ON_POP_UP, TEXT)
                .column(DatabaseTableHelper.CollectionCallingDataList.ALLOCBKT, TEXT)
                .column(DatabaseTableHelper.CollectionCallingDataList.COMPANY_ID, INTEGER)
                .column(DatabaseTableHelper.CollectionCallingDataList.ALLOCATION_DATE, TEXT)
                .column(DatabaseTableHelper.CollectionCallingDataList.ALLOCATION_START_DATE, TEXT)
                .column(DatabaseTableHelper.CollectionCallingDataList.AREA, TEXT)
                .column(DatabaseTableHelper.CollectionCallingDataList.PINCODE, TEXT)
                .column(DatabaseTableHelper.CollectionCallingDataList.CLUSTER, TEXT)
                .column(DatabaseTableHelper.CollectionCallingDataList.ALTERNATE_NUMBER, TEXT)
                .column(DatabaseTableHelper.CollectionCallingDataList.COMPANY_NAME, TEXT)
                .column(DatabaseTableHelper.CollectionCallingDataList.ALLOCATION_CLOSED_DATE, TEXT)
                .column(DatabaseTableHelper.CollectionCallingDataList.ACCOUNT_NUMBER, TEXT)
                .column(DatabaseTableHelper.CollectionCallingDataList.BILL_CYCLE, TEXT)
                .column(DatabaseTableHelper.CollectionCallingDataList.DEL_COUNT, INTEGER)
                .column(DatabaseTableHelper.CollectionCallingDataList.DEL_NO, TEXT)
                .column(DatabaseTableHelper.CollectionCallingDataList.AGENT_DEVICE_INFO, TEXT)
                .column(DatabaseTableHelper.CollectionCallingDataList.DISPOSITION_DATE, TEXT)
                .column(DatabaseTableHelper.CollectionCallingDataList.VISITED_ON, TEXT)
                .column(DatabaseTableHelper.CollectionCallingDataList.IS_VISITED, FLAG)
                .column(DatabaseTableHelper.CollectionCallingDataList.IS_TEXT_SYNC, FLAG)
                .column(DatabaseTableHelper.CollectionCallingDataList.IS_IMAGE_SYNC, FLAG)
                .column(DatabaseTableHelper.CollectionCallingDataList.IS_SYNC, FLAG)
                .column(DatabaseTableHelper.CollectionCallingDataList.IS_AUDIO_SYNC, FLAG)
                .column(DatabaseTableHelper.CollectionCallingDataList.CONTACTED, TEXT)
                .column(DatabaseTableHelper.CollectionCallingDataList.CAPTURED_EMAIL_ID, TEXT)
                .column(DatabaseTableHelper.CollectionCallingDataList.CAPTURED_ALT_NO, TEXT)
                .column(DatabaseTableHelper.CollectionCallingDataList.CAPTURED_NAME, TEXT));

        tables.add(new Table(DatabaseTableHelper.ImageDetail.TABLE_NAME)
                .column(DatabaseTableHelper.ImageDetail.ID, OWN_KEY)
                .column(DatabaseTableHelper.ImageDetail.CUSTOMER_ID, INTEGER)
                .column(DatabaseTableHelper.ImageDetail.IMAGE, TEXT)
                .column(DatabaseTableHelper.ImageDetail.IS_SIGN, FLAG)
                .column(DatabaseTableHelper.ImageDetail.COMPANY_ID, INTEGER)
                .column(DatabaseTableHelper.ImageDetail.IS_SYNC, FLAG));

        tables.add(new Table(DatabaseTableHelper.TempImageDetail.TABLE_NAME)
                .column(DatabaseTableHelper.TempImageDetail.ID, OWN_KEY)
                .column(DatabaseTableHelper.TempImageDetail.CUSTOMER_ID, INTEGER)
                .column(DatabaseTableHelper.TempImageDetail.IMAGE, TEXT)
                .column(DatabaseTableHelper.TempImageDetail.IS_SIGN, FLAG)
                .column(DatabaseTableHelper.TempImageDetail.COMPANY_ID, INTEGER)
                .column(DatabaseTableHelper.TempImageDetail.IS_SYNC, FLAG));

        tables.add(new Table(DatabaseTableHelper.AudioDetail.TABLE_NAME)
                .column(DatabaseTableHelper.AudioDetail.ID, OWN_KEY)
                .column(DatabaseTableHelper.AudioDetail.CUSTOMER_ID, INTEGER)
                .column(DatabaseTableHelper.AudioDetail.FILE_NAME, TEXT)
                .column(DatabaseTableHelper.AudioDetail.FILE_PATH, TEXT)
                .column(DatabaseTableHelper.AudioDetail.COMPANY_ID, INTEGER)
                .column(DatabaseTableHelper.AudioDetail.IS_SYNC, FLAG));

        tables.add(new Table(DatabaseTableHelper.TempAudioDetail.TABLE_NAME)
                .column(DatabaseTableHelper.TempAudioDetail.ID, OWN_KEY)
                .column(DatabaseTableHelper.TempAudioDetail.CUSTOMER_ID, INTEGER)
                .column(DatabaseTableHelper.TempAudioDetail.FILE_NAME, TEXT)
                .column(DatabaseTableHelper.TempAudioDetail.FILE_PATH, TEXT)
                .column(DatabaseTableHelper.TempAudioDetail.COMPANY_ID, INTEGER)
                .column(DatabaseTableHelper.TempAudioDetail.IS_SYNC, FLAG));

        tables.add(new Table(DatabaseTableHelper.Location.TABLE_NAME)
                .column(DatabaseTableHelper.Location.ID, OWN_KEY)
                .column(DatabaseTableHelper.Location.USER_ID, INTEGER)
                .column(DatabaseTableHelper.Location.COMPANY_ID, INTEGER)
                .column(DatabaseTableHelper.Location.LAT, TEXT)
                .column(DatabaseTableHelper.Location.LNG, TEXT)
                .column(DatabaseTableHelper.Location.PROVIDER, TEXT)
                .column(DatabaseTableHelper.Location.TIMESTAMP, TEXT)
                .column(DatabaseTableHelper.Location.ACCURACY, TEXT)
                .column(DatabaseTableHelper.Location.DEVICE_INFO, TEXT));

        tables.add(new Table(DatabaseTableHelper.InvoicesList.TABLE_NAME)
                .column(DatabaseTableHelper.InvoicesList.Id, OWN_KEY)
                .column(DatabaseTableHelper.InvoicesList.AccountNumber, TEXT)
                .column(DatabaseTableHelper.InvoicesList.InvoiceLink, TEXT)
                .column(DatabaseTableHelper.InvoicesList.InvoiceNumber, TEXT)
                .column(DatabaseTableHelper.InvoicesList.InvoiceDate, TEXT)
                .column(DatabaseTableHelper.InvoicesList.InvoiceAmt, REAL)
                .column(DatabaseTableHelper.InvoicesList.OutStdAsOndate, REAL));

        tables.add(new Table(DatabaseTableHelper.CallHistoryList.TABLE_NAME)
                .column(DatabaseTableHelper.CallHistoryList.Id, OWN_KEY)
                .column(DatabaseTableHelper.CallHistoryList.AccountNumber, TEXT)
                .column(DatabaseTableHelper.CallHistoryList.Disposition, TEXT)
                .column(DatabaseTableHelper.CallHistoryList.SubDisposition, TEXT)
                .column(DatabaseTableHelper.CallHistoryList.PTPDate, TEXT)
                .column(DatabaseTableHelper.CallHistoryList.AgentRemark, TEXT)
                .column(DatabaseTableHelper.CallHistoryList.CalledOn, TEXT)
                .column(DatabaseTableHelper.CallHistoryList.AllocatedTo, TEXT));

        return tables;
    }
}
