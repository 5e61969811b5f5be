/*
 * An option that Android can pass between screens as a Parcelable. All fields start at 0, an empty
 * string or false. Only selected has a setter, so after creation the selection is the only value
 * this class lets change. CREATOR and the Parcel constructor rebuild an option field by field in
 * the order writeToParcel wrote them.
 */
package com.zalbevik.app.model.general;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A variant of a product with its own title, image and prices. An id of 0 means no option, and
 * then the product's own prices apply. selected is screen state.
 */
public class OptionValue implements Parcelable {
    /**
     * CartItem takes these prices only when id is above 0. So a default option with newPrice 0
     * leaves a cart row at the product's price, not at 0.
     */
    private int id = 0;
    private String title = "";
    private String titleRu = "";
    private String image = "";
    private float newPrice = 0;
    private float oldPrice = 0;
    private boolean selected = false;

    public OptionValue() {
    }

    /**
     * Reads in the order writeToParcel writes: id, title, titleRu, image, newPrice, oldPrice,
     * selected.
     */
    protected OptionValue(Parcel in) {
        // A change to the order here must be matched in writeToParcel. Otherwise every later value
        // is read from the wrong place.
        id = in.readInt();
        title = in.readString();
        titleRu = in.readString();
        image = in.readString();
        newPrice = in.readFloat();
        oldPrice = in.readFloat();
        // Parcel has no boolean read here, so selected goes as one byte; any nonzero byte reads as
        // true.
        selected = in.readByte() != 0;
    }

    public static final Creator<OptionValue> CREATOR = new Creator<OptionValue>() {
        @Override
        public OptionValue createFromParcel(Parcel in) {
            return new OptionValue(in);
        }

        @Override
        public OptionValue[] newArray(int size) {
            return new OptionValue[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(titleRu);
        dest.writeString(image);
        dest.writeFloat(newPrice);
        dest.writeFloat(oldPrice);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleRu() {
        return titleRu;
    }

    public String getImage() {
        return image;
    }

    public float getNewPrice() {
        return newPrice;
    }

    public float getOldPrice() {
        return oldPrice;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * With "ru" an empty titleRu gives "" and does not fall back to title.
     */
    public String getTitleByLang(String currLang) {
        return "ru".equals(currLang) ? getTitleRu() : getTitle();
    }
}
