/*
 * Shows the cart's items with name, option, quantity and line total, and lets the user raise or
 * lower quantities or remove a row. The plus and minus handlers change the quantity on the shared
 * CartItem in productList first, then call the matching abstract callback, then update that row's
 * views in place. setErrorOrdersList supplies a model of reported counts, and every row is bound
 * again so that rows asking for more than their reported count are shown in red with a notice.
 * Subclasses handle selection, removal and quantity changes through the four abstract callbacks.
 */
package com.zalbevik.app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zalbevik.app.R;
import com.zalbevik.app.databinding.ItemCartProductBinding;
import com.zalbevik.app.model.general.CartItem;
import com.zalbevik.app.model.response.orders_error.DataItem;
import com.zalbevik.app.model.response.orders_error.OrdersErrorModel;
import com.zalbevik.app.utils.AppUtils;
import com.zalbevik.app.utils.DialogUtils;

import java.util.List;

public abstract class CartProductAdapter extends RecyclerView.Adapter<CartProductAdapter.ProductHolder> {
    private final Context mContext;
    /**
     * The list is kept as passed, not copied, so quantity changes made by the plus and minus
     * buttons land in the caller's items.
     */
    private final List<CartItem> productList;
    private final String currentLang;
    /**
     * Stays null until setErrorOrdersList is called. While it is null or has no data, no row is
     * highlighted.
     */
    private OrdersErrorModel ordersErrorModel;

    protected CartProductAdapter(Context mContext,List<CartItem> productList,String currentLang) {
        this.mContext = mContext;
        this.productList = productList;
        this.currentLang = currentLang;
    }
    private int errorCount=0;
    @Override
    public ProductHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProductHolder(ItemCartProductBinding.inflate(LayoutInflater.from(mContext),parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ProductHolder holder, int position) {
        CartItem product=productList.get(position);
        holder.binding.productNameTv.setText(product.getTitleByLang(currentLang));
        // The shown price is the line total. For example, a price of 4 with quantity 3 passes 12
        // to getPriceLabel.
        holder.binding.priceTextview.setText(AppUtils.getPriceLabel(product.getPrice() * product.getQuantity()));
        holder.binding.quantityTextview.setText(AppUtils.concatStrings(String.valueOf(product.getQuantity())," "));
        holder.binding.optionNameTv.setText(product.getOptionName());
        // Holders are reused, so the highlight background and text color are cleared on every
        // bind. Only a shortage match below sets them again.
        holder.binding.mainContainer.setBackgroundResource(R.color.transparent);
        holder.binding.optionNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.text));
        // A row is flagged only when an error item has the same id and its count is below the cart
        // quantity. For example, count 2 against quantity 5 flags the row, but count 5 against
        // quantity 5 does not. If several items match, the last one's text wins.
        if(ordersErrorModel!=null&&ordersErrorModel.getData().size()!=0){
            List<DataItem> dataItemList = ordersErrorModel.getData();
            for (int i = 0; i < dataItemList.size(); i++) {
                DataItem dataItem = dataItemList.get(i);
                if(dataItem.getId()==product.getId()&&dataItem.getCount()<product.getQuantity()){
                    // A count of 0 shows the no_in_ambar text. Any positive count is put into the
                    // limit_in_abmer format, so count 2 shows that message with 2.
                    if(dataItem.getCount()==0){
                        holder.binding.optionNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                        holder.binding.optionNameTv.setText(mContext.getString(R.string.no_in_ambar));
                    }else {
                        holder.binding.optionNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                        holder.binding.optionNameTv.setText(String.format(mContext.getString(R.string.limit_in_abmer), dataItem.getCount()));
                    }
                    holder.binding.mainContainer.setBackgroundResource(R.drawable.background_is_have_not_in_ambar_card);
                }
            }
        }
        // The progress bar is hidden when the load succeeds and when it fails. Both listener
        // methods return false, so Glide still puts the bitmap, or the error drawable, into the
        // image view.
        Glide.with(mContext)
                .asBitmap()
                .load("https://shop.example" + product.getMainImage())
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        holder.binding.imageProgressbar.setVisibility(View.GONE);
                        return false;
                    }
                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        holder.binding.imageProgressbar.setVisibility(View.GONE);
                        return false;
                    }
                }).into(holder.binding.productImageview);
    }

    /**
     * Any row may gain or lose its highlight, so the whole list is rebound rather than single
     * rows.
     */
    public void setErrorOrdersList(OrdersErrorModel ordersErrorModel){
        this.ordersErrorModel  = ordersErrorModel;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    /**
     * Inner, not static, so the click handlers can read productList and mContext and call the
     * abstract callbacks.
     */
    class ProductHolder extends RecyclerView.ViewHolder {
        ItemCartProductBinding binding;

        ProductHolder(ItemCartProductBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
            // Listeners are attached once per holder and read the adapter position at click time,
            // because a reused holder shows different items over its life.
            binding.productNameTv.setOnClickListener(view -> onItemSelect(getBindingAdapterPosition()));
            binding.productImageview.setOnClickListener(view -> onItemSelect(getBindingAdapterPosition()));
            binding.removeButton.setOnClickListener(view -> onRemoveClick(getBindingAdapterPosition()));
            binding.plusButton.setOnClickListener(view -> showPlus());
            binding.minusButton.setOnClickListener(view -> showMinus());
        }
        private void showPlus() {
            // NO_POSITION means the holder is no longer tied to an item.
            if (getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                CartItem product = productList.get(getBindingAdapterPosition());
                // getCount() is the upper bound for quantity. With count 3 and quantity 2, a tap
                // raises it to 3; a further tap shows the no_in_ambar toast instead.
                if(product.getCount()>product.getQuantity()) {
                    product.setQuantity(product.getQuantity()+1);
                    // The quantity is set before the callback, so the callback sees the new value.
                    // The text views are then updated directly instead of rebinding the row.
                    onPlusClick(getBindingAdapterPosition());
                    binding.quantityTextview.setText(AppUtils.concatStrings(String.valueOf(product.getQuantity())," "));
                    binding.priceTextview.setText(AppUtils.getPriceLabel(product.getPrice() * product.getQuantity()));
                }else {
                    DialogUtils.showToast(mContext,mContext.getString(R.string.no_in_ambar));
                }
            }

        }

        private void showMinus() {
            if (getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                binding.plusButton.setEnabled(true);
                CartItem product=productList.get(getBindingAdapterPosition());
                // At quantity 1 the row is handed to onRemoveClick instead of being lowered to 0.
                // The item's quantity is left as it was.
                if (product.getQuantity()<2){
                    onRemoveClick(getBindingAdapterPosition());
                }else {
                    product.setQuantity(product.getQuantity()-1);
                    onMinusClick(getBindingAdapterPosition());
                    binding.quantityTextview.setText(AppUtils.concatStrings(String.valueOf(product.getQuantity())," "));
                    binding.priceTextview.setText(AppUtils.getPriceLabel(product.getPrice() * product.getQuantity()));
                    // Only the background is cleared here. The option text and its red color keep
                    // any shortage notice until the row is bound again.
                    binding.mainContainer.setBackgroundResource(R.color.transparent);
                }
            }
        }
    }
    /**
     * Each callback gets the adapter position of the tapped row in productList.
     */
    public abstract void onItemSelect(int position);
    public abstract void onRemoveClick(int position);
    public abstract void onPlusClick(int position);
    public abstract void onMinusClick(int position);
}
