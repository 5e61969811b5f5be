package com.zalbevik.app.model.general;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail of one order: its products, extra lines and totals. The screen shows a new, empty one
 * before the answer arrives, so the strings start as "" and the lists as empty lists.
 */
public class OrderItems {
    private int id;
    private String createdAt = "";
    private float totalPrice;
    private String payment = "";
    private String status = "";
    private List<AdditionalData> additional = new ArrayList<>();
    private List<OrderProduct> items = new ArrayList<>();

    public OrderItems() {
    }

    public int getId() {
        return id;
    }

    public String getCreatedAt() {
        return createdAt;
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

    public List<AdditionalData> getAdditional() {
        return additional;
    }

    public List<OrderProduct> getItems() {
        return items;
    }
}
