/*
 * Describes to DiffUtil how an old and a new product list differ, so the adapter updates only rows
 * that were added, removed, moved or changed. DiffUtil reads the sizes, pairs rows whose ids are
 * equal, and then compares the shown fields of each pair to decide whether that row must be drawn
 * again.
 */
package com.zalbevik.app.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.zalbevik.app.model.general.Product;

import java.util.List;
import java.util.Objects;

/**
 * Products match by id. Their contents are the fields the product adapters show: titles, image,
 * prices, stock, the liked flag and the new flag.
 */
public class ProductDiffCallBack extends DiffUtil.Callback {
    private final List<Product> oldData, newData;

    /**
     * Both lists are kept as given, and a null list counts as empty.
     */
    public ProductDiffCallBack(List<Product> oldData, List<Product> newData) {
        this.oldData = oldData;
        this.newData = newData;
    }

    @Override
    public int getOldListSize() {
        return oldData != null ? oldData.size() : 0;
    }

    @Override
    public int getNewListSize() {
        return newData != null ? newData.size() : 0;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // A product whose fields changed but whose id stayed the same is treated as the same row.
        // It is updated in place rather than removed and inserted.
        return oldData.get(oldItemPosition).getId() == newData.get(newItemPosition).getId();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Product o = oldData.get(oldItemPosition);
        Product n = newData.get(newItemPosition);
        // Every shown field is compared, so a toggled liked flag or a stock count going from 3 to
        // 0 redraws the row. A field left out here would stay stale on screen.
        return Objects.equals(o.getTitle(), n.getTitle())
                && Objects.equals(o.getTitleRu(), n.getTitleRu())
                && Objects.equals(o.getMainImage(), n.getMainImage())
                && o.getNewPrice() == n.getNewPrice()
                && o.getOldPrice() == n.getOldPrice()
                && o.getCount() == n.getCount()
                && o.isLiked() == n.isLiked()
                && o.isNew() == n.isNew();
    }
}
