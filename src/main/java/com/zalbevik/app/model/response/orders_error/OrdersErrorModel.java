/*
 * Read-only holder for a data list, a response and a message; nothing here assigns them, so only
 * reflection such as Gson parsing fills them.
 */
package com.zalbevik.app.model.response.orders_error;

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
