/*
 * Binds Product models into fixed-layout cards and reports row taps, add-to-cart taps and favorite
 * toggles to a subclass. Each bind sets the stock state, the localized title, prices, the discount
 * and new badges and the image, and replaces the favorite and add-to-cart listeners. A row tap is
 * wired once in the holder, while add-to-cart is rewired on every bind. updateList swaps the
 * contents of the caller's list in place and dispatches DiffUtil's row notifications.
 */
package com.zalbevik.app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.zalbevik.app.R;
import com.zalbevik.app.databinding.ItemProductFixedBinding;
import com.zalbevik.app.model.general.Product;
import com.zalbevik.app.utils.AppUtils;

import java.util.List;

public abstract class ProductFixedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    /**
     * The caller's list is held by reference: updateList and the favorite toggle change it, and
     * getProductList returns it as is.
     */
    private final List<Product> productList;
    private final String currentLang;

    protected ProductFixedAdapter(Context mContext, List<Product> productList, String currentLang, boolean removable, boolean enableVariations) {
        this.mContext = mContext;
        this.productList = productList;
        this.currentLang = currentLang;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached, because RecyclerView
        // adds the row itself.
        return new ProductHolder(ItemProductFixedBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @SuppressLint({"RtlHardcoded", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int pos) {

        // The bind argument is used for the lookup; the favorite listener reads the holder's
        // position when clicked.
        Product productItem = productList.get(pos);

        // The cast holds because onCreateViewHolder only creates this adapter's ProductHolder.
        ProductHolder holder = (ProductHolder) viewHolder;

        // A count of zero means out of stock. Each branch sets background, text colour, label,
        // enabled state and alpha, so a recycled card never keeps the other branch's look.
        if (productItem.getCount() == 0) {
            holder.binding.isHaveContainer.setBackgroundResource(R.drawable.background_is_have_not_in_ambar);
            holder.binding.isHaveText.setTextColor(ContextCompat.getColor(mContext, R.color.red));
            holder.binding.isHaveText.setText(R.string.no_in_ambar);
            holder.binding.addToCartButton.setEnabled(false);
            holder.binding.addToCartButton.setAlpha(0.5f);
        } else {
            holder.binding.isHaveContainer.setBackgroundResource(R.drawable.background_is_have_in_ambar);
            holder.binding.isHaveText.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            holder.binding.isHaveText.setText(R.string.have_in_ambar);
            holder.binding.addToCartButton.setEnabled(true);
            holder.binding.addToCartButton.setAlpha(1.0f);
        }

        holder.binding.productNameTextview.setText(productItem.getTitleByLang(currentLang));

        holder.binding.priceTextview.setText(AppUtils.getPriceLabel(productItem.getNewPrice()));
        holder.binding.oldPriceTextview.setText(AppUtils.getPriceLabelOnly(productItem.getOldPrice()));
        // The old price is hidden unless the new price is below it: new 45 and old 60 give -15, so
        // it is VISIBLE; new 60 and old 60 give 0, so it is GONE.
        holder.binding.oldPriceTextview.setVisibility(productItem.getNewPrice() - productItem.getOldPrice() >= 0 ? View.GONE : View.VISIBLE);
        // OR-ing in the flag keeps existing paint flags and is harmless on repeated binds.
        holder.binding.oldPriceTextview.setPaintFlags(holder.binding.oldPriceTextview.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        holder.binding.favoriteButton.setIconResource(productItem.isLiked() ? R.drawable.ic_favorite_selected : R.drawable.ic_favorite_outlined);

        // The progress bar is always hidden, so the Glide placeholder is the only loading
        // indicator.
        holder.binding.imageProgressbar.setVisibility(View.GONE);

        holder.binding.discountTv.setText(AppUtils.getDiscountPercent(productItem.getNewPrice(), productItem.getOldPrice()));
        // The discount badge shares the old price's test, so the badge and the struck-through
        // price show or hide together.
        holder.binding.discountView.setVisibility(productItem.getNewPrice() - productItem.getOldPrice() >= 0 ? View.GONE : View.VISIBLE);

        holder.binding.newView.setVisibility(productItem.isNew() ? View.VISIBLE : View.GONE);

        // The image path is appended to the host prefix. DATA caches the downloaded source bytes
        // rather than the fitted result, and the placeholder covers both loading and failure.
        Glide.with(mContext)
                .load("https://shop.example" + productItem.getMainImage())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .fitCenter()
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.binding.productImageview);

        holder.binding.favoriteButton.setOnClickListener(v -> {
            // The liked flag is flipped on the Product in the shared list, so a later rebind shows
            // the same icon.
            productItem.setLiked(!productItem.isLiked());
            holder.binding.favoriteButton.setIconResource(productItem.isLiked() ? R.drawable.ic_favorite_selected : R.drawable.ic_favorite_outlined);
            onWishClick(productItem, holder.getBindingAdapterPosition());
        });

        holder.binding.addToCartButton.setEnabled(productItem.getCount() != 0);

        // Setting the listener on every bind replaces the one from the row's previous item. The
        // position is read at click time and may be -1 for a row being removed.
        holder.binding.addToCartButton.setOnClickListener(v -> onItemSelect(holder.getBindingAdapterPosition()));
    }

    /**
     * Non-static, so the row listener can reach the outer onItemSelect. It is set once because it
     * reads the position only when tapped.
     */
    class ProductHolder extends RecyclerView.ViewHolder {

        ItemProductFixedBinding binding;

        ProductHolder(ItemProductFixedBinding itemProductBinding) {
            super(itemProductBinding.getRoot());

            binding = itemProductBinding;

            itemView.setOnClickListener(v -> onItemSelect(getBindingAdapterPosition()));
        }
    }

    public List<Product> getProductList() {
        return productList;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateList(List<Product> items) {
        // The diff reads the old contents, so it has to complete before clear(). Passing
        // productList itself as items would leave the list empty.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ProductDiffCallBack(productList, items));
        productList.clear();
        productList.addAll(items);
        // Issues per-row notifications from the diff so that RecyclerView can animate the changes.
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }


    public abstract void onChildItemSelect(int parentPosition, int position);

    public abstract void onQuantityChanged(Product product);

    public abstract void onItemSelect(int position);

    public abstract void onWishClick(Product product, int position);
}
