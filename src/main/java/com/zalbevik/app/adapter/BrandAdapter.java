/*
 * Shows brands as a title plus a remote image with a loading spinner, using a small or a full row
 * layout chosen once at construction. Each bind starts a Glide load from the shop host plus the
 * brand's image path, with full disk caching, a cross-fade and a placeholder on error. The load's
 * listener hides the row's progress bar whether the load succeeds or fails. Taps on a bound row
 * are forwarded to the abstract onItemSelected with the row's adapter position.
 */
package com.zalbevik.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.zalbevik.app.R;
import com.zalbevik.app.databinding.ItemBrandBinding;
import com.zalbevik.app.databinding.ItemBrandSmallBinding;
import com.zalbevik.app.model.general.Brand;

import java.util.List;

public abstract class BrandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private final List<Brand> brandList;
    /**
     * One cross-fade factory is reused by every load; with cross-fade enabled, the old drawable
     * fades out while the new one fades in, instead of the new one being drawn over it.
     */
    private final DrawableCrossFadeFactory crossFadeFactory =
            new DrawableCrossFadeFactory.Builder()
                    .setCrossFadeEnabled(true)
                    .build();
    /**
     * Final, so every holder of one adapter shares the layout picked here.
     */
    private final boolean isSmall;

    protected BrandAdapter(Context mContext, List<Brand> brandList, boolean isSmall) {
        this.mContext = mContext;
        this.brandList = brandList;
        this.isSmall = isSmall;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (isSmall) {
            return new BrandSmallHolder(ItemBrandSmallBinding.inflate(LayoutInflater.from(mContext), parent, false));
        } else {
            return new BrandHolder(ItemBrandBinding.inflate(LayoutInflater.from(mContext), parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Brand brand = brandList.get(position);
        // Branches on the holder's runtime type; because isSmall is fixed, this matches the choice
        // made in onCreateViewHolder.
        if (holder instanceof BrandSmallHolder) {
            BrandSmallHolder smallHolder = (BrandSmallHolder) holder;
            smallHolder.binding.brandNameTextview.setText(brand.getTitle());
            showImage(brand, smallHolder.binding.itemImageview, smallHolder.binding.itemProgressbar);
        } else {
            BrandHolder brandHolder = (BrandHolder) holder;
            brandHolder.binding.brandNameTextview.setText(brand.getTitle());
            showImage(brand, brandHolder.binding.itemImageview, brandHolder.binding.itemProgressbar);
        }
    }

    class BrandSmallHolder extends RecyclerView.ViewHolder {
        ItemBrandSmallBinding binding;

        BrandSmallHolder(ItemBrandSmallBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(v -> {
                // NO_POSITION is -1, so this check admits position 0 upward and drops taps on a
                // row that is being removed or is not yet laid out.
                if (getBindingAdapterPosition() > RecyclerView.NO_POSITION) {
                    BrandAdapter.this.onItemSelected(getBindingAdapterPosition());
                }
            });
        }
    }

    class BrandHolder extends RecyclerView.ViewHolder {
        ItemBrandBinding binding;

        BrandHolder(ItemBrandBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(v -> {
                if (getBindingAdapterPosition() > RecyclerView.NO_POSITION) {
                    BrandAdapter.this.onItemSelected(getBindingAdapterPosition());
                }
            });
        }
    }

    private void showImage(Brand brand, ImageView image, ProgressBar progressBar) {
        // ALL stores both the downloaded data and the decoded, centred result on disk, so
        // rebinding the same brand can skip the network.
        Glide.with(mContext)
                .load("https://shop.example" + brand.getImage())
                .error(R.drawable.placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerInside()
                .transition(DrawableTransitionOptions.withCrossFade(crossFadeFactory))
                .listener(new RequestListener<Drawable>() {
                    // mContext must be an Activity for this cast to succeed; the finishing check
                    // keeps a failed load from touching a closing screen. Returning false lets
                    // Glide go on to show the error placeholder.
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (!((Activity) mContext).isFinishing()) {
                            progressBar.setVisibility(View.GONE);
                        }
                        return false;
                    }
                    // Returning false leaves Glide to set the drawable with the cross-fade; here
                    // the spinner is hidden without a finishing check.
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(image);
    }

    @Override
    public int getItemCount() {
        return brandList.size();
    }

    /**
     * Called only with a position of 0 or more, because both holders check the position before
     * calling it.
     */
    public abstract void onItemSelected(int position);
}
