package com.zalbevik.app.model.general;

/**
 * Answer to registration. status "activate_user" means a code was sent and the user goes on to the
 * OTP screen.
 */
public class RegisterUserModel {
    private boolean success;
    private String status = "";
    private String message = "";

    public boolean isSuccess() {
        return success;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
