/*
 * Describes one idea entry with a title and a description in tm and ru variants and a Product
 * reference, and serves as the element type of IdeaGroupItem's list. writeToParcel writes the id,
 * the four strings and the Product, and the Parcel constructor, reached through CREATOR, reads
 * them in the same order. Language selection works as in IdeaGroupItem: only "ru" picks the ru
 * text.
 */
package com.zalbevik.app.model.general;

import android.os.Parcel;
import android.os.Parcelable;

public class IdeaItem implements Parcelable {
    private int id;
    private String titleTm;
    private String titleRu;
    private String descriptionTm;
    private String descriptionRu;
    /**
     * Written with writeParcelable, which records the concrete class name, so the read side needs
     * a class loader that can find Product.
     */
    private Product product;

    public IdeaItem() {}

    protected IdeaItem(Parcel in) {
        id = in.readInt();
        titleTm = in.readString();
        titleRu = in.readString();
        descriptionTm = in.readString();
        descriptionRu = in.readString();
        // Passes Product's class loader so that its CREATOR can be located; a product written as
        // null reads back as null.
        product = in.readParcelable(Product.class.getClassLoader());
    }

    public static final Creator<IdeaItem> CREATOR = new Creator<IdeaItem>() {
        @Override
        public IdeaItem createFromParcel(Parcel in) {
            return new IdeaItem(in);
        }

        @Override
        public IdeaItem[] newArray(int size) {
            return new IdeaItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(titleTm);
        dest.writeString(titleRu);
        dest.writeString(descriptionTm);
        dest.writeString(descriptionRu);
        // Passes flags on to the nested Product so that it sees the same write context as this
        // item.
        dest.writeParcelable(product, flags);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitleTm() {
        return titleTm;
    }

    public void setTitleTm(String titleTm) {
        this.titleTm = titleTm;
    }

    public String getTitleRu() {
        return titleRu;
    }

    public void setTitleRu(String titleRu) {
        this.titleRu = titleRu;
    }

    public String getDescriptionTm() {
        return descriptionTm;
    }

    public void setDescriptionTm(String descriptionTm) {
        this.descriptionTm = descriptionTm;
    }

    public String getDescriptionRu() {
        return descriptionRu;
    }

    public void setDescriptionRu(String descriptionRu) {
        this.descriptionRu = descriptionRu;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    /**
     * With currLang "ru" returns titleRu; "tm", "RU" or null give titleTm, since calling equals on
     * the literal never throws on null.
     */
    public String getTitleByLang(String currLang) {
        return "ru".equals(currLang) ? getTitleRu() : getTitleTm();
    }

    /**
     * Uses the same "ru"-only rule for the descriptions.
     */
    public String getDescriptionByLang(String currLang) {
        return "ru".equals(currLang) ? getDescriptionRu() : getDescriptionTm();
    }
}
