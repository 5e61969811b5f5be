package com.zalbevik.app.model.general;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A delivery address of the user. city is a city id; cityName is filled by the screens from the
 * stored city list for display. The object is sent as it is to add or edit an address, and travels
 * in a Bundle from the address sheet back to its host.
 */
public class UserAddress implements Parcelable {
    private int id;
    private int user;
    private int city;
    private String cityName = "";
    private String mobile = "";
    private String fullname = "";
    private String email = "";
    private String addressLine1 = "";
    private int gender;
    private boolean selected;

    /**
     * Used by Gson, so that keys missing from an answer keep the defaults above.
     */
    private UserAddress() {
    }

    /**
     * A new address of the given user; everything else is filled in by the address sheet.
     */
    public UserAddress(int user) {
        this.user = user;
    }

    /**
     * Reads in the order writeToParcel writes: id, user, city, cityName, mobile, fullname, email,
     * addressLine1, gender, selected.
     */
    protected UserAddress(Parcel in) {
        id = in.readInt();
        user = in.readInt();
        city = in.readInt();
        cityName = in.readString();
        mobile = in.readString();
        fullname = in.readString();
        email = in.readString();
        addressLine1 = in.readString();
        gender = in.readInt();
        selected = in.readByte() != 0;
    }

    public static final Creator<UserAddress> CREATOR = new Creator<UserAddress>() {
        @Override
        public UserAddress createFromParcel(Parcel in) {
            return new UserAddress(in);
        }

        @Override
        public UserAddress[] newArray(int size) {
            return new UserAddress[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(user);
        dest.writeInt(city);
        dest.writeString(cityName);
        dest.writeString(mobile);
        dest.writeString(fullname);
        dest.writeString(email);
        dest.writeString(addressLine1);
        dest.writeInt(gender);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    public int getId() {
        return id;
    }

    public int getCity() {
        return city;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
