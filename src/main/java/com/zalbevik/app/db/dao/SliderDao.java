/*
 * Room stores and reads cached slider rows here: list inserts, a full delete and a one-shot read
 * of every row.
 */
package com.zalbevik.app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zalbevik.app.model.general.Slider;

import io.reactivex.Single;

import java.util.List;

/**
 * The slider table: the cached home banners.
 */
@Dao
public interface SliderDao {
    /**
     * A slider whose key already exists replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<Slider> sliders);

    @Query("DELETE FROM slider")
    void deleteAll();

    /**
     * Emits once and is not updated by later writes.
     */
    @Query("SELECT * FROM slider")
    Single<List<Slider>> getItems();
}
