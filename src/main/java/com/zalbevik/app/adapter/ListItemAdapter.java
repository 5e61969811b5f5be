/*
 * Shows a list of named items that can be selected. Items are drawn either with ticks in
 * multi-select mode or as radio buttons in single-select mode, and selected names take the primary
 * color. A tap only reports the adapter position through onItemSelected. The adapter never changes
 * selection itself, so the subclass must update the ListItem and notify the adapter to redraw.
 */
package com.zalbevik.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbevik.app.R;
import com.zalbevik.app.databinding.ItemListCheckBinding;
import com.zalbevik.app.model.general.ListItem;

import java.util.List;

public abstract class ListItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<ListItem> listItems;
    private final Context mContext;
    /**
     * Not final because setMultiSelect changes it. Rows pick up the new mode only when they are
     * bound again, and the setter does not notify the adapter.
     */
    private boolean isMultiSelect;

    protected ListItemAdapter(Context context, List<ListItem> items, boolean multiSelect) {
        mContext = context;
        listItems = items;
        isMultiSelect = multiSelect;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only one holder type is used; viewType is ignored.
        return new ListItemMultiHolder(
                ItemListCheckBinding.inflate(LayoutInflater.from(mContext), parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ListItem listItem = listItems.get(position);
        ListItemMultiHolder holder = (ListItemMultiHolder) viewHolder;
        holder.binding.listItemNameTv.setText(listItem.getName());
        // Multi-select hides the radio icon and shows the tick only for selected items.
        // Single-select always shows the radio icon, filled or empty by selection.
        if (isMultiSelect) {
            holder.binding.checkIv.setVisibility(View.GONE);
            holder.binding.tickIv.setVisibility(listItem.isSelected() ? View.VISIBLE : View.GONE);
        } else {
            holder.binding.tickIv.setVisibility(View.GONE);
            holder.binding.checkIv.setVisibility(View.VISIBLE);
            holder.binding.checkIv.setImageResource(
                    listItem.isSelected() ? R.drawable.ic_radio_button_checked : R.drawable.ic_radio_button_unchecked
            );
        }

        // The text color is set on every bind so a recycled row does not keep a stale color.
        holder.binding.listItemNameTv.setTextColor(mContext.getResources().getColor(
                listItem.isSelected() ? R.color.colorPrimary : R.color.black_2d
        ));
    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }

    public void setMultiSelect(boolean multiselect) {
        isMultiSelect = multiselect;
    }

    public abstract void onItemSelected(int position);

    class ListItemMultiHolder extends RecyclerView.ViewHolder {

        ItemListCheckBinding binding;

        ListItemMultiHolder(@NonNull ItemListCheckBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(view -> {
                // NO_POSITION means the holder is no longer bound (for example, removed during an
                // animation), so the tap is dropped.
                if (getBindingAdapterPosition() > RecyclerView.NO_POSITION) {
                    onItemSelected(getBindingAdapterPosition());
                }
            });
        }
    }

}
