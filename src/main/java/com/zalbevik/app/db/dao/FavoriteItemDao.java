package com.zalbevik.app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zalbevik.app.model.general.FavoriteItem;

import io.reactivex.Flowable;

import java.util.List;

/**
 * The favorite_item table, one row per liked product id.
 */
@Dao
public interface FavoriteItemDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(FavoriteItem item);

    @Query("DELETE FROM favorite_item WHERE id = :id")
    void delete(int id);

    /**
     * Emits the whole list again after every change to the table.
     */
    @Query("SELECT * FROM favorite_item")
    Flowable<List<FavoriteItem>> getFavoriteList();
}
