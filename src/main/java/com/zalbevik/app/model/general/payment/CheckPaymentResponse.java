package com.zalbevik.app.model.general.payment;

/**
 * Payment state of an order as the bank reports it, e.g. {"status": "paid"}.
 */
public class CheckPaymentResponse {
    private String status = "";

    public String getStatus() {
        return status;
    }
}
