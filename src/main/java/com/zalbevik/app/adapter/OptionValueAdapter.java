/*
 * Shows product option values as cards, each with an image loaded from the shop host and a title
 * in the language given at construction. Selected values are filled with the primary color and use
 * white text. The others are white, with a grey stroke and grey text. Taps only pass the position
 * to the subclass's onItemSelected. The selected flag lives on each OptionValue, so the subclass
 * must change it and notify the adapter before the colors update.
 */
package com.zalbevik.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.zalbevik.app.R;
import com.zalbevik.app.databinding.ItemProductOptionValueBinding;
import com.zalbevik.app.model.general.OptionValue;

import java.util.List;

public abstract class OptionValueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, so changes to this list show only after a notify call.
     */
    private final List<OptionValue> listItems;
    private final Context mContext;
    private final String currLang;


    protected OptionValueAdapter(Context context, List<OptionValue> items, String lang) {
        mContext = context;
        listItems = items;
        currLang = lang;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OptionValueHolder(
                ItemProductOptionValueBinding.inflate(LayoutInflater.from(mContext), parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder itemHolder, int position) {
        OptionValueHolder holder = (OptionValueHolder) itemHolder;
        OptionValue option = listItems.get(position);

        // Both branches set the fill, stroke and text color, so a recycled card never keeps the
        // other state's colors.
        if (option.isSelected()) {
            holder.binding.backView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            holder.binding.backView.setStrokeColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            holder.binding.itemNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            holder.binding.backView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            holder.binding.backView.setStrokeColor(ContextCompat.getColor(mContext, R.color.gray_ac));
            holder.binding.itemNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.gray_70));
        }

        // centerCrop fills the image view. The placeholder shows while loading and again if the
        // path fails to load.
        Glide.with(mContext)
                .load("https://shop.example" + option.getImage())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .centerCrop()
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.binding.optionIv);

        holder.binding.itemNameTv.setText(option.getTitleByLang(currLang));
    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }

    public abstract void onItemSelected(int position);

    class OptionValueHolder extends RecyclerView.ViewHolder {

        ItemProductOptionValueBinding binding;

        OptionValueHolder(@NonNull ItemProductOptionValueBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(view -> {
                // NO_POSITION means the holder has been unbound, so the click is ignored.
                if (getBindingAdapterPosition() > RecyclerView.NO_POSITION)
                    onItemSelected(getBindingAdapterPosition());
            });
        }
    }
}
