package com.zalbevik.app.model.general;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.ArrayList;

/**
 * A catalog category. parent is the id of the enclosing category, 0 for a root one. Cached in the
 * category table; children and selected are built by the screens and not stored.
 */
@Entity(tableName = "category")
public class Category implements Parcelable {
    @PrimaryKey
    private int id = 0;
    private int parent = 0;
    private String title = "";
    private String titleRu = "";
    private String image = "";
    /**
     * Never null, since callers read its size without a check. It travels with the parcel, so a
     * category handed to the next screen keeps its children.
     */
    @Ignore
    private ArrayList<Category> children = new ArrayList<>();
    @Ignore
    private boolean selected = false;

    public Category() {
    }

    /**
     * Reads in the order writeToParcel writes: id, parent, title, titleRu, image, children,
     * selected.
     */
    @Ignore
    protected Category(Parcel in) {
        id = in.readInt();
        parent = in.readInt();
        title = in.readString();
        titleRu = in.readString();
        image = in.readString();
        children = in.createTypedArrayList(CREATOR);
        selected = in.readByte() != 0;
    }

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(parent);
        dest.writeString(title);
        dest.writeString(titleRu);
        dest.writeString(image);
        dest.writeTypedList(children);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getParent() {
        return parent;
    }

    public void setParent(int parent) {
        this.parent = parent;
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

    public ArrayList<Category> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<Category> children) {
        this.children = children;
    }

    public void addChild(Category child) {
        children.add(child);
    }

    public void clearChildren() {
        children.clear();
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Only the exact "ru" picks the Russian title; anything else, null included, gives the
     * default one.
     */
    public String getTitleByLang(String currLang) {
        return "ru".equals(currLang) ? getTitleRu() : getTitle();
    }
}
