package com.zalbevik.app.model.general;

/**
 * One product line of an order: the product, the chosen option, how many and the line price.
 */
public class OrderProduct {
    private int quantity;
    private float price;
    private Product product = new Product();
    private OptionValue option = new OptionValue();

    public int getQuantity() {
        return quantity;
    }

    public float getPrice() {
        return price;
    }

    public Product getProduct() {
        return product;
    }

    public OptionValue getOption() {
        return option;
    }
}
