package com.zalbevik.app.model.response;

import com.zalbevik.app.model.response.orders_error.DataItem;

import java.util.List;

public class OrdersErrorModel {
    private List<DataItem> data;
    private String response;
    private String message;

    public List<DataItem> getData() {
        return data;
    }

    public String getResponse() {
        return response;
    }

    public String getMessage() {
        return message;
    }
}
