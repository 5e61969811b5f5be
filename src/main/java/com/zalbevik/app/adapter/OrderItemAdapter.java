/*
 * Lists orders as cards showing the number, formatted creation date, delivery price, total,
 * payment type and status; AppUtils turns the payment and status codes into display text. Orders
 * with the status "TOPAY" get a highlighted card. Taps pass the adapter position to the subclass's
 * onItemSelect, which decides what happens next.
 */
package com.zalbevik.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbevik.app.R;
import com.zalbevik.app.databinding.ItemOrderListBinding;
import com.zalbevik.app.model.general.OrderItem;
import com.zalbevik.app.utils.AppUtils;

import java.util.List;

public abstract class OrderItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<OrderItem> orderItems;
    private final Context mContext;

    public OrderItemAdapter(Context context, List<OrderItem> items) {
        mContext = context;
        orderItems = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OrderItemHolder(
                ItemOrderListBinding.inflate(LayoutInflater.from(mContext), parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        OrderItem item = orderItems.get(position);
        OrderItemHolder holder = (OrderItemHolder) viewHolder;

        // The numeric order id is shown directly as the order number.
        holder.binding.orderNoTv.setText(String.valueOf(item.getId()));
        holder.binding.orderDateTv.setText(
                AppUtils.getFormattedDate(item.getCreatedAt())
        );

        // The delivery price and its label appear only for a positive amount, so 0 hides both.
        // Both branches set visibility so a recycled card stays correct.
        if (item.getDeliveryPrice() > 0) {
            holder.binding.deliveryPriceTv.setText(AppUtils.getPriceLabel(item.getDeliveryPrice()));
            holder.binding.deliveryPriceTv.setVisibility(View.VISIBLE);
            holder.binding.deliveryPriceUiTv.setVisibility(View.VISIBLE);
        } else {
            holder.binding.deliveryPriceTv.setVisibility(View.GONE);
            holder.binding.deliveryPriceUiTv.setVisibility(View.GONE);
        }
        holder.binding.orderPriceTv.setText(AppUtils.getPriceLabel(item.getTotalPrice()));
        holder.binding.orderPaymentTypeTv.setText(AppUtils.getPaymentText(item.getPayment()));
        holder.binding.orderStatusTv.setText(AppUtils.getStatusText(item.getStatus()));

        // Calling equals on the status requires it to be non-null. A TOPAY order gets a yellow
        // card with red status text. Every other status resets to the plain card and dark text,
        // which a recycled holder needs.
        if (item.getStatus().equals("TOPAY")) {
            holder.binding.backView.setCardBackgroundColor(
                    mContext.getResources().getColor(R.color.appYellow)
            );
            holder.binding.orderStatusTv.setTextColor(mContext.getResources().getColor(R.color.colorRed));
        } else {
            holder.binding.backView.setCardBackgroundColor(
                    mContext.getResources().getColor(R.color.surface_white)
            );
            holder.binding.orderStatusTv.setTextColor(mContext.getResources().getColor(R.color.black_2d));
        }
    }

    @Override
    public int getItemCount() {
        return orderItems.size();
    }

    /**
     * Receives only the tapped position; the implementation looks up the order in its own copy of
     * the list.
     */
    public abstract void onItemSelect(int position);

    class OrderItemHolder extends RecyclerView.ViewHolder {

        ItemOrderListBinding binding;

        OrderItemHolder(@NonNull ItemOrderListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(view -> {
                // NO_POSITION: the holder is no longer bound, so a tap during removal is ignored.
                if (getBindingAdapterPosition() > RecyclerView.NO_POSITION)
                    onItemSelect(getBindingAdapterPosition());
            });
        }
    }

}
