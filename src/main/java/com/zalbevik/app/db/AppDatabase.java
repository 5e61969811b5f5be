package com.zalbevik.app.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.zalbevik.app.db.dao.BrandDao;
import com.zalbevik.app.db.dao.CartItemDao;
import com.zalbevik.app.db.dao.CategoryDao;
import com.zalbevik.app.db.dao.CityItemDao;
import com.zalbevik.app.db.dao.FavoriteItemDao;
import com.zalbevik.app.db.dao.SliderDao;
import com.zalbevik.app.db.dao.TagGroupItemDao;
import com.zalbevik.app.db.dao.TagItemDao;
import com.zalbevik.app.model.general.Brand;
import com.zalbevik.app.model.general.CartItem;
import com.zalbevik.app.model.general.Category;
import com.zalbevik.app.model.general.FavoriteItem;
import com.zalbevik.app.model.general.Slider;
import com.zalbevik.app.model.general.TagGroupItem;
import com.zalbevik.app.model.general.TagItem;
import com.zalbevik.app.model.general.cities.CityItem;
import com.zalbevik.app.utils.AppConstants;

/**
 * The app's local database: the catalog cache, the cart and the liked products. Room generates the
 * implementation. Queries must not run on the main thread; DbRepository and the screens move them
 * to background schedulers.
 */
@Database(entities = {Brand.class, Category.class, Slider.class, CityItem.class, TagItem.class,
        TagGroupItem.class, CartItem.class, FavoriteItem.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    private static volatile AppDatabase instance;

    public abstract BrandDao brandDao();

    public abstract CategoryDao categoryDao();

    public abstract SliderDao sliderDao();

    public abstract CityItemDao getCityItemDao();

    public abstract TagItemDao getTagItemDao();

    public abstract TagGroupItemDao getTagGroupItemDao();

    public abstract CartItemDao getCartItemDao();

    public abstract FavoriteItemDao getFavoriteItemDao();

    /**
     * One instance per process, built on the application context on first use.
     */
    public static AppDatabase getDatabase(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                            AppDatabase.class, AppConstants.DB_NAME).build();
                }
            }
        }
        return instance;
    }
}
