/*
 * Read-only reply holding a response string, a message and a nested Data record, with getters
 * only.
 */
package com.zalbevik.app.model.general;

public class CheckOtpModel {

    private Data data;

    public Data getData() {
        return data;
    }

    public String getResponse() {
        return response;
    }

    public String getMessage() {
        return message;
    }

    private String response;
    private String message;
}
