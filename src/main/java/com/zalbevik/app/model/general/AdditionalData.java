package com.zalbevik.app.model.general;

/**
 * An extra line of an order besides its products, e.g. delivery, with its price.
 */
public class AdditionalData {
    private String title;
    private String description;
    private float price;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public float getPrice() {
        return price;
    }
}
