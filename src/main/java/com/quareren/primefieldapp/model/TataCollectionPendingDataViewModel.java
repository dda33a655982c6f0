package com.quareren.primefieldapp.model;

public class TataCollectionPendingDataViewModel {
    private long id;
    private long companyId;
    private long batchId;
    private String accountNumber;
    private String billCycle;
    private String segment;
    private String customerName;
    private String companyName;
    private String address;
    private String pincode;
    private String area;
    private String cluster;
    private String netBal;
    private String allocbkt;
    private String delNo;
    private String product;
    private String status;
    private String email;
    private String alternateNumber;
    private String allocationStartDate;
    private String allocationClosedDate;
    private String delCount;
    private String alertForFos;
    private String allocatedTo;
    private String allocationDate;
    private boolean isTextSync;
    private boolean isImageSync;
    private boolean isVisited;
    private boolean isSync;

    public TataCollectionPendingDataViewModel(long id, long companyId, long batchId, String accountNumber, String billCycle, String segment, String customerName, String companyName, String address, String pincode, String area, String cluster, String netBal, String allocbkt, String delNo, String product, String status, String email, String alternateNumber, String allocationStartDate, String allocationClosedDate, String delCount, String alertForFos, String allocatedTo, String allocationDate, boolean isTextSync, boolean isImageSync, boolean isVisited, boolean isSync) {
        this.id = id;
        this.companyId = companyId;
        this.batchId = batchId;
        this.accountNumber = accountNumber;
        this.billCycle = billCycle;
        this.segment = segment;
        this.customerName = customerName;
        this.companyName = companyName;
        this.address = address;
        this.pincode = pincode;
        this.area = area;
        this.cluster = cluster;
        this.netBal = netBal;
        this.allocbkt = allocbkt;
        this.delNo = delNo;
        this.product = product;
        this.status = status;
        this.email = email;
        this.alternateNumber = alternateNumber;
        this.allocationStartDate = allocationStartDate;
        this.allocationClosedDate = allocationClosedDate;
        this.delCount = delCount;
        this.alertForFos = alertForFos;
        this.allocatedTo = allocatedTo;
        this.allocationDate = allocationDate;
        this.isTextSync = isTextSync;
        this.isImageSync = isImageSync;
        this.isVisited = isVisited;
        this.isSync = isSync;
    }

    public long getId() {
        return id;
    }

    public long getCompanyId() {
        return companyId;
    }

    public long getBatchId() {
        return batchId;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getBillCycle() {
        return billCycle;
    }

    public String getSegment() {
        return segment;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getAddress() {
        return address;
    }

    public String getPincode() {
        return pincode;
    }

    public String getArea() {
        return area;
    }

    public String getCluster() {
        return cluster;
    }

    public String getNetBal() {
        return netBal;
    }

    public String getAllocbkt() {
        return allocbkt;
    }

    public String getDelNo() {
        return delNo;
    }

    public String getProduct() {
        return product;
    }

    public String getStatus() {
        return status;
    }

    public String getEmail() {
        return email;
    }

    public String getAlternateNumber() {
        return alternateNumber;
    }

    public String getAllocationStartDate() {
        return allocationStartDate;
    }

    public String getAllocationClosedDate() {
        return allocationClosedDate;
    }

    public String getDelCount() {
        return delCount;
    }

    public String getAlertForFos() {
        return alertForFos;
    }

    public String getAllocatedTo() {
        return allocatedTo;
    }

    public String getAllocationDate() {
        return allocationDate;
    }

    public boolean isTextSync() {
        return isTextSync;
    }

    public boolean isImageSync() {
        return isImageSync;
    }

    public boolean isVisited() {
        return isVisited;
    }

    public boolean isSync() {
        return isSync;
    }
}
