package com.zalbevik.app.model.general;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One product picture: image is the full-size path, imageMini the small one for the pager.
 */
public class ImageItem implements Parcelable {
    private String image = "";
    private String imageMini = "";

    public ImageItem() {
    }

    /**
     * Reads in the order writeToParcel writes: image, imageMini.
     */
    protected ImageItem(Parcel in) {
        image = in.readString();
        imageMini = in.readString();
    }

    public static final Creator<ImageItem> CREATOR = new Creator<ImageItem>() {
        @Override
        public ImageItem createFromParcel(Parcel in) {
            return new ImageItem(in);
        }

        @Override
        public ImageItem[] newArray(int size) {
            return new ImageItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(image);
        dest.writeString(imageMini);
    }

    public String getImage() {
        return image;
    }

    public String getImageMini() {
        return imageMini;
    }
}
