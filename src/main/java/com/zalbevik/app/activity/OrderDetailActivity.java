/*
 * Shows one order, fetched by the id passed in the intent, with its products and extra data, and
 * lets the user pay online or delete a delivered order. Nearly every network path ends in
 * getOrderDetail, which replaces orderItem and the product list and then calls setValues to
 * repaint the header, the menu and the additional-data list. Paying is a chain: the pay button
 * opens a bank picker, the choice comes back through itemReturned into getPayment, the returned
 * form URL opens in WebActivity through paymentLauncher, and RESULT_OK leads to checkPayment with
 * the bank kept in selectedBank. A successful delete sets RESULT_OK for the calling screen before
 * leaving.
 */
package com.zalbevik.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalbevik.app.R;
import com.zalbevik.app.adapter.AdditionalDataAdapter;
import com.zalbevik.app.adapter.OrderProductAdapter;
import com.zalbevik.app.base.BaseToolBarActivity;
import com.zalbevik.app.contract.ReturnSelector;
import com.zalbevik.app.databinding.ActivityOrderDetailBinding;
import com.zalbevik.app.fragment.BankSelectBottomSheetFragment;
import com.zalbevik.app.helper.StaticVariables;
import com.zalbevik.app.model.general.OrderItems;
import com.zalbevik.app.model.general.OrderProduct;
import com.zalbevik.app.model.response.GeneralResponse;
import com.zalbevik.app.model.response.ObjectResponse;
import com.zalbevik.app.model.response.PaymentResponse;
import com.zalbevik.app.network.NetworkUtil;
import com.zalbevik.app.utils.AppUtils;
import com.zalbevik.app.utils.DialogUtils;
import com.zalbevik.app.utils.MessageContent;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderDetailActivity extends BaseToolBarActivity implements ReturnSelector {

    private ActivityOrderDetailBinding binding;
    private MessageContent messageContent;
    private OrderProductAdapter orderProductAdapter;
    private AdditionalDataAdapter additionalDataAdapter;
    /**
     * Starts as an empty instance so setValues and onCreateOptionsMenu have an object to read
     * before the first response arrives; each successful detail load replaces it.
     */
    private OrderItems orderItem = new OrderItems();
    /**
     * Kept so setValues can change the delete item after the menu exists; it stays null until
     * onCreateOptionsMenu runs.
     */
    private Menu mMenu;
    /**
     * 0 stands for no id passed in the intent, which initializeUi treats as a reason to leave the
     * screen.
     */
    private int orderItemId = 0;
    /**
     * Default bank code; getPayment overwrites it so that checkPayment asks about the same bank
     * the payment page was opened for.
     */
    private String selectedBank = "RYSGAL";

    /**
     * Shared with orderProductAdapter, so it is cleared and refilled in place rather than
     * replaced, otherwise the adapter would keep showing the old list.
     */
    private final List<OrderProduct> orderProductList = new ArrayList<>();

    /**
     * Only RESULT_OK from the payment page triggers a status check. Any other result reloads the
     * order, which shows the pay button again while the order is unpaid.
     */
    protected final ActivityResultLauncher<Intent> paymentLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    checkPayment();
                } else {
                    getOrderDetail();
                }
            }
    );

    @Override
    public void initializeUi() {
        binding = ActivityOrderDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Publishes this instance through a static field so code outside this screen can reach it.
        StaticVariables.globalDetailActivity = this;
        orderItemId = getIntent().getIntExtra("orderItemId", 0);
        if (orderItemId == 0) {
            // onBackPressed only starts leaving; the rest of initializeUi still runs, so setValues
            // and getOrderDetail are still called with id 0.
            onBackPressed();
        }
        setupToolbar(getString(R.string.order_detail, String.valueOf(orderItemId)));
        messageContent = new MessageContent(binding.messageLayout.messageLayout);
        // The retry action on the message layout reloads the same order by id.
        messageContent.onRecheck(this::getOrderDetail);
        orderProductAdapter = new OrderProductAdapter(this, orderProductList, mPreference.getLanguage());
        // Starts with an empty list; setValues hands it the order's additional entries after each
        // load.
        additionalDataAdapter = new AdditionalDataAdapter(this, new ArrayList<>());
        binding.additionalRecyclerview.setAdapter(additionalDataAdapter);
        binding.nestedscrollview.setNestedScrollingEnabled(false);
        binding.ordersProductsRecyclerview.setAdapter(orderProductAdapter);
        binding.ordersProductsRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.ordersProductsRecyclerview.setHasFixedSize(true);
        binding.payButton.setOnClickListener(v -> {
            BankSelectBottomSheetFragment bottomSheetFragment = new BankSelectBottomSheetFragment(this);
            bottomSheetFragment.show(getSupportFragmentManager(), "SelectBank");
        });
        // Fills the header from the empty placeholder order before any data arrives, so the views
        // are set before the request completes.
        setValues();
        getOrderDetail();
    }

    /**
     * The pay button is hidden at once so it cannot be tapped again while the request runs;
     * getOrderDetail shows it again only if the order is still an unpaid online order.
     */
    private void getPayment(String bank, String title) {

        selectedBank = bank;
        binding.payButton.setVisibility(View.GONE);
        NetworkUtil.enqueueCall(binding.contentProgress, mApis.getOrderPayment(mPreference.getAccessToken(), orderItemId, bank),
                new Callback<PaymentResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<PaymentResponse> call,
                                           @NonNull Response<PaymentResponse> response) {
                        // A null body returns here without any message, and the pay button stays
                        // hidden until the next reload.
                        if (isDestroyed() || response.body() == null) return;

                        Intent intent = new Intent(OrderDetailActivity.this, WebActivity.class);
                        intent.putExtra("confirmText", getString(R.string.msg_load_payment));
                        // The form URL from the response is the page WebActivity loads; the title
                        // is the bank label chosen in itemReturned.
                        intent.putExtra("url", response.body().getFormUrl());
                        intent.putExtra("title", title);
                        paymentLauncher.launch(intent);
                    }

                    @Override
                    public void onFailure(@NonNull Call<PaymentResponse> call,
                                          @NonNull Throwable t) {
                        if (isDestroyed()) return;
                        DialogUtils.showToast(OrderDetailActivity.this, getString(R.string.can_not_get_data));
                        // Reloading after a failure is what brings the hidden pay button back when
                        // the order can still be paid.
                        getOrderDetail();
                    }
                });
    }

    private void checkPayment() {

        // Reads selectedBank, which getPayment set, so the status check refers to the bank the
        // payment page was opened for.
        NetworkUtil.enqueueCall(binding.contentProgress, mApis.checkOrderPayment(mPreference.getAccessToken(), orderItemId, selectedBank),
                new Callback<GeneralResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<GeneralResponse> call,
                                           @NonNull Response<GeneralResponse> response) {

                        if (isDestroyed() || response.body() == null) return;
                        // Only the "PAID" status earns the success snackbar; any other status goes
                        // straight on to the reload.
                        if (response.body().getStatus().equals("PAID")) {
                            DialogUtils.showSnackBar(binding.ordersProductsRecyclerview, getString(R.string.payment_success));
                        }
                        // Reloads whenever a body arrived, so the shown status and pay button
                        // follow the server's current state.
                        getOrderDetail();

                    }

                    @Override
                    public void onFailure(@NonNull Call<GeneralResponse> call,
                                          @NonNull Throwable t) {
                        if (isDestroyed()) return;
                        // Unlike the failure path in getPayment, nothing reloads here, so the pay
                        // button stays hidden until the order is loaded again.
                        DialogUtils.showToast(OrderDetailActivity.this, getString(R.string.can_not_get_data));
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_delete, menu);
        mMenu = menu;
        // The delete item is shown only for a "DELIVERED" order, here for an order that arrived
        // before the menu, otherwise by setValues.
        mMenu.findItem(R.id.action_delete).setVisible(orderItem.getStatus().equals("DELIVERED"));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_delete) {
            DialogUtils.showYesNoDialog(this, getString(R.string.warning), getString(R.string.msg_delete_order),
                    new DialogUtils.DialogListener() {
                        @Override
                        public void onOkClick() {
                            deleteOrder();
                        }

                        @Override
                        public void onCancelClick() {

                        }
                    });
        }
        // The dialog opens first and the selection is then still passed on to the superclass.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Repaints the header from orderItem; it runs once with the placeholder from initializeUi and
     * again after each successful load.
     */
    private void setValues() {
        binding.orderNoTv.setText(AppUtils.concatStrings(getString(R.string.order_no),": ",String.valueOf(orderItem.getId())));
        binding.orderDateTv.setText(AppUtils.getFormattedDate(orderItem.getCreatedAt()));
        binding.orderPriceTv.setText(AppUtils.getPriceLabel(orderItem.getTotalPrice()));
        binding.orderPaymentTypeTv.setText(AppUtils.getPaymentText(orderItem.getPayment()));
        binding.orderStatusTv.setText(AppUtils.getStatusText(orderItem.getStatus()));
        // mMenu is null until onCreateOptionsMenu runs, which then reads the status itself. Once
        // shown, nothing here hides it again.
        if (mMenu != null) {
            if (orderItem.getStatus().equals("DELIVERED")) {
                mMenu.findItem(R.id.action_delete).setVisible(true);
            }
        }
        // The additional list is shown only when it has entries: 0 entries gives GONE, 2 entries
        // gives VISIBLE.
        binding.additionalRecyclerview.setVisibility(orderItem.getAdditional().size() > 0 ? View.VISIBLE : View.GONE);
        additionalDataAdapter.updateList(orderItem.getAdditional());
    }

    public void getOrderDetail() {
        // Hides any earlier message first, so a retry after an error removes the old error before
        // the new attempt.
        messageContent.showView(false);
        if (!NetworkUtil.isConnected(this)) {
            messageContent.showNoNetwork();
            return;
        }
        NetworkUtil.enqueueCall(binding.contentProgress, mApis.getOrderDetail(mPreference.getAccessToken(),  orderItemId),
                new Callback<ObjectResponse<OrderItems>>() {
                    @Override
                    public void onResponse(@NonNull Call<ObjectResponse<OrderItems>> call, @NonNull Response<ObjectResponse<OrderItems>> response) {
                        if (isDestroyed() || response.body() == null) return;
                        if (response.body().statusSuccess()) {
                            orderItem = response.body().getResult();
                            // The pay button appears only for an "ONLINE" payment whose status is
                            // "TOPAY" or "NOTPAID"; nothing here hides it, that is done by
                            // getPayment.
                            if (orderItem.getPayment().equals("ONLINE") && (orderItem.getStatus().equals("TOPAY") || orderItem.getStatus().equals("NOTPAID"))) {
                                binding.payButton.setVisibility(View.VISIBLE);
                            }
                            orderProductList.clear();
                            // The items come from the same result object just stored in orderItem.
                            orderProductList.addAll(response.body().getResult().getItems());
                            orderProductAdapter.notifyDataSetChanged();
                            // An order with no products shows the no-items message, yet setValues
                            // still runs below so the header is filled.
                            if (orderProductList.size() == 0) {
                                messageContent.showNoItems();
                            }
                            setValues();
                        } else {
                            DialogUtils.showToast(OrderDetailActivity.this, response.body().getMessage());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ObjectResponse<OrderItems>> call, @NonNull Throwable t) {
                        if (isDestroyed()) return;
                        // With no products loaded yet the error message takes the empty content
                        // area; otherwise a toast leaves the products already shown in place.
                        if (orderProductList.size() == 0) {
                            messageContent.showErrorMessage(t, true);
                        } else {
                            DialogUtils.showErrorToast(OrderDetailActivity.this, t);
                        }
                        checkToken(t);
                    }
                });
    }

    private void deleteOrder() {
        if (!NetworkUtil.isConnected(this)) {
            DialogUtils.showNoNetworkToast(this);
            return;
        }
        NetworkUtil.enqueueCall(binding.contentProgress, mApis.deleteOrder(mPreference.getAccessToken(),orderItemId), new Callback<GeneralResponse>() {
            @Override
            public void onResponse(@NonNull Call<GeneralResponse> call, @NonNull Response<GeneralResponse> response) {
                if (isDestroyed()) return;
                if (response.body() != null) {
                    if (response.body().statusSuccess()) {
                        DialogUtils.showToast(OrderDetailActivity.this, getString(R.string.order_deleted));
                        // RESULT_OK is what makes the order list's detailLauncher refresh from the
                        // first page.
                        setResult(RESULT_OK);
                        onBackPressed();
                    } else {
                        DialogUtils.showToast(OrderDetailActivity.this, getString(R.string.can_not_get_data));
                    }
                } else {
                    // An empty body with a code above 200 is treated as a successful deletion
                    if (response.code() > 200) {
                        DialogUtils.showToast(OrderDetailActivity.this, getString(R.string.order_deleted));
                        setResult(RESULT_OK);
                        onBackPressed();
                    }
                }

            }

            @Override
            public void onFailure(@NonNull Call<GeneralResponse> call, @NonNull Throwable t) {
                if (isDestroyed()) return;
                DialogUtils.showErrorToast(OrderDetailActivity.this, t);
            }
        });
    }

    /**
     * Only itemName is read, while itemId and type are ignored. The first two codes need an exact
     * match, and any other name, including an unexpected one, goes to the third bank code.
     */
    @Override
    public void itemReturned(int itemId, String itemName, String type) {
        if (itemName.equals("RYSGAL")) {
            getPayment("RYSGAL", getString(R.string.bank_rysgal));
        } else if (itemName.equals("HALK")) {
            getPayment("HALK", getString(R.string.bank_halk));
        } else {
            getPayment("SENAGAT", getString(R.string.bank_senagat));
        }
    }
}
