package com.zalbevik.app.model.response;

import com.zalbevik.app.utils.AppConstants;

/**
 * Envelope fields shared by every wrapped answer: {"response": "SUCCESS" or "ERROR", "message":
 * ..., "status": ...}. status is sent only by the endpoints that report one, e.g. "PAID".
 */
public class GeneralResponse {
    private String response;
    private String message;
    private String status;

    public GeneralResponse() {
    }

    /**
     * Only the exact text "SUCCESS" counts; a missing response is a failure.
     */
    public boolean statusSuccess() {
        return AppConstants.SUCCESS.equals(response);
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
