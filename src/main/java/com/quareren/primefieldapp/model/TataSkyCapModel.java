/*
 * Holds one captured record as plain values: two long identifiers, 23 free-text fields for
 * answers, contact details, time, location and device information, and four boolean progress
 * flags. The only constructor sets every field in one call, and after that the getters and setters
 * read or replace one value at a time. No method validates, trims, parses or cross-checks
 * anything, so any rule about which values belong together is kept by the callers, not here.
 */
package com.quareren.primefieldapp.model;

public class TataSkyCapModel {
    /**
     * Fields have no access modifier, so classes in the same package can read and write them
     * directly and bypass the setters. id and companyId are primitive longs, so they are never
     * null and read 0 only if 0 was passed.
     */
    long id;
    long companyId;
    String addressFound;
    String status;
    String personMet;
    String personName;
    /**
     * personAge, installationCost and monthlySpend are Strings, so a value such as 35 or 499 is
     * kept as text. An empty or non-numeric value is stored without complaint, and any arithmetic
     * needs the caller to parse it and handle the failure.
     */
    String personAge;
    String disposition;
    String subDisposition;
    String dispositionDetails;
    String subID;
    String ndsSNo;
    String viewingDetails;
    String typeOfTV;
    String installationCost;
    String monthlySpend;
    String whomeTOCall;
    String howToRecharge;
    String agentRemark;
    String capturedAltNo;
    /**
     * capturedAltNo and capturedEmailId are stored exactly as given, with no check on number or
     * address format.
     */
    String capturedEmailId;
    String capturedLandmark;
    /**
     * visitedon is also a plain String with no format imposed, so sorting or comparing it is
     * textual unless the caller parses it first.
     */
    String visitedon;
    String location;
    String agentDeviceInfo;
    /**
     * The four flags are independent. Nothing here keeps them consistent, so a record can, for
     * example, have isSync true while isImageSync is false.
     */
    boolean isTextSync;
    boolean isImageSync;
    boolean isVisited;
    boolean isSync;

    /**
     * Takes 29 arguments in field order: two longs, 23 Strings, then the four flags. Adjacent
     * String parameters can be swapped without any compile error, so every call site must follow
     * this list exactly. Any String argument may be null and is stored as null.
     */
    public TataSkyCapModel(long id, long companyId, String addressFound, String status, String personMet, String personName, String personAge, String disposition, String subDisposition, String dispositionDetails, String subID, String ndsSNo, String viewingDetails, String typeOfTV, String installationCost, String monthlySpend, String whomeTOCall, String howToRecharge, String agentRemark, String capturedAltNo, String capturedEmailId, String capturedLandmark, String visitedon, String location, String agentDeviceInfo, boolean isTextSync, boolean isImageSync, boolean isVisited, boolean isSync) {
        this.id = id;
        this.companyId = companyId;
        this.addressFound = addressFound;
        this.status = status;
        this.personMet = personMet;
        this.personName = personName;
        this.personAge = personAge;
        this.disposition = disposition;
        this.subDisposition = subDisposition;
        this.dispositionDetails = dispositionDetails;
        this.subID = subID;
        this.ndsSNo = ndsSNo;
        this.viewingDetails = viewingDetails;
        this.typeOfTV = typeOfTV;
        this.installationCost = installationCost;
        this.monthlySpend = monthlySpend;
        this.whomeTOCall = whomeTOCall;
        this.howToRecharge = howToRecharge;
        this.agentRemark = agentRemark;
        this.capturedAltNo = capturedAltNo;
        this.capturedEmailId = capturedEmailId;
        this.capturedLandmark = capturedLandmark;
        this.visitedon = visitedon;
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

    public void setId(long id) {
        this.id = id;
    }

    public long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    /**
     * Getters return the stored reference as it is, so a null or empty string set earlier comes
     * back unchanged.
     */
    public String getAddressFound() {
        return addressFound;
    }

    public void setAddressFound(String addressFound) {
        this.addressFound = addressFound;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPersonMet() {
        return personMet;
    }

    public void setPersonMet(String personMet) {
        this.personMet = personMet;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getPersonAge() {
        return personAge;
    }

    public void setPersonAge(String personAge) {
        this.personAge = personAge;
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

    public String getSubID() {
        return subID;
    }

    public void setSubID(String subID) {
        this.subID = subID;
    }

    public String getNdsSNo() {
        return ndsSNo;
    }

    public void setNdsSNo(String ndsSNo) {
        this.ndsSNo = ndsSNo;
    }

    public String getViewingDetails() {
        return viewingDetails;
    }

    public void setViewingDetails(String viewingDetails) {
        this.viewingDetails = viewingDetails;
    }

    public String getTypeOfTV() {
        return typeOfTV;
    }

    public void setTypeOfTV(String typeOfTV) {
        this.typeOfTV = typeOfTV;
    }

    public String getInstallationCost() {
        return installationCost;
    }

    public void setInstallationCost(String installationCost) {
        this.installationCost = installationCost;
    }

    public String getMonthlySpend() {
        return monthlySpend;
    }

    public void setMonthlySpend(String monthlySpend) {
        this.monthlySpend = monthlySpend;
    }

    public String getWhomeTOCall() {
        return whomeTOCall;
    }

    public void setWhomeTOCall(String whomeTOCall) {
        this.whomeTOCall = whomeTOCall;
    }

    public String getHowToRecharge() {
        return howToRecharge;
    }

    public void setHowToRecharge(String howToRecharge) {
        this.howToRecharge = howToRecharge;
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

    public String getVisitedon() {
        return visitedon;
    }

    public void setVisitedon(String visitedon) {
        this.visitedon = visitedon;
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
     * The flag setters carry an Is prefix (setIsTextSync), while the getters are isTextSync and
     * the like. TataSkyModel names its matching setters without the prefix, so the call must match
     * the class in use.
     */
    public void setIsTextSync(boolean textSync) {
        isTextSync = textSync;
    }

    public boolean isImageSync() {
        return isImageSync;
    }

    public void setIsImageSync(boolean imageSync) {
        isImageSync = imageSync;
    }

    public boolean isVisited() {
        return isVisited;
    }

    /**
     * Each flag setter changes only its own field; marking a record visited leaves isSync,
     * isTextSync and isImageSync as they were.
     */
    public void setIsVisited(boolean visited) {
        isVisited = visited;
    }

    public boolean isSync() {
        return isSync;
    }

    public void setIsSync(boolean sync) {
        isSync = sync;
    }
}
