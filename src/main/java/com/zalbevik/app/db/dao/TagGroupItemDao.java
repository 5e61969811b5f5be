package com.zalbevik.app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.zalbevik.app.model.general.TagGroupItem;
import com.zalbevik.app.model.general.TagGroupTagItem;

import io.reactivex.Single;

import java.util.List;

/**
 * The tag_group_item table. The tags of a group are read from tag_item with it.
 */
@Dao
public interface TagGroupItemDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(TagGroupItem item);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<TagGroupItem> items);

    @Query("DELETE FROM tag_group_item")
    void clear();

    /**
     * Groups of one type (1 regular, 2 special), each with its tags. The group rows and their tags
     * are read in one transaction.
     */
    @Transaction
    @Query("SELECT * FROM tag_group_item WHERE type = :type ORDER BY id ASC")
    Single<List<TagGroupTagItem>> getTagGroups(int type);
}
