package com.zalbevik.app.model.general.cities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A delivery city. Rows of the city_item table are keyed by the server id. The selected flag is
 * for the city list only and is not stored.
 */
@Entity(tableName = "city_item")
public class CityItem implements Parcelable {
    @PrimaryKey
    private int id;
    private String title = "";
    @Ignore
    private boolean selected = false;

    public CityItem() {
    }

    /**
     * Only the id is set, e.g. to mark the current city in a list that is matched by id.
     */
    @Ignore
    public CityItem(int id) {
        this.id = id;
    }

    /**
     * Reads in the order writeToParcel writes: id, title, selected.
     */
    @Ignore
    protected CityItem(Parcel in) {
        id = in.readInt();
        title = in.readString();
        selected = in.readByte() != 0;
    }

    public static final Creator<CityItem> CREATOR = new Creator<CityItem>() {
        @Override
        public CityItem createFromParcel(Parcel in) {
            return new CityItem(in);
        }

        @Override
        public CityItem[] newArray(int size) {
            return new CityItem[size];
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
        dest.writeByte((byte) (selected ? 1 : 0));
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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
