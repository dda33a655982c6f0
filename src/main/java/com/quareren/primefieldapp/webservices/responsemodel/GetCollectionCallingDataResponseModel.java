package com.quareren.primefieldapp.webservices.responsemodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A Collection Calling record as downloaded from data/pendingdata (one {@link Data} per array item,
 * read with Gson) and as kept in the CollectionCallingDataList, InvoicesList and CallHistoryList tables.
 */
public class GetCollectionCallingDataResponseModel {

    public class Data {
        @SerializedName("Id")
        private long id;
        @SerializedName("CompanyId")
        private long companyId;
        @SerializedName("BatchId")
        private long batchId;
        @SerializedName("AccountNumber")
        private String accountNumber;
        @SerializedName("BillCycle")
        private String billCycle;
        @SerializedName("Segment")
        private String segment;
        @SerializedName("CustomerName")
        private String customerName;
        @SerializedName("CompanyName")
        private String companyName;
        @SerializedName("Address")
        private String address;
        @SerializedName("Pincode")
        private String pincode;
        @SerializedName("Area")
        private String area;
        @SerializedName("Cluster")
        private String cluster;
        @SerializedName("NetBal")
        private String netBal;
        @SerializedName("Allocbkt")
        private String allocbkt;
        @SerializedName("DelNo")
        private String delNo;
        @SerializedName("Product")
        private String product;
        @SerializedName("Status")
        private String status;
        @SerializedName("Email")
        private String email;
        @SerializedName("AlternateNumber")
        private String alternateNumber;
        @SerializedName("AllocationStartDate")
        private String allocationStartDate;
        @SerializedName("AllocationClosedDate")
        private String allocationClosedDate;
        @SerializedName("DelCount")
        private int delCount;
        @SerializedName("AlertForFos")
        private String alertForFos;
        @SerializedName("MsgOnPopUp")
        private String msgOnPopUp;
        @SerializedName("AllocatedTo")
        private String allocatedTo;
        @SerializedName("AllocationDate")
        private String allocationDate;
        @SerializedName("Invoices")
        private List<Invoices> invoicesList;
        @SerializedName("CallHistory")
        private List<CallHistory> callHistoryList;

        // sync state, kept locally (not part of the download)
        private boolean isTextSync;
        private boolean isImageSync;
        private boolean isAudioSync;
        private boolean isVisited;
        private boolean isSync;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getCompanyId() {
            return companyId;
        }

        public void setCompanyId(long companyId) {
            this.companyId = companyId;
        }

        public long getBatchId() {
            return batchId;
        }

        public void setBatchId(long batchId) {
            this.batchId = batchId;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public String getBillCycle() {
            return billCycle;
        }

        public void setBillCycle(String billCycle) {
            this.billCycle = billCycle;
        }

        public String getSegment() {
            return segment;
        }

        public void setSegment(String segment) {
            this.segment = segment;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPincode() {
            return pincode;
        }

        public void setPincode(String pincode) {
            this.pincode = pincode;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getCluster() {
            return cluster;
        }

        public void setCluster(String cluster) {
            this.cluster = cluster;
        }

        public String getNetBal() {
            return netBal;
        }

        public void setNetBal(String netBal) {
            this.netBal = netBal;
        }

        public String getAllocbkt() {
            return allocbkt;
        }

        public void setAllocbkt(String allocbkt) {
            this.allocbkt = allocbkt;
        }

        public String getDelNo() {
            return delNo;
        }

        public void setDelNo(String delNo) {
            this.delNo = delNo;
        }

        public String getProduct() {
            return product;
        }

        public void setProduct(String product) {
            this.product = product;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getAlternateNumber() {
            return alternateNumber;
        }

        public void setAlternateNumber(String alternateNumber) {
            this.alternateNumber = alternateNumber;
        }

        public String getAllocationStartDate() {
            return allocationStartDate;
        }

        public void setAllocationStartDate(String allocationStartDate) {
            this.allocationStartDate = allocationStartDate;
        }

        public String getAllocationClosedDate() {
            return allocationClosedDate;
        }

        public void setAllocationClosedDate(String allocationClosedDate) {
            this.allocationClosedDate = allocationClosedDate;
        }

        public int getDelCount() {
            return delCount;
        }

        public void setDelCount(int delCount) {
            this.delCount = delCount;
        }

        public String getAlertForFos() {
            return alertForFos;
        }

        public void setAlertForFos(String alertForFos) {
            this.alertForFos = alertForFos;
        }

        public String getMsgOnPopUp() {
            return msgOnPopUp;
        }

        public void setMsgOnPopUp(String msgOnPopUp) {
            this.msgOnPopUp = msgOnPopUp;
        }

        public String getAllocatedTo() {
            return allocatedTo;
        }

        public void setAllocatedTo(String allocatedTo) {
            this.allocatedTo = allocatedTo;
        }

        public String getAllocationDate() {
            return allocationDate;
        }

        public void setAllocationDate(String allocationDate) {
            this.allocationDate = allocationDate;
        }

        public boolean isTextSync() {
            return isTextSync;
        }

        public void setTextSync(boolean textSync) {
            isTextSync = textSync;
        }

        public boolean isImageSync() {
            return isImageSync;
        }

        public void setImageSync(boolean imageSync) {
            isImageSync = imageSync;
        }

        public boolean isAudioSync() {
            return isAudioSync;
        }

        public void setAudioSync(boolean audioSync) {
            isAudioSync = audioSync;
        }

        public boolean isVisited() {
            return isVisited;
        }

        public void setVisited(boolean visited) {
            isVisited = visited;
        }

        public boolean isSync() {
            return isSync;
        }

        public void setSync(boolean sync) {
            isSync = sync;
        }

        public List<Invoices> getInvoicesList() {
            return invoicesList;
        }

        public List<CallHistory> getCallHistoryList() {
            return callHistoryList;
        }

        public class Invoices {
            @SerializedName("AccountNumber")
            private String accountNumber;
            @SerializedName("InvoiceLink")
            private String invoiceLink;
            @SerializedName("InvoiceNumber")
            private String invoiceNumber;
            @SerializedName("InvoiceDate")
            private String invoiceDate;
            @SerializedName("InvoiceAmt")
            private double invoiceAmt;
            @SerializedName("OutStdAsOndate")
            private double outStdAsOndate;

            public String getAccountNumber() {
                return accountNumber;
            }

            public void setAccountNumber(String accountNumber) {
                this.accountNumber = accountNumber;
            }

            public String getInvoiceLink() {
                return invoiceLink;
            }

            public void setInvoiceLink(String invoiceLink) {
                this.invoiceLink = invoiceLink;
            }

            public String getInvoiceNumber() {
                return invoiceNumber;
            }

            public void setInvoiceNumber(String invoiceNumber) {
                this.invoiceNumber = invoiceNumber;
            }

            public String getInvoiceDate() {
                return invoiceDate;
            }

            public void setInvoiceDate(String invoiceDate) {
                this.invoiceDate = invoiceDate;
            }

            public double getInvoiceAmt() {
                return invoiceAmt;
            }

            public void setInvoiceAmt(double invoiceAmt) {
                this.invoiceAmt = invoiceAmt;
            }

            public double getOutStdAsOndate() {
                return outStdAsOndate;
            }

            public void setOutStdAsOndate(double outStdAsOndate) {
                this.outStdAsOndate = outStdAsOndate;
            }
        }

        public class CallHistory {
            @SerializedName("AccountNumber")
            private String accountNumber;
            @SerializedName("Disposition")
            private String disposition;
            @SerializedName("SubDisposition")
            private String subDisposition;
            @SerializedName("PTPDate")
            private String ptpDate;
            @SerializedName("AgentRemark")
            private String agentRemark;
            @SerializedName("CalledOn")
            private String calledOn;
            @SerializedName("AllocatedTo")
            private String allocatedTo;

            public String getAccountNumber() {
                return accountNumber;
            }

            public void setAccountNumber(String accountNumber) {
                this.accountNumber = accountNumber;
            }

            public String getDisposition() {
                return disposition;
            }

            public void setDisposition(String disposition) {
                this.disposition = disposition;
            }

            public String getSubDisposition() {
                return subDisposition;
            }

            public void setSubDisposition(String subDisposition) {
                this.subDisposition = subDisposition;
            }

            public String getPtpDate() {
                return ptpDate;
            }

            public void setPtpDate(String ptpDate) {
                this.ptpDate = ptpDate;
            }

            public String getAgentRemark() {
                return agentRemark;
            }

            public void setAgentRemark(String agentRemark) {
                this.agentRemark = agentRemark;
            }

            public String getCalledOn() {
                return calledOn;
            }

            public void setCalledOn(String calledOn) {
                this.calledOn = calledOn;
            }

            public String getAllocatedTo() {
                return allocatedTo;
            }

            public void setAllocatedTo(String allocatedTo) {
                this.allocatedTo = allocatedTo;
            }
        }
    }
}
