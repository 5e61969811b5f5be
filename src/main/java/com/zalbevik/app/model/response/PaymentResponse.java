package com.zalbevik.app.model.response;

/**
 * Bank payment form address, {"form_url": "..."}.
 */
public class PaymentResponse {
    private String formUrl;

    public String getFormUrl() {
        return formUrl;
    }
}
