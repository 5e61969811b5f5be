package com.zalbevik.app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zalbevik.app.model.general.Category;

import io.reactivex.Single;

import java.util.List;

/**
 * The category table, all levels in one flat list; screens build the tree from parent ids.
 */
@Dao
public interface CategoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Category category);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<Category> categories);

    @Query("DELETE FROM category")
    void deleteAll();

    @Query("SELECT * FROM category")
    Single<List<Category>> getItems();
}
