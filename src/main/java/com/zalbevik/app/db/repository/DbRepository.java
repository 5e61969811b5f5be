/*
 * Wraps the DAOs obtained from AppDatabase behind one object that screens and view models can
 * call. Read methods return the DAO's Single or Flowable unchanged for the caller to subscribe to.
 * Write methods start a Completable on a background scheduler and return nothing, so the caller
 * gets no completion or error signal, and a read issued right after a write may run before it.
 * Replace-style writes for brands, cities, tag groups and tag items first clear stored rows, wait
 * 100 ms, then insert the new list.
 */
package com.zalbevik.app.db.repository;

import android.app.Application;

import com.zalbevik.app.db.AppDatabase;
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
import com.zalbevik.app.model.general.TagGroupTagItem;
import com.zalbevik.app.model.general.TagItem;
import com.zalbevik.app.model.general.cities.CityItem;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class DbRepository {
    private final CategoryDao categoryDao;
    private final BrandDao brandDao;
    private final SliderDao sliderDao;
    private final CityItemDao cityItemDao;
    private final TagItemDao tagItemDao;
    private final TagGroupItemDao tagGroupItemDao;
    private final CartItemDao cartItemDao;
    private final FavoriteItemDao favoriteItemDao;

    /**
     * Each DAO is fetched once here from the database instance returned for this application and
     * reused by every later call.
     */
    public DbRepository(Application application) {
        AppDatabase db = AppDatabase.getDatabase(application);
        this.categoryDao = db.categoryDao();
        this.brandDao = db.brandDao();
        this.sliderDao = db.sliderDao();
        this.cityItemDao = db.getCityItemDao();
        this.tagItemDao = db.getTagItemDao();
        this.tagGroupItemDao = db.getTagGroupItemDao();
        this.cartItemDao = db.getCartItemDao();
        this.favoriteItemDao = db.getFavoriteItemDao();
    }

    /**
     * No subscribeOn or observeOn is added to reads, so the caller must choose the threads when
     * subscribing.
     */
    public Single<List<Category>> getCategories() {
        return categoryDao.getItems();
    }

    public Single<List<Slider>> getSliders() {
        return sliderDao.getItems();
    }

    /**
     * Subscribes immediately on the io scheduler and returns before the insert has run.
     */
    public void insert(Category category) {
        Completable.fromAction(() -> categoryDao.insert(category))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    public void insertCategoryList(List<Category> categories) {
        Completable.fromAction(() -> categoryDao.insert(categories))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    public void deleteAllCategory() {
        Completable.fromAction(categoryDao::deleteAll)
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    public Single<List<Brand>> getBrands(){
        return brandDao.getItems();
    }

    /**
     * deleteAll runs on the single-thread scheduler because of subscribeOn. delay without a
     * scheduler re-emits on RxJava's computation scheduler, so the insert in doOnComplete runs
     * there, at least 100 ms after the delete has finished. The observeOn before it does not
     * decide that thread. The list is inserted only if deleteAll completes without error.
     */
    public void insertBrands(List<Brand> brands){
        Completable.fromAction(brandDao::deleteAll)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.single())
                .delay(100, TimeUnit.MILLISECONDS)
                .doOnComplete(() -> brandDao.insert(brands))
                .subscribe();
    }

    public void insertSliders(List<Slider> sliders) {
        Completable.fromAction(() -> sliderDao.insert(sliders))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Adds one brand without clearing existing rows, unlike insertBrands.
     */
    public void insertBrand(Brand brand) {
        Completable.fromAction(() -> brandDao.insert(brand))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    public void deleteSliders() {
        Completable.fromAction(sliderDao::deleteAll)
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Follows the same clear, delay, then insert chain as insertBrands, with cityItemDao.clear as
     * the first step.
     */
    public void insertCities(List<CityItem> cityItems) {
        Completable.fromAction(cityItemDao::clear)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.single())
                .delay(100, TimeUnit.MILLISECONDS)
                .doOnComplete(() -> cityItemDao.insert(cityItems))
                .subscribe();

    }

    public Single<List<CityItem>> getCities() {
        return cityItemDao.getItems();
    }

    public void insertFavoriteItem(FavoriteItem favoriteItem) {
        Completable.fromAction(() -> favoriteItemDao.insert(favoriteItem))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    public void deleteFavoriteItem(int itemId) {
        Completable.fromAction(() -> favoriteItemDao.delete(itemId))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * The Flowable comes straight from the DAO, so any repeated emissions depend on how
     * getFavoriteList is defined.
     */
    public Flowable<List<FavoriteItem>> getFavoriteItems() {
        return favoriteItemDao.getFavoriteList();
    }

    /**
     * Follows the same clear, delay, then insert chain as insertBrands for tag groups.
     */
    public void insertTagGroups(List<TagGroupItem> tagGroupItems) {
        Completable.fromAction(tagGroupItemDao::clear)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.single())
                .delay(100, TimeUnit.MILLISECONDS)
                .doOnComplete(() -> tagGroupItemDao.insert(tagGroupItems))
                .subscribe();
    }

    public void insertTagGroup(TagGroupItem tagGroupItem) {
        Completable.fromAction(() -> tagGroupItemDao.insert(tagGroupItem))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    public Single<List<TagGroupTagItem>> getTagGroups(int type) {
        return tagGroupItemDao.getTagGroups(type);
    }

    /**
     * The early return is needed because tags.get(0) would throw on an empty list. Only the first
     * tag's group is cleared. For example, with tags in groups 3 and 5, rows of group 3 are
     * removed, rows of group 5 stay, and all the given tags are then inserted.
     */
    public void insertTagItems(List<TagItem> tags) {
        if (tags.isEmpty()) return;
        Completable.fromAction(() -> tagItemDao.clearByGroup(tags.get(0).getTagGroupId()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.single())
                .delay(100, TimeUnit.MILLISECONDS)
                .doOnComplete(() -> tagItemDao.insert(tags))
                .subscribe();
    }

    /**
     * The clear runs on the same single-thread scheduler as the clear steps of the replace-style
     * inserts, so those clears execute one at a time in subscription order. No delay or insert
     * follows it.
     */
    public void deleteTagItems(int groupId) {
        Completable.fromAction(() -> tagItemDao.clearByGroup(groupId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.single())
                .subscribe();
    }

    public Single<List<TagItem>> getTagItems(int tagGroupId) {
        return tagItemDao.getTags(tagGroupId);
    }

    public void insertCartItem(CartItem cartItem) {
        Completable.fromAction(() -> cartItemDao.insert(cartItem))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }
    /**
     * Removes every cart row on the io scheduler.
     */
    public void clearCartItems(){
        Completable.fromAction(cartItemDao::clear)
                .subscribeOn(Schedulers.io())
                .subscribe();
    }
    /**
     * A cart row is matched by both itemId and selectedAttributeId. The same item stored with
     * another attribute is left untouched.
     */
    public void deleteCartItem(int itemId,int selectedAttributeId) {
        Completable.fromAction(() -> cartItemDao.delete(itemId,selectedAttributeId))
                .subscribeOn(Schedulers.io())
                .subscribe();

    }

    /**
     * A quantity of exactly 0 turns into a delete, so updateQuantity(7, 0, 2) removes the row for
     * item 7 with attribute 2 instead of storing 0. Any other value, negatives included, is passed
     * to the DAO update as given.
     */
    public void updateQuantity(int itemId, int quantity,int selectedAttributeId) {
        if (quantity == 0) {
            deleteCartItem(itemId,selectedAttributeId);
        } else {
            Completable.fromAction(() -> cartItemDao.updateQuantity(itemId, quantity,selectedAttributeId))
                    .subscribeOn(Schedulers.io())
                    .subscribe();

        }
    }

    public Flowable<List<CartItem>> getCartItems() {
        return cartItemDao.getCartItems();
    }

    /**
     * The count is whatever the DAO query returns; the repository does not derive it from
     * getCartItems.
     */
    public Flowable<Integer> getCartItemCount() {
        return cartItemDao.getCartItemCount();
    }

}
