package com.zalbevik.app.model.general;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

/**
 * A named group of tags for a home row. type is set by the app: 1 for the regular groups, 2 for
 * the special group. The server sends the tags nested in the group; in the database they live in
 * tag_item, linked by tagGroupId, so tagItems is not a column.
 */
@Entity(tableName = "tag_group_item")
public class TagGroupItem {
    @PrimaryKey
    private int id;
    private String title;
    private String titleRu;
    private int type;
    @Ignore
    private List<TagItem> tagItems = new ArrayList<>();

    public TagGroupItem() {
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

    public String getTitleRu() {
        return titleRu;
    }

    public void setTitleRu(String titleRu) {
        this.titleRu = titleRu;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<TagItem> getTagItems() {
        return tagItems;
    }

    public void setTagItems(List<TagItem> tagItems) {
        this.tagItems = tagItems;
    }

    public String getTitleByLang(String currLang) {
        return "ru".equals(currLang) ? getTitleRu() : getTitle();
    }
}
