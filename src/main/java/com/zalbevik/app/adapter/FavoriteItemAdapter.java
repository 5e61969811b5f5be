/*
 * Shows a list of FavoriteItem entries as product cards: title in the given language, price, a
 * struck-through old price and discount badge when discounted, a main image loaded with Glide, and
 * a heart button. Subclasses supply the callbacks. Card and add-to-cart taps go to onItemSelect.
 * Heart taps flip the item's liked flag in place, then go to onWishClick. The adapter reads the
 * list it was given but never adds or removes entries itself.
 */
package com.zalbevik.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.zalbevik.app.R;
import com.zalbevik.app.databinding.ItemProductBinding;
import com.zalbevik.app.model.general.FavoriteItem;
import com.zalbevik.app.utils.AppUtils;

import java.util.List;

public abstract class FavoriteItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference. getProductList hands out this same list, and getItemCount reads it
     * directly, so outside changes must be followed by a notify call.
     */
    private final List<FavoriteItem> productList;
    private final Context mContext;
    private final String currentLang;

    protected FavoriteItemAdapter(Context mContext,
                                  List<FavoriteItem> productList,
                                  String currentLang,
                                  boolean isReorent,
                                  boolean isEnableChildes) {
        this.mContext = mContext;
        this.productList = productList;
        this.currentLang = currentLang;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProductHolder(ItemProductBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The bind argument is used for the lookup; onWishClick gets the holder's position as read
        // when the heart is tapped.
        FavoriteItem productItem = productList.get(position);
        // The cast holds because onCreateViewHolder only ever creates ProductHolder.
        ProductHolder productHolder = (ProductHolder) holder;

        productHolder.binding.productNameTextview.setText(productItem.getTitleByLang(currentLang));
        productHolder.binding.priceTextview.setText(AppUtils.getPriceLabel(productItem.getPrice()));
        productHolder.binding.oldPriceTextview.setText(AppUtils.getPriceLabelOnly(productItem.getOldPrice()));
        // The old price is hidden unless price is below old price. For example, price 80 and old
        // price 100 gives -20, so it shows. Price 100 and old price 0 gives 100, so it is hidden.
        productHolder.binding.oldPriceTextview.setVisibility(productItem.getPrice() - productItem.getOldPrice() >= 0 ? View.GONE : View.VISIBLE);
        // The flag is OR-ed into the existing flags, so other paint flags are kept and rebinding a
        // recycled view does not change the result.
        productHolder.binding.oldPriceTextview.setPaintFlags(productHolder.binding.oldPriceTextview.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        productHolder.binding.favoriteButton.setIconResource(productItem.isLiked() ?
                R.drawable.ic_favorite_selected : R.drawable.ic_favorite_outlined);

        // The progress bar is always hidden; the Glide placeholder covers the loading state.
        productHolder.binding.imageProgressbar.setVisibility(View.GONE);
        productHolder.binding.discountTv.setText(AppUtils.getDiscountPercent(productItem.getPrice(), productItem.getOldPrice()));
        productHolder.binding.discountView.setVisibility(productItem.getPrice() - productItem.getOldPrice() >= 0 ? View.GONE : View.VISIBLE);

        // DATA caching keeps the downloaded source bytes on disk. The same placeholder drawable is
        // shown both while loading and when the load fails.
        Glide.with(mContext).load("https://shop.example" + productItem.getMainImage())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .fitCenter()
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(productHolder.binding.productImageview);

        // A fresh listener is set on every bind, so a recycled card always acts on the item it
        // currently shows.
        productHolder.binding.favoriteButton.setOnClickListener(view -> {
            // The item in the list is mutated directly and the icon is updated here without a
            // notify call. The new state therefore survives rebinding, because onBindViewHolder
            // reads isLiked again.
            productItem.setLiked(!productItem.isLiked());
            productHolder.binding.favoriteButton.setIconResource(productItem.isLiked() ? R.drawable.ic_favorite_selected : R.drawable.ic_favorite_outlined);
            onWishClick(productItem, holder.getBindingAdapterPosition());
        });
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<FavoriteItem> getProductList() {
        return productList;
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    public abstract void onItemSelect(int pos);

    public abstract void onChildItemSelect(int parentPosition, int position);

    /**
     * By the time this is called, the item's liked flag already holds the new state. The position
     * can be RecyclerView.NO_POSITION while an adapter change is pending.
     */
    public abstract void onWishClick(FavoriteItem productItem, int pos);

    public abstract void onQuantityChanged(FavoriteItem productModel);

    class ProductHolder extends RecyclerView.ViewHolder {
        ItemProductBinding binding;

        ProductHolder(ItemProductBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // These listeners are set once per holder. They read the position at tap time, so they
            // stay correct after items move. Both the card and the add-to-cart button lead to the
            // same onItemSelect.
            itemView.setOnClickListener(view -> onItemSelect(getBindingAdapterPosition()));
            binding.addToCartButton.setOnClickListener(view -> onItemSelect(getBindingAdapterPosition()));
        }
    }
}
