package com.zalbevik.app.model.response.orders_error;

/**
 * One short-stock entry of a rejected order: the product id and the count still available.
 */
public class DataItem {
    private int id;
    private int count;

    public int getId() {
        return id;
    }

    public int getCount() {
        return count;
    }
}
