package com.quareren.primefieldapp.database;

public class DatabaseTableHelper {

    public static final String DATABASE_NAME = "prime_cv.db";
    public static final int DATABASE_VERSION = 4;

    public interface Param {
        String TABLE_NAME = "ParamMaster";

        String _ID = "_id";
        String COMPANY_ID = "CompanyId";
        String PARAM_TYPE = "ParamType";
        String PARAM_VALUE = "ParamValue";
    }

    public interface CollectionCallingDataList {
        String TABLE_NAME = "CollectionCallingDataList";

        String ID = "Id";
        String BATCH_ID = "BatchId";
        String CUSTOMER_NAME = "CustomerName";
        String ALLOCATED_TO = "AllocatedTo";
        String EMAIL = "Email";
        String ADDRESS = "Address";
        String DISPOSITION = "Disposition";
        String SUB_DISPOSITION = "SubDisposition";
        String AGENT_REMARK = "AgentRemark";
        String ALERT_FOR_FOS = "AlertForFos";
        String NET_BAL = "NetBal";
        String STATUS = "Status";
        String PRODUCT = "Product";
        String LOCATION = "Location";
        String SEGMENT = "Segment";
        String MSG_ON_POP_UP = "MsgOnPopUp";
        String ALLOCBKT = "Allocbkt";
        String COMPANY_ID = "CompanyId";
        String ALLOCATION_DATE = "AllocationDate";
        String ALLOCATION_START_DATE = "AllocationStartDate";
        String AREA = "Area";
        String PINCODE = "Pincode";
        String CLUSTER = "Cluster";
        String ALTERNATE_NUMBER = "AlternateNumber";
        String COMPANY_NAME = "CompanyName";
        String ALLOCATION_CLOSED_DATE = "AllocationClosedDate";
        String ACCOUNT_NUMBER = "AccountNumber";
        String BILL_CYCLE = "BillCycle";
        String DEL_COUNT = "DelCount";
        String DEL_NO = "DelNo";
        String AGENT_DEVICE_INFO = "AgentDeviceInfo";
        String DISPOSITION_DATE = "DispositionDate";
        String VISITED_ON = "VisitedOn";
        String IS_VISITED = "IsVisited";
        String IS_TEXT_SYNC = "IsTextSync";
        String IS_IMAGE_SYNC = "IsImageSync";
        String IS_SYNC = "IsSync";
        String IS_AUDIO_SYNC = "IsAudioSync";
        String CONTACTED = "Contacted";
        String CAPTURED_EMAIL_ID = "CapturedEmailId";
        String CAPTURED_ALT_NO = "CapturedAltNo";
        String CAPTURED_NAME = "CapturedName";
    }

    public interface ImageDetail {
        String TABLE_NAME = "ImageDetail";

        String ID = "Id";
        String CUSTOMER_ID = "CustomerId";
        String IMAGE = "Image";
        String IS_SIGN = "IsSign";
        String COMPANY_ID = "CompanyId";
        String IS_SYNC = "IsSync";
    }

    public interface TempImageDetail {
        String TABLE_NAME = "TempImageDetail";

        String ID = "Id";
        String CUSTOMER_ID = "CustomerId";
        String IMAGE = "Image";
        String IS_SIGN = "IsSign";
        String COMPANY_ID = "CompanyId";
        String IS_SYNC = "IsSync";
    }

    public interface AudioDetail {
        String TABLE_NAME = "AudioDetail";

        String ID = "Id";
        String CUSTOMER_ID = "CustomerId";
        String FILE_NAME = "FileName";
        String FILE_PATH = "FilePath";
        String COMPANY_ID = "CompanyId";
        String IS_SYNC = "IsSync";
    }

    public interface TempAudioDetail {
        String TABLE_NAME = "TempAudioDetail";

        String ID = "Id";
        String CUSTOMER_ID = "CustomerId";
        String FILE_NAME = "FileName";
        String FILE_PATH = "FilePath";
        String COMPANY_ID = "CompanyId";
        String IS_SYNC = "IsSync";
    }

    public interface Location {
        String TABLE_NAME = "Location";

        String ID = "Id";
        String USER_ID = "UserId";
        String COMPANY_ID = "CompanyId";
        String LAT = "Lat";
        String LNG = "Lng";
        String PROVIDER = "Provider";
        String TIMESTAMP = "Timestamp";
        String ACCURACY = "Accuracy";
        String DEVICE_INFO = "DeviceInfo";
    }

    public interface InvoicesList {
        String TABLE_NAME = "InvoicesList";

        String Id = "Id";
        String AccountNumber = "AccountNumber";
        String InvoiceLink = "InvoiceLink";
        String InvoiceNumber = "InvoiceNumber";
        String InvoiceDate = "InvoiceDate";
        String InvoiceAmt = "InvoiceAmt";
        String OutStdAsOndate = "OutStdAsOndate";
    }

    public interface CallHistoryList {
        String TABLE_NAME = "CallHistoryList";

        String Id = "Id";
        String AccountNumber = "AccountNumber";
        String Disposition = "Disposition";
        String SubDisposition = "SubDisposition";
        String PTPDate = "PTPDate";
        String AgentRemark = "AgentRemark";
        String CalledOn = "CalledOn";
        String AllocatedTo = "AllocatedTo";
    }


    public interface FinanceCustomerList {
        String TABLE_NAME = "FinanceCustomerList";

        String ID = "Id";
        String CUSTOMER_NAME = "CustomerName";
        String ADDRESS = "Address";
        String PINCODE = "Pincode";
        String CONTACT_NO_1 = "ContactNo1";
        String CONTACT_NO_2 = "ContactNo2";
        String EMAIL = "Email";
        String BANK_NAME = "BankName";
        String PRODUCT_NAME_1 = "ProductName1";
        String PRODUCT_NAME_2 = "ProductName2";
        String UNIQUE_CODE = "UniqueCode";
        String CASE_ID = "CaseId";
        String CASE_TYPE = "CaseType";
        String CASE_DATE = "CaseDate";
        String ADDRESS_FOUND = "AddressFound";
        String PROCESS_TYPE = "ProcessType";
        String DISPOSITION = "Disposition";
        String SUB_DISPOSITION = "SubDisposition";
        String DISPOSITION_DETAILS = "DispositionDetails";
        String ALLOCATED_TO = "AllocatedTo";
        String AGENT_DEVICE_INFO = "AgentDeviceInfo";
        String AGENT_REMARK = "AgentRemark";
        String BATCH_ID = "BatchId";
        String COMPANY_ID = "CompanyId";
        String VISITED_ON = "VisitedOn";
        String IS_VISITED = "IsVisited";
        String LOCATION = "Location";
        String IS_TEXT_SYNC = "IsTextSync";
        String IS_IMAGE_SYNC = "IsImageSync";
        String IS_SYNC = "IsSync";
        String VISIT_TYPE = "VisitType";
        String ALLOCATION_DATE = "AllocationDate";
        String CASE_REMARK_FOS = "CaseRemarkFOS";
        String CAPTURED_LANDMARK = "CapturedLandmark";
        String CAPTURED_EMAIL_ID = "CapturedEmailId";
        String CAPTURED_ALT_NO = "CapturedAltNo";
    }

    public interface TataSkyCustomerList {
        String TABLE_NAME = "TataSkyCustomerList";

        String ID = "Id";
        String NDS_NO = "NDSNo";
        String NAME = "Name";
        String RATE_CLASS_SUB_TYPE = "RateClassSubType";
        String CITY = "City";
        String STATE = "State";
        String STATUS = "Status";
        String STB_SERIAL_NUM = "StbSerialNum";
        String STB_ASSET_NUM = "StbAssetNum";
        String SUBSCRIBER_ID = "SubscriberId";
        String SUB_ID = "SubID";
        String PINCODE = "Pincode";
        String INSTALLATION_ADDRESS = "InstallationAddress";
        String INSTALLATION_COST = "InstallationCost";
        String LAST_DEACTIVATED_DATE = "LastDeactivatedDate";
        String ACTIVATION_DATE = "ActivationDate";
        String LAST_ACTIVATION_DATE = "LastActivationDate";
        String BALANCE = "Balance";
        String DBR = "DBR";

        String RTN = "RTN";
        String RMN = "RMN";
        String CURRENT_STATUS = "CurrentStatus";
        String BATCH_ID = "BatchId";
        String COMPANY_ID = "CompanyId";
        String DISTRIBUTOR_CODE = "DistributorCode";
        String DEALER_CODE = "DealerCode";
        String MONTHLY_SPEND = "MonthlySpend";
        String NO_OF_STB = "NoOfStb";
        String TSK_SERIAL_NO = "TskSerialNo";
        String WO_NUMBER = "WoNumber";
        String ALLOCATED_TO = "AllocatedTo";
        String ALLOCATION_DATE = "AllocationDate";
        String ALLOCATION_TYPE = "AllocationType";
        String AGENT_DEVICE_INFO = "AgentDeviceInfo";
        String MULTIPLE_CASES = "MultipleCases";
        String DISPOSITION = "Disposition";
        String SUB_DISPOSITION = "SubDisposition";
        String DISPOSITION_DETAILS = "DispositionDetails";
        String ADDRESS_FOUND = "AddressFound";
        String WHOME_TO_CALL = "WhomeTOCall";
        String TYPE_OF_TV = "TypeOfTV";
        String BOX_TYPE = "Box_Type";
        String HOW_TO_RECHARGE = "HowToRecharge";
        String PERSON_NAME = "PersonName";
        String PERSON_AGE = "PersonAge";
        String VIEWING_DETAILS = "ViewingDetails";
        String VISITED_ON = "Visitedon";
        String LOCATION = "Location";
        String SELLER_TYPE = "SellerType";
        String SELLER_CODE = "SellerCode";
        String AGENT_REMARK = "AgentRemark";
        String PERSON_MET = "PersonMet";
        String IS_VISITED = "IsVisited";
        String IS_TEXT_SYNC = "IsTextSync";
        String IS_IMAGE_SYNC = "IsImageSync";
        String IS_SYNC = "IsSync";
        String CAPTURED_EMAIL_ID = "CapturedEmailId";
        String CAPTURED_LANDMARK = "CapturedLandmark";
        String CAPTURED_ALT_NO = "CapturedAltNo";
    }

    public interface TataCollectionData {
        String TABLE_NAME = "TataCollectionData";

        String ID = "Id";
        String BATCH_ID = "BatchId";
        String CUSTOMER_NAME = "CustomerName";
        String ALLOCATED_TO = "AllocatedTo";
        String EMAIL = "Email";
        String ADDRESS = "Address";
        String DISPOSITION = "Disposition";
        String SUB_DISPOSITION = "SubDisposition";
        String AGENT_REMARK = "AgentRemark";
        String ALERT_FOR_FOS = "AlertForFos";
        String NET_BAL = "NetBal";
        String STATUS = "Status";
        String PRODUCT = "Product";
        String LOCATION = "Location";
        String SEGMENT = "Segment";
        String ALLOCBKT = "Allocbkt";
        String COMPANY_ID = "CompanyId";
        String AREA = "Area";
        String PINCODE = "Pincode";
        String CLUSTER = "Cluster";
        String ALTERNATE_NUMBER = "AlternateNumber";
        String COMPANY_NAME = "CompanyName";
        String ALLOCATION_CLOSED_DATE = "AllocationClosedDate";
        String ALLOCATION_DATE = "AllocationDate";
        String ALLOCATION_START_DATE = "AllocationStartDate";
        String ACCOUNT_NUMBER = "AccountNumber";
        String BILL_CYCLE = "BillCycle";
        String DEL_COUNT = "DelCount";
        String DEL_NO = "DelNo";
        String AGENT_DEVICE_INFO = "AgentDeviceInfo";
        String VISITED_ON = "VisitedOn";
        String IS_VISITED = "IsVisited";
        String IS_TEXT_SYNC = "IsTextSync";
        String IS_IMAGE_SYNC = "IsImageSync";
        String IS_SYNC = "IsSync";
        String ADDRESS_FOUND = "AddressFound";
        String CAPTURED_EMAIL_ID = "CapturedEmailId";
        String CAPTURED_ALT_NO = "CapturedAltNo";
        String CAPTURED_LANDMARK = "CapturedLandmark";
    }
}
