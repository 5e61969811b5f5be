package com.zalbevik.app.model.general;

import androidx.room.Entity;
import androidx.room.Ignore;

/**
 * A cart row: one product in one option. Rows are keyed by product id and option id together, so
 * two options of one product are two rows. option is 0 for a product without options.
 */
@Entity(tableName = "cart_item", primaryKeys = {"id", "option"})
public class CartItem {
    private int id;
    private int option;
    private String title = "";
    private String titleRu = "";
    private String mainImage = "";
    private String optionName = "";
    /**
     * Unit prices at the time the row was added.
     */
    private float price;
    private float oldPrice;
    private int quantity;
    /**
     * Stock of the product; the cart does not let quantity go above it.
     */
    private int count;

    public CartItem() {
    }

    /**
     * Takes the option's prices when a real option (id above 0) is chosen, else the product's, the
     * same rule the detail screen shows them by. optionName is the option's default title.
     */
    @Ignore
    public CartItem(Product product, OptionValue option, int quantity) {
        this.id = product.getId();
        this.title = product.getTitle();
        this.titleRu = product.getTitleRu();
        this.mainImage = product.getMainImage();
        this.option = option.getId();
        this.optionName = option.getTitle();
        this.price = option.getId() > 0 ? option.getNewPrice() : product.getNewPrice();
        this.oldPrice = option.getId() > 0 ? option.getOldPrice() : product.getOldPrice();
        this.quantity = quantity;
        this.count = product.getCount();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOption() {
        return option;
    }

    public void setOption(int option) {
        this.option = option;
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

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getTitleByLang(String currLang) {
        return "ru".equals(currLang) ? getTitleRu() : getTitle();
    }
}
