/*
 * Gives screens one lifecycle-aware entry point to the local database. Every method forwards its
 * arguments unchanged to a DbRepository built from the Application and returns its result as is.
 * Categories, sliders, brands, cities and tags are read as RxJava Single values, which deliver one
 * list per subscription. Favorites, cart items and the cart count come as Flowable, which can emit
 * repeatedly, so callers must subscribe to and dispose those themselves. Writes return nothing, so
 * callers see their effect only through later reads.
 */
package com.zalbevik.app.db.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.zalbevik.app.db.repository.DbRepository;
import com.zalbevik.app.model.general.Brand;
import com.zalbevik.app.model.general.CartItem;
import com.zalbevik.app.model.general.Category;
import com.zalbevik.app.model.general.FavoriteItem;
import com.zalbevik.app.model.general.Slider;
import com.zalbevik.app.model.general.TagGroupItem;
import com.zalbevik.app.model.general.TagGroupTagItem;
import com.zalbevik.app.model.general.TagItem;
import com.zalbevik.app.model.general.cities.CityItem;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

public class DbViewModel extends AndroidViewModel {
    /**
     * Created once per ViewModel, so it lives across configuration changes for as long as the
     * ViewModel does, and all calls below share it.
     */
    private final DbRepository mRep;

    public DbViewModel(Application application) {
        super(application);
        mRep = new DbRepository(application);
    }

    public void insert(Category category) {
        mRep.insert(category);
    }

    public void insertCategories(List<Category> categories) {
        mRep.insertCategoryList(categories);
    }

    /**
     * This overload of insert for brands maps to the repository's insertBrand, not to an insert
     * overload.
     */
    public void insert(Brand brand) {
        mRep.insertBrand(brand);
    }

    public void insertBrands(List<Brand> brands) {
        mRep.insertBrands(brands);
    }

    public void insertSliders(List<Slider> sliders) {
        mRep.insertSliders(sliders);
    }

    public void deleteAllCategories() {
        mRep.deleteAllCategory();
    }

    public void deleteSliders() {
        mRep.deleteSliders();
    }

    public Single<List<Category>> getCategories() {
        return mRep.getCategories();
    }

    public Single<List<Slider>> getSliders() {
        return mRep.getSliders();
    }

    public Single<List<Brand>> getBrands() {
        return mRep.getBrands();
    }

    public void insertCities(List<CityItem> cities) {
        mRep.insertCities(cities);
    }

    public Single<List<CityItem>> getCities() {
        return mRep.getCities();
    }

    public void insertFavoriteItem(FavoriteItem item) {
        mRep.insertFavoriteItem(item);
    }

    public void deleteFavoriteItem(int id) {
        mRep.deleteFavoriteItem(id);
    }

    public Flowable<List<FavoriteItem>> getFavoriteItems() {
        return mRep.getFavoriteItems();
    }

    public void insertTagGroups(List<TagGroupItem> tagGroupItems) {
        mRep.insertTagGroups(tagGroupItems);
    }

    public void insertTagGroup(TagGroupItem tagGroupItem) {
        mRep.insertTagGroup(tagGroupItem);
    }

    /**
     * Filters by typeId and yields TagGroupTagItem, not the TagGroupItem type that the insert
     * methods take.
     */
    public Single<List<TagGroupTagItem>> getTagGroups(int typeId) {
        return mRep.getTagGroups(typeId);
    }

    public void insertTagItems(List<TagItem> items) {
        mRep.insertTagItems(items);
    }

    public void deleteTagItems(int groupId) {
        mRep.deleteTagItems(groupId);
    }

    public Single<List<TagItem>> getTagItems(int groupId) {
        return mRep.getTagItems(groupId);
    }

    public void insertCartItem(CartItem item) {
        mRep.insertCartItem(item);
    }

    public void clearCartItems() {
        mRep.clearCartItems();
    }

    /**
     * Cart rows are addressed by the pair of item id and attribute id, so the same item with two
     * attributes is deleted separately; updateQuantity below takes the same pair.
     */
    public void deleteCartItem(int id, int attributeId) {
        mRep.deleteCartItem(id, attributeId);
    }

    public void updateQuantity(int id, int quantity, int attributeId) {
        mRep.updateQuantity(id, quantity, attributeId);
    }

    public Flowable<List<CartItem>> getCartItems() {
        return mRep.getCartItems();
    }

    public Flowable<Integer> getCartItemCount() {
        return mRep.getCartItemCount();
    }
}
