package com.zalbevik.app.model.general;

/**
 * One order in the order list. createdAt is "yyyy-MM-dd'T'HH:mm:ss'Z'"; payment and status are
 * the server's codes, e.g. "ONLINE" and "TOPAY".
 */
public class OrderItem {
    private int id;
    private String createdAt = "";
    private float deliveryPrice;
    private float totalPrice;
    private String payment = "";
    private String status = "";

    public int getId() {
        return id;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public float getDeliveryPrice() {
        return deliveryPrice;
    }

    public float getTotalPrice() {
        return totalPrice;
    }

    public String getPayment() {
        return payment;
    }

    public String getStatus() {
        return status;
    }
}
