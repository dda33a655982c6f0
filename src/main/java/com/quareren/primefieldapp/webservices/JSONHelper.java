package com.quareren.primefieldapp.webservices;

/**
 * The answer of one server call: the HTTP status and the raw body ("" when the server sent none).
 */
public class JSONHelper {

    private final int statusCode;
    private final String json;

    public JSONHelper(int statusCode, String json) {
        this.statusCode = statusCode;
        this.json = json;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getJson() {
        return json;
    }
}
