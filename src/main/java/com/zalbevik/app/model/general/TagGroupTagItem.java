package com.zalbevik.app.model.general;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.List;

/**
 * A stored tag group together with its stored tags, as Room reads them in one query.
 */
public class TagGroupTagItem {
    @Embedded
    private TagGroupItem tagGroup;

    @Relation(parentColumn = "id", entityColumn = "tagGroupId")
    private List<TagItem> tagItems;

    public TagGroupItem getTagGroup() {
        return tagGroup;
    }

    public void setTagGroup(TagGroupItem tagGroup) {
        this.tagGroup = tagGroup;
    }

    public List<TagItem> getTagItems() {
        return tagItems;
    }

    public void setTagItems(List<TagItem> tagItems) {
        this.tagItems = tagItems;
    }
}
