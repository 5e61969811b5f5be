/*
 * Shows the shopping cart stored in the database and lets the user change quantities, remove
 * items, clear the cart and go to checkout. The database's cart stream is the single source for
 * cartItems. Each change made here goes to mDbViewModel, and the next emission rebuilds the list,
 * updates the adapter and recomputes the total in checkWarning. removedPosition carries a
 * confirmed removal from showRemoveDialog to that emission, so the adapter can animate one row
 * instead of redrawing all of them. Ordering needs a non-empty cart and a logged-in user, and the
 * computed sumPrice is sent to checkout.
 */
package com.zalbevik.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalbevik.app.R;
import com.zalbevik.app.activity.CheckOutActivity;
import com.zalbevik.app.activity.LoginActivity;
import com.zalbevik.app.activity.ProductDetailActivity;
import com.zalbevik.app.adapter.CartProductAdapter;
import com.zalbevik.app.base.ParentFragment;
import com.zalbevik.app.databinding.FragmentCartBinding;
import com.zalbevik.app.helper.StaticVariables;
import com.zalbevik.app.model.general.CartItem;
import com.zalbevik.app.model.general.Product;
import com.zalbevik.app.model.response.orders_error.OrdersErrorModel;
import com.zalbevik.app.utils.AppUtils;
import com.zalbevik.app.utils.DialogUtils;
import com.zalbevik.app.utils.MessageContent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

public class CartFragment extends ParentFragment {

    private FragmentCartBinding binding;
    /**
     * Public, and replaced in full on every database emission; the adapter reads this same list.
     */
    public final ArrayList<CartItem> cartItems = new ArrayList<>();
    private CartProductAdapter cartProductAdapter;

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Row index of an item whose removal was confirmed, or -1; the next database emission reads it
     * once and then resets it.
     */
    private int removedPosition = -1;

    /**
     * Holds the toolbar menu so checkWarning can show the delete action only when there are items.
     */
    private Menu mMenu = null;


    /**
     * Sum of price times quantity over cartItems; it is recomputed on each emission and passed to
     * checkout.
     */
    private float sumPrice = 0;

    private MessageContent messageContent;

    @Override
    public void initializeUi() {
        binding.toolBar.toolBar.inflateMenu(R.menu.menu_delete);
        mMenu = binding.toolBar.toolBar.getMenu();

        binding.toolBar.toolBar.setTitle(getString(R.string.cart));
        // Any menu item tap is treated as clear-all: after confirmation the database cart is
        // emptied, and with an empty cart the tap does nothing.
        binding.toolBar.toolBar.setOnMenuItemClickListener(item -> {
            if (cartItems.size() > 0) {
                DialogUtils.showYesNoDialog(mBaseActivity, getString(R.string.confirmation),
                        getString(R.string.sure_remove_all), new DialogUtils.DialogListener() {
                            @Override
                            public void onOkClick() {
                                resetCartData();
                            }

                            @Override
                            public void onCancelClick() {

                            }
                        });
            }
            return false;
        });

        messageContent = new MessageContent(binding.messageLayout.messageLayout);

        binding.summaryView.warningMessageTextview.setText(getString(R.string.msg_cart_min_price, 0));
        binding.summaryView.sumPriceLayout.setVisibility(View.GONE);
        binding.summaryView.warningMessageTextview.setVisibility(View.GONE);

        binding.contentProgress.setVisibility(View.GONE);
        // Swipe refresh only stops the spinner, since the cart already updates itself from the
        // database stream.
        binding.swipeRefreshlayout.setOnRefreshListener(() -> binding.swipeRefreshlayout.setRefreshing(false));

        final String lang = mBaseActivity.getmPreference().getLanguage();
        cartProductAdapter = new CartProductAdapter(mBaseActivity, cartItems, lang) {
            @Override
            public void onItemSelect(int position) {
                CartItem cartItem = cartItems.get(position);
                Intent intent = new Intent(mBaseActivity, ProductDetailActivity.class);
                // The product detail screen receives a Product built from the cart item.
                intent.putExtra("product", new Product(cartItem));
                startActivity(intent);
            }

            @Override
            public void onPlusClick(int position) {
                // The clicked item is written back with whatever quantity it holds when the
                // adapter calls this.
                updateCartData(cartItems.get(position));
            }

            @Override
            public void onMinusClick(int position) {
                // A quantity still above 0 is saved; at 0 or below, the user is asked to confirm
                // removal instead of the value being stored.
                if (cartItems.get(position).getQuantity() > 0) {
                    updateCartData(cartItems.get(position));
                } else {
                    showRemoveDialog(position);
                }
            }

            @Override
            public void onRemoveClick(int position) {
                showRemoveDialog(position);
            }
        };
        binding.cartItemsRecyclerview.setAdapter(cartProductAdapter);
        binding.cartItemsRecyclerview.setHasFixedSize(true);
        binding.cartItemsRecyclerview.setLayoutManager(new LinearLayoutManager(mBaseActivity));

        binding.summaryView.showDetailImageview.setOnClickListener(view -> showHideSummaryView());
        binding.summaryView.totalSumTextview.setOnClickListener(view -> showHideSummaryView());

        // Kept in compositeDisposable so the subscription ends with the view in onDestroyView, and
        // a recreated view subscribes again here. Each emission replaces the whole list.
        compositeDisposable.add(mBaseActivity.mDbViewModel.getCartItems()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    cartItems.clear();
                    cartItems.addAll(list);

                    if (cartItems.size() == 0) {
                        messageContent.showEmptyCart();
                    } else {
                        messageContent.showView(false);
                    }

                    // After a confirmed removal, only the removed row and the rows after it are
                    // refreshed. For example, removing index 1 of 4 items leaves 3, so rows 1 to 2
                    // are rebound. Any other change redraws the whole list.
                    if (removedPosition >= 0) {
                        cartProductAdapter.notifyItemRemoved(removedPosition);
                        cartProductAdapter.notifyItemRangeChanged(removedPosition, cartItems.size() - removedPosition);
                        removedPosition = -1;
                    } else {
                        cartProductAdapter.notifyDataSetChanged();
                    }
                    checkWarning();
                }));

        binding.summaryView.orderButton.setOnClickListener(view -> {
            if (cartItems.size() == 0) {
                DialogUtils.showOkDialog(mBaseActivity,
                        getString(R.string.warning),
                        getString(R.string.msg_empty_cart));
            } else {
                if (mBaseActivity.mPreference.isLoggedIn()) {
                    // This fragment is published through a static field before checkout opens, so
                    // code holding that reference can reach setOrderErrorList.
                    StaticVariables.globalCartFragment = this;

                    Intent intent = new Intent(mBaseActivity, CheckOutActivity.class);
                    intent.putExtra("sumPrice", sumPrice);
                    startActivity(intent);
                } else {
                    // A user who is not logged in is told to sign in and sent to the login screen;
                    // the cart is kept.
                    DialogUtils.showToast(mBaseActivity, getString(R.string.msg_please_sing_in));
                    startActivity(new Intent(mBaseActivity, LoginActivity.class));
                }
            }
        });
    }

    /**
     * Toggles the price breakdown; the arrow is rotated 180 degrees while the breakdown is hidden
     * and 0 while it is shown.
     */
    private void showHideSummaryView() {
        if (binding.summaryView.sumPriceLayout.getVisibility() == View.VISIBLE) {
            binding.summaryView.sumPriceLayout.setVisibility(View.GONE);
            binding.summaryView.showDetailImageview.setRotation(180);
        } else {
            binding.summaryView.sumPriceLayout.setVisibility(View.VISIBLE);
            binding.summaryView.showDetailImageview.setRotation(0);
        }
    }

    private void updateCartData(CartItem cartItem) {
        // The matching entry is found by both id and option, so the same product with another
        // option is not touched; the break means at most one update is written.
        for (CartItem item : cartItems) {
            if (item.getId() == cartItem.getId() && item.getOption() == cartItem.getOption()) {
                mBaseActivity.mDbViewModel.updateQuantity(cartItem.getId(),
                        cartItem.getQuantity(), cartItem.getOption());

                // A quantity above 0 reports an update; below 1 it reports a removal and passes
                // true as the snackbar's flag.
                DialogUtils.showCustomSnackBar(binding.backView, getString(
                        cartItem.getQuantity() > 0 ? R.string.updated_cart_product :
                                R.string.removed_from_cart), cartItem.getQuantity() < 1,
                        R.id.summary_view);
                break;
            }
        }
    }

    private void checkWarning() {
        // Example: items priced 2.5 with quantity 2 and 10 with quantity 1 give sumPrice 15.0;
        // delivery is shown as 0, so the total equals the sum.
        sumPrice = 0;
        for (CartItem item : cartItems) {
            sumPrice = sumPrice + item.getPrice() * item.getQuantity();
        }
        binding.summaryView.sumPriceTextview.setText(AppUtils.getPriceLabel(sumPrice));
        binding.summaryView.deliveryPriceTextview.setText(AppUtils.getPriceLabel(0));
        binding.summaryView.totalSumTextview.setText(AppUtils.getPriceLabel(sumPrice + 0));

        // This guards against a menu without the delete item; the action is hidden whenever the
        // cart is empty.
        if (mMenu != null && mMenu.findItem(R.id.action_delete) != null) {
            mMenu.findItem(R.id.action_delete).setVisible(cartItems.size() > 0);
        }
    }

    private void showRemoveDialog(final int position) {
        // A stale index from an earlier removal is cleared before asking, so a cancelled dialog
        // leaves the next emission to do a full refresh.
        removedPosition = -1;
        CartItem cartItem = cartItems.get(position);
        DialogUtils.showYesNoDialog(mBaseActivity, getString(R.string.warning),
                getString(R.string.msg_remove_from_cart),
                new DialogUtils.DialogListener() {
                    @Override
                    public void onOkClick() {
                        // The row's quantity is zeroed and the record is deleted by id and option;
                        // the database emission that follows removes the row at the saved
                        // position.
                        cartItem.setQuantity(0);
                        mBaseActivity.mDbViewModel.deleteCartItem(cartItem.getId(), cartItem.getOption());
                        removedPosition = position;
                    }

                    @Override
                    public void onCancelClick() {

                    }
                });
    }

    /**
     * Empties the cart in the database; the resulting empty emission shows the empty-cart message
     * and hides the delete action.
     */
    private void resetCartData() {
        mBaseActivity.mDbViewModel.clearCartItems();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unlike the clear in onDestroyView, dispose leaves the container unusable; it runs only
        // when the fragment leaves its activity.
        compositeDisposable.dispose();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCartBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        compositeDisposable.clear();
        binding = null;
    }

    /**
     * Passes an OrdersErrorModel to the adapter; initializeUi must have run first, since the
     * adapter is created there.
     */
    public void setOrderErrorList(OrdersErrorModel ordersErrorModel) {
        cartProductAdapter.setErrorOrdersList(ordersErrorModel);
    }
}
