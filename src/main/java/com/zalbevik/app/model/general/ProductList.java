package com.zalbevik.app.model.general;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of products, {"count": total matches, "results": [...]}.
 */
public class ProductList {
    private int count;
    private List<Product> results = new ArrayList<>();

    public int getCount() {
        return count;
    }

    public List<Product> getResults() {
        return results;
    }
}
