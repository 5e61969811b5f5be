/*
 * Shows a group's tags as rows in one of two layouts, chosen once for the whole adapter by the
 * wide flag. Each row shows either a localized title with a round image, or, for an item flagged
 * as all, the show-all string with the image hidden. Taps report the holder's current adapter
 * position to onItemSelected, and the owner maps it back to a tag.
 */
package com.zalbevik.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalbevik.app.R;
import com.zalbevik.app.databinding.ItemTagBinding;
import com.zalbevik.app.databinding.ItemTagWideBinding;
import com.zalbevik.app.model.general.TagItem;

import java.util.List;

public abstract class TagItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<TagItem> items;
    private final Context mContext;
    private final String currLang;
    /**
     * Final, and both onCreateViewHolder and onBindViewHolder branch on it, so the holder type
     * created always matches the cast made when binding.
     */
    private final boolean wide;

    TagItemAdapter(Context mContext, List<TagItem> items, String currLang, boolean wide) {
        this.mContext = mContext;
        this.items = items;
        this.currLang = currLang;
        this.wide = wide;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // No view types are declared, so the layout is chosen per adapter, not per item.
        if (wide)
            return new TagWideHolder(ItemTagWideBinding.inflate(LayoutInflater.from(mContext), parent, false));
        return new TagHolder(ItemTagBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder itemHolder, int position) {
        TagItem tagItem = items.get(position);
        // Built for every item, including a show-all item whose image is never loaded.
        String imageUrl = "https://shop.example" + tagItem.getImage();

        if (wide) {
            TagWideHolder holder = (TagWideHolder) itemHolder;
            holder.binding.itemNameTv.setText(tagItem.isAll() ? mContext.getString(R.string.show_all) : tagItem.getTitleByLang(currLang));
            // Visibility is set in both branches because a recycled row may still hide the image
            // from an earlier show-all item.
            if (tagItem.isAll()) {
                holder.binding.itemIv.setVisibility(View.GONE);
            } else {
                holder.binding.itemIv.setVisibility(View.VISIBLE);
                // The placeholder shows while loading and again on failure. circleCrop makes the
                // image round.
                Glide.with(mContext)
                        .load(imageUrl).placeholder(R.drawable.placeholder).error(R.drawable.placeholder)
                        .circleCrop()
                        .into(holder.binding.itemIv);
            }
        } else {
            TagHolder holder = (TagHolder) itemHolder;
            holder.binding.itemNameTv.setText(tagItem.isAll() ? mContext.getString(R.string.show_all) : tagItem.getTitleByLang(currLang));
            if (tagItem.isAll()) {
                holder.binding.itemIv.setVisibility(View.GONE);
            } else {
                holder.binding.itemIv.setVisibility(View.VISIBLE);
                Glide.with(mContext)
                        .load(imageUrl).placeholder(R.drawable.placeholder).error(R.drawable.placeholder)
                        .circleCrop()
                        .into(holder.binding.itemIv);
            }
        }
        // The position is read when the tap happens, not at bind time, so it follows later inserts
        // and moves. It is NO_POSITION (-1) while the row has no valid adapter position.
        itemHolder.itemView.setOnClickListener(view -> onItemSelected(itemHolder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public abstract void onItemSelected(int position);

    static class TagHolder extends RecyclerView.ViewHolder {
        ItemTagBinding binding;

        TagHolder(ItemTagBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class TagWideHolder extends RecyclerView.ViewHolder {
        ItemTagWideBinding binding;

        TagWideHolder(ItemTagWideBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
