package com.zalbevik.app.model.general;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the order list, {"results": [...]}.
 */
public class OrderItemResult {
    private List<OrderItem> results = new ArrayList<>();

    public List<OrderItem> getResults() {
        return results;
    }
}
