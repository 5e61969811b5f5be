/*
 * Shows the user's favourite items in a grid and keeps it in step with a database stream of
 * favourites. onCreateView inflates the view binding, and initializeUi then wires the toolbar,
 * adapter and subscription against it. Each emission replaces the contents of the activity's
 * shared favoriteItems list, which the adapter and its click handlers also read, and switches
 * between the grid and an empty-wishlist message.
 */
package com.zalbevik.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalbevik.app.R;
import com.zalbevik.app.activity.ProductDetailActivity;
import com.zalbevik.app.adapter.FavoriteItemAdapter;
import com.zalbevik.app.base.ParentFragment;
import com.zalbevik.app.databinding.FragmentToolbarDataListBinding;
import com.zalbevik.app.model.general.FavoriteItem;
import com.zalbevik.app.model.general.Product;
import com.zalbevik.app.utils.AppUtils;
import com.zalbevik.app.utils.MessageContent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

public class LikesFragment extends ParentFragment implements SwipeRefreshLayout.OnRefreshListener{
    private FragmentToolbarDataListBinding binding;
    private MessageContent messageContent;
    private FavoriteItemAdapter favoriteItemAdapter;
    /**
     * Holds the favourites subscription until onDetach disposes it.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Reads binding, so it relies on onCreateView having already inflated it.
     */
    @Override
    public void initializeUi() {
        messageContent = new MessageContent(binding.messageLayout.messageLayout);
        binding.swipeRefreshlayout.setOnRefreshListener(this);

        binding.toolBar.toolBar.setTitle(getString(R.string.likes));

        favoriteItemAdapter = new FavoriteItemAdapter(mBaseActivity, mBaseActivity.favoriteItems, mBaseActivity.getmPreference().getLanguage(), false, false) {
            @Override
            public void onItemSelect(int position) {
                // Indexes the activity's shared list, the same list the subscription below
                // refills.
                FavoriteItem product = mBaseActivity.favoriteItems.get(position);
                Intent intent = new Intent(mBaseActivity, ProductDetailActivity.class);
                intent.putExtra("product", new Product(product));
                intent.putExtra("showRelated", true);
                startActivity(intent);
            }

            @Override
            public void onChildItemSelect(int position, int childPosition) {

            }

            @Override
            public void onWishClick(FavoriteItem product, int position) {
                // Removes the item from the local database first, then hands the same id to the
                // activity's wishlist update.
                mBaseActivity.mDbViewModel.deleteFavoriteItem(product.getId());
                mBaseActivity.updateWishlist(false, product.getId(), binding.backView);
            }

            @Override
            public void onQuantityChanged(FavoriteItem product) {
            }
        };

        binding.dataListRecyclerview.setAdapter(favoriteItemAdapter);
        binding.dataListRecyclerview.setHasFixedSize(true);
        binding.dataListRecyclerview.setLayoutManager(new GridLayoutManager(mBaseActivity, AppUtils.calculateNoOfColumns(mBaseActivity, 2, 3, 4)));

        // Results are moved to the main thread because the handler touches the adapter and the
        // views.
        compositeDisposable.add(mBaseActivity.mDbViewModel.getFavoriteItems().observeOn(AndroidSchedulers.mainThread()).subscribe(productData -> {
            // Clearing and refilling keeps the same list object, so every holder of that reference
            // sees the new contents.
            mBaseActivity.favoriteItems.clear();
            mBaseActivity.favoriteItems.addAll(productData);
            favoriteItemAdapter.notifyDataSetChanged();

            // An empty emission shows the empty-wishlist message; any other size calls
            // showView(false) on the message content.
            if (productData.size() == 0) {
                messageContent.showEmptyWishlist();
            } else {
                messageContent.showView(false);
            }
        }));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentToolbarDataListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the fragment does not hold the destroyed view hierarchy; binding must not be
        // used after this.
        binding = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Once disposed, the CompositeDisposable stays disposed and also disposes anything added
        // to it later.
        compositeDisposable.dispose();
    }

    @Override
    public void onRefresh() {
        // No reload is started here; the spinner stops at once because the list is already fed by
        // the subscription.
        binding.swipeRefreshlayout.setRefreshing(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opts this fragment into options-menu callbacks.
        setHasOptionsMenu(true);
    }
}
