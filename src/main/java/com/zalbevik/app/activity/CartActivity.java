/*
 * Cart screen that lists the items stored in the local database and keeps them in step with it.
 * The cart stream from mDbViewModel drives the list: each emission replaces cartItems, refreshes
 * the adapter, the empty message, the price totals and the delete menu item. The adapter's plus,
 * minus and remove callbacks only write to the database, and the UI changes when the stream emits
 * again. Checkout requires login, passes the total, and stores this activity in
 * StaticVariables.globalCartActivity, where setOrderErrorList can pass order errors to the
 * adapter.
 */
package com.zalbevik.app.activity;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalbevik.app.R;
import com.zalbevik.app.adapter.CartProductAdapter;
import com.zalbevik.app.base.BaseToolBarActivity;
import com.zalbevik.app.databinding.ActivityCartBinding;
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

/** @noinspection NotifyDataSetChanged*/
public class CartActivity extends BaseToolBarActivity {
    private ActivityCartBinding binding;
    private CartProductAdapter cartProductAdapter;
    /**
     * The same list instance is given to the adapter, so it is updated in place with clear and
     * addAll followed by a notify call, never replaced.
     */
    public final ArrayList<CartItem> cartItems = new ArrayList<>();
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * -1 means no confirmed removal is waiting. The remove dialog sets a position, and the next
     * stream emission uses it to animate that one row and then resets it.
     */
    private int removedPosition = -1;
    private Menu mMenu = null;
    private MessageContent messageContent;
    /**
     * Recomputed in checkWarning on every emission; it is the value sent to checkout.
     */
    private float sumPrice = 0;

    @Override
    public void initializeUi() {
        binding = ActivityCartBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar(getString(R.string.cart));
        messageContent = new MessageContent(binding.messageLayout.messageLayout);
        binding.summaryView.warningMessageTextview.setText(getString(R.string.msg_cart_min_price, 0));
        binding.summaryView.sumPriceLayout.setVisibility(View.GONE);
        binding.summaryView.warningMessageTextview.setVisibility(View.GONE);
        binding.contentProgress.setVisibility(View.GONE);
        // Pulling to refresh only stops the spinner, because the list already follows the database
        // stream.
        binding.swipeRefreshlayout.setOnRefreshListener(() -> binding.swipeRefreshlayout.setRefreshing(false));

        cartProductAdapter = new CartProductAdapter(this, cartItems, getmPreference().getLanguage()) {
            @Override
            public void onItemSelect(int position) {
                CartItem cartItem = cartItems.get(position);
                Intent intent = new Intent(CartActivity.this, ProductDetailActivity.class);
                intent.putExtra("product", new Product(cartItem));
                startActivity(intent);
            }

            @Override
            public void onPlusClick(int position) {
                updateCartData(cartItems.get(position));
            }

            @Override
            public void onMinusClick(int position) {
                // A quantity of zero or less asks for removal instead of writing the zero
                // quantity.
                if (cartItems.get(position).getQuantity() <= 0) {
                    showRemoveDialog(position);
                } else {
                    updateCartData(cartItems.get(position));
                }
            }

            @Override
            public void onRemoveClick(int position) {
                showRemoveDialog(position);
            }
        };
        binding.cartItemsRecyclerview.setAdapter(cartProductAdapter);
        binding.cartItemsRecyclerview.setHasFixedSize(true);
        binding.cartItemsRecyclerview.setLayoutManager(new LinearLayoutManager(this));

        binding.summaryView.showDetailImageview.setOnClickListener(view -> showHideSummaryView());

        binding.summaryView.totalSumTextview.setOnClickListener(view -> showHideSummaryView());

        compositeDisposable.add(mDbViewModel.getCartItems().observeOn(AndroidSchedulers.mainThread())
                .subscribe(storedItems -> {
                    cartItems.clear();
                    cartItems.addAll(storedItems);
                    if (cartItems.size() == 0) {
                        messageContent.showEmptyCart();
                    } else {
                        messageContent.showView(false);
                    }

                    // Animate a single removal when one was just confirmed, otherwise refresh everything
                    if (removedPosition >= 0) {
                        // Notifying the removal and then rebinding from that position shifts the
                        // following rows. For example, removing row 2 of 5 leaves 4 items, so rows
                        // 2 to 4 are rebound.
                        cartProductAdapter.notifyItemRemoved(removedPosition);
                        cartProductAdapter.notifyItemRangeChanged(removedPosition, cartItems.size());
                        removedPosition = -1;
                    } else {
                        cartProductAdapter.notifyDataSetChanged();
                    }
                    checkWarning();
                })
        );


        binding.summaryView.orderButton.setOnClickListener(view -> {
            if (cartItems.size() == 0) {
                DialogUtils.showOkDialog(
                        CartActivity.this,
                        getString(R.string.warning),
                        getString(R.string.msg_empty_cart));
            } else if (mPreference.isLoggedIn()) {
                // The static reference lets checkout code reach this screen, for example through
                // setOrderErrorList.
                StaticVariables.globalCartActivity = this;
                Intent intent = new Intent(CartActivity.this, CheckOutActivity.class);
                intent.putExtra("sumPrice", sumPrice);
                startActivity(intent);
            } else {
                DialogUtils.showToast(CartActivity.this, getString(R.string.msg_please_sing_in));
                startActivity(new Intent(CartActivity.this, LoginActivity.class));
            }

        });
    }

    private void showHideSummaryView() {
        if (binding.summaryView.sumPriceLayout.getVisibility() == View.VISIBLE) {
            binding.summaryView.sumPriceLayout.setVisibility(View.GONE);
            binding.summaryView.showDetailImageview.setRotation(180);
        } else {
            binding.summaryView.sumPriceLayout.setVisibility(View.VISIBLE);
            binding.summaryView.showDetailImageview.setRotation(0);
        }

    }

    /**
     * Writes the item's current quantity only when an item with the same id and option is in the
     * list, and acts on the first match. A quantity below 1 shows the removal message in the
     * snackbar instead of the update message.
     */
    private void updateCartData(CartItem changedItem) {
        for (CartItem cartItem : cartItems) {
            if (cartItem.getId() != changedItem.getId() || cartItem.getOption() != changedItem.getOption())
                continue;
            mDbViewModel.updateQuantity(changedItem.getId(), changedItem.getQuantity(), changedItem.getOption());
            DialogUtils.showCustomSnackBar(
                    binding.backView,
                    getString(changedItem.getQuantity() > 0 ? R.string.updated_cart_product : R.string.removed_from_cart)
                    , changedItem.getQuantity() < 1
                    , R.id.summary_view);
            break;
        }
    }

    private void checkWarning() {
        // The total is the sum of price × quantity. For example, two items at 12.5 and one at 5
        // give 30. Delivery is always shown as 0, so the total equals the sum.
        sumPrice = 0;
        for (CartItem cartItem : cartItems) {
            sumPrice += cartItem.getPrice() * cartItem.getQuantity();
        }

        binding.summaryView.sumPriceTextview.setText(AppUtils.getPriceLabel(sumPrice));
        binding.summaryView.deliveryPriceTextview.setText(AppUtils.getPriceLabel(0));
        binding.summaryView.totalSumTextview.setText(AppUtils.getPriceLabel(sumPrice + 0));


        // The menu is null until onCreateOptionsMenu has run, and the stream can emit before that.
        if (mMenu != null && mMenu.findItem(R.id.action_delete) != null) {
            mMenu.findItem(R.id.action_delete).setVisible(cartItems.size() > 0);
        }
    }

    private void showRemoveDialog(int position) {
        // The row's item is captured now. removedPosition is set only when the user confirms, so a
        // cancelled dialog leaves nothing to animate.
        removedPosition = -1;
        final CartItem cartItem = cartItems.get(position);
        DialogUtils.showYesNoDialog(CartActivity.this,
                getString(R.string.warning),
                getString(R.string.msg_remove_from_cart), new DialogUtils.DialogListener() {
                    @Override
                    public void onOkClick() {
                        // The captured object's quantity is set to 0 before the database row is
                        // deleted.
                        cartItem.setQuantity(0);
                        mDbViewModel.deleteCartItem(cartItem.getId(), cartItem.getOption());
                        removedPosition = position;
                    }

                    @Override
                    public void onCancelClick() {

                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_delete, menu);
        mMenu = menu;
        return super.onCreateOptionsMenu(mMenu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Clearing everything is offered only when the cart has items; the stream then shows the
        // empty cart.
        if (item.getItemId() == R.id.action_delete && cartItems.size() > 0) {
            DialogUtils.showYesNoDialog(this, getString(R.string.confirmation),
                    getString(R.string.sure_remove_all),
                    new DialogUtils.DialogListener() {
                        @Override
                        public void onOkClick() {
                            resetCartData();
                        }

                        @Override
                        public void onCancelClick() {

                        }
                    });
        }

        return super.onOptionsItemSelected(item);
    }

    private void resetCartData() {
        mDbViewModel.clearCartItems();
    }

    @Override
    public void onBackPressed() {
        // Returns RESULT_OK to the caller on each back press, whether or not the cart changed.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the cart stream from updating this screen's views after it is destroyed.
        compositeDisposable.dispose();
    }


    public void setOrderErrorList(OrdersErrorModel ordersErrorModel) {
        cartProductAdapter.setErrorOrdersList(ordersErrorModel);
    }


}
