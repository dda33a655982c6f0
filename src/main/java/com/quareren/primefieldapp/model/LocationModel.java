package com.quareren.primefieldapp.model;

public class LocationModel {
    private int id, companyId, userId;
    private String lat, lng, provider, accuracy, timestamp, deviceInfo;

    public LocationModel(int id, int companyId, int userId, String lat, String lng, String provider, String accuracy, String timestamp, String deviceInfo) {
        this.id = id;
        this.companyId = companyId;
        this.userId = userId;
        this.lat = lat;
        this.lng = lng;
        this.provider = provider;
        this.accuracy = accuracy;
        this.timestamp = timestamp;
        this.deviceInfo = deviceInfo;
    }

    public int getId() {
        return id;
    }

    public int getCompanyId() {
        return companyId;
    }

    public int getUserId() {
        return userId;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getProvider() {
        return provider;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getDeviceInfo() {
        return deviceInfo;
    }
}
