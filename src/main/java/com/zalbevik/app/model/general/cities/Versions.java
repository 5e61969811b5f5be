/*
 * Carries the newest Android app version string, which a server answer fills and which can travel
 * between screens as a Parcelable; its single field is written and read back in the same slot.
 */
package com.zalbevik.app.model.general.cities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Newest app version per platform as dotted integers, e.g. "1.2.3". Only android is read.
 */
public class Versions implements Parcelable {
    private String android = "";

    public Versions() {
    }

    /**
     * Reads the one string that writeToParcel writes.
     */
    protected Versions(Parcel in) {
        android = in.readString();
    }

    public static final Creator<Versions> CREATOR = new Creator<Versions>() {
        @Override
        public Versions createFromParcel(Parcel in) {
            return new Versions(in);
        }

        @Override
        public Versions[] newArray(int size) {
            return new Versions[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(android);
    }

    public String getAndroid() {
        return android;
    }
}
