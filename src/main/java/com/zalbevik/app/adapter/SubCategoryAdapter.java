/*
 * Shows categories as rows with a localized title, a round icon loaded through Glide and an arrow
 * that appears only when the category has children. The title language is read once from the
 * hosting activity's preferences when the adapter is built. Row taps are handed to the subclass
 * through onItemSelected with the bound category.
 */
package com.zalbevik.app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zalbevik.app.R;
import com.zalbevik.app.base.BaseActivity;
import com.zalbevik.app.databinding.ItemCategorySubListBinding;
import com.zalbevik.app.model.general.Category;

import java.util.List;

public abstract class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.CategoryHolder> {
    private final List<Category> categoryList;
    private final Context mContext;
    private final String currLanguage;

    public SubCategoryAdapter(Context mContext, List<Category> categoryList) {
        this.mContext = mContext;
        this.categoryList = categoryList;
        // The context must be a BaseActivity or this cast throws. Because the language is captured
        // only here, rows keep using it until a new adapter is created.
        this.currLanguage = ((BaseActivity) mContext).getmPreference().getLanguage();
    }

    @NonNull
    @Override
    public CategoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategoryHolder(ItemCategorySubListBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryHolder holder, int position) {
        Category category = categoryList.get(position);
        holder.binding.categoryNameTextview.setText(category.getTitleByLang(currLanguage));
        // getChildren must return a list. Three children gives VISIBLE, and an empty list gives
        // GONE.
        holder.binding.showImageview.setVisibility(category.getChildren().size() > 0 ? View.VISIBLE : View.GONE);
        // The lambda captures the category bound now, so after recycling a tap reports the item
        // this holder was last bound to.
        holder.itemView.setOnClickListener(view -> onItemSelected(category));
        // The category's image path is appended to a fixed host prefix. DATA caching keeps the
        // downloaded source bytes on disk rather than the cropped result.
        Glide.with(mContext)
                .load("https://shop.example" + category.getImage())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Both callbacks hide the row's spinner once loading ends, whatever the
                        // outcome. The isDestroyed check skips view changes after the activity is
                        // gone. Returning false lets Glide go on to show the error drawable or the
                        // loaded image.
                        if (!((BaseActivity) mContext).isDestroyed())
                            holder.binding.imageProgressbar.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (!((BaseActivity) mContext).isDestroyed())
                            holder.binding.imageProgressbar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .error(R.drawable.placeholder)
                .circleCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.binding.iconIv);
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    public abstract void onItemSelected(Category category);


    static class CategoryHolder extends RecyclerView.ViewHolder {
        ItemCategorySubListBinding binding;

        CategoryHolder(ItemCategorySubListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
