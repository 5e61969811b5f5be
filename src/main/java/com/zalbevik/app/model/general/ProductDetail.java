/*
 * Holds a product record with prices as strings and brand, category, locations, tags and reasons
 * as nested objects, and passes it between Android components as a Parcelable. Product's
 * ProductDetail constructor reads it to build the flatter Product form. The parcel constructor
 * must read fields in the same order writeToParcel writes them, including the nested Brand and
 * Category objects and the typed lists. The brand and category getters replace a null with a new
 * empty object, while the list and string getters return fields as they are.
 */
package com.zalbevik.app.model.general;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalbevik.app.model.general.cities.CityItem;

import java.util.ArrayList;

public class ProductDetail implements Parcelable {
    private int id = 0;
    private String title = "";
    private String title_ru = "";
    private String main_image = "";
    private String description = "";
    private String description_ru = "";
    /**
     * Prices stay as strings here; the Product constructor turns them into floats through
     * AppUtils.toSafeFloat.
     */
    private String newprice = "";
    private String oldprice = "";
    private boolean is_special = false;
    private boolean isLiked = false;
    private int likes = 0;
    private int count = 0;
    /**
     * Brand and category start as empty objects, but a parcel or setter can replace them with
     * null, which their getters hide.
     */
    private Brand brand = new Brand();
    private int quantity = 0;
    private Category category = new Category();
    /**
     * These three lists have no initializer and stay null until set, and their getters return them
     * as they are, so callers must check for null before iterating.
     */
    private ArrayList<CityItem> location;
    private ArrayList<TagItem> tag;
    private ArrayList<TagItem> reason;
    private ArrayList<OptionValue> options = new ArrayList<OptionValue>();
    private ArrayList<ImageItem> images = new ArrayList<ImageItem>();

    public ProductDetail() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; Brand and Category are read with their own
     * class loaders so readParcelable can find and build the stored type.
     */
    protected ProductDetail(Parcel in) {
        id = in.readInt();
        title = in.readString();
        title_ru = in.readString();
        main_image = in.readString();
        description = in.readString();
        description_ru = in.readString();
        newprice = in.readString();
        oldprice = in.readString();
        is_special = in.readByte() != 0;
        isLiked = in.readByte() != 0;
        likes = in.readInt();
        count = in.readInt();
        brand = in.readParcelable(Brand.class.getClassLoader());
        quantity = in.readInt();
        category = in.readParcelable(Category.class.getClassLoader());
        location = in.createTypedArrayList(CityItem.CREATOR);
        tag = in.createTypedArrayList(TagItem.CREATOR);
        reason = in.createTypedArrayList(TagItem.CREATOR);
        options = in.createTypedArrayList(OptionValue.CREATOR);
        images = in.createTypedArrayList(ImageItem.CREATOR);
    }

    /**
     * Nested objects go through writeParcelable, which stores the class name before the content so
     * readParcelable can rebuild them; a null brand or category comes back as null. A new field
     * needs a matching read at the same position in the parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(title_ru);
        dest.writeString(main_image);
        dest.writeString(description);
        dest.writeString(description_ru);
        dest.writeString(newprice);
        dest.writeString(oldprice);
        dest.writeByte((byte) (is_special ? 1 : 0));
        dest.writeByte((byte) (isLiked ? 1 : 0));
        dest.writeInt(likes);
        dest.writeInt(count);
        dest.writeParcelable(brand, flags);
        dest.writeInt(quantity);
        dest.writeParcelable(category, flags);
        dest.writeTypedList(location);
        dest.writeTypedList(tag);
        dest.writeTypedList(reason);
        dest.writeTypedList(options);
        dest.writeTypedList(images);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProductDetail> CREATOR = new Creator<ProductDetail>() {
        @Override
        public ProductDetail createFromParcel(Parcel in) {
            return new ProductDetail(in);
        }

        @Override
        public ProductDetail[] newArray(int size) {
            return new ProductDetail[size];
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

    public String getTitle_ru() {
        return title_ru;
    }

    public void setTitle_ru(String title_ru) {
        this.title_ru = title_ru;
    }

    public String getMain_image() {
        return main_image;
    }

    public void setMain_image(String main_image) {
        this.main_image = main_image;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription_ru() {
        return description_ru;
    }

    public void setDescription_ru(String description_ru) {
        this.description_ru = description_ru;
    }

    public boolean isIs_special() {
        return is_special;
    }

    public void setIs_special(boolean is_special) {
        this.is_special = is_special;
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

    public int getCount() {
        return count;
    }

    /**
     * When brand is null, this returns a new empty Brand without storing it, so changes made to
     * that object are lost.
     */
    public Brand getBrand() {
        return brand == null ? new Brand() : brand;
    }

    public void setBrand(Brand brand) {
        this.brand = brand;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * Same null handling as getBrand: the empty Category is not stored in the field.
     */
    public Category getCategory() {
        return this.category == null ? new Category() : this.category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public ArrayList<CityItem> getLocation() {
        return location;
    }

    public void setLocation(ArrayList<CityItem> location) {
        this.location = location;
    }

    public ArrayList<TagItem> getTag() {
        return tag;
    }

    public void setTag(ArrayList<TagItem> tag) {
        this.tag = tag;
    }

    public ArrayList<TagItem> getReason() {
        return reason;
    }

    public void setReason(ArrayList<TagItem> reason) {
        this.reason = reason;
    }

    public ArrayList<OptionValue> getOptions() {
        return options;
    }

    public void setOptions(ArrayList<OptionValue> options) {
        this.options = options;
    }

    public String getNewprice() {
        return newprice;
    }

    public void setNewprice(String newprice) {
        this.newprice = newprice;
    }

    public String getOldprice() {
        return oldprice;
    }

    public void setOldprice(String oldprice) {
        this.oldprice = oldprice;
    }

    /**
     * Calling equals on the "ru" literal lets a null currentLang fall back to title instead of
     * throwing; unlike Product, neither title is checked for null here.
     */
    public String getTitleByLang(String currentLang) {
        return "ru".equals(currentLang) ? getTitle_ru() : getTitle();
    }

    public ArrayList<ImageItem> getImages() {
        return images;
    }

    public void setImages(ArrayList<ImageItem> images) {
        this.images = images;
    }
}
