/*
 * Shows a paged grid of products narrowed by the search, category, brand, tag, holiday and
 * location extras passed through newInstance, and lets the user change the sort or set a price
 * range. initializeUi reads those filters, builds the adapter and an endless-scroll listener, then
 * loads page 0. Each later page is requested by the scroll listener advancing currentPage and
 * calling getItems, and every answer is appended to productList. recheckProducts then syncs each
 * product's liked flag and cart quantity with the activity's favorite and cart lists before
 * handing copies to the adapter. The retry button, the swipe gesture and the sort and price
 * dialogs all reload through onRefresh, which cancels the pending request and clears the page
 * state first.
 */
package com.zalbevik.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalbevik.app.R;
import com.zalbevik.app.activity.ProductDetailActivity;
import com.zalbevik.app.adapter.ProductAdapter;
import com.zalbevik.app.base.ParentFragment;
import com.zalbevik.app.contract.ReturnPriceRange;
import com.zalbevik.app.contract.ReturnSelector;
import com.zalbevik.app.customui.EndlessRecyclerViewScrollListener;
import com.zalbevik.app.databinding.FragmentProductsListBinding;
import com.zalbevik.app.model.general.BasicListItem;
import com.zalbevik.app.model.general.CartItem;
import com.zalbevik.app.model.general.FavoriteItem;
import com.zalbevik.app.model.general.Product;
import com.zalbevik.app.model.general.ProductList;
import com.zalbevik.app.model.response.ObjectResponse;
import com.zalbevik.app.network.NetworkUtil;
import com.zalbevik.app.utils.AppConstants;
import com.zalbevik.app.utils.AppUtils;
import com.zalbevik.app.utils.MessageContent;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductsListFragment extends ParentFragment implements SwipeRefreshLayout.OnRefreshListener, ReturnSelector, ReturnPriceRange {

    private FragmentProductsListBinding binding;
    private MessageContent messageContent;
    private ProductAdapter productAdapter;
    /**
     * Grows by one page per successful answer; the adapter is given product.clone() results in the
     * same order, so an adapter position also indexes this list.
     */
    private final List<Product> productList = new ArrayList<>();
    /**
     * Zero-based page index; the request offset is currentPage * limit, so with a limit of 20 the
     * third page (currentPage 2) asks from offset 40.
     */
    private int currentPage = 0;
    private final int limit = AppConstants.PRODUCT_LIMIT;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private String currentLang;
    /**
     * Each filter stays null unless its key is present in the extras, and is passed to the API as
     * it is.
     */
    private String filterTitle = null;
    private String filterTitleRu = null;
    private String filterHoliday = null;
    private String filterLocation = null;
    private String filterBrand = null;
    private String filterCategory = null;
    private String filterTag = null;
    /**
     * Sort state read by getItems: a non-zero price range wins first, then byPrice, and otherwise
     * the likes endpoint is called with byLikes, which is false for "no sort".
     */
    private boolean byPrice = false;
    private boolean byLikes = false;
    private int minPrice = 0;
    private int maxPrice = 0;
    private EndlessRecyclerViewScrollListener scrollListener;
    /**
     * The page request last sent; onRefresh cancels it, so an older answer is not added to the
     * cleared list.
     */
    private Call<ObjectResponse<ProductList>> itemsCall;

    public ProductsListFragment() {

    }

    /**
     * All extras of the intent are kept as the "data" bundle; initializeUi reads the title,
     * search, category, brand, tag, holiday and location keys from it.
     */
    public static ProductsListFragment newInstance(Intent data) {
        Bundle args = new Bundle();
        args.putBundle("data", data.getExtras());
        ProductsListFragment fragment = new ProductsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initializeUi() {
        if (getArguments() == null) {
            mBaseActivity.onBackPressed();
        }
        currentLang = mBaseActivity.getmPreference().getLanguage();
        Bundle extras = getArguments().getBundle("data");
        setFragmentTitle(extras.getString("title"));
        setupToolbar(binding.toolBar.toolBar, getFragmentTitle());

        // The search text fills only the title filter of the current language: "ru" sets
        // filterTitleRu, any other language sets filterTitle, and the other one stays null.
        if (extras.containsKey("search")) {
            if (currentLang.equals("ru")) {
                filterTitleRu = extras.getString("search");
            } else {
                filterTitle = extras.getString("search");
            }
        }

        if (extras.containsKey("category")) {
            filterCategory = extras.getString("category");
        }
        if (extras.containsKey("brand")) {
            filterBrand = extras.getString("brand");
        }
        if (extras.containsKey("tag")) {
            filterTag = extras.getString("tag");
        }
        if (extras.containsKey("holiday")) {
            filterHoliday = extras.getString("holiday");
        }
        if (extras.containsKey("location")) {
            filterLocation = extras.getString("location");
        }

        binding.swhipeRefreshLayout.setOnRefreshListener(this);

        messageContent = new MessageContent(binding.messageLayout.messageLayout);
        messageContent.onRecheck(() -> {
            onRefresh();
        });

        // The adapter starts empty; its content arrives only through updateList in
        // recheckProducts.
        productAdapter = new ProductAdapter(mBaseActivity, new ArrayList<>(), currentLang) {

            @Override
            public void onItemSelect(int position) {
                Intent intent = new Intent(mBaseActivity, ProductDetailActivity.class);
                // The detail screen receives the productList entry, not the copy held by the
                // adapter.
                intent.putExtra("product", productList.get(position));
                intent.putExtra("showRelated", true);
                startActivity(intent);
            }

            @Override
            public void onWishClick(Product item, int position) {
                // isLiked is the state before this tap and is also what updateWishlist receives.
                boolean isLiked = item.isLiked();
                boolean fav = false;
                // If the product is already among the favorites, the stored favorite is deleted
                // only when the item is not marked liked; if it is not found, the item is marked
                // liked and a new favorite is inserted.
                for (FavoriteItem favoriteItem : mBaseActivity.favoriteItems) {
                    if (favoriteItem.getId() == item.getId()) {
                        fav = true;
                        if (!isLiked) {
                            mBaseActivity.mDbViewModel.deleteFavoriteItem(item.getId());
                        }
                        break;
                    }
                }
                if (!fav) {
                    item.setLiked(true);
                    mBaseActivity.mDbViewModel.insertFavoriteItem(new FavoriteItem(item));
                }
                mBaseActivity.updateWishlist(isLiked, item.getId(), binding.backView);
            }
        };

        GridLayoutManager layoutManager = new GridLayoutManager(mBaseActivity, AppUtils.calculateNoOfColumns(mBaseActivity, 2, 3, 4));
        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager, limit) {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
            }

            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The listener's own page argument is not used; the fragment's counter advances
                // instead, and onRefresh resets it together with the listener state.
                currentPage = currentPage + 1;
                getItems();
            }
        };
        // The count shows 0 until the first page's answer carries the real total.
        binding.productCountTv.setText(getString(R.string.products_count, 0));
        binding.productsRecyclerview.setAdapter(productAdapter);
        binding.productsRecyclerview.setLayoutManager(layoutManager);
        binding.productsRecyclerview.setHasFixedSize(true);
        binding.productsRecyclerview.addOnScrollListener(scrollListener);

        ArrayList<BasicListItem> sortItems = new ArrayList<>();
        sortItems.add(new BasicListItem(1, getString(R.string.no_sort)));
        sortItems.add(new BasicListItem(2, getString(R.string.sort_by_price)));
        sortItems.add(new BasicListItem(3, getString(R.string.sort_by_likes)));
        sortItems.add(new BasicListItem(4, getString(R.string.sort_by_price_range)));
        // Built once with item 0 preselected and the type "sort"; the chosen id comes back through
        // itemReturned.
        ListDialogFragment listDialogFragment = ListDialogFragment.newInstance(mBaseActivity, this, getString(R.string.sort), sortItems, 0, "sort");
        binding.sortButton.setOnClickListener(view -> {
            listDialogFragment.show(getChildFragmentManager(), "Sort");
        });
        // The shimmer covers the first load; hideShimmer removes it after success, failure or a
        // missing network.
        binding.shimmerContainer.setVisibility(View.VISIBLE);
        getItems();
    }

    @Override
    public void setSelected(boolean isSelected) {
        super.setSelected(isSelected);
        // Becoming the selected tab reapplies the current favorites and cart quantities to the
        // loaded products.
        if (isSelected) {
            recheckProducts();
        }
    }

    private void recheckProducts() {
        // Can be reached from setSelected, so it does nothing while the fragment is not attached;
        // with an empty list the adapter is not touched either.
        if (!isAdded()) return;
        if (productList.size() > 0) {
            binding.contentProgress.setVisibility(View.VISIBLE);
            ArrayList<Product> products = new ArrayList<>();
            for (Product product : productList) {

                // Flags are reset first so a product that has left the cart or favorites loses its
                // quantity or like; then the first matching cart item and favorite set them again.
                product.setLiked(false);
                product.setQuantity(0);
                for (CartItem cartItem : mBaseActivity.cartItems) {
                    if (cartItem.getId() == product.getId()) {
                        product.setQuantity(cartItem.getQuantity());
                        break;
                    }
                }
                for (FavoriteItem favoriteItem : mBaseActivity.favoriteItems) {
                    if (favoriteItem.getId() == product.getId()) {
                        product.setLiked(true);
                        break;
                    }
                }
                products.add(product.clone());
            }
            productAdapter.updateList(products);
            binding.contentProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentProductsListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Callbacks that arrive after this check for a null binding and return.
        binding = null;
    }

    private void getItems() {
        // Any previous message is hidden and the swipe spinner is stopped as soon as a load
        // starts.
        messageContent.showView(false);
        if (binding.swhipeRefreshLayout.isRefreshing()) {
            binding.swhipeRefreshLayout.setRefreshing(false);
        }
        // Without a network no request is sent; the no-network message is shown and the shimmer
        // removed.
        if (!NetworkUtil.isConnected(mBaseActivity)) {
            messageContent.showNoNetwork();
            hideShimmer();
            return;
        }
        Call<ObjectResponse<ProductList>> call;
        // The price range takes precedence over both sort flags; for example a min of 0 and max of
        // 500 sums to 500 and selects the range endpoint.
        if (minPrice + maxPrice > 0) {
            call = mApis.getProductList(limit,
                    currentPage * limit,
                    filterTitle,
                    filterTitleRu,
                    filterHoliday,
                    filterLocation,
                    filterBrand, filterCategory,
                    filterTag,
                    minPrice,
                    maxPrice);
        } else if (byPrice) {
            call = mApis.getProductListByPrice(limit,
                    currentPage * limit,
                    filterTitle,
                    filterTitleRu,
                    filterHoliday,
                    filterLocation,
                    filterBrand, filterCategory,
                    filterTag,
                    byPrice);
        } else {
            call = mApis.getProductListByLikes(limit,
                    currentPage * limit,
                    filterTitle,
                    filterTitleRu,
                    filterHoliday,
                    filterLocation,
                    filterBrand, filterCategory,
                    filterTag,
                    byLikes);
        }
        // Kept so onRefresh can cancel it.
        itemsCall = call;
        NetworkUtil.enqueueCall(binding.contentProgress, call, new Callback<ObjectResponse<ProductList>>() {
            @Override
            public void onResponse(Call<ObjectResponse<ProductList>> call, Response<ObjectResponse<ProductList>> response) {
                // The response can arrive after the fragment has been detached or its view
                // destroyed, when binding is null, or after onRefresh cancelled it, so stop here.
                if (!isAdded() || binding == null || call.isCanceled()) return;
                if (response.body() != null && response.body().statusSuccess()) {
                    // The total is taken only from the first page's answer.
                    if (currentPage == 0) {
                        binding.productCountTv.setText(getString(R.string.products_count, response.body().getResult().getCount()));
                    }
                    productList.addAll(response.body().getResult().getResults());
                    // The empty-search message appears only when no page so far has returned any
                    // product.
                    if (productList.size() == 0) {
                        messageContent.showEmptySearch();
                    }
                    // The whole accumulated list, not just the new page, is resynced and passed to
                    // the adapter.
                    recheckProducts();
                    hideShimmer();
                } else {
                    // An error status or an empty body is shown as a failure.
                    onFailure(call, new Exception(String.valueOf(response.code())));
                }
            }

            @Override
            public void onFailure(Call<ObjectResponse<ProductList>> call, Throwable t) {
                if (!isAdded() || binding == null || call.isCanceled()) return;
                // An error message replaces the content only when nothing is shown yet; a failed
                // later page leaves the loaded products visible.
                if (productList.size() == 0) {
                    messageContent.showErrorMessage(t, false);
                }
                hideShimmer();
            }
        });
    }

    private void hideShimmer() {
        // Acts only while the shimmer is visible, so calls after later pages change nothing.
        if (binding.shimmerContainer.isShimmerVisible()) {
            binding.shimmerContainer.stopShimmer();
            binding.shimmerContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        binding.swhipeRefreshLayout.setRefreshing(true);
        if (itemsCall != null) {
            // A cancelled call reaches its callbacks with isCanceled true, so its late answer is
            // not added to the cleared list.
            itemsCall.cancel();
        }
        // Resetting the scroll listener lets onLoadMore fire again for the pages after page 0.
        scrollListener.resetState();
        currentPage = 0;
        productList.clear();
        productAdapter.updateList(new ArrayList<>());
        getItems();
    }

    @Override
    public void onDestroy() {
        compositeDisposable.dispose();
        super.onDestroy();
    }

    /**
     * Ids 1 to 3 also clear the price range, which would otherwise take precedence over the sort.
     * Id 4 only clears the sort flags and opens the price dialog. The refresh happens later in
     * priceRangeReturned.
     */
    @Override
    public void itemReturned(int id, String title, String type) {
        if (id == 1) {
            byPrice = false;
            byLikes = false;
            minPrice = 0;
            maxPrice = 0;
            onRefresh();
        } else if (id == 2) {
            byPrice = true;
            byLikes = false;
            minPrice = 0;
            maxPrice = 0;
            onRefresh();
        } else if (id == 3) {
            byPrice = false;
            byLikes = true;
            minPrice = 0;
            maxPrice = 0;
            onRefresh();
        } else if (id == 4) {
            byPrice = false;
            byLikes = false;
            PriceSelectDialogFragment priceSelectDialogFragment = new PriceSelectDialogFragment(mBaseActivity);
            priceSelectDialogFragment.setReturnPriceRange(this);
            priceSelectDialogFragment.show(getChildFragmentManager(), "price-range");
        }
    }

    @Override
    public void priceRangeReturned(int minP, int maxP) {
        // A range where both values are 0 is ignored, so no reload happens; reversed input is
        // reordered, e.g. 500 and 100 become a min of 100 and a max of 500.
        if (minP + maxP > 0) {
            minPrice = Math.min(minP, maxP);
            maxPrice = Math.max(minP, maxP);
            onRefresh();
        }
    }
}
