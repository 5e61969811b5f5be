/*
 * Lists the products of one order. Each row shows the quantity, the price, the product title and
 * the option title in the chosen language, plus the product's main image. onBindViewHolder fills
 * the text and hands the image view, its progress bar and the full image address to loadImage.
 * loadImage runs a Glide bitmap request and hides the progress bar when the request ends. Rows
 * have no click handling and are display only.
 */
package com.zalbevik.app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zalbevik.app.R;
import com.zalbevik.app.databinding.ItemOrderProductListBinding;
import com.zalbevik.app.model.general.OrderProduct;
import com.zalbevik.app.utils.AppUtils;

import java.util.List;

public class OrderProductAdapter extends RecyclerView.Adapter<OrderProductAdapter.OrderProductHolder> {

    private final List<OrderProduct> orderProductList;
    private final Context mContext;
    private final String currLang;

    public OrderProductAdapter(Context context, List<OrderProduct> productList, String lang) {
        mContext = context;
        orderProductList = productList;
        currLang = lang;
    }

    @NonNull
    @Override
    public OrderProductHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OrderProductHolder(
                ItemOrderProductListBinding.inflate(LayoutInflater.from(mContext), parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull OrderProductHolder holder, int position) {
        OrderProduct item = orderProductList.get(position);

        // R.string.quantity is a format string that receives the quantity as its argument.
        holder.binding.quantityTv.setText(mContext.getString(R.string.quantity, item.getQuantity()));
        holder.binding.priceTextview.setText(AppUtils.getPriceLabel(item.getPrice()));
        // getProduct and getOption must both return non-null here, because their titles are read
        // directly.
        holder.binding.productNameTv.setText(item.getProduct().getTitleByLang(currLang));
        holder.binding.optionTv.setText(item.getOption().getTitleByLang(currLang));

        loadImage(holder.binding.productImageview, holder.binding.imageProgressbar,
                "https://shop.example" + item.getProduct().getMainImage());
    }

    /**
     * Loads the image as a bitmap with centerCrop. DiskCacheStrategy.RESOURCE keeps the decoded,
     * transformed result on disk, so a repeat load at the same size skips decoding and cropping.
     * The progress view is hidden on success and on failure alike. Returning false from both
     * callbacks lets Glide still set the image or the error drawable.
     */
    private void loadImage(ImageView iv, View progress, String url) {
        Glide.with(mContext)
                .asBitmap()
                .load(url)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        progress.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        progress.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(iv);
    }

    @Override
    public int getItemCount() {
        return orderProductList.size();
    }

    static class OrderProductHolder extends RecyclerView.ViewHolder {

        ItemOrderProductListBinding binding;

        OrderProductHolder(@NonNull ItemOrderProductListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
