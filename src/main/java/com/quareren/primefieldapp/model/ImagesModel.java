package com.quareren.primefieldapp.model;

public class ImagesModel {
    private long id, customerId, companyId;
    private String image;
    private boolean isSign, isSync;

    public ImagesModel(long id, long customerId, long companyId, String image, boolean isSign, boolean isSync) {
        this.id = id;
        this.customerId = customerId;
        this.companyId = companyId;
        this.image = image;
        this.isSign = isSign;
        this.isSync = isSync;
    }

    public long getId() {
        return id;
    }

    public long getCustomerId() {
        return customerId;
    }

    public String getImage() {
        return image;
    }

    public boolean isSign() {
        return isSign;
    }

    public boolean isSync() {
        return isSync;
    }
}
