/*
 * Shows a flat list of categories in one of two row layouts, picked for the whole list by the
 * fixed flag given at construction. Both layouts bind the localized title and load the image the
 * same way, and a tap reports the Category at the tapped position through onItemSelected.
 * updateList diffs the held list against a new one with CategoriesDiffCallBack, sends the changes
 * to the RecyclerView, and then refills the held list in place.
 */
package com.zalbevik.app.adapter;

import static android.view.View.GONE;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zalbevik.app.R;
import com.zalbevik.app.databinding.ItemCategorySmallBinding;
import com.zalbevik.app.databinding.ItemCategorySquareBinding;
import com.zalbevik.app.model.general.Category;

import java.util.List;

public abstract class CategorySquareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final List<Category> categoryList;
    private final String currLanguage;
    /**
     * True gives small rows and false gives square rows. The adapter has a single view type, so
     * every row in one adapter uses the same layout.
     */
    private final boolean fixed;

    public CategorySquareAdapter(Context mContext, List<Category> categoryList, String currLanguage,boolean fixed) {
        this.mContext = mContext;
        this.categoryList = categoryList;
        this.currLanguage = currLanguage;
        this.fixed=fixed;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (fixed)
            return new CategorySmallHolder(ItemCategorySmallBinding.inflate(LayoutInflater.from(mContext), parent, false));
        else
            return new CategoryHolder(ItemCategorySquareBinding.inflate(LayoutInflater.from(mContext), parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        Category category = categoryList.get(position);
        if(fixed) {
            // The cast matches the holder type that onCreateViewHolder made for the same flag.
            CategorySmallHolder holder=(CategorySmallHolder)viewHolder;
            holder.binding.categoryNameTv.setText(category.getTitleByLang(currLanguage));
            showImage(category.getImage(),holder.binding.itemImageview,holder.binding.itemProgressbar);
        }else {
            CategoryHolder holder=(CategoryHolder)viewHolder;
            holder.binding.categoryNameTv.setText(category.getTitleByLang(currLanguage));
            showImage(category.getImage(),holder.binding.itemImageview,holder.binding.itemProgressbar);
        }
    }

    /**
     * The progress view is hidden when the load finishes or fails. Returning false lets Glide
     * still set the drawable, or the placeholder on error, into the image view.
     */
    private void showImage(String image, ImageView itemImageview,View progress) {
        Glide.with(mContext)
                .load("https://shop.example" + image)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progress.setVisibility(GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        progress.setVisibility(GONE);
                        return false;
                    }
                })
                .into(itemImageview);
    }

    public void updateList(List<Category> newList) {
        // The diff runs against the old contents before the list is cleared. The list is then
        // refilled, not replaced, so the same list object stays held.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new CategoriesDiffCallBack(categoryList, newList));
        result.dispatchUpdatesTo(this);
        categoryList.clear();
        categoryList.addAll(newList);
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    class CategoryHolder extends RecyclerView.ViewHolder {
        ItemCategorySquareBinding binding;

        CategoryHolder(ItemCategorySquareBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
            // The row is looked up at click time from the current adapter position. A row being
            // removed, or one tapped while updates are pending, has RecyclerView.NO_POSITION (-1).
            itemView.setOnClickListener(view -> {
                if (getBindingAdapterPosition() != RecyclerView.NO_POSITION)
                    onItemSelected(categoryList.get(getBindingAdapterPosition()));
            });
        }
    }
    /**
     * Same click handling as CategoryHolder, for the small layout.
     */
    class CategorySmallHolder extends RecyclerView.ViewHolder {
        ItemCategorySmallBinding binding;

        CategorySmallHolder(ItemCategorySmallBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
            itemView.setOnClickListener(view -> {
                if (getBindingAdapterPosition() != RecyclerView.NO_POSITION)
                    onItemSelected(categoryList.get(getBindingAdapterPosition()));
            });
        }
    }
    public abstract void onItemSelected(Category category);
}
