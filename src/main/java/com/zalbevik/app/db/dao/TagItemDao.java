package com.zalbevik.app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zalbevik.app.model.general.TagItem;

import io.reactivex.Single;

import java.util.List;

/**
 * The tag_item table. tagGroupId 0 holds the tags outside any group (reasons), above 0 the tags
 * of a group.
 */
@Dao
public interface TagItemDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<TagItem> tags);

    @Query("DELETE FROM tag_item WHERE tagGroupId=0")
    void clearNonGrouped();

    @Query("DELETE FROM tag_item WHERE tagGroupId>0")
    void clearGrouped();

    @Query("DELETE FROM tag_item WHERE tagGroupId=:groupId")
    void clearByGroup(int groupId);

    @Query("SELECT * FROM tag_item WHERE  tagGroupId=:tagGroupId ORDER BY id ASC")
    Single<List<TagItem>> getTags(int tagGroupId);
}
