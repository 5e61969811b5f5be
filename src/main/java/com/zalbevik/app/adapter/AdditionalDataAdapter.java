/*
 * Binds each AdditionalData entry to one row layout showing its title, its description and a price
 * label built by AppUtils.getPriceLabel. The adapter keeps the caller's list rather than a copy,
 * and updateList rewrites that same list before refreshing every row.
 */
package com.zalbevik.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbevik.app.databinding.ItemAdditionalDatatBinding;
import com.zalbevik.app.model.general.AdditionalData;
import com.zalbevik.app.utils.AppUtils;

import java.util.List;

public class AdditionalDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private final List<AdditionalData> dataList;

    public AdditionalDataAdapter(Context context, List<AdditionalData> dataList) {
        this.mContext = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AdditionalDataHolder(ItemAdditionalDatatBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only AdditionalDataHolder is ever created, so this cast holds at every position.
        AdditionalDataHolder dataHolder = (AdditionalDataHolder) holder;
        AdditionalData additionalData = dataList.get(position);
        dataHolder.binding.titleTv.setText(additionalData.getTitle());
        dataHolder.binding.descriptionTv.setText(additionalData.getDescription());
        dataHolder.binding.priceTv.setText(AppUtils.getPriceLabel(additionalData.getPrice()));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class AdditionalDataHolder extends RecyclerView.ViewHolder {
        ItemAdditionalDatatBinding binding;
        AdditionalDataHolder(ItemAdditionalDatatBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Clears and then refills the shared list, so the caller's list changes too; passing dataList
     * itself would leave it empty, because clear runs before addAll.
     */
    public void updateList(List<AdditionalData> additional) {
        dataList.clear();
        dataList.addAll(additional);
        notifyDataSetChanged();
    }
}
