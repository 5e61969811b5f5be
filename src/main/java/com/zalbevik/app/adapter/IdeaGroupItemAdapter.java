/*
 * Lists gift-idea groups as rows of titles shown in the given language. When a row is tapped, the
 * subclass's onItemSelected receives that row's IdeaGroupItem. HomeItemAdapter creates it for the
 * ideas section, and its click leads to onIdeaSelected. The list is kept by reference and only
 * read.
 */
package com.zalbevik.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbevik.app.databinding.ItemIdeaGroupBinding;
import com.zalbevik.app.model.general.IdeaGroupItem;

import java.util.List;

public abstract class IdeaGroupItemAdapter extends RecyclerView.Adapter<IdeaGroupItemAdapter.IdeaGroupHolder> {
    private final List<IdeaGroupItem> items;
    private final Context mContext;
    private final String currLang;

    /**
     * Package-private, so only classes in this package, such as HomeItemAdapter, can subclass it.
     */
    IdeaGroupItemAdapter(Context mContext, List<IdeaGroupItem> items, String currLang) {
        this.mContext = mContext;
        this.items = items;
        this.currLang = currLang;
    }

    @NonNull
    @Override
    public IdeaGroupHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new IdeaGroupHolder(ItemIdeaGroupBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull IdeaGroupHolder holder, int position) {
        IdeaGroupItem itemModel = items.get(position);
        holder.binding.itemNameTv.setText(itemModel.getTitleByLang(currLang));

        // The listener captures the model bound at this moment, not a position. Rebinding replaces
        // the listener, so a recycled row reports its current item.
        holder.itemView.setOnClickListener(v -> onItemSelected(itemModel));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public abstract void onItemSelected(IdeaGroupItem model);

    static class IdeaGroupHolder extends RecyclerView.ViewHolder {
        ItemIdeaGroupBinding binding;

        IdeaGroupHolder(ItemIdeaGroupBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
