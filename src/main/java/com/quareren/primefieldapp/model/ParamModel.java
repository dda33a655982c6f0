package com.quareren.primefieldapp.model;

public class ParamModel {
    private int companyId;
    private String paramType, paramValue;

    public ParamModel(int companyId, String paramType, String paramValue) {
        this.companyId = companyId;
        this.paramType = paramType;
        this.paramValue = paramValue;
    }

    public int getCompanyId() {
        return companyId;
    }

    public String getParamType() {
        return paramType;
    }

    public String getParamValue() {
        return paramValue;
    }
}
