/*
 * Flat record of one captured entry. It holds identifiers, the person it was allocated to, a
 * contacted value, disposition, sub-disposition and its date, a remark, the captured alternate
 * number, email and name, visit time, location, device info, and five booleans. The constructor
 * sets every field at once; the getters and setters then read or replace single fields with no
 * checks, copies or conversions, so nulls and any text format pass through as given. Each boolean
 * is independent, and nothing here derives isSync from the text, image and audio flags.
 */
package com.quareren.primefieldapp.model;

public class CollectionCallingCapturedModel {
    /**
     * id and companyId are primitive longs, so neither can be null; an absent value can only be
     * shown by a number the caller chooses.
     */
    private long id,companyId;
    private String allocatedTo;
    private String contacted;
    /**
     * dispositionDate is kept as a string, so its format is whatever the caller stores; nothing
     * here parses it.
     */
    private String disposition,subDisposition,dispositionDate;
    private String agentRemark;
    private String capturedAltNo,capturedEmailId,capturedName;
    private String visitedOn,location,agentDeviceInfo;
    /**
     * Setter names drop the is prefix: for example, field isAudioSync is written by setAudioSync
     * and read by isAudioSync().
     */
    private boolean isTextSync,isImageSync,isAudioSync,isVisited,isSync;


    /**
     * Arguments follow field declaration order. Because many String parameters sit side by side,
     * two swapped values such as capturedAltNo and capturedEmailId still compile and end up in
     * each other's fields.
     */
    public CollectionCallingCapturedModel(long id, long companyId, String allocatedTo, String contacted, String disposition, String subDisposition, String dispositionDate, String agentRemark, String capturedAltNo, String capturedEmailId, String capturedName, String visitedOn, String location, String agentDeviceInfo, boolean isTextSync, boolean isImageSync, boolean isAudioSync, boolean isVisited, boolean isSync) {
        this.id = id;
        this.companyId = companyId;
        this.allocatedTo = allocatedTo;
        this.contacted = contacted;
        this.disposition = disposition;
        this.subDisposition = subDisposition;
        this.dispositionDate = dispositionDate;
        this.agentRemark = agentRemark;
        this.capturedAltNo = capturedAltNo;
        this.capturedEmailId = capturedEmailId;
        this.capturedName = capturedName;
        this.visitedOn = visitedOn;
        this.location = location;
        this.agentDeviceInfo = agentDeviceInfo;
        this.isTextSync = isTextSync;
        this.isImageSync = isImageSync;
        this.isAudioSync = isAudioSync;
        this.isVisited = isVisited;
        this.isSync = isSync;
    }

    public long getId() {
        return id;
    }

    /**
     * Setters replace the value outright, so id can change after construction and is not a fixed
     * key held by this object.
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

    public String getContacted() {
        return contacted;
    }

    public void setContacted(String contacted) {
        this.contacted = contacted;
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

    public String getCapturedName() {
        return capturedName;
    }

    public void setCapturedName(String capturedName) {
        this.capturedName = capturedName;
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

    /**
     * These dispositionDate accessors sit after the flag accessors but behave like the other plain
     * setters and getters.
     */
    public void setDispositionDate(String dispositionDate) {
        this.dispositionDate = dispositionDate;
    }

    public String getDispositionDate() {
        return dispositionDate;
    }
}
