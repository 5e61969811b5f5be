package com.zalbevik.app.model.general;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A tag, e.g. an occasion or a holiday. Stored in tag_item under a local autoid, so the same tag
 * can sit in several groups; tagGroupId is the group it belongs to, 0 for tags outside any group
 * (the reasons list).
 */
@Entity(tableName = "tag_item")
public class TagItem implements Parcelable {
    /**
     * 0 until the row is stored; inserting a 0 lets the database pick the next value.
     */
    @PrimaryKey(autoGenerate = true)
    private long autoid;
    private int id;
    private int tagGroupId;
    private String title;
    private String titleRu;
    private String image;

    public TagItem() {
    }

    /**
     * Reads in the order writeToParcel writes: autoid, id, tagGroupId, title, titleRu, image.
     */
    @Ignore
    protected TagItem(Parcel in) {
        autoid = in.readLong();
        id = in.readInt();
        tagGroupId = in.readInt();
        title = in.readString();
        titleRu = in.readString();
        image = in.readString();
    }

    public static final Creator<TagItem> CREATOR = new Creator<TagItem>() {
        @Override
        public TagItem createFromParcel(Parcel in) {
            return new TagItem(in);
        }

        @Override
        public TagItem[] newArray(int size) {
            return new TagItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(autoid);
        dest.writeInt(id);
        dest.writeInt(tagGroupId);
        dest.writeString(title);
        dest.writeString(titleRu);
        dest.writeString(image);
    }

    public long getAutoid() {
        return autoid;
    }

    public void setAutoid(long autoid) {
        this.autoid = autoid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTagGroupId() {
        return tagGroupId;
    }

    public void setTagGroupId(int tagGroupId) {
        this.tagGroupId = tagGroupId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleRu() {
        return titleRu;
    }

    public void setTitleRu(String titleRu) {
        this.titleRu = titleRu;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Id 0 is the "show all" entry of a group: it is shown with a fixed label and no image, and a
     * tap on it lists the group's other tags.
     */
    public boolean isAll() {
        return id == 0;
    }

    public String getTitleByLang(String currLang) {
        return "ru".equals(currLang) ? getTitleRu() : getTitle();
    }
}
