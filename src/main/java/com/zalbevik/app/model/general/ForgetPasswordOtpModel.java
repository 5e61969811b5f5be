/*
 * Holds a success flag and a response string, readable through getters only; nothing here sets
 * them.
 */
package com.zalbevik.app.model.general;

public class ForgetPasswordOtpModel {
    private boolean success;
    private String response;

    public String getResponse() {
        return response;
    }

    public boolean isSuccess() {
        return success;
    }

}
