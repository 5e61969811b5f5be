package com.zalbevik.app.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.zalbevik.app.model.general.HomeItem;

import java.util.List;

/**
 * Items are matched by type alone, so each list is treated as holding at most one row per type.
 */
public class HomeItemsDiffCallBack extends DiffUtil.Callback {
    private final List<HomeItem> oldData, newData;

    public HomeItemsDiffCallBack(List<HomeItem> oldData, List<HomeItem> newData) {
        this.oldData = oldData;
        this.newData = newData;
    }

    @Override
    public int getOldListSize() {
        // A null list counts as empty.
        return oldData != null ? oldData.size() : 0;
    }

    @Override
    public int getNewListSize() {
        return newData != null ? newData.size() : 0;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return oldData.get(oldItemPosition).getType() == newData.get(newItemPosition).getType();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // A row of the same type is unchanged only when it is the same item; a new item of that
        // type carries new data and is rebound.
        return oldData.get(oldItemPosition) == newData.get(newItemPosition);
    }

    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }
}
