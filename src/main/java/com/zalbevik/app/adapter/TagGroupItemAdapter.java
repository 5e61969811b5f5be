/*
 * Renders tag groups as rows, each with a localized title and its own horizontal nested list built
 * by a TagItemAdapter. A tap inside a nested list arrives as a position in that group's tag list.
 * It is turned into the group id, the tag id and the tag's localized title, which go to
 * onItemTagSelected. The wide flag is passed unchanged to every nested adapter.
 */
package com.zalbevik.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbevik.app.databinding.ItemTagGroupBinding;
import com.zalbevik.app.model.general.TagGroupItem;

import java.util.List;

public abstract class TagGroupItemAdapter extends RecyclerView.Adapter<TagGroupItemAdapter.TagHolder> {
    private final List<TagGroupItem> items;
    private final Context mContext;
    private final String currLang;
    private final boolean wide;

    /**
     * Package-private, so only classes in this package can create subclasses. currLang picks
     * titles both for group rows and inside every nested list.
     */
    TagGroupItemAdapter(Context mContext, List<TagGroupItem> items, String currLang, boolean wide) {
        this.mContext = mContext;
        this.items = items;
        this.currLang = currLang;
        this.wide = wide;
    }


    @NonNull
    @Override
    public TagHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TagHolder(ItemTagGroupBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(TagHolder holder, int position) {
        TagGroupItem tagGroupItem = items.get(position);
        holder.binding.itemNameTv.setText(tagGroupItem.getTitleByLang(currLang));

        // A new nested adapter is built on every bind, so a recycled row always shows the tags of
        // the group now at this position.
        TagItemAdapter tagItemAdapter = new TagItemAdapter(mContext, tagGroupItem.getTagItems(), currLang, wide) {
            @Override
            public void onItemSelected(int position) {
                // The nested position indexes the captured group's tag list, so position 2 picks
                // its third tag. The title uses this outer adapter's language through the
                // qualified reference.
                onItemTagSelected(tagGroupItem.getId(), tagGroupItem.getTagItems().get(position).getId(), tagGroupItem.getTagItems().get(position).getTitleByLang(TagGroupItemAdapter.this.currLang));
            }
        };

        // The expand indicator is hidden in every row.
        holder.binding.expandedIv.setVisibility(View.GONE);
        // The nested list is told its size does not change with adapter content, and tags are laid
        // out left to right in one scrolling row.
        holder.binding.dataRecyclerview.setHasFixedSize(true);
        holder.binding.dataRecyclerview.setAdapter(tagItemAdapter);
        holder.binding.dataRecyclerview.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public abstract void onItemTagSelected(int groupId, int itemId, String title);

    static class TagHolder extends RecyclerView.ViewHolder {
        ItemTagGroupBinding binding;

        TagHolder(ItemTagGroupBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
