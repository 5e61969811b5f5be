/*
 * Binds Product models into grid cards and reports taps to a subclass through onItemSelect and
 * onWishClick. onBindViewHolder sets stock state, the localized title, prices, the discount and
 * new badges, the image and a favorite toggle. Both stock branches set every affected property, so
 * a recycled holder carries nothing over from its previous row. updateList replaces the contents
 * of the same list instance in place and lets DiffUtil issue the row notifications.
 */
package com.zalbevik.app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.zalbevik.app.R;
import com.zalbevik.app.databinding.ItemProductBinding;
import com.zalbevik.app.model.general.Product;
import com.zalbevik.app.utils.AppUtils;

import java.util.List;

public abstract class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    /**
     * The caller's list is kept by reference: updateList and the favorite toggle change it, and
     * getProductList returns this same instance.
     */
    private final List<Product> productList;
    /**
     * Passed to getTitleByLang on every bind to choose the title text.
     */
    private final String currentLang;

    protected ProductAdapter(Context mContext, List<Product> productList, String currentLang) {
        this.mContext = mContext;
        this.productList = productList;
        this.currentLang = currentLang;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent supplies layout params while attachToRoot stays false, because RecyclerView
        // attaches the row view itself.
        return new ProductHolder(ItemProductBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @SuppressLint({"RtlHardcoded", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int pos) {

        // The bind argument is used for the lookup; the favorite listener below reads the holder's
        // position when clicked.
        Product productItem = productList.get(pos);

        // The cast holds because onCreateViewHolder only creates ProductHolder.
        ProductHolder holder = (ProductHolder) viewHolder;

        // A count of exactly zero marks the product out of stock and dims and disables
        // add-to-cart. The else branch restores every one of these properties, or a recycled
        // holder would keep the disabled button.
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
        // The old price shows only when the new price is lower. With new 80 and old 100 the
        // difference is -20, so it is VISIBLE; equal prices give 0, so it is GONE.
        holder.binding.oldPriceTextview.setVisibility(productItem.getNewPrice() - productItem.getOldPrice() >= 0 ? View.GONE : View.VISIBLE);
        // OR-ing the strike-through flag keeps the view's other paint flags, and repeating it on
        // later binds changes nothing.
        holder.binding.oldPriceTextview.setPaintFlags(holder.binding.oldPriceTextview.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        holder.binding.favoriteButton.setIconResource(productItem.isLiked() ? R.drawable.ic_favorite_selected : R.drawable.ic_favorite_outlined);

        holder.binding.imageProgressbar.setVisibility(View.GONE);

        // The discount badge uses the same new-minus-old test as the old price, so the two appear
        // together.
        holder.binding.discountTv.setText(AppUtils.getDiscountPercent(productItem.getNewPrice(), productItem.getOldPrice()));
        holder.binding.discountView.setVisibility(productItem.getNewPrice() - productItem.getOldPrice() >= 0 ? View.GONE : View.VISIBLE);

        holder.binding.newView.setVisibility(productItem.isNew() ? View.VISIBLE : View.GONE);

        Log.d("TAG_image_image", "onBindViewHolder: " + productItem.getMainImage());

        Glide.with(mContext)
                .load("https://shop.example" + productItem.getMainImage())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .fitCenter()
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.binding.productImageview);
        // A name that is unique per product id lets a shared-element transition find this image.
        ViewCompat.setTransitionName(holder.binding.productImageview, "product" + productItem.getId());

        holder.binding.favoriteButton.setOnClickListener(v -> {
            // The toggle edits the Product held in the list, so later binds of this row show the
            // new state without an updateList call.
            productItem.setLiked(!productItem.isLiked());
            holder.binding.favoriteButton.setIconResource(productItem.isLiked() ? R.drawable.ic_favorite_selected : R.drawable.ic_favorite_outlined);
            onWishClick(productItem, holder.getBindingAdapterPosition());
        });

    }

    /**
     * Non-static, so its listeners can call the outer adapter's abstract onItemSelect. The
     * listeners are set once per holder because they read the position at click time; a row being
     * removed passes RecyclerView.NO_POSITION (-1).
     */
    class ProductHolder extends RecyclerView.ViewHolder {

        ItemProductBinding binding;

        ProductHolder(ItemProductBinding itemProductBinding) {
            super(itemProductBinding.getRoot());

            binding = itemProductBinding;

            itemView.setOnClickListener(v -> onItemSelect(getBindingAdapterPosition()));

            itemProductBinding.addToCartButton.setOnClickListener(v -> onItemSelect(getBindingAdapterPosition()));
        }
    }

    public List<Product> getProductList() {
        return productList;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateList(List<Product> items) {
        // calculateDiff compares the old and new contents synchronously, so it must finish before
        // clear() empties productList. items must not be productList itself, or clear() would
        // empty both lists.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ProductDiffCallBack(productList, items));
        productList.clear();
        productList.addAll(items);
        // Sends the insert, remove, move and change notifications found by the diff instead of a
        // full refresh.
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }


    public abstract void onItemSelect(int position);

    public abstract void onWishClick(Product product, int position);
}
