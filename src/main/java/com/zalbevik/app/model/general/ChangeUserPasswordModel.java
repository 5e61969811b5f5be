/*
 * Read-only password change result, a success flag and response text, with getters only.
 */
package com.zalbevik.app.model.general;

public class ChangeUserPasswordModel {
    private boolean success;

    public String getResponse() {
        return response;
    }


    public boolean isSuccess() {
        return success;
    }

    private String response;
}
