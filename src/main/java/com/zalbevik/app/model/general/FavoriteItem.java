/*
 * A favorite product row that Room stores and the screens show. The @Ignore constructor builds it
 * from a Product by copying the id, both titles, image, prices and quantity. Room reads rows back
 * through the no-arg constructor. Each copied value is a primitive or a String, so later changes
 * to the Product do not reach the stored item.
 */
package com.zalbevik.app.model.general;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A liked product, stored in favorite_item under the product id. Every stored row is liked;
 * liked only changes on screen when the heart is tapped and is not a column.
 */
@Entity(tableName = "favorite_item")
public class FavoriteItem {
    /**
     * The product id is the key, so one product has at most one row in the table.
     */
    @PrimaryKey
    private int id;
    private String title = "";
    private String titleRu = "";
    private String mainImage = "";
    private float price;
    private float oldPrice;
    private int quantity;
    /**
     * Room skips this field, so a row read from the table gets true from this initializer, not
     * from a column.
     */
    @Ignore
    private boolean liked = true;

    public FavoriteItem() {
    }

    /**
     * price is the product's current (new) price.
     */
    @Ignore
    public FavoriteItem(Product product) {
        this.id = product.getId();
        this.title = product.getTitle();
        this.titleRu = product.getTitleRu();
        this.mainImage = product.getMainImage();
        // Option prices play no part here, unlike in CartItem: a product at new price 80 with an
        // option at 95 is stored at 80.
        this.price = product.getNewPrice();
        this.oldPrice = product.getOldPrice();
        // Copied from the product as it is; nothing in this class changes it afterwards.
        this.quantity = product.getQuantity();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleRu() {
        return titleRu;
    }

    public void setTitleRu(String titleRu) {
        this.titleRu = titleRu;
    }

    public String getMainImage() {
        return mainImage;
    }

    public void setMainImage(String mainImage) {
        this.mainImage = mainImage;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(float oldPrice) {
        this.oldPrice = oldPrice;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    /**
     * A null currLang does not throw, since equals is called on the literal; it then returns
     * title.
     */
    public String getTitleByLang(String currLang) {
        return "ru".equals(currLang) ? getTitleRu() : getTitle();
    }
}
