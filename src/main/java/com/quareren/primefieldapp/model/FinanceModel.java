package com.quareren.primefieldapp.model;

public class FinanceModel {
    private long id;
    private long companyId;
    private long batchId;
    private String processType;
    private String bankName;
    private String productName1;
    private String productName2;
    private String uniqueCode;
    private String caseId;
    private String caseDate;
    private String customerName;
    private String address;
    private String pincode;
    private String contactNo1;
    private String contactNo2;
    private String email;
    private String visitType;
    private String caseType;
    private String caseRemarkFOS;
    private String allocatedTo;
    private String allocationDate;
    private boolean isTextSync;
    private boolean isImageSync;
    private boolean isVisited;
    private boolean isSync;

    public FinanceModel(long id, long companyId, long batchId, String processType, String bankName, String productName1, String productName2, String uniqueCode, String caseId, String caseDate, String customerName, String address, String pincode, String contactNo1, String contactNo2, String email, String visitType, String caseType, String caseRemarkFOS, String allocatedTo, String allocationDate, boolean isTextSync, boolean isImageSync, boolean isVisited, boolean isSync) {
        this.id = id;
        this.companyId = companyId;
        this.batchId = batchId;
        this.processType = processType;
        this.bankName = bankName;
        this.productName1 = productName1;
        this.productName2 = productName2;
        this.uniqueCode = uniqueCode;
        this.caseId = caseId;
        this.caseDate = caseDate;
        this.customerName = customerName;
        this.address = address;
        this.pincode = pincode;
        this.contactNo1 = contactNo1;
        this.contactNo2 = contactNo2;
        this.email = email;
        this.visitType = visitType;
        this.caseType = caseType;
        this.caseRemarkFOS = caseRemarkFOS;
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

    public String getProcessType() {
        return processType;
    }

    public String getBankName() {
        return bankName;
    }

    public String getProductName1() {
        return productName1;
    }

    public String getProductName2() {
        return productName2;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public String getCaseId() {
        return caseId;
    }

    public String getCaseDate() {
        return caseDate;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getAddress() {
        return address;
    }

    public String getPincode() {
        return pincode;
    }

    public String getContactNo1() {
        return contactNo1;
    }

    public String getContactNo2() {
        return contactNo2;
    }

    public String getEmail() {
        return email;
    }

    public String getVisitType() {
        return visitType;
    }

    public String getCaseType() {
        return caseType;
    }

    public String getCaseRemarkFOS() {
        return caseRemarkFOS;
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
