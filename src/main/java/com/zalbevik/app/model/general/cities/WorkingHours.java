package com.zalbevik.app.model.general.cities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Opening hours of one weekday. day runs 0 = Monday to 6 = Sunday; the times are "HH:mm:ss" and
 * may be null when the day has none.
 */
public class WorkingHours implements Parcelable {
    private int day;
    private String startTime;
    private String endTime;

    public WorkingHours() {
    }

    /**
     * Reads in the order writeToParcel writes: day, startTime, endTime.
     */
    protected WorkingHours(Parcel in) {
        day = in.readInt();
        startTime = in.readString();
        endTime = in.readString();
    }

    public static final Creator<WorkingHours> CREATOR = new Creator<WorkingHours>() {
        @Override
        public WorkingHours createFromParcel(Parcel in) {
            return new WorkingHours(in);
        }

        @Override
        public WorkingHours[] newArray(int size) {
            return new WorkingHours[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(day);
        dest.writeString(startTime);
        dest.writeString(endTime);
    }

    public int getDay() {
        return day;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
