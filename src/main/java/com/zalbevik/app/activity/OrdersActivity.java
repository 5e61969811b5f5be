/*
 * Shows the user's orders as a paged list that grows while scrolling and can be pulled to refresh.
 * currentPage is the shared state: onRefresh sets it to 0, the scroll listener's onLoadMore sets
 * it to the next page, and getOrders turns it into an offset of currentPage*10 with a limit of 10.
 * Page 0 replaces the list while later pages append to it. Tapping an order opens
 * OrderDetailActivity, and a RESULT_OK coming back, as after a delete, refreshes the list from
 * page 0.
 */
package com.zalbevik.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalbevik.app.R;
import com.zalbevik.app.adapter.OrderItemAdapter;
import com.zalbevik.app.base.BaseToolBarActivity;
import com.zalbevik.app.customui.EndlessRecyclerViewScrollListener;
import com.zalbevik.app.databinding.ActivityDataListBinding;
import com.zalbevik.app.helper.StaticVariables;
import com.zalbevik.app.model.general.OrderItem;
import com.zalbevik.app.model.general.OrderItemResult;
import com.zalbevik.app.model.response.ObjectResponse;
import com.zalbevik.app.network.NetworkUtil;
import com.zalbevik.app.utils.DialogUtils;
import com.zalbevik.app.utils.MessageContent;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrdersActivity extends BaseToolBarActivity implements SwipeRefreshLayout.OnRefreshListener {

    private ActivityDataListBinding binding;
    private MessageContent messageContent;
    private OrderItemAdapter orderItemAdapter;
    private EndlessRecyclerViewScrollListener scrollListener;
    private final List<OrderItem> ordersList = new ArrayList<>();
    /**
     * A page index, not an offset; 0 means the next successful response replaces the whole list.
     */
    private int currentPage = 0;

    /**
     * Only RESULT_OK from the detail screen triggers a refresh; any other result leaves the list
     * as it is.
     */
    protected final ActivityResultLauncher<Intent> detailLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    onRefresh();
                }
            }
    );

    @Override
    public void initializeUi() {
        binding = ActivityDataListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Publishes this screen through a static field, which onDestroy clears again.
        StaticVariables.globalOrderActivity = this;
        setupToolbar(getString(R.string.my_orders));
        binding.swipeRefreshlayout.setOnRefreshListener(this);
        messageContent = new MessageContent(binding.messageLayout.messageLayout);
        orderItemAdapter = new OrderItemAdapter(this, ordersList) {
            @Override
            public void onItemSelect(int position) {
                Intent intent = new Intent(OrdersActivity.this, OrderDetailActivity.class);
                // The id goes under the "orderItemId" key, the same key OrderDetailActivity reads,
                // where 0 would make it leave.
                intent.putExtra("orderItemId", ordersList.get(position).getId());
                detailLauncher.launch(intent);
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        scrollListener = new EndlessRecyclerViewScrollListener(
                layoutManager, 20) {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
            }

            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The stored page is the listener's page, and getOrders turns it into an
                // offset. For example, page 1 becomes currentPage 1, which requests offset 10.
                currentPage = page;
                getOrders();
            }
        };
        binding.dataListRecyclerview.setAdapter(orderItemAdapter);
        binding.dataListRecyclerview.setLayoutManager(layoutManager);
        binding.dataListRecyclerview.setHasFixedSize(true);
        binding.dataListRecyclerview.addOnScrollListener(scrollListener);
        // Signed-out users see a sign-in prompt, and no first page is requested.
        if (mPreference.isLoggedIn()) {
            onRefresh();
        } else {
            messageContent.showPleaseSignIn();
        }
    }

    public void getOrders() {

        messageContent.showView(false);
        if (!NetworkUtil.isConnected(this)) {
            messageContent.showNoNetwork();
            // The refresh spinner is stopped here because no callback runs on this path to stop
            // it.
            binding.swipeRefreshlayout.setRefreshing(false);
            return;
        }

        NetworkUtil.enqueueCall(binding.contentProgress, mApis.getOrders(mPreference.getAccessToken(),10, currentPage*10),
                new Callback<ObjectResponse<OrderItemResult>>() {
                    @Override
                    public void onResponse(@NonNull Call<ObjectResponse<OrderItemResult>> call,
                                           @NonNull Response<ObjectResponse<OrderItemResult>> response) {

                        if (isDestroyed() || response.body() == null) return;
                        if (binding.swipeRefreshlayout.isRefreshing()) {
                            binding.swipeRefreshlayout.setRefreshing(false);
                        }
                        if (response.body().statusSuccess()) {
                            // Only page 0 clears the list. For example, a refresh requests offset
                            // 0 and drops the old rows, while page 2 requests offset 20 and
                            // appends.
                            if (currentPage == 0) {
                                ordersList.clear();
                            }
                            ordersList.addAll(response.body().getResult().getResults());
                            orderItemAdapter.notifyDataSetChanged();
                            // The empty message appears only when the whole list is empty, so an
                            // empty later page leaves the existing rows on screen.
                            if (ordersList.size() == 0) {
                                messageContent.showEmptyOrders();
                            }
                        } else {
                            DialogUtils.showToast(OrdersActivity.this, response.body().getMessage());
                        }

                    }

                    @Override
                    public void onFailure(@NonNull Call<ObjectResponse<OrderItemResult>> call,
                                          @NonNull Throwable t) {
                        if (isDestroyed()) return;
                        if (binding.swipeRefreshlayout.isRefreshing()) {
                            binding.swipeRefreshlayout.setRefreshing(false);
                        }
                        // With no rows loaded the error takes the message layout; otherwise a
                        // toast keeps the loaded rows visible.
                        if (ordersList.size() == 0) {
                            messageContent.showErrorMessage(t, false);
                        } else {
                            DialogUtils.showErrorToast(OrdersActivity.this, t);
                        }
                        Log.e("ERROR", String.valueOf(t.getMessage()));
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static field must not keep this screen alive once it is gone.
        if (StaticVariables.globalOrderActivity == this) {
            StaticVariables.globalOrderActivity = null;
        }
    }

    @Override
    public void onRefresh() {
        // The scroll listener's paging state is reset together with currentPage, so the page
        // numbers passed to onLoadMore and the stored page start over at the same time.
        scrollListener.resetState();
        currentPage = 0;
        getOrders();
    }
}
