/*
 * Holds one allocated record as flat values: three long identifiers, 29 String fields for
 * subscriber, address, box, activation, balance, dealer and allocation details, and four boolean
 * progress flags. The single constructor fills every field in one call, and the getters and
 * setters then read or replace single values with no checks. Dates, counts and balances are all
 * Strings, so parsing, formatting and validation happen outside this class.
 */
package com.quareren.primefieldapp.model;

public class TataSkyModel {
    /**
     * Field names start with a capital letter, unlike most constructor and setter parameters. That
     * difference is what lets most assignments below omit this.
     */
    long Id;
    long CompanyId;
    /**
     * BatchId is a primitive long like Id and CompanyId, so it can never be null, and a caller
     * with no batch still has to pass some number.
     */
    long BatchId;
    String Subscriber_Id;
    String Wo_Number;
    /**
     * No_Of_Stb and Balance are Strings, so 2 or 150.50 is kept as text. A blank or non-numeric
     * value is not rejected here, and any arithmetic needs the caller to parse it.
     */
    String No_Of_Stb;
    String Box_Type;
    String Allocation_Type;
    String Name;
    String Installation_Address;
    String RMN;
    String RTN;
    String Pincode;
    String City;
    String State;
    /**
     * The activation and deactivation dates, like AllocationDate, are Strings with no format
     * imposed. Comparing them compares text, which follows date order only if every value uses one
     * zero-padded, year-first layout.
     */
    String Activation_Date;
    String Last_Activation_Date;
    String Last_Deactivated_Date;
    String Current_Status;
    String DBR;
    String Balance;
    String Tsk_Serial_No;
    String Stb_Asset_Num;
    String Stb_Serial_Num;
    String Dealer_Code;
    String Distributor_Code;
    String Seller_Code;
    String Seller_Type;
    String Rate_Class_Sub_Type;
    String multipleCases;
    String AllocatedTo;
    String AllocationDate;
    /**
     * The flags are declared as text, visited, image, sync, but the constructor takes them as
     * text, image, visited, sync. Assignment is by name, so each value lands in the right field,
     * but callers must follow the parameter order, not this one.
     */
    boolean isTextSync;
    boolean isVisited;
    boolean isImageSync;
    boolean isSync;

    /**
     * Takes 36 values in a fixed order: three longs, 29 Strings, then the four flags. A swapped
     * pair of adjacent Strings compiles without warning, so call sites must match this list
     * exactly; every String may be null.
     */
    public TataSkyModel(long id, long companyId, long batchId, String subscriber_Id, String wo_Number, String no_Of_Stb, String box_Type, String allocation_Type, String name, String installation_Address, String RMN, String RTN, String pincode, String city, String state, String activation_Date, String last_Activation_Date, String last_Deactivated_Date, String current_Status, String DBR, String balance, String tsk_Serial_No, String stb_Asset_Num, String stb_Serial_Num, String dealer_Code, String distributor_Code, String seller_Code, String seller_Type, String rate_Class_Sub_Type, String multipleCases, String AllocatedTo, String AllocationDate,

                        boolean isTextSync, boolean isImageSync, boolean isVisited,boolean isSync) {
        Id = id;
        CompanyId = companyId;
        BatchId = batchId;
        Subscriber_Id = subscriber_Id;
        Wo_Number = wo_Number;
        No_Of_Stb = no_Of_Stb;
        Box_Type = box_Type;
        Allocation_Type = allocation_Type;
        Name = name;
        Installation_Address = installation_Address;
        // The RMN and RTN parameters have exactly the field names, as do DBR, multipleCases,
        // AllocatedTo and AllocationDate below, so this is required. Without it the parameter
        // would be assigned to itself and the field would stay null.
        this.RMN = RMN;
        this.RTN = RTN;
        Pincode = pincode;
        City = city;
        State = state;
        Activation_Date = activation_Date;
        Last_Activation_Date = last_Activation_Date;
        Last_Deactivated_Date = last_Deactivated_Date;
        Current_Status = current_Status;
        this.DBR = DBR;
        Balance = balance;
        Tsk_Serial_No = tsk_Serial_No;
        Stb_Asset_Num = stb_Asset_Num;
        Stb_Serial_Num = stb_Serial_Num;
        Dealer_Code = dealer_Code;
        Distributor_Code = distributor_Code;
        Seller_Code = seller_Code;
        Seller_Type = seller_Type;
        Rate_Class_Sub_Type = rate_Class_Sub_Type;
        this.multipleCases = multipleCases;
        this.AllocatedTo = AllocatedTo;
        this.AllocationDate = AllocationDate;
        this.isTextSync = isTextSync;
        this.isVisited = isVisited;
        this.isImageSync = isImageSync;
        this.isSync = isSync;
    }

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    public long getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(long companyId) {
        CompanyId = companyId;
    }

    public long getBatchId() {
        return BatchId;
    }

    public void setBatchId(long batchId) {
        BatchId = batchId;
    }

    public String getSubscriber_Id() {
        return Subscriber_Id;
    }

    public void setSubscriber_Id(String subscriber_Id) {
        Subscriber_Id = subscriber_Id;
    }

    public String getWo_Number() {
        return Wo_Number;
    }

    public void setWo_Number(String wo_Number) {
        Wo_Number = wo_Number;
    }

    public String getNo_Of_Stb() {
        return No_Of_Stb;
    }

    public void setNo_Of_Stb(String no_Of_Stb) {
        No_Of_Stb = no_Of_Stb;
    }

    public String getBox_Type() {
        return Box_Type;
    }

    public void setBox_Type(String box_Type) {
        Box_Type = box_Type;
    }

    public String getAllocation_Type() {
        return Allocation_Type;
    }

    public void setAllocation_Type(String allocation_Type) {
        Allocation_Type = allocation_Type;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getInstallation_Address() {
        return Installation_Address;
    }

    public void setInstallation_Address(String installation_Address) {
        Installation_Address = installation_Address;
    }

    public String getRMN() {
        return RMN;
    }

    public void setRMN(String RMN) {
        this.RMN = RMN;
    }

    public String getRTN() {
        return RTN;
    }

    public void setRTN(String RTN) {
        this.RTN = RTN;
    }

    public String getPincode() {
        return Pincode;
    }

    public void setPincode(String pincode) {
        Pincode = pincode;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String getActivation_Date() {
        return Activation_Date;
    }

    public void setActivation_Date(String activation_Date) {
        Activation_Date = activation_Date;
    }

    public String getLast_Activation_Date() {
        return Last_Activation_Date;
    }

    public void setLast_Activation_Date(String last_Activation_Date) {
        Last_Activation_Date = last_Activation_Date;
    }

    public String getLast_Deactivated_Date() {
        return Last_Deactivated_Date;
    }

    public void setLast_Deactivated_Date(String last_Deactivated_Date) {
        Last_Deactivated_Date = last_Deactivated_Date;
    }

    public String getCurrent_Status() {
        return Current_Status;
    }

    public void setCurrent_Status(String current_Status) {
        Current_Status = current_Status;
    }

    public String getDBR() {
        return DBR;
    }

    public void setDBR(String DBR) {
        this.DBR = DBR;
    }

    public String getBalance() {
        return Balance;
    }

    public void setBalance(String balance) {
        Balance = balance;
    }

    public String getTsk_Serial_No() {
        return Tsk_Serial_No;
    }

    public void setTsk_Serial_No(String tsk_Serial_No) {
        Tsk_Serial_No = tsk_Serial_No;
    }

    public String getStb_Asset_Num() {
        return Stb_Asset_Num;
    }

    public void setStb_Asset_Num(String stb_Asset_Num) {
        Stb_Asset_Num = stb_Asset_Num;
    }

    public String getStb_Serial_Num() {
        return Stb_Serial_Num;
    }

    public void setStb_Serial_Num(String stb_Serial_Num) {
        Stb_Serial_Num = stb_Serial_Num;
    }

    public String getDealer_Code() {
        return Dealer_Code;
    }

    public void setDealer_Code(String dealer_Code) {
        Dealer_Code = dealer_Code;
    }

    public String getDistributor_Code() {
        return Distributor_Code;
    }

    public void setDistributor_Code(String distributor_Code) {
        Distributor_Code = distributor_Code;
    }

    public String getSeller_Code() {
        return Seller_Code;
    }

    public void setSeller_Code(String seller_Code) {
        Seller_Code = seller_Code;
    }

    public String getSeller_Type() {
        return Seller_Type;
    }

    public void setSeller_Type(String seller_Type) {
        Seller_Type = seller_Type;
    }

    public String getRate_Class_Sub_Type() {
        return Rate_Class_Sub_Type;
    }

    public void setRate_Class_Sub_Type(String rate_Class_Sub_Type) {
        Rate_Class_Sub_Type = rate_Class_Sub_Type;
    }

    public String getMultipleCases() {
        return multipleCases;
    }

    public void setMultipleCases(String multipleCases) {
        this.multipleCases = multipleCases;
    }

    public String getAllocatedTo() {
        return AllocatedTo;
    }

    /**
     * setAllocatedTo takes a lowercase parameter, so the plain assignment reaches the field.
     * Renaming the parameter to AllocatedTo without adding this would turn it into a
     * self-assignment.
     */
    public void setAllocatedTo(String allocatedTo) {
        AllocatedTo = allocatedTo;
    }

    public String getAllocationDate() {
        return AllocationDate;
    }

    public void setAllocationDate(String allocationDate) {
        AllocationDate = allocationDate;
    }

    public boolean isTextSync() {
        return isTextSync;
    }

    /**
     * These flag setters drop the Is prefix (setTextSync), unlike setIsTextSync in
     * TataSkyCapModel, so the method name depends on which model is in hand.
     */
    public void setTextSync(boolean textSync) {
        isTextSync = textSync;
    }

    public boolean isImageSync() {
        return isImageSync;
    }

    public void setImageSync(boolean imageSync) {
        isImageSync = imageSync;
    }

    public boolean isVisited() {
        return isVisited;
    }

    /**
     * Each flag setter changes only its own field; marking a record visited leaves isSync,
     * isTextSync and isImageSync unchanged.
     */
    public void setVisited(boolean visited) {
        isVisited = visited;
    }

    public boolean isSync() {
        return isSync;
    }

    public void setSync(boolean sync) {
        isSync = sync;
    }
}
