/*
 * Holds the city list response: a versions object, city items, response and message strings,
 * country phone codes and working hours, each mapped from a JSON key by @SerializedName. It is
 * also Parcelable, so the constructor and writeToParcel must read and write the six fields in the
 * same order. Gson parsing and parcel transfer are separate paths, and only the parcel path
 * depends on that order.
 */
package com.zalbevik.app.model.general.cities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CitiesModel implements Parcelable {
    @SerializedName("versions")
    private Versions versions;

    @SerializedName("data")
    private List<CityItem> data;

    @SerializedName("response")
    private String response;

    @SerializedName("message")
    private String message;

    @SerializedName("countryPhones")
    private List<CountryCodes> countryPhones;

    @SerializedName("workingHours")
    private List<WorkingHours> workingHours;

    /**
     * Reads fields in exactly the order writeToParcel writes them: data, versions, response,
     * message, countryPhones, workingHours. Moving one line without its twin misaligns every later
     * read.
     */
    protected CitiesModel(Parcel in) {
        data = in.createTypedArrayList(CityItem.CREATOR);
        // Passes the Versions class loader so readParcelable can rebuild the nested object.
        versions = in.readParcelable(Versions.class.getClassLoader());
        response = in.readString();
        message = in.readString();
        countryPhones = in.createTypedArrayList(CountryCodes.CREATOR);
        workingHours = in.createTypedArrayList(WorkingHours.CREATOR);
    }

    public static final Parcelable.Creator<CitiesModel> CREATOR = new Parcelable.Creator<CitiesModel>() {
        @Override
        public CitiesModel createFromParcel(Parcel in) {
            return new CitiesModel(in);
        }

        @Override
        public CitiesModel[] newArray(int size) {
            return new CitiesModel[size];
        }
    };

    public List<CityItem> getData() {
        return data;
    }

    public void setData(List<CityItem> data) {
        this.data = data;
    }

    public Versions getVersions() {
        return versions;
    }

    public void setVersions(Versions versions) {
        this.versions = versions;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<CountryCodes> getCountryPhones() {
        return countryPhones;
    }

    public void setCountryPhones(List<CountryCodes> countryPhones) {
        this.countryPhones = countryPhones;
    }

    public List<WorkingHours> getWorkingHours() {
        return workingHours;
    }

    public void setWorkingHours(List<WorkingHours> workingHours) {
        this.workingHours = workingHours;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes each item through its own writeToParcel, matching the
        // createTypedArrayList calls that rebuild items with each type's CREATOR.
        dest.writeTypedList(data);
        dest.writeParcelable(versions, flags);
        dest.writeString(response);
        dest.writeString(message);
        dest.writeTypedList(countryPhones);
        dest.writeTypedList(workingHours);
    }
}
