/*
 * Shows brands in a searchable grid and opens a product list for the tapped brand. initializeUi
 * reads the stored brands once from the database into brandAllList. Each search keystroke or
 * submit filters that list by title into brandFilteredList, which the adapter displays through
 * configureBrands. A swipe refresh loads brands from the API, writes them to the database and
 * refills both lists, keeping the current search text applied. The updating flag links the two
 * loads, so an empty database read leaves the sync date alone once a network load has succeeded.
 */
package com.zalbevik.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalbevik.app.R;
import com.zalbevik.app.adapter.BrandAdapter;
import com.zalbevik.app.base.ParentFragment;
import com.zalbevik.app.databinding.FragmentDataListBinding;
import com.zalbevik.app.model.general.Brand;
import com.zalbevik.app.model.response.ListResponse;
import com.zalbevik.app.network.NetworkUtil;
import com.zalbevik.app.utils.AppUtils;
import com.zalbevik.app.utils.DialogUtils;
import com.zalbevik.app.utils.MessageContent;
import com.zalbevik.app.utils.Utility;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BrandsFragment extends ParentFragment implements SwipeRefreshLayout.OnRefreshListener {

    private FragmentDataListBinding binding;
    private BrandAdapter brandAdapter;
    private MessageContent messageContent;

    /**
     * Every brand loaded, from the database or the API; searches always filter this list, never
     * the visible one.
     */
    private final List<Brand> brandAllList = new ArrayList<>();
    /**
     * The list the adapter was built on; configureBrands refills it in place, so the adapter keeps
     * the same reference.
     */
    private final List<Brand> brandFilteredList = new ArrayList<>();

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Set once an API load has succeeded, so a later empty database read leaves the brand sync
     * date alone.
     */
    private boolean updating = false;

    @Override
    public void initializeUi() {
        binding.messageLayout.messageLayout.setVisibility(View.GONE);
        messageContent = new MessageContent(binding.messageLayout.messageLayout);
        messageContent.showView(false);

        brandAdapter = new BrandAdapter(mBaseActivity, brandFilteredList, false) {
            @Override
            public void onItemSelected(int position) {
                // Positions come from the visible, filtered grid, so the brand is read from
                // brandFilteredList rather than brandAllList.
                Brand brand = brandFilteredList.get(position);
                Intent intent = new Intent();
                intent.putExtra("title", brand.getTitle());
                // The brand id is sent as a String built by concatenation, e.g. id 42 becomes
                // "42".
                intent.putExtra("brand", "" + brand.getId());
                pushFragment(ProductsListFragment.newInstance(intent), R.id.category_content_layout, "productListBrand");
                Utility.hideKeyboardForce(mBaseActivity);
                // Hiding the keyboard and clearing focus stop the search box from holding input
                // while the product list is pushed on top.
                binding.searchView.clearFocus();
            }
        };

        // The column count comes from AppUtils for the current device, and the grid manager below
        // uses it unchanged.
        int noOfColumns = AppUtils.calculateNoOfColumns(mBaseActivity, 4, 5, 6);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mBaseActivity, noOfColumns);

        binding.swipeRefreshlayout.setOnRefreshListener(this);

        binding.dataListRecyclerview.setAdapter(brandAdapter);
        binding.dataListRecyclerview.setLayoutManager(gridLayoutManager);

        // The read runs on the io scheduler and delivers on the main thread, where the lists and
        // the adapter are touched.
        mBaseActivity.mDbViewModel.getBrands().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<Brand>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull List<Brand> list) {
                        // An empty table before any API load has succeeded resets the stored brand
                        // sync date to 0; after a successful load the flag skips this.
                        if (!updating && list.size() == 0) {
                            mBaseActivity.getmPreference().setBrandSyncDate(0L);
                        }
                        brandAllList.clear();
                        brandAllList.addAll(list);
                        configureBrands(brandAllList);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }
                });

        binding.searchView.setVisibility(View.VISIBLE);
        // Tapping anywhere on the search view expands it, not only its icon.
        binding.searchView.setOnClickListener(view -> {
            binding.searchView.setIconified(false);
        });

        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                Utility.hideKeyboardForce(mBaseActivity);
                List<Brand> list = new ArrayList<>();
                for (Brand brand : brandAllList) {
                    // Matching is a case-insensitive substring test, e.g. query "NOVA" keeps a
                    // brand titled "Supernova"; an empty query keeps every brand because every
                    // string contains "".
                    if (brand.getTitle().toLowerCase().contains(query.toLowerCase())) {
                        list.add(brand);
                    }
                }
                configureBrands(list);
                // Returning false leaves the SearchView's own handling of the event in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filtering runs on every keystroke, so clearing the text restores the full list.
                List<Brand> list = new ArrayList<>();
                for (Brand brand : brandAllList) {
                    if (brand.getTitle().toLowerCase().contains(newText.toLowerCase())) {
                        list.add(brand);
                    }
                }
                configureBrands(list);
                return false;
            }
        });

    }

    private void configureBrands(List<Brand> list) {
        // Cleared before the copy, so the argument must never be brandFilteredList itself, or the
        // grid would end up empty.
        brandFilteredList.clear();
        // An empty result shows the empty-search message, whether it came from a search with no
        // match or from having no brands at all.
        if (list.size() == 0) {
            messageContent.showEmptySearch();
        } else {
            messageContent.showView(false);
        }
        brandFilteredList.addAll(list);
        // A full refresh is used because the filtered contents can change anywhere in the list.
        brandAdapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDataListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is dropped with the view; the network callbacks below check isAdded before
        // touching it.
        binding = null;
    }

    @Override
    public void onDetach() {
        compositeDisposable.dispose();
        super.onDetach();
    }

    @Override
    public void onRefresh() {
        // The pull-to-refresh spinner stops at once; progress for the request is handed to
        // NetworkUtil.enqueueCall through contentProgress instead.
        if (binding.swipeRefreshlayout.isRefreshing()) {
            binding.swipeRefreshlayout.setRefreshing(false);
        }
        getBrands();
    }

    private void getBrands() {
        // Offline, only a snackbar is shown and the lists stay as they are.
        if (!NetworkUtil.isConnected(mBaseActivity)) {
            DialogUtils.showNoNetworkSnackBar(binding.backView);
            return;
        }

        NetworkUtil.enqueueCall(binding.contentProgress, mApis.getBrands(),
                new Callback<ListResponse<Brand>>() {
                    @Override
                    public void onResponse(@NonNull Call<ListResponse<Brand>> call,
                                           @NonNull Response<ListResponse<Brand>> response) {
                        // A response that arrives after the fragment was removed is dropped, since
                        // the binding and resources may be gone.
                        if (!isAdded()) {
                            return;
                        }
                        ListResponse<Brand> body = response.body();
                        // A missing body, or one whose status is not a success, shows a generic
                        // error and keeps the current brands.
                        if (body == null || !body.statusSuccess()) {
                            DialogUtils.showToast(mBaseActivity, getString(R.string.error_occured));
                            return;
                        }
                        // Marks a successful API load, so the empty-database branch in
                        // initializeUi no longer resets the sync date.
                        updating = true;
                        mBaseActivity.mDbViewModel.insertBrands(body.getResult());
                        // The database read in initializeUi runs only once, so the grid is
                        // refilled from the new brands through the search box's current text.
                        brandAllList.clear();
                        brandAllList.addAll(body.getResult());
                        // The query is lowercased once here, and each title is lowercased below,
                        // matching the test the search listener uses.
                        String query = binding.searchView.getQuery().toString().toLowerCase();
                        List<Brand> list = new ArrayList<>();
                        for (Brand brand : brandAllList) {
                            if (brand.getTitle().toLowerCase().contains(query)) {
                                list.add(brand);
                            }
                        }
                        configureBrands(list);
                    }

                    @Override
                    public void onFailure(@NonNull Call<ListResponse<Brand>> call, @NonNull Throwable t) {
                        // The error toast is shown only while attached, since it needs the
                        // activity.
                        if (isAdded()) {
                            DialogUtils.showErrorToast(mBaseActivity, t);
                        }
                    }
                });
    }
}
