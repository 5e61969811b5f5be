/*
 * Renders a selectable list of BasicListItem rows in one of two layouts, fixed for the whole
 * adapter by the constructor: an advanced row with a radio icon, a name and an optional
 * description, or a plain row with a check mark, optional selection colouring and a thumbnail. The
 * plain row's thumbnail comes from a drawable resource id, otherwise from an image path on the
 * shop host loaded with Glide, otherwise it is cleared. Row clicks pass the adapter position to
 * the abstract onItemSelected, where subclasses update the selection state and refresh the list.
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
import com.zalbevik.app.databinding.ItemBasicListAdvancedBinding;
import com.zalbevik.app.databinding.ItemBasicListBinding;
import com.zalbevik.app.model.general.BasicListItem;

import java.util.List;

public abstract class BasicListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private final List<BasicListItem> listItems;
    /**
     * Both flags are set only by the constructors and default to false, so every row of one
     * adapter uses the same layout and styling.
     */
    private boolean isAdvanced = false;
    private boolean isColored = false;

    protected BasicListAdapter(Context mContext, List<BasicListItem> list) {
        this.mContext = mContext;
        this.listItems = list;
    }

    protected BasicListAdapter(Context mContext, List<BasicListItem> list, boolean isAdvanced) {
        this.mContext = mContext;
        this.listItems = list;
        this.isAdvanced = isAdvanced;
    }

    protected BasicListAdapter(Context mContext, List<BasicListItem> list, boolean isAdvanced, boolean isColored) {
        this.mContext = mContext;
        this.listItems = list;
        this.isAdvanced = isAdvanced;
        this.isColored = isColored;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored and the layout follows isAdvanced alone, which is why
        // onBindViewHolder can cast without checking.
        if (isAdvanced) {
            return new BasicListItemAdvancedHolder(ItemBasicListAdvancedBinding.inflate(LayoutInflater.from(mContext), parent, false));
        } else {
            return new BasicListItemHolder(ItemBasicListBinding.inflate(LayoutInflater.from(mContext), parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder itemholder, int position) {
        if (isAdvanced) {
            BasicListItemAdvancedHolder holder = (BasicListItemAdvancedHolder) itemholder;
            BasicListItem basicListItem = listItems.get(position);
            holder.binding.selectedIv.setImageResource(basicListItem.isSelected() ? R.drawable.ic_radio_button_checked : R.drawable.ic_radio_button_unchecked);
            holder.binding.itemNameTv.setText(basicListItem.getValue());
            holder.binding.itemDescriptionTv.setText(basicListItem.getDescription());
            // getDescription() must be non-null; an empty string hides the description line, and
            // any other text shows it.
            holder.binding.itemDescriptionTv.setVisibility(basicListItem.getDescription().equals("") ? View.GONE : View.VISIBLE);
        } else {
            BasicListItemHolder holder = (BasicListItemHolder) itemholder;
            BasicListItem basicListItem = listItems.get(position);
            // Colouring applies only when isColored is set; since the flag is fixed per adapter,
            // uncoloured adapters keep the layout's default background and text colour on every
            // recycled row.
            if (isColored) {
                holder.binding.itemView.setBackgroundResource(basicListItem.isSelected() ? R.drawable.square_rounded_gray : R.drawable.square_rounded_white);
                holder.binding.itemNameTv.setTextColor(mContext.getResources().getColor(basicListItem.isSelected() ? R.color.colorSecondary : R.color.black_2d));
            }
            holder.binding.selectedIv.setVisibility(basicListItem.isSelected() ? View.VISIBLE : View.GONE);
            holder.binding.itemNameTv.setText(basicListItem.getValue());
            if (basicListItem.getImgResource() != 0) {
                holder.binding.thumbIv.setImageResource(basicListItem.getImgResource());
            } else {
                if (!basicListItem.getImage().equals("")) {
                    Glide.with(mContext)
                            .load("https://shop.example" + basicListItem.getImage())
                            .error(R.drawable.placeholder)
                            .centerInside()
                            .into(holder.binding.thumbIv);
                } else {
                    // No image: a recycled holder's earlier image or pending load is cleared.
                    Glide.with(mContext).clear(holder.binding.thumbIv);
                    holder.binding.thumbIv.setImageDrawable(null);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }

    /**
     * Receives getBindingAdapterPosition at click time, which is RecyclerView.NO_POSITION (-1)
     * when the row is no longer bound, so implementations must handle -1.
     */
    public abstract void onItemSelected(int position);

    /**
     * Inner rather than static so that the click listener, attached once per holder, reaches the
     * enclosing adapter; the position is read on each click, so it stays correct after items move.
     */
    class BasicListItemHolder extends RecyclerView.ViewHolder {
        ItemBasicListBinding binding;

        BasicListItemHolder(ItemBasicListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(v -> BasicListAdapter.this.onItemSelected(getBindingAdapterPosition()));
        }
    }

    class BasicListItemAdvancedHolder extends RecyclerView.ViewHolder {
        ItemBasicListAdvancedBinding binding;

        BasicListItemAdvancedHolder(ItemBasicListAdvancedBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(v -> BasicListAdapter.this.onItemSelected(getBindingAdapterPosition()));
        }
    }
}
