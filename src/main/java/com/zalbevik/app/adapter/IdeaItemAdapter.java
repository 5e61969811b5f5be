/*
 * Shows a list of idea cards, each with a localized title and description plus an embedded product
 * card: name, price, an optional struck-through old price, a discount badge, a new badge, a
 * favorite button and an image. onBindViewHolder reads the IdeaItem at the position and its
 * Product. It fills every view from them in the language code given at construction. Favorite taps
 * flip the product's liked flag in place and then call onWishClick. Card taps call
 * onProductSelected. Subclasses supply both callbacks.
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
import com.zalbevik.app.databinding.ItemIdeaBinding;
import com.zalbevik.app.model.general.IdeaItem;
import com.zalbevik.app.model.general.Product;
import com.zalbevik.app.utils.AppUtils;

import java.util.List;

public abstract class IdeaItemAdapter extends RecyclerView.Adapter<IdeaItemAdapter.IdeaHolder> {
    private final Context mContext;
    /**
     * Held by reference, not copied. getItemCount and binding read it live, so a caller that
     * changes the list must notify the adapter.
     */
    private final List<IdeaItem> items;
    private final String currLang;

    public IdeaItemAdapter(Context context, List<IdeaItem> items, String lang) {
        mContext = context;
        this.items = items;
        currLang = lang;
    }

    @NonNull
    @Override
    public IdeaHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new IdeaHolder(
                ItemIdeaBinding.inflate(LayoutInflater.from(mContext), parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull IdeaHolder holder, int position) {
        IdeaItem item = items.get(position);
        holder.binding.titleTv.setText(item.getTitleByLang(currLang));
        holder.binding.descriptionTv.setText(item.getDescriptionByLang(currLang));

        Product product = item.getProduct();

        holder.binding.productLayout.productNameTextview.setText(product.getTitleByLang(currLang));
        holder.binding.productLayout.priceTextview.setText(
                AppUtils.getPriceLabel(product.getNewPrice())
        );
        holder.binding.productLayout.oldPriceTextview.setText(
                AppUtils.getPriceLabelOnly((product.getOldPrice()))
        );

        // The old price is shown only when the new price is lower. New 80 and old 100 give -20, so
        // it stays visible; new 100 and old 100 give 0, which hides it. Both branches set
        // visibility, so a recycled holder never keeps the previous state.
        if (product.getNewPrice() - product.getOldPrice() >= 0)
            holder.binding.productLayout.oldPriceTextview.setVisibility(View.GONE);
        else holder.binding.productLayout.oldPriceTextview.setVisibility(View.VISIBLE);
        // OR-ing the strike-through flag is idempotent, so binding the same recycled view again
        // leaves the paint unchanged.
        holder.binding.productLayout.oldPriceTextview
                .setPaintFlags(holder.binding.productLayout.oldPriceTextview.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        holder.binding.productLayout.favoriteButton.setIconResource(
                product.isLiked() ? R.drawable.ic_favorite_selected : R.drawable.ic_favorite_outlined
        );
        // The progress view is hidden at once instead of waiting for the image; the placeholder
        // covers the loading time.
        holder.binding.productLayout.imageProgressbar.setVisibility(View.GONE);
        holder.binding.productLayout.discountTv.setText(
                AppUtils.getDiscountPercent(product.getNewPrice(), product.getOldPrice())
        );
        // This is the same test as for the old price, so the discount badge and the struck-through
        // price always appear or disappear together.
        if (product.getNewPrice() - product.getOldPrice() >= 0)
            holder.binding.productLayout.discountView.setVisibility(View.GONE);
        else holder.binding.productLayout.discountView.setVisibility(View.VISIBLE);

        holder.binding.productLayout.newView.setVisibility(product.isNew() ? View.VISIBLE : View.GONE);

        Glide.with(mContext)
                .load("https://shop.example" + product.getMainImage())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .fitCenter()
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.binding.productLayout.productImageview);

        // The listener is reassigned on every bind, so a recycled holder acts on the product it
        // now shows. The flag is toggled on the shared Product object before the callback runs, so
        // the subclass sees the new value and a later rebind draws the matching icon.
        holder.binding.productLayout.favoriteButton.setOnClickListener(view -> {
            product.setLiked(!product.isLiked());
            holder.binding.productLayout.favoriteButton.setIconResource(
                    product.isLiked() ? R.drawable.ic_favorite_selected : R.drawable.ic_favorite_outlined);
            onWishClick(product);
        });

        holder.binding.productLayout.cardView.setOnClickListener(view -> onProductSelected(item.getProduct()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public abstract void onProductSelected(Product product);

    public abstract void onWishClick(Product product);

    static class IdeaHolder extends RecyclerView.ViewHolder {
        ItemIdeaBinding binding;

        IdeaHolder(@NonNull ItemIdeaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
