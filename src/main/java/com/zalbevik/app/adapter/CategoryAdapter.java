/*
 * Shows a category tree as nested lists: each row is a category, and a selected row shows its
 * children through a nested CategoryAdapter. The tree is not stored. Each bind builds a row's
 * children by scanning the flat categoryAllList for items whose parent is that row's id. Within
 * one list only one row is expanded at a time. Leaf taps go to onItemSelected, and nested adapters
 * forward them to the adapter that created them, so the call climbs to the top level. updateList
 * replaces the flat list and diffs the top-level rows, those with parent 0.
 */
package com.zalbevik.app.adapter;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.zalbevik.app.R;
import com.zalbevik.app.databinding.ItemCategoryListBinding;
import com.zalbevik.app.model.general.Category;
import com.zalbevik.app.utils.AnimUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryHolder> {
    private final Context mContext;
    /**
     * The rows shown at this level: top-level categories for the outer adapter, or one category's
     * children for a nested one.
     */
    private final List<Category> categoryList;
    /**
     * The same flat list object is passed to every nested adapter, so updateList changes what all
     * levels find as children.
     */
    private final List<Category> categoryAllList;
    private final String currLanguage;

    public CategoryAdapter(Context mContext, List<Category> categoryList,List<Category> categoryAllList,String currLanguage) {
        this.mContext = mContext;
        this.categoryList = categoryList;
        this.categoryAllList=categoryAllList;
        this.currLanguage = currLanguage;
    }

    @NonNull
    @Override
    public CategoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategoryHolder(ItemCategoryListBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryHolder holder, int position) {
        Category category = categoryList.get(position);
        holder.binding.categoryNameTextview.setText(category.getTitleByLang(currLanguage));
        // Children are rebuilt from scratch on each bind, so binding the same row again does not
        // add them twice.
        category.setChildren(new ArrayList<>());
        for (Category item : categoryAllList) {
            // For example, a category with id 5 gets every item whose parent is 5 as a child.
            if (category.getId()==item.getParent())
                category.addChild(item);
        }
        Glide.with(mContext)
                .load("https://shop.example" + category.getImage())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(ContextCompat.getDrawable(mContext, R.drawable.white_circle))
                .error(R.drawable.placeholder)
                .circleCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.binding.categoryImageview);

        // A new child adapter is made on each bind. Its onItemSelected passes the choice up to
        // this adapter. Its onChildListOpened scrolls this row's nested list to the child row
        // being opened.
        CategoryAdapter childCategoriesAdapter = new CategoryAdapter(mContext, category.getChildren(), categoryAllList,currLanguage) {
            @Override
            public void onItemSelected(Category category) {
                CategoryAdapter.this.onItemSelected(category);
            }

            @Override
            public void onChildListOpened(int childPosition) {
                holder.binding.childRecyclerview.scrollToPosition(childPosition);
            }
        };

        // The expand icon is hidden for leaves, which have no children.
        holder.binding.showImageview.setVisibility(category.getChildren().size() == 0 ? GONE : VISIBLE);
        if (category.isSelected()) {
            // A recycled holder may hold another row's child list, so this row's is set again.
            holder.binding.childRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
            holder.binding.childRecyclerview.setAdapter(childCategoriesAdapter);
            holder.binding.childRecyclerview.setVisibility(VISIBLE);
            holder.binding.showImageview.setImageResource(R.drawable.ic_minus);
        } else {
            holder.binding.childRecyclerview.setVisibility(GONE);
            holder.binding.showImageview.setImageResource(R.drawable.ic_plus_bold);
        }

        // A leaf tap selects the category. A tap on an expanded row collapses it. A tap on a
        // collapsed row closes any other open row at this level, then expands this one.
        holder.itemView.setOnClickListener(view -> {
            if (category.getChildren().size() == 0) {
                onItemSelected(category);
            } else {
                if (category.isSelected()) {
                    category.setSelected(false);
                    holder.binding.childRecyclerview.setVisibility(GONE);
                    holder.binding.showImageview.setImageResource(R.drawable.ic_plus_bold);
                } else {
                    // For a nested adapter this scrolls the parent's child list to this row. For
                    // the outer adapter it goes to the subclass.
                    onChildListOpened(holder.getBindingAdapterPosition());
                    // Other open rows are cleared and notified so they rebind collapsed. The
                    // tapped row is not yet selected, so the loop skips it.
                    for (int i = 0; i < categoryList.size(); i++) {
                        if (categoryList.get(i).isSelected()) {
                            categoryList.get(i).setSelected(false);
                            notifyItemChanged(i);
                        }
                    }
                    category.setSelected(true);
                    holder.binding.childRecyclerview.setVisibility(VISIBLE);
                    holder.binding.showImageview.setImageResource(R.drawable.ic_minus);

                    holder.binding.childRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
                    holder.binding.childRecyclerview.setAdapter(childCategoriesAdapter);
                    holder.binding.childRecyclerview.setHasFixedSize(true);
                    AnimUtils.fadeIn(holder.binding.childRecyclerview, 350);
                    // Reports every child as newly inserted so the nested list shows them with
                    // insert animations.
                    childCategoriesAdapter.notifyItemRangeInserted(0, category.getChildren().size());
                }
            }
        });
    }

    /**
     * The flat list is filled first because top-level rows and every level's children are taken
     * from it. The diff must run before categoryList is cleared, because it compares the old rows
     * with the new ones.
     */
    public void updateList(List<Category> newList) {
        List<Category> newDirectChildList = new ArrayList<>();
        categoryAllList.clear();
        categoryAllList.addAll(newList);
        for (Category item : categoryAllList) {
            if (item.getParent()==0)
                newDirectChildList.add(item);
        }
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new CategoriesDiffCallBack(categoryList, newDirectChildList));
        result.dispatchUpdatesTo(this);
        categoryList.clear();
        categoryList.addAll(newDirectChildList);
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    /**
     * Static, because all click handling is set in onBindViewHolder, where the category is known.
     */
    static class CategoryHolder extends RecyclerView.ViewHolder {
        ItemCategoryListBinding binding;

        CategoryHolder(ItemCategoryListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public abstract void onItemSelected(Category category);
    /**
     * Receives the adapter position of the row being expanded.
     */
    public abstract void onChildListOpened(int position);
}
