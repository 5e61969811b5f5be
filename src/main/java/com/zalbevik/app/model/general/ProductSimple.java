package com.zalbevik.app.model.general;

/**
 * One line of an order as it is sent to create the order: {"product": product id, "option":
 * option id (0 for none), "quantity": how many}.
 */
public class ProductSimple {
    private int product;
    private int option;
    private int quantity;

    public ProductSimple(CartItem cartItem) {
        this.product = cartItem.getId();
        this.option = cartItem.getOption();
        this.quantity = cartItem.getQuantity();
    }
}
