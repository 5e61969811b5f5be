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
    public boolean areItemsTheSame(int old, int cyr) {
        return oldData.get(old).getType() == newData.get(cyr).getType();
    }

    @Override
    public boolean areContentsTheSame(int old, int cyr) {
        // Contents also compare by type only, so a row that keeps its type is always reported
        // unchanged and is not rebound by the diff.
        return oldData.get(old).getType() == newData.get(cyr).getType();
    }

    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }
}
