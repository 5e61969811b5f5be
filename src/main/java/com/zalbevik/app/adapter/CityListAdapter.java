/*
 * Lists cities and marks those whose CityItem reports itself selected, then reports taps by
 * adapter position through onItemSelected. The adapter keeps no selection of its own. It reads
 * isSelected on each bind, so a caller changes the items' flags and notifies the adapter to
 * restyle rows.
 */
package com.zalbevik.app.adapter;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbevik.app.R;
import com.zalbevik.app.databinding.ItemBasicListBinding;
import com.zalbevik.app.model.general.cities.CityItem;

import java.util.List;

public abstract class CityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final List<CityItem> listItems;

    protected CityListAdapter(Context mContext, List<CityItem> listItems) {
        this.mContext = mContext;
        this.listItems = listItems;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CityItemHolder(ItemBasicListBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder itemHolder, int position) {
        CityItemHolder holder = (CityItemHolder) itemHolder;
        CityItem item = listItems.get(position);
        // Background, text color, icon state and check mark are all set on every bind, so a reused
        // holder drops the previous city's selected look.
        holder.binding.itemView.setBackgroundResource(item.isSelected()?R.drawable.square_rounded_gray:R.drawable.square_rounded_white);
        holder.binding.itemNameTv.setTextColor(mContext.getResources().getColor(item.isSelected()? R.color.colorSecondary:R.color.black_2d));
        holder.binding.thumbIv.setSelected(item.isSelected());
        holder.binding.selectedIv.setVisibility(item.isSelected()? VISIBLE:GONE);
        holder.binding.thumbIv.setEnabled(true);
        holder.binding.itemNameTv.setText(item.getTitle());
    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }

    class CityItemHolder extends RecyclerView.ViewHolder {
        ItemBasicListBinding binding;

        CityItemHolder(ItemBasicListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The icon and its tint are the same for every row, so they are set once per holder
            // instead of on each bind. setImageTintList exists only from API 21, hence the version
            // check.
            binding.thumbIv.setImageResource(R.drawable.ico_location_colored);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                binding.thumbIv.setImageTintList(AppCompatResources.getColorStateList(mContext, R.color.icon_colors));
            binding.getRoot().setOnClickListener(v -> {
                // A row being removed has NO_POSITION. Such clicks are ignored.
                if (getBindingAdapterPosition() > RecyclerView.NO_POSITION)
                    onItemSelected(getBindingAdapterPosition());
            });
        }
    }

    /**
     * Receives the adapter position of the tapped row in listItems.
     */
    public abstract void onItemSelected(int position);
}
