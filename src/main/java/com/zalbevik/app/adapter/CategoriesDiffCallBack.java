/*
 * Describes to DiffUtil how an old and a new category list differ, so the adapter redraws only the
 * rows that were added, removed, moved or changed. DiffUtil reads the two sizes, pairs rows by id,
 * then compares the contents of each paired row.
 */
package com.zalbevik.app.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.zalbevik.app.model.general.Category;

import java.util.List;
import java.util.Objects;

/**
 * Categories match by id. Their contents are the titles in both languages and the image, which is
 * what the category adapters show.
 */
public class CategoriesDiffCallBack extends DiffUtil.Callback {
    private final List<Category> oldData, newData;

    /**
     * Both lists are kept by reference, not copied, and a null list counts as empty.
     */
    public CategoriesDiffCallBack(List<Category> oldData, List<Category> newData) {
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
        // DiffUtil only asks about positions below the reported sizes, so a null list, which has
        // size 0, is never indexed here.
        return oldData.get(oldItemPosition).getId() == newData.get(newItemPosition).getId();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Category o = oldData.get(oldItemPosition);
        Category n = newData.get(newItemPosition);
        // A change in either language's title or in the image redraws the row. A change in any
        // other field leaves it as is.
        return Objects.equals(o.getTitleByLang("tm"), n.getTitleByLang("tm"))
                && Objects.equals(o.getTitleByLang("ru"), n.getTitleByLang("ru"))
                && Objects.equals(o.getImage(), n.getImage());
    }
}
