package com.quareren.primefieldapp.model;

public class AudioModel {
    private long id, customerId, companyId;
    private String filePath, fileName;
    private boolean isSync;

    public AudioModel(long id, long customerId, long companyId, String filePath, String fileName, boolean isSync) {
        this.id = id;
        this.customerId = customerId;
        this.companyId = companyId;
        this.filePath = filePath;
        this.fileName = fileName;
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

    public String getFilePath() {
        return filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public boolean isSync() {
        return isSync;
    }
}
