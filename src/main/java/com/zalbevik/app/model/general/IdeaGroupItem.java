/*
 * Groups a list of IdeaItem entries under a title and a description held in tm and ru variants,
 * plus an expanded flag kept with the data. As a Parcelable, writeToParcel emits the id, the four
 * strings, the nested item list and the flag in that order. The Parcel constructor, reached
 * through CREATOR, reads them back in the same order and rebuilds each item through
 * IdeaItem.CREATOR. getTitleByLang and getDescriptionByLang return the ru text only for the exact
 * code "ru".
 */
package com.zalbevik.app.model.general;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class IdeaGroupItem implements Parcelable {
    private int id;
    private String titleTm;
    private String titleRu;
    private String descriptionTm;
    private String descriptionRu;
    /**
     * Held by reference: getIdeaList and setIdeaList neither copy nor wrap it, so changes made
     * through either are seen by the group.
     */
    private List<IdeaItem> ideaList;
    /**
     * Travels through a Parcel as one byte, so an expanded state set on this object is restored on
     * the rebuilt copy.
     */
    private boolean expanded;

    /**
     * Leaves the list null and expanded false until setters run.
     */
    public IdeaGroupItem() {}

    protected IdeaGroupItem(Parcel in) {
        id = in.readInt();
        titleTm = in.readString();
        titleRu = in.readString();
        descriptionTm = in.readString();
        descriptionRu = in.readString();
        // Builds each element with IdeaItem.CREATOR; a list written as null by writeTypedList
        // comes back as null, not as an empty list.
        ideaList = in.createTypedArrayList(IdeaItem.CREATOR);
        // Any nonzero byte reads as true, matching the 1 or 0 written below.
        expanded = in.readByte() != 0;
    }

    public static final Creator<IdeaGroupItem> CREATOR = new Creator<IdeaGroupItem>() {
        @Override
        public IdeaGroupItem createFromParcel(Parcel in) {
            return new IdeaGroupItem(in);
        }

        @Override
        public IdeaGroupItem[] newArray(int size) {
            return new IdeaGroupItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(titleTm);
        dest.writeString(titleRu);
        dest.writeString(descriptionTm);
        dest.writeString(descriptionRu);
        // Elements are written without their class names, which is why the read side must name
        // IdeaItem.CREATOR explicitly.
        dest.writeTypedList(ideaList);
        dest.writeByte((byte) (expanded ? 1 : 0));
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitleTm() {
        return titleTm;
    }

    public void setTitleTm(String titleTm) {
        this.titleTm = titleTm;
    }

    public String getTitleRu() {
        return titleRu;
    }

    public void setTitleRu(String titleRu) {
        this.titleRu = titleRu;
    }

    public String getDescriptionTm() {
        return descriptionTm;
    }

    public void setDescriptionTm(String descriptionTm) {
        this.descriptionTm = descriptionTm;
    }

    public String getDescriptionRu() {
        return descriptionRu;
    }

    public void setDescriptionRu(String descriptionRu) {
        this.descriptionRu = descriptionRu;
    }

    public List<IdeaItem> getIdeaList() {
        return ideaList;
    }

    public void setIdeaList(List<IdeaItem> ideaList) {
        this.ideaList = ideaList;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Case-sensitive match on the literal: "ru" returns titleRu, while "RU", "en" or null all fall
     * back to titleTm without throwing.
     */
    public String getTitleByLang(String currLang) {
        return "ru".equals(currLang) ? getTitleRu() : getTitleTm();
    }

    /**
     * Applies the same rule as getTitleByLang to the descriptions.
     */
    public String getDescriptionByLang(String currLang) {
        return "ru".equals(currLang) ? getDescriptionRu() : getDescriptionTm();
    }

}
