/*
 * A parcelable list entry that pairs an integer key with a display value, plus a selected flag, an
 * optional description and an image given either as a resource id or as a string. Each constructor
 * sets a different subset of fields, and the rest keep their defaults. Writing to and reading from
 * a Parcel use the same field order, which lets instances travel in bundles and intents.
 */
package com.zalbevik.app.model.general;

import android.os.Parcel;
import android.os.Parcelable;

public class BasicListItem implements Parcelable {

    /**
     * Rebuilds items through the protected Parcel constructor.
     */
    public static final Creator<BasicListItem> CREATOR = new Creator<BasicListItem>() {
        @Override
        public BasicListItem createFromParcel(Parcel in) {
            return new BasicListItem(in);
        }

        @Override
        public BasicListItem[] newArray(int size) {
            return new BasicListItem[size];
        }
    };
    private int key;
    private String value;
    private boolean selected = false;
    /**
     * 0 and an empty string stay as the image defaults when no constructor sets them.
     */
    private int imgResource = 0;
    private String image = "";
    private String description;

    public BasicListItem() {
        key = 0;
        value = "";
    }

    public BasicListItem(int key, String value) {
        this.key = key;
        this.value = value;
    }

    public BasicListItem(int key, String value, int imgResource) {
        this.key = key;
        this.value = value;
        this.imgResource = imgResource;
    }

    public BasicListItem(int key, String value, String image) {
        this.key = key;
        this.value = value;
        this.image = image;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: key, value, description,
     * selected as a byte, image resource, image string. Changing one side without the other
     * corrupts every later field.
     */
    protected BasicListItem(Parcel in) {
        key = in.readInt();
        value = in.readString();
        description = in.readString();
        selected = in.readByte() != 0;
        imgResource = in.readInt();
        image = in.readString();
    }

    public BasicListItem(int key, String value, String description, boolean selected) {
        this.key = key;
        this.value = value;
        this.description = description;
        this.selected = selected;
    }

    public BasicListItem(int key, String value, int imgResource, boolean selected) {
        this.key = key;
        this.value = value;
        this.imgResource = imgResource;
        this.selected = selected;

    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getImgResource() {
        return imgResource;
    }

    public void setImgResource(int imgResource) {
        this.imgResource = imgResource;
    }

    public String getDescription() {
        // A null description, left by the constructors that don't take one, reads as an empty
        // string.
        return description == null ? "" : description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(key);
        parcel.writeString(value);
        parcel.writeString(description);
        // The boolean travels as one byte, 1 or 0, which matches the nonzero test when reading.
        parcel.writeByte((byte) (selected ? 1 : 0));
        parcel.writeInt(imgResource);
        parcel.writeString(image);
    }
}
