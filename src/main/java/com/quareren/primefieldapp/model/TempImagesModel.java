package com.quareren.primefieldapp.model;

public class TempImagesModel {
    private long id, customerId, companyId;
    private String image;
    private boolean isSign, isSync;

    public TempImagesModel(long id, long customerId, long companyId, String image, boolean isSign, boolean isSync) {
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

    public long getCompanyId() {
        return companyId;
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
