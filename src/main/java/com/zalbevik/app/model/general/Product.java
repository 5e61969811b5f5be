/*
 * Holds one product's bilingual titles and descriptions, float prices, flags, counters, int
 * arrays, options and images, and passes them between Android components as a Parcelable. A
 * Product can come from Gson, from a parcel, or from a CartItem, FavoriteItem or ProductDetail.
 * Each of those three constructors fills only some fields and leaves the rest at their defaults.
 * The parcel constructor must read fields in exactly the order writeToParcel writes them. Products
 * sort by id and then by liked flag, and clone makes a shallow copy.
 */
package com.zalbevik.app.model.general;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalbevik.app.utils.AppUtils;

import java.util.ArrayList;

/**
 * Product properties
 */
public class Product implements Parcelable, Comparable<Product>, Cloneable{
    /**
     * String fields start as empty strings, so a fresh Product has no null text, though Gson, a
     * setter or a parcel can still store null.
     */
    private int id = 0;
    private String title = "";
    private String titleRu = "";
    private String region = "";
    private String mainImage = "";
    private String description = "";
    private String description_ru = "";
    /**
     * Gson binds these two prices to the JSON keys get_newprice and get_oldprice rather than to
     * the field names; a missing key leaves the value at 0.
     */
    @SerializedName("get_newprice")
    private float newPrice = 0;
    @SerializedName("get_oldprice")
    private float oldPrice = 0;
    private boolean isSpecial = false;
    private boolean isLiked = false;
    private int likes = 0;
    private int brand = 0;
    private int quantity = 0;
    private int category = 0;
    private int count = 0;
    /**
     * Unlike the lists below, these three arrays have no initializer, so they stay null until
     * Gson, a setter or a parcel fills them; the CartItem, FavoriteItem and ProductDetail
     * constructors never set them.
     */
    private int[] location;
    private int[] tag;
    private int[] reason;
    private ArrayList<OptionValue> options = new ArrayList<OptionValue>();
    private ArrayList<ImageItem> images = new ArrayList<ImageItem>();
    private int selectedOptionId = 0;
    private boolean isNew = false;

    public Product() {
    }

    /**
     * Reads values in the same sequence writeToParcel writes them; a parcel carries no field
     * names, so reordering, adding or removing a read without the matching write shifts every
     * later value. A null array or list that was written comes back as null.
     */
    public Product(Parcel in) {
        id = in.readInt();
        title = in.readString();
        titleRu = in.readString();
        region = in.readString();
        mainImage = in.readString();
        description = in.readString();
        description_ru = in.readString();
        newPrice = in.readFloat();
        oldPrice = in.readFloat();
        isSpecial = in.readByte() != 0;
        isLiked = in.readByte() != 0;
        likes = in.readInt();
        brand = in.readInt();
        quantity = in.readInt();
        category = in.readInt();
        count = in.readInt();
        location = in.createIntArray();
        tag = in.createIntArray();
        reason = in.createIntArray();
        options = in.createTypedArrayList(OptionValue.CREATOR);
        images = in.createTypedArrayList(ImageItem.CREATOR);
        selectedOptionId = in.readInt();
        isNew = in.readByte() != 0;
    }

    /**
     * Copies only id, titles, main image, prices, quantity and selected option from the cart
     * entry; description, region, flags, likes, arrays and options keep their defaults, so the
     * options list is empty.
     */
    public Product(CartItem product) {
        this.id = product.getId();
        this.title = product.getTitle();
        this.titleRu = product.getTitleRu();
        this.mainImage = product.getMainImage();
        this.newPrice = product.getPrice();
        this.oldPrice = product.getOldPrice();
        this.quantity = product.getQuantity();
        this.selectedOptionId = product.getOption();
    }

    /**
     * Same copy as from a cart entry, but without a selected option, so selectedOptionId stays 0.
     */
    public Product(FavoriteItem product) {
        this.id = product.getId();
        this.title = product.getTitle();
        this.titleRu = product.getTitleRu();
        this.mainImage = product.getMainImage();
        this.newPrice = product.getPrice();
        this.oldPrice = product.getOldPrice();
        this.quantity = product.getQuantity();
    }

    /**
     * Converts the detail's string prices to floats through AppUtils.toSafeFloat and takes its
     * image list by reference, so both objects share one list. Brand, category, locations, tags,
     * reasons and options are not carried over, since the detail holds them as objects and lists
     * while this class holds ints and int arrays.
     */
    public Product(ProductDetail product) {
        this.id = product.getId();
        this.title = product.getTitle();
        this.titleRu = product.getTitle_ru();
        this.mainImage = product.getMain_image();
        this.description = product.getDescription();
        this.description_ru = product.getDescription_ru();
        this.newPrice = AppUtils.toSafeFloat(product.getNewprice());
        this.oldPrice = AppUtils.toSafeFloat(product.getOldprice());
        this.count = product.getCount();
        this.images = product.getImages();
    }

    /**
     * This write order is the format that Product(Parcel) reads back, so a new field must be added
     * at the same position in both. Each boolean is written as one byte, 1 for true and 0 for
     * false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(titleRu);
        dest.writeString(region);
        dest.writeString(mainImage);
        dest.writeString(description);
        dest.writeString(description_ru);
        dest.writeFloat(newPrice);
        dest.writeFloat(oldPrice);
        dest.writeByte((byte) (isSpecial ? 1 : 0));
        dest.writeByte((byte) (isLiked ? 1 : 0));
        dest.writeInt(likes);
        dest.writeInt(brand);
        dest.writeInt(quantity);
        dest.writeInt(category);
        dest.writeInt(count);
        dest.writeIntArray(location);
        dest.writeIntArray(tag);
        dest.writeIntArray(reason);
        dest.writeTypedList(options);
        dest.writeTypedList(images);
        dest.writeInt(selectedOptionId);
        dest.writeByte((byte) (isNew ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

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

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getMainImage() {
        return mainImage;
    }

    public void setMainImage(String main_image) {
        this.mainImage = main_image;
    }

    /**
     * A null description, which a parcel or setter can store, reads as an empty string;
     * getDescription_ru does the same.
     */
    public String getDescription() {
        return description == null ? "" : description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription_ru() {
        return description_ru == null ? "" : description_ru;
    }

    public void setDescription_ru(String description_ru) {
        this.description_ru = description_ru;
    }

    public float getNewPrice() {
        return newPrice;
    }

    public void setNewPrice(float newPrice) {
        this.newPrice = newPrice;
    }

    public float getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(float oldPrice) {
        this.oldPrice = oldPrice;
    }

    public void setSpecial(boolean special) {
        isSpecial = special;
    }

    public boolean isLiked() {
        return isLiked;
    }

    public void setLiked(boolean liked) {
        isLiked = liked;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getBrand() {
        return this.brand;
    }

    public void setBrand(int brand) {
        this.brand = brand;
    }

    public int getQuantity() {
        return this.quantity;
    }

    public void setQuantity(int q) {
        this.quantity = q;
    }

    public int getCategory() {
        return this.category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getCount() {
        return this.count;
    }

    public int[] getLocation() {
        return this.location;
    }

    public void setLocation(int[] location) {
        this.location = location;
    }

    public int[] getTag() {
        return this.tag;
    }

    public void setTag(int[] tag) {
        this.tag = tag;
    }

    public int[] getReason() {
        return reason;
    }

    public void setReason(int[] reason) {
        this.reason = reason;
    }

    public ArrayList<OptionValue> getOptions() {
        return this.options;
    }

    public void setOptions(ArrayList<OptionValue> options) {
        this.options = options;
    }

    public int getSelectedOptionId() {
        return this.selectedOptionId;
    }

    public void setSelectedOptionId(int id) {
        this.selectedOptionId = id;
    }

    /**
     * When images is null, this returns a new empty list without storing it, so items added to
     * that list are lost; call setImages first to keep them.
     */
    public ArrayList<ImageItem> getImages() {
        return images == null ? new ArrayList<ImageItem>() : images;
    }

    public void setImages(ArrayList<ImageItem> images) {
        this.images = images;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    /**
     * Sorts by id ascending and, for equal ids, puts not-liked before liked. For example, ids 3
     * and 5 give a negative result, and two id-4 products where only this one is liked give
     * Boolean.compare(true, false) = 1. No other field is compared, so products that differ only
     * elsewhere compare as 0.
     */
    @Override
    public int compareTo(Product compare) {
        if (((compare.id == this.id) && (compare.isLiked == this.isLiked)))
            return 0;
        else if (compare.id != this.id)
            return Integer.compare(this.id, compare.id);
        else
            return Boolean.compare(this.isLiked, compare.isLiked);
    }

    /**
     * super.clone copies each field as is, so the clone shares its arrays, option list and image
     * list with the original, and changing their contents shows in both.
     * CloneNotSupportedException cannot occur because the class implements Cloneable, and it is
     * rethrown as an unchecked exception.
     */
    @Override
    public Product clone() {
        try {
            return (Product) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Any code other than exactly "ru" falls back to the default title; currentLang must be
     * non-null because equals is called on it.
     */
    public String getTitleByLang(String currentLang) {
        return currentLang.equals("ru") ? getTitleRu() : getTitle();
    }

    /**
     * Same language rule and null requirement as getTitleByLang; both getters it chooses from
     * already turn null into an empty string.
     */
    public String getDescriptionByLang(String currentLang) {
        return currentLang.equals("ru") ? getDescription_ru() : getDescription();
    }

    /**
     * Adds the given amount to the current quantity through setQuantity; for example, 2 plus 3
     * gives 5, and a negative amount lowers the total.
     */
    public void addToQuantity(int quantity, boolean checkmin)
    {
        setQuantity(this.quantity + quantity);
    }

    /**
     * Passes false for checkmin.
     */
    public void addToQuantity(int quantity)
    {
        addToQuantity(quantity, false);
    }
}
