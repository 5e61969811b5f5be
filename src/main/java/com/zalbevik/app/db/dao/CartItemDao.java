package com.zalbevik.app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zalbevik.app.model.general.CartItem;

import io.reactivex.Flowable;

import java.util.List;

/**
 * The cart_item table. A row is addressed by product id and option id together.
 */
@Dao
public interface CartItemDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(CartItem item);

    @Query("DELETE FROM cart_item")
    void clear();

    @Query("DELETE FROM cart_item WHERE id = :id AND option = :option")
    void delete(int id, int option);

    @Query("UPDATE cart_item SET quantity = :quantity WHERE id = :id AND option = :option")
    void updateQuantity(int id, int quantity, int option);

    /**
     * Emits the whole list again after every change to the table.
     */
    @Query("SELECT * FROM cart_item")
    Flowable<List<CartItem>> getCartItems();

    /**
     * Number of rows, not the sum of quantities.
     */
    @Query("SELECT COUNT(*) FROM cart_item")
    Flowable<Integer> getCartItemCount();
}
