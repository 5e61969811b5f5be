/*
 * A brand that Room can store and Android can pass between screens as a Parcelable. Room uses the
 * no-arg constructor because the Parcel constructor is marked @Ignore, and CREATOR rebuilds a
 * Brand from a parcel through that Parcel constructor.
 */
package com.zalbevik.app.model.general;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A product brand. Cached in the brand table, keyed by the server id.
 */
@Entity(tableName = "brand")
public class Brand implements Parcelable {
    /**
     * Starting at 0 and empty strings keeps a new Brand free of null title and image, though a
     * setter or a parcel read can still put null in.
     */
    @PrimaryKey
    private int id = 0;
    private String title = "";
    private String image = "";

    public Brand() {
    }

    /**
     * Reads in the order writeToParcel writes: id, title, image.
     */
    @Ignore
    protected Brand(Parcel in) {
        // A field added later needs the same position on both sides, or every value after it is
        // read from the wrong place.
        id = in.readInt();
        title = in.readString();
        image = in.readString();
    }

    public static final Creator<Brand> CREATOR = new Creator<Brand>() {
        @Override
        public Brand createFromParcel(Parcel in) {
            return new Brand(in);
        }

        @Override
        public Brand[] newArray(int size) {
            return new Brand[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because the object carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(image);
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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
