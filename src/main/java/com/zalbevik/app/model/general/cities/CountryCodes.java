package com.zalbevik.app.model.general.cities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A phone country code for the login and feedback spinners: code without "+", flag image path in
 * src, and the country name in two languages.
 */
public class CountryCodes implements Parcelable {
    private String code = "";
    private String src = "";
    private String title = "";
    private String title_ru = "";

    public CountryCodes() {
    }

    /**
     * Reads in the order writeToParcel writes: code, src, title, title_ru.
     */
    protected CountryCodes(Parcel in) {
        code = in.readString();
        src = in.readString();
        title = in.readString();
        title_ru = in.readString();
    }

    public static final Creator<CountryCodes> CREATOR = new Creator<CountryCodes>() {
        @Override
        public CountryCodes createFromParcel(Parcel in) {
            return new CountryCodes(in);
        }

        @Override
        public CountryCodes[] newArray(int size) {
            return new CountryCodes[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(src);
        dest.writeString(title);
        dest.writeString(title_ru);
    }

    public String getCode() {
        return code;
    }

    public String getSrc() {
        return src;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle_ru() {
        return title_ru;
    }
}
