/*
 * Room stores and reads the city list here: list inserts, a full clear and a one-shot read of
 * every row.
 */
package com.zalbevik.app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zalbevik.app.model.general.cities.CityItem;

import io.reactivex.Single;

import java.util.List;

/**
 * The city_item table: the delivery cities.
 */
@Dao
public interface CityItemDao {
    /**
     * Rows whose key already exists are replaced, not duplicated.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<CityItem> cities);

    @Query("DELETE FROM city_item")
    void clear();

    /**
     * Emits once; later table changes are not pushed.
     */
    @Query("SELECT * FROM city_item")
    Single<List<CityItem>> getItems();
}
