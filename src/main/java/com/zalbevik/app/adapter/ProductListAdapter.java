/*
 * Shows products as list rows with an add-to-cart button that turns into a plus/minus quantity
 * stepper. The quantity lives on each Product; bind only reads it to choose which control to show
 * and whether to outline the card. The plus and minus buttons change the Product in the list
 * through addToQuantity, update the count text and report the Product to onQuantityChanged.
 * Tapping the image reports the row through onItemSelect.
 */
package com.zalbevik.app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.zalbevik.app.R;
import com.zalbevik.app.databinding.ItemProductListBinding;
import com.zalbevik.app.model.general.Product;
import com.zalbevik.app.utils.AppUtils;

import java.util.List;

/**
 * Subclasses supply onQuantityChanged and onItemSelect. The list is kept by reference, and the
 * holders read it by position.
 */
public abstract class ProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final List<Product> productList;
    private final String currentLang;

    protected ProductListAdapter(Context mContext, List<Product> productList, String currentLang) {
        this.mContext = mContext;
        this.productList = productList;
        this.currentLang = currentLang;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProductListHolder(ItemProductListBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        Product productItem = productList.get(position);

        // The cast holds because onCreateViewHolder only creates ProductListHolder.
        ProductListHolder holder = (ProductListHolder) viewHolder;

        holder.binding.productNameTextview.setText(productItem.getTitleByLang(currentLang));

        holder.binding.priceTextview.setText(AppUtils.getPriceLabel(productItem.getNewPrice()));
        holder.binding.oldPriceTextview.setText(AppUtils.getPriceLabel(productItem.getOldPrice()));
        // The old price is shown only when the new price is lower, for example new 30 and old 40
        // give -10; a zero or positive difference hides it.
        holder.binding.oldPriceTextview.setVisibility(productItem.getNewPrice() - productItem.getOldPrice() >= 0 ? View.GONE : View.VISIBLE);
        holder.binding.oldPriceTextview.setPaintFlags(holder.binding.oldPriceTextview.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.binding.imageProgressbar.setVisibility(View.GONE);
        holder.binding.discountTv.setText(AppUtils.getDiscountPercent(productItem.getNewPrice(), productItem.getOldPrice()));
        // Here the discount text itself is hidden by the same new-minus-old test.
        holder.binding.discountTv.setVisibility(productItem.getNewPrice() - productItem.getOldPrice() >= 0 ? View.GONE : View.VISIBLE);

        // The main image is a path on the image host, which is prefixed as in the grid adapters.
        // RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha.
        Glide.with(mContext)
                .load("https://shop.example" + productItem.getMainImage())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .fitCenter()
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .format(DecodeFormat.PREFER_RGB_565)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.binding.productImageview);

        // A positive quantity shows the stepper with the current count and a 2-pixel card outline;
        // otherwise the add button shows with no outline. Both branches set all three views so
        // that a recycled row matches its new item. For example, quantity 3 shows "3" with stroke
        // 2.
        if (productItem.getQuantity() > 0) {
            holder.binding.quantityTextview.setText(String.valueOf(productItem.getQuantity()));
            holder.binding.priceContainer.setVisibility(View.VISIBLE);
            holder.binding.addToCartButton.setVisibility(View.GONE);
            holder.binding.cardView.setStrokeWidth(2);
        } else {
            holder.binding.priceContainer.setVisibility(View.GONE);
            holder.binding.addToCartButton.setVisibility(View.VISIBLE);
            holder.binding.cardView.setStrokeWidth(0);
        }

        // The add button is enabled on every bind, whatever the product's stock count.
        holder.binding.addToCartButton.setEnabled(true);

        // The tap swaps the add button for the stepper at once. showPlus then raises the quantity,
        // for example from 0 to 1, shows it and fires onQuantityChanged.
        holder.binding.addToCartButton.setOnClickListener(v -> {
            holder.binding.addToCartButton.setVisibility(View.GONE);
            holder.binding.priceContainer.setVisibility(View.VISIBLE);
            holder.showPlus();
        });

        // The position is read when clicked, so it follows rows moved since this bind.
        holder.binding.productImageview.setOnClickListener(v -> onItemSelect(holder.getBindingAdapterPosition()));
    }

    /**
     * Non-static so that its methods can read productList and call the outer callbacks. The plus
     * and minus listeners are set once because both look up the Product at click time.
     */
    class ProductListHolder extends RecyclerView.ViewHolder {

        ItemProductListBinding binding;

        ProductListHolder(ItemProductListBinding itemProductBinding) {
            super(itemProductBinding.getRoot());

            binding = itemProductBinding;

            itemProductBinding.plusButton.setOnClickListener(v -> showPlus());

            itemProductBinding.minusButton.setOnClickListener(v -> showMinus());
        }

        @SuppressLint("SetTextI18n")
        private void showPlus() {
            // A row being removed reports -1, and productList.get(-1) would throw
            // IndexOutOfBoundsException, so the tap is ignored.
            if (getBindingAdapterPosition() == RecyclerView.NO_POSITION)
                return;

            Product product = productList.get(getBindingAdapterPosition());

            // Changes the quantity on the list's Product object itself, so the next bind of this
            // row sees the new value.
            product.addToQuantity(1, false);

            // The outline marks the row as having a quantity, matching the stroke bind uses for a
            // positive quantity.
            binding.cardView.setStrokeWidth(2);

            binding.quantityTextview.setText(String.valueOf(product.getQuantity()));

            onQuantityChanged(product);
        }

        @SuppressLint({"NotifyDataSetChanged", "SetTextI18n"})
        private void showMinus() {

            if (getBindingAdapterPosition() == RecyclerView.NO_POSITION)
                return;

            Product product = productList.get(getBindingAdapterPosition());

            binding.plusButton.setEnabled(true);

            product.addToQuantity(-1, false);

            binding.quantityTextview.setText(String.valueOf(product.getQuantity()));

            onQuantityChanged(product);

            // Back to the "add to cart" state once the quantity drops to zero
            if (product.getQuantity() == 0) {
                binding.cardView.setStrokeWidth(0);
                binding.addToCartButton.setVisibility(View.VISIBLE);
                binding.priceContainer.setVisibility(View.GONE);
            }

        }

    }

    @Override
    public int getItemCount() {
        // The row count is read straight from the shared list, so any change made to that list
        // outside the adapter needs a matching notify call.
        return productList.size();
    }


    /**
     * Called after each plus or minus step with the Product whose quantity changed.
     */
    public abstract void onQuantityChanged(Product product);

    /**
     * Receives the position read at image-tap time, which may be -1 for a row being removed.
     */
    public abstract void onItemSelect(int position);
}
