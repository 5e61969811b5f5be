package com.zalbevik.app.model.general;

/**
 * Token the server hands out after a confirmation code is accepted; the password change sends it
 * back.
 */
public class OtpToken {
    private String otpToken;

    public String getOtpToken() {
        return otpToken;
    }
}
