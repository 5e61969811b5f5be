package com.zalbevik.app.model.general.payment;

/**
 * Which bank an order was paid through, {"data": {"bank": "HALK"}}.
 */
public class BankResponse {
    // Starts as an empty object, since the caller reads data.bank without a null check.
    private BankData data = new BankData();

    public BankData getData() {
        return data;
    }

    public static class BankData {
        private String bank;

        public String getBank() {
            return bank;
        }
    }
}
