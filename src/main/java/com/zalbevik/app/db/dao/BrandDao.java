package com.zalbevik.app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zalbevik.app.model.general.Brand;

import io.reactivex.Single;

import java.util.List;

/**
 * The brand table. A brand inserted again under the same id replaces the stored row.
 */
@Dao
public interface BrandDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Brand brand);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<Brand> brands);

    @Query("DELETE FROM brand")
    void deleteAll();

    @Query("SELECT * FROM brand")
    Single<List<Brand>> getItems();
}
