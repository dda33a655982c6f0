/*
 * Flat record of one captured entry. It holds identifiers, the person it was allocated to,
 * address-found text, disposition, sub-disposition and details, a remark, the captured alternate
 * number, email and landmark, visit time, location, device info, and four booleans. The
 * constructor sets all eighteen fields, and each getter or setter reads or replaces one field with
 * no checks. The fields carry no access modifier, so other classes in the model package can read
 * and write them directly without going through these methods.
 */
package com.quareren.primefieldapp.model;

public class FinanceCapModel {
    long id, companyId;
    String allocatedTo;
    /**
     * addressFound is text rather than a boolean, so its values are whatever strings the caller
     * stores.
     */
    String addressFound;
    String disposition,subDisposition,dispositionDetails;
    String agentRemark;
    String capturedAltNo,capturedEmailId,capturedLandmark;
    /**
     * visitedOn and location are plain strings whose format is set by callers and not checked
     * here.
     */
    String visitedOn,location,agentDeviceInfo;
    /**
     * Unlike CollectionCallingCapturedModel, this record has no audio flag, and isSync is stored
     * apart from the text and image flags.
     */
    boolean isTextSync,isImageSync,isVisited,isSync;

    /**
     * Arguments follow field declaration order. dispositionDetails sits between subDisposition and
     * agentRemark, so a caller used to the other record types must shift its later arguments by
     * one.
     */
    public FinanceCapModel(long id, long companyId, String allocatedTo, String addressFound, String disposition, String subDisposition, String dispositionDetails, String agentRemark, String capturedAltNo, String capturedEmailId, String capturedLandmark, String visitedOn, String location, String agentDeviceInfo, boolean isTextSync, boolean isImageSync, boolean isVisited, boolean isSync) {
        this.id = id;
        this.companyId = companyId;
        this.allocatedTo = allocatedTo;
        this.addressFound = addressFound;
        this.disposition = disposition;
        this.subDisposition = subDisposition;
        this.dispositionDetails = dispositionDetails;
        this.agentRemark = agentRemark;
        this.capturedAltNo = capturedAltNo;
        this.capturedEmailId = capturedEmailId;
        this.capturedLandmark = capturedLandmark;
        this.visitedOn = visitedOn;
        this.location = location;
        this.agentDeviceInfo = agentDeviceInfo;
        this.isTextSync = isTextSync;
        this.isImageSync = isImageSync;
        this.isVisited = isVisited;
        this.isSync = isSync;
    }

    public long getId() {
        return id;
    }

    /**
     * id can be replaced after construction, so it is not a fixed key held by this object.
     */
    public void setId(long id) {
        this.id = id;
    }

    public long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public String getAllocatedTo() {
        return allocatedTo;
    }

    public void setAllocatedTo(String allocatedTo) {
        this.allocatedTo = allocatedTo;
    }

    public String getAddressFound() {
        return addressFound;
    }

    public void setAddressFound(String addressFound) {
        this.addressFound = addressFound;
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

    public String getDispositionDetails() {
        return dispositionDetails;
    }

    public void setDispositionDetails(String dispositionDetails) {
        this.dispositionDetails = dispositionDetails;
    }

    public String getAgentRemark() {
        return agentRemark;
    }

    public void setAgentRemark(String agentRemark) {
        this.agentRemark = agentRemark;
    }

    public String getCapturedAltNo() {
        return capturedAltNo;
    }

    public void setCapturedAltNo(String capturedAltNo) {
        this.capturedAltNo = capturedAltNo;
    }

    public String getCapturedEmailId() {
        return capturedEmailId;
    }

    public void setCapturedEmailId(String capturedEmailId) {
        this.capturedEmailId = capturedEmailId;
    }

    public String getCapturedLandmark() {
        return capturedLandmark;
    }

    public void setCapturedLandmark(String capturedLandmark) {
        this.capturedLandmark = capturedLandmark;
    }

    public String getVisitedOn() {
        return visitedOn;
    }

    public void setVisitedOn(String visitedOn) {
        this.visitedOn = visitedOn;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getAgentDeviceInfo() {
        return agentDeviceInfo;
    }

    public void setAgentDeviceInfo(String agentDeviceInfo) {
        this.agentDeviceInfo = agentDeviceInfo;
    }

    public boolean isTextSync() {
        return isTextSync;
    }

    /**
     * Setter parameters drop the is prefix, so the assignment reaches isTextSync without needing
     * this.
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
