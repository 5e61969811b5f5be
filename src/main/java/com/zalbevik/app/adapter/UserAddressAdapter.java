/*
 * Lists a user's addresses in one of two row layouts, chosen for the whole adapter by showActions.
 * That flag is true unless the three-argument constructor sets it. The action layout shows the
 * address fields with edit and delete buttons. The simple layout adds a selection mark and an
 * outlined card, and reports row taps as selection and its edit button as update. Every click
 * reaches the owner as an adapter position through the abstract callbacks.
 */
package com.zalbevik.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbevik.app.databinding.ItemUserAddressListBinding;
import com.zalbevik.app.databinding.ItemUserAddressSimpleBinding;
import com.zalbevik.app.model.general.UserAddress;

import java.util.List;

public abstract class UserAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<UserAddress> userAddressList;
    private final Context mContext;
    /**
     * Only the constructors assign this, so the holder type created always matches the cast in
     * onBindViewHolder.
     */
    private boolean showActions = true;

    protected UserAddressAdapter(Context mContext, List<UserAddress> userAddressList) {
        this.mContext = mContext;
        this.userAddressList = userAddressList;
    }

    protected UserAddressAdapter(Context mContext, List<UserAddress> userAddressList, boolean showActions) {
        this.mContext = mContext;
        this.userAddressList = userAddressList;
        this.showActions = showActions;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout is picked per adapter, not by view type.
        if (showActions)
            return new UserAddressHolder(ItemUserAddressListBinding.inflate(LayoutInflater.from(mContext), parent, false));
        return new UserAddressSimpleHolder(ItemUserAddressSimpleBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        UserAddress userAddress = userAddressList.get(position);
        if (showActions) {
            UserAddressHolder holder = (UserAddressHolder) viewHolder;
            // The name slot shows the city name, and the full address slot shows only
            // addressLine1.
            holder.binding.addressNameTv.setText(userAddress.getCityName());
            holder.binding.phoneNumberTv.setText(userAddress.getMobile());
            holder.binding.fullNameTv.setText(userAddress.getFullname());
            holder.binding.fullAddressTv.setText(userAddress.getAddressLine1());
        } else {
            UserAddressSimpleHolder holder = (UserAddressSimpleHolder) viewHolder;
            holder.binding.addressNameTv.setText(userAddress.getCityName());
            holder.binding.phoneNumberTv.setText(userAddress.getMobile());
            holder.binding.fullNameTv.setText(userAddress.getFullname());
            holder.binding.fullAddressTv.setText(userAddress.getAddressLine1());
            // Selection comes from each UserAddress, so changing it means updating the model and
            // rebinding. INVISIBLE keeps the mark's space so the text does not shift, and a stroke
            // of 2 pixels against 0 outlines only the selected card.
            holder.binding.selectedIv.setVisibility(userAddress.isSelected() ? View.VISIBLE : View.INVISIBLE);
            holder.binding.cardView.setStrokeWidth(userAddress.isSelected() ? 2 : 0);
        }
    }

    @Override
    public int getItemCount() {
        return userAddressList.size();
    }

    public abstract void onDeleteClick(int position);

    public abstract void onUpdateClick(int position);

    public abstract void onSelectClick(int position);

    /**
     * Inner rather than static so it can call the outer adapter's abstract callbacks. One listener
     * object serves both buttons.
     */
    class UserAddressHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemUserAddressListBinding binding;

        UserAddressHolder(ItemUserAddressListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.editButton.setOnClickListener(this);
            this.binding.deleteButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Ignores taps while the row has no valid adapter position, such as during removal.
            if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;

            // The two buttons are told apart by view id.
            if (view.getId() == binding.editButton.getId()) {
                onUpdateClick(getBindingAdapterPosition());
            } else if (view.getId() == binding.deleteButton.getId()) {
                onDeleteClick(getBindingAdapterPosition());
            }
        }
    }

    class UserAddressSimpleHolder extends RecyclerView.ViewHolder {
        ItemUserAddressSimpleBinding binding;

        UserAddressSimpleHolder(ItemUserAddressSimpleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Listeners are set once per holder. The position is looked up at click time, so it
            // matches whatever address the holder shows then.
            this.itemView.setOnClickListener(view -> onSelectClick(getBindingAdapterPosition()));
            this.binding.editButton.setOnClickListener(view -> onUpdateClick(getBindingAdapterPosition()));
        }
    }
}
