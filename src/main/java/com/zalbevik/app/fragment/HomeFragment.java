/*
 * Builds the home screen as one vertical RecyclerView whose rows are HomeItem entries of different
 * types, all kept in the shared homeItems list. initializeUi adds the search row, then starts
 * loads: cached sliders and cities, brands and tag groups from the local database, and ideas plus
 * new, special and liked products from network APIs. Each callback appends its row and hands the
 * whole list to the adapter again, so row order after the search row follows arrival order. Taps
 * on rows come back through the adapter overrides and become activity starts or dialogs; the city
 * and tag dialogs answer through the two itemReturned methods.
 */
package com.zalbevik.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalbevik.app.R;
import com.zalbevik.app.activity.HomeActivity;
import com.zalbevik.app.activity.IdeaProductsListActivity;
import com.zalbevik.app.activity.ProductDetailActivity;
import com.zalbevik.app.activity.ProductsListActivity;
import com.zalbevik.app.activity.SearchActivity;
import com.zalbevik.app.adapter.HomeItemAdapter;
import com.zalbevik.app.base.ParentFragment;
import com.zalbevik.app.contract.HomeActionsListener;
import com.zalbevik.app.contract.ReturnCityItemSelector;
import com.zalbevik.app.contract.ReturnSelector;
import com.zalbevik.app.databinding.FragmentHomeBinding;
import com.zalbevik.app.model.general.BasicListItem;
import com.zalbevik.app.model.general.Brand;
import com.zalbevik.app.model.general.FavoriteItem;
import com.zalbevik.app.model.general.HomeItem;
import com.zalbevik.app.model.general.IdeaGroupItem;
import com.zalbevik.app.model.general.Product;
import com.zalbevik.app.model.general.ProductList;
import com.zalbevik.app.model.general.Slider;
import com.zalbevik.app.model.general.TagGroupItem;
import com.zalbevik.app.model.general.TagGroupTagItem;
import com.zalbevik.app.model.general.TagItem;
import com.zalbevik.app.model.general.cities.CityItem;
import com.zalbevik.app.model.response.ListResponse;
import com.zalbevik.app.model.staticClasses.HomeItemType;
import com.zalbevik.app.model.staticClasses.TagGroupType;
import com.zalbevik.app.model.response.ObjectResponse;
import com.zalbevik.app.network.NetworkUtil;
import com.zalbevik.app.utils.AnimUtils;
import com.zalbevik.app.utils.AppConstants;
import com.zalbevik.app.utils.AppUtils;
import com.zalbevik.app.utils.DialogUtils;
import com.zalbevik.app.utils.MessageContent;

import io.reactivex.Completable;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends ParentFragment implements ReturnCityItemSelector, ReturnSelector {

    private FragmentHomeBinding binding;
    /**
     * Adapter callbacks index this list by position, so it has to stay in step with what
     * updateList last received. In this class rows are only appended, or the sliders row is
     * updated in place; nothing removes a row, so a refresh never duplicates the sliders row but
     * other loads would add new rows if run again.
     */
    private final List<HomeItem> homeItems = new ArrayList<>();
    private HomeItemAdapter homeItemAdapter;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Replaced from the saved preference in initializeUi before the adapter is built; the adapter
     * and the tag dialogs use it to pick localized titles.
     */
    private String currentLang = "ru";
    /**
     * Stays empty until the cities query succeeds, so opening the location dialog before that
     * passes it an empty list.
     */
    private List<CityItem> cityItems = new ArrayList<>();
    private MessageContent messageContent;
    /**
     * Full tag groups with their tags, looked up by group id when the "all tags" entry of a
     * tag-group row is tapped.
     */
    private final List<TagGroupItem> tagGroupItems = new ArrayList<>();

    @Override
    public void initializeUi() {
        // initializeUi reads binding, so it relies on onCreateView having inflated it first.
        currentLang = mBaseActivity.getmPreference().getLanguage();
        messageContent = new MessageContent(binding.messageLayout.messageLayout);
        messageContent.showView(false);
        messageContent.showRecheckButton(true);

        // The spinner is stopped at once instead of waiting for the request; only the sliders row
        // is reloaded, other rows keep their data.
        binding.swipeRefreshlayout.setOnRefreshListener(() -> {
            binding.swipeRefreshlayout.setRefreshing(false);
            getSliders();
        });

        // The cast means this fragment only works when hosted by HomeActivity.
        binding.toolBar.setNavigationOnClickListener(view -> ((HomeActivity) mBaseActivity).openDrawer(true));

        AnimUtils.fadeIn(binding.shimmerContainer);
        
        // Starts empty; rows arrive later through updateList(homeItems).
        homeItemAdapter = new HomeItemAdapter(mBaseActivity, new ArrayList<>(), currentLang) {

            @Override
            public void onHomeItemSelected(int position) {
                // The position is an index into homeItems, matching the row the user tapped.
                HomeItem homeItem = homeItems.get(position);
                if (homeItem.getType() == HomeItemType.BRAND) {
                    // Tapping the brands row itself stores the brands category choice and switches
                    // HomeActivity to tab index 1.
                    mBaseActivity.getmPreference().setCategorySelection(AppConstants.REQ_BRANDS);
                    ((HomeActivity) mBaseActivity).selectTab(1);
                } else if (homeItem.getType() == HomeItemType.SEARCH) {
                    startActivity(new Intent(mBaseActivity, SearchActivity.class));
                }
            }

            @Override
            public void onChildIdSelected(int position, int itemId, String title, int groupId) {
                // Each id is sent as a String extra. For a tag-group row, itemId 0 means the
                // group's "all" entry: instead of a product list, a dialog lists that group's
                // tags. For example, group 5 holding tags with ids 0, 3 and 7 gives a dialog with
                // 3 and 7. If no stored group matches groupId, the loop finds nothing and the
                // product list opens with tag "0".
                final HomeItem homeItem = homeItems.get(position);
                Intent intent = new Intent(mBaseActivity, ProductsListActivity.class);
                intent.putExtra("title", title);
                if (homeItem.getType() == HomeItemType.BRAND) {
                    intent.putExtra("brand", String.valueOf(itemId));
                } else if (homeItem.getType() == HomeItemType.HOLIDAYS) {
                    intent.putExtra("holiday", String.valueOf(itemId));
                } else if (homeItem.getType() == HomeItemType.TAG_GROUP) {  // tags for all
                    intent.putExtra("tag", String.valueOf(itemId));
                    if (itemId == 0) {
                        final ArrayList<BasicListItem> basicListItemsAllTags = new ArrayList<>();
                        for (TagGroupItem tagGroupItem : tagGroupItems) {
                            if (tagGroupItem.getId() == groupId) {
                                for (TagItem tagItem : tagGroupItem.getTagItems()) {
                                    // Tags with id 0 or below are left out, so the "all" entry
                                    // does not list itself.
                                    if (tagItem.getId() > 0) {
                                        basicListItemsAllTags.add(new BasicListItem(tagItem.getId(), tagItem.getTitleByLang(currentLang), tagItem.getImage()));
                                    }
                                }

                                // The chosen tag comes back to itemReturned(int, String, String)
                                // with arg "tagItems"; the return below keeps the product list
                                // from also opening.
                                ListDialogFragment.newInstance(mBaseActivity, HomeFragment.this, tagGroupItem.getTitleByLang(currentLang), basicListItemsAllTags, 0, "tagItems")
                                        .show(getChildFragmentManager(), "TagItems");
                                return;
                            }
                        }
                    }
                }
                startActivity(intent);
            }


            @Override
            public void onProductSelected(Product product) {
                Intent intent = new Intent(mBaseActivity, ProductDetailActivity.class);
                intent.putExtra("product", product);
                startActivity(intent);
            }

            @Override
            public void onWishClick(Product product) {
                // The favorites list decides the action. Not in favorites: the product is marked
                // liked and inserted. In favorites but wasLiked false: it is deleted. In favorites
                // with wasLiked true: no database change. For example, a product missing from
                // favorites with wasLiked false is inserted and updateWishlist receives false.
                boolean wasLiked = product.isLiked();

                boolean found = false;
                for (FavoriteItem favoriteItem : mBaseActivity.favoriteItems) {
                    if (favoriteItem.getId() == product.getId()) {
                        found = true;
                        break;
                    }

                }

                if (!found) {
                    product.setLiked(true);
                    mBaseActivity.mDbViewModel.insertFavoriteItem(new FavoriteItem(product));
                } else if (!wasLiked)
                    mBaseActivity.mDbViewModel.deleteFavoriteItem(product.getId());

                mBaseActivity.updateWishlist(wasLiked, product.getId(), binding.backView);
            }

            @Override
            public void onLangClick() {
                selectLanguage();
            }

            @Override
            public void onIdeaSelected(IdeaGroupItem ideaGroupItem) {
                Intent intent = new Intent(mBaseActivity, IdeaProductsListActivity.class);
                intent.putExtra("idea", ideaGroupItem);
                startActivity(intent);
            }
        };

        // RecyclerView keeps up to six off-screen row views ready without rebinding them.
        binding.homeItemsRecyclerview.setItemViewCacheSize(6);
        binding.homeItemsRecyclerview.setAdapter(homeItemAdapter);
        binding.homeItemsRecyclerview.setLayoutManager(new LinearLayoutManager(mBaseActivity));

        // Added before any async load, so the search row sits at position 0, which scrollToTop and
        // the slider refresh scroll back to.
        homeItems.add(new HomeItem(HomeItemType.SEARCH));

        homeItemAdapter.updateList(homeItems);

        // The cached sliders are used when present; an empty cache or a read error falls back to
        // getSliders, which fetches banners over the network.
        mBaseActivity.mDbViewModel.getSliders()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<Slider>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull List<Slider> sliders) {
                        if (sliders.size() == 0)
                            getSliders();
                        else {
                            // Appended, so the sliders row lands after whatever rows have arrived
                            // by this time.
                            HomeItem item = new HomeItem(HomeItemType.SLIDERS);
                            item.setSliders(sliders);
                            homeItems.add(item);
                            homeItemAdapter.updateList(homeItems);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        getSliders();
                    }
                });

        // Loads the city list and wires the location button before the row loads below are
        // scheduled.
        createRegions();

        // Nothing here waits for the database results. The two 200 ms delays only space out the
        // brands and tag-group queries so their rows tend to be appended in that order. delay()
        // moves later steps onto RxJava's computation thread, so the last observeOn brings the
        // doOnComplete and doOnError blocks back to the main thread. The chain is kept in
        // compositeDisposable, so it ends with the view in onDestroyView.
        compositeDisposable.add(Completable.fromAction(this::getBrands)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.single())
                .delay(200, TimeUnit.MILLISECONDS)
                .andThen(Completable.fromAction(this::getTagGroups))
                .delay(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> {
                    // These start only after getBrands and getTagGroups have been called, so the
                    // network rows tend to land after the database rows, though response timing
                    // decides their final order.
                    getIdeaList();
                    getNewProducts();
                    getSpecialProducts();
                    getLikedProducts();
                })
                .doOnError(e -> DialogUtils.showErrorToast(mBaseActivity, e))
                // doOnError has shown the error, so the error handler only keeps it from being
                // rethrown.
                .subscribe(() -> {
                }, e -> {
                }));

        // setLocationTitle below reads selectedCity, so it is loaded from preferences first.
        mBaseActivity.selectedCity = mBaseActivity.mPreference.getSelectedCity();
        // The language code is shown upper-cased, so "tm" appears as "TM".
        binding.languageButton.setText(mBaseActivity.mPreference.getLanguage().toUpperCase());
        binding.languageButton.setOnClickListener(view -> selectLanguage());
        setLocationTitle();
    }

    private void setLocationTitle() {
        // A city id of 0 or below is treated as no selection and leaves the button's text as it
        // is.
        if (mBaseActivity.selectedCity.getId() > 0)
            binding.locationButton.setText(mBaseActivity.selectedCity.getTitle());
    }

    /**
     * Loads groups of type GROUP from the database and adds one tag-group row holding all of them.
     * A read error is ignored, so no row appears.
     */
    private void getTagGroups() {
        mBaseActivity.mDbViewModel.getTagGroups(TagGroupType.GROUP)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<TagGroupTagItem>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull List<TagGroupTagItem> itemList) {
                        final List<TagGroupItem> tagGroupItemsMain = new ArrayList<>();
                        // Cleared first so a repeated load does not leave groups from an earlier
                        // run for the "all tags" lookup.
                        tagGroupItems.clear();

                        // The first pass fills tagGroupItems, the lookup used by the "all tags"
                        // dialog.
                        for (TagGroupTagItem item : itemList) {
                            TagGroupItem tagGroupItem = item.getTagGroup();
                            tagGroupItem.setTagItems(item.getTagItems());
                            tagGroupItems.add(tagGroupItem);
                        }

                        // The second pass shuffles each group's tags in place so the row shows
                        // them in a random order; the row is added even when itemList is empty.
                        for (TagGroupTagItem item : itemList) {
                            final TagGroupItem tagGroupItem = item.getTagGroup();
                            final List<TagItem> tagItems = item.getTagItems();
                            Collections.shuffle(tagItems);
                            tagGroupItem.setTagItems(tagItems);
                            tagGroupItemsMain.add(tagGroupItem);
                        }
                        HomeItem homeItem = new HomeItem(HomeItemType.TAG_GROUP);
                        homeItem.setTagGroups(tagGroupItemsMain);
                        homeItems.add(homeItem);
                        homeItemAdapter.updateList(homeItems);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }
                });
    }

    /**
     * Builds a single holidays row from the tag items returned for argument 0, shuffled, wrapped
     * in a locally made group of type GROUP whose two title fields both get the holidays string.
     * An empty result adds no row.
     */
    private void getReasons() {
        mBaseActivity.mDbViewModel.getTagItems(0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<TagItem>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull List<TagItem> tagItems) {
                        if (tagItems.size() == 0) return;

                        Collections.shuffle(tagItems);
                        HomeItem homeItem = new HomeItem(HomeItemType.HOLIDAYS);
                        List<TagGroupItem> tagGroups = new ArrayList<>();
                        TagGroupItem holidaysGroup = new TagGroupItem();
                        holidaysGroup.setType(TagGroupType.GROUP);
                        holidaysGroup.setTitle(getString(R.string.holidays));
                        holidaysGroup.setTitleRu(getString(R.string.holidays));
                        holidaysGroup.setTagItems(tagItems);
                        tagGroups.add(holidaysGroup);
                        homeItem.setTagGroups(tagGroups);
                        homeItems.add(homeItem);
                        homeItemAdapter.updateList(homeItems);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }
                });
    }

    /**
     * Only the first SPECIAL group is shown, and only when it has at least one tag; an empty
     * result or an error adds no row.
     */
    private void getSpecial() {
        mBaseActivity.mDbViewModel.getTagGroups(TagGroupType.SPECIAL)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<TagGroupTagItem>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull List<TagGroupTagItem> itemList) {
                        if (itemList.size() > 0) {
                            final List<TagGroupItem> tagGroups = new ArrayList<>();
                            TagGroupTagItem tagGroupTagItem = itemList.get(0);
                            TagGroupItem tagGroupItem = tagGroupTagItem.getTagGroup();
                            tagGroupItem.setTagItems(tagGroupTagItem.getTagItems());
                            tagGroups.add(tagGroupItem);
                            if (tagGroupTagItem.getTagItems().size() > 0) {
                                HomeItem homeItem = new HomeItem(HomeItemType.SPECIAL);
                                homeItem.setTagGroups(tagGroups);
                                homeItems.add(homeItem);
                                homeItemAdapter.updateList(homeItems);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }
                });
    }

    /**
     * Adds the brands row from the database. The isAdded and isFinishing check drops the result if
     * the fragment or activity is gone by the time it arrives; an empty brand list still adds a
     * row.
     */
    private void getBrands() {
        mBaseActivity.mDbViewModel.getBrands()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<Brand>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull List<Brand> brands) {
                        if (isAdded() && !mBaseActivity.isFinishing()) {
                            HomeItem item = new HomeItem(HomeItemType.BRAND);
                            item.setBrands(brands);
                            homeItems.add(item);
                            homeItemAdapter.updateList(homeItems);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }
                });
    }

    /**
     * Jumps the list to the search row and expands the app bar with animation.
     */
    public void scrollToTop(){
        binding.homeItemsRecyclerview.scrollToPosition(0);
        binding.appbarlayout.setExpanded(true, true);
    }

    private void createRegions() {
        // Reads the saved city here too, so the dialog gets a current selection even if this runs
        // before the assignment in initializeUi.
        mBaseActivity.selectedCity = mBaseActivity.getmPreference().getSelectedCity();
        mBaseActivity.mDbViewModel.getCities()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<CityItem>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull List<CityItem> items) {
                        cityItems = items;
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failed city read also triggers a network slider load, even though the
                        // cached sliders may already be shown.
                        getSliders();
                    }
                });

        binding.locationButton.setOnClickListener(view -> {
            // cityItems is copied at tap time, so the dialog gets whatever list is loaded at that
            // moment.
            RegionsDialogFragment dialog = RegionsDialogFragment.newInstance(mBaseActivity, getString(R.string.select_location), new ArrayList<>(cityItems), mBaseActivity.selectedCity);
            dialog.show(getChildFragmentManager(), "cities");
            // The listener is set after show(); the chosen city comes back to
            // itemReturned(CityItem).
            dialog.setListener(this);
        });
    }

    /**
     * On coming back from the back stack the host's title is cleared and its back button hidden.
     */
    @Override
    public void onResumedFromBackstack() {
        ((HomeActionsListener) mBaseActivity).setTitle("");
        ((HomeActionsListener) mBaseActivity).showBack(false);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear() disposes the running chains but leaves the composite usable, so the next view
        // created by this fragment can add to it again.
        compositeDisposable.clear();
        // binding is null from here until the next onCreateView.
        binding = null;
    }

    /**
     * Fetches banners from the network and saves them in the local cache. With no connection a
     * snackbar is shown and nothing is requested. A network failure shows a failure snackbar if
     * the fragment is still added.
     */
    private void getSliders() {
        if (!NetworkUtil.isConnected(mBaseActivity)) {
            AppUtils.showNoNetworkSnackbar(mBaseActivity, binding.homeItemsRecyclerview);
            return;
        }

        NetworkUtil.enqueueCall(mApis.getBanners(), new Callback<ListResponse<Slider>>() {
            @Override
            public void onResponse(@NonNull Call<ListResponse<Slider>> call, @NonNull Response<ListResponse<Slider>> response) {
                if (isAdded() && response.body() != null && response.body().statusSuccess()) {
                    final List<Slider> result = response.body().getResult();
                    // The old sliders are deleted on RxJava's single thread before the new ones
                    // are inserted. delay() moves doOnComplete to the computation thread, which is
                    // why the list update is sent back with runOnUiThread.
                    Completable.fromAction(() -> mBaseActivity.mDbViewModel.deleteSliders())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.single())
                            .delay(100, TimeUnit.MILLISECONDS)
                            .doOnComplete(() -> {
                                if (mBaseActivity != null && !mBaseActivity.isDestroyed()) {
                                    mBaseActivity.mDbViewModel.insertSliders(result);
                                    mBaseActivity.runOnUiThread(() -> {
                                        // An existing sliders row is updated in place; a new row
                                        // is made only when none exists and the result is not
                                        // empty. For example, an empty result with an existing row
                                        // empties that row, while an empty result with no row adds
                                        // nothing.
                                        boolean sliderFound = false;
                                        for (HomeItem item : homeItems) {
                                            if (item.getType() == HomeItemType.SLIDERS) {
                                                item.setSliders(result);
                                                sliderFound = true;
                                                break;
                                            }
                                        }
                                        if (!sliderFound && result.size() > 0) {
                                            HomeItem item = new HomeItem(HomeItemType.SLIDERS);
                                            item.setSliders(result);
                                            homeItems.add(item);
                                        }
                                        homeItemAdapter.updateList(homeItems);
                                        // Scrolls back to the top so the updated sliders near the
                                        // start of the list come into view.
                                        binding.homeItemsRecyclerview.smoothScrollToPosition(0);
                                    });
                                }
                            })
                            .doOnError(e -> mBaseActivity.runOnUiThread(() -> DialogUtils.showToast(requireContext(), getString(R.string.error_occured))))
                            .subscribe();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ListResponse<Slider>> call, @NonNull Throwable t) {
                if (!isAdded()) return;
                AppUtils.showFailureSnackbar(mBaseActivity, t, binding.homeItemsRecyclerview);
            }
        });
    }

    /**
     * Loads idea groups into an IDEAS row. The row is added even if the result list is empty; with
     * no connection a snackbar replaces the request.
     */
    private void getIdeaList() {
        if (!NetworkUtil.isConnected(mBaseActivity)) {
            AppUtils.showNoNetworkSnackbar(mBaseActivity, binding.homeItemsRecyclerview);
            return;
        }

        NetworkUtil.enqueueCall(mApis.getIdeaList(), new Callback<ListResponse<IdeaGroupItem>>() {
            @Override
            public void onResponse(@NonNull Call<ListResponse<IdeaGroupItem>> call, @NonNull Response<ListResponse<IdeaGroupItem>> response) {
                if (isAdded() && response.body() != null && response.body().statusSuccess()) {
                    final HomeItem item = new HomeItem(HomeItemType.IDEAS);
                    item.setIdeaGroups(response.body().getResult());
                    homeItems.add(item);
                    homeItemAdapter.updateList(homeItems);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ListResponse<IdeaGroupItem>> call, @NonNull Throwable t) {
                if (!isAdded()) return;
                AppUtils.showFailureSnackbar(mBaseActivity, t, binding.homeItemsRecyclerview);
            }
        });
    }

    private void getNewProducts() {
        // runOnUiThread hides the shimmer at once when called on the main thread, as the delayed
        // chain does.
        mBaseActivity.runOnUiThread(this::hideShimmer);
        // contentProgress is handed to enqueueCall with this request and the two product requests
        // that follow.
        NetworkUtil.enqueueCall(binding.contentProgress, mApis.getNewProducts(2), new Callback<ObjectResponse<ProductList>>() {
            @Override
            public void onResponse(@NonNull Call<ObjectResponse<ProductList>> call, @NonNull Response<ObjectResponse<ProductList>> response) {
                if (isAdded() && response.body() != null && response.body().statusSuccess()) {
                    final List<Product> result = response.body().getResult().getResults();

                    // Each product is flagged as new, and as liked when its id matches any saved
                    // favorite. Unlike the special and liked rows, this row is added even when the
                    // result is empty.
                    for (Product product : result) {
                        product.setNew(true);
                        for (FavoriteItem item : mBaseActivity.favoriteItems) {
                            if (item.getId() == product.getId()) {
                                product.setLiked(true);
                                break;
                            }
                        }
                    }
                    HomeItem item = new HomeItem(HomeItemType.NEW_PRODUCTS);
                    item.setProducts(result);
                    homeItems.add(item);

                    homeItemAdapter.updateList(homeItems);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ObjectResponse<ProductList>> call, @NonNull Throwable t) {
            }
        });
    }

    /**
     * Marks products whose id is among the saved favorites as liked and adds the special products
     * row only when at least one product came back; failures are ignored.
     */
    private void getSpecialProducts() {
        NetworkUtil.enqueueCall(binding.contentProgress, mApis.getProductListSpecial(2, true), new Callback<ObjectResponse<ProductList>>() {
            @Override
            public void onResponse(@NonNull Call<ObjectResponse<ProductList>> call, @NonNull Response<ObjectResponse<ProductList>> response) {
                if (isAdded() && response.body() != null && response.body().statusSuccess()) {
                    final List<Product> result = response.body().getResult().getResults();
                    for (Product product : result) {
                        for (FavoriteItem item : mBaseActivity.favoriteItems) {
                            if (item.getId() == product.getId()) {
                                product.setLiked(true);
                                break;
                            }
                        }
                    }
                    if (result.size() > 0) {
                        HomeItem item = new HomeItem(HomeItemType.SPECIAL_PRODUCTS);
                        item.setProducts(result);
                        homeItems.add(item);
                        homeItemAdapter.updateList(homeItems);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ObjectResponse<ProductList>> call, @NonNull Throwable t) {
            }
        });
    }

    /**
     * Same favorite matching as the special products; the liked products row is added only when
     * the result is not empty, and a failure adds nothing.
     */
    private void getLikedProducts() {
        NetworkUtil.enqueueCall(binding.contentProgress, mApis.getLikedProducts(true, 2, 0), new Callback<ObjectResponse<ProductList>>() {
            @Override
            public void onResponse(@NonNull Call<ObjectResponse<ProductList>> call, @NonNull Response<ObjectResponse<ProductList>> response) {
                if (isAdded() && response.body() != null && response.body().statusSuccess()) {
                    final List<Product> result = response.body().getResult().getResults();

                    for (Product product : result) {
                        for (FavoriteItem item : mBaseActivity.favoriteItems) {
                            if (item.getId() == product.getId()) {
                                product.setLiked(true);
                                break;
                            }
                        }
                    }
                    if (result.size() > 0) {
                        HomeItem item = new HomeItem(HomeItemType.LIKED_PRODUCTS);
                        item.setProducts(result);
                        homeItems.add(item);
                        homeItemAdapter.updateList(homeItems);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ObjectResponse<ProductList>> call, @NonNull Throwable t) {
            }
        });
    }

    /**
     * Offers Turkmen as id 1 and Russian as id 2, preselecting 1 only when the saved language is
     * "tm" and 2 for any other value.
     */
    private void selectLanguage() {
        final ArrayList<BasicListItem> selectors = new ArrayList<>();
        selectors.add(new BasicListItem(1, getString(R.string.turkmen), R.drawable.turkmen));
        selectors.add(new BasicListItem(2, getString(R.string.russian), R.drawable.russian));
        // The host activity, not this fragment, receives the chosen language as the
        // ReturnSelector.
        ListDialogFragment.newInstance(mBaseActivity, (ReturnSelector) mBaseActivity, getString(R.string.select_language), selectors, !mBaseActivity.getmPreference().getLanguage().equals("tm") ? 2 : 1, "lang").
                show(getChildFragmentManager(), "Language");
        // Once this dialog has been shown, the first-open flag is cleared.
        mBaseActivity.getmPreference().setFirstOpen(false);
    }

    private void hideShimmer() {
        // Checks visibility first, so calling it again after the shimmer is hidden does nothing.
        if (binding.shimmerContainer.isShimmerVisible()) {
            binding.shimmerContainer.stopShimmer();
            binding.shimmerContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Subscriptions added to compositeDisposable end with the view, and at the latest when
        // the fragment detaches.
        compositeDisposable.dispose();
    }

    @Override
    public void itemReturned(CityItem selectedCity) {
        // Only a positive id that differs from the current city is acted on. For example, with
        // city 3 selected, choosing 3 again does nothing, while choosing 5 saves city 5, resets
        // the splash flag, updates the button and sends the restart broadcast.
        if (selectedCity.getId() > 0 && selectedCity.getId() != mBaseActivity.selectedCity.getId()) {
            DialogUtils.showToast(mBaseActivity, getString(R.string.city_selected, selectedCity.getTitle()));
            mBaseActivity.mPreference.setSplashShown(false);
            mBaseActivity.selectedCity = selectedCity;
            mBaseActivity.mPreference.setSelectedCity(selectedCity);
            setLocationTitle();
            Intent intent = new Intent("zalbevik_restart");
            // setPackage limits the broadcast to receivers in this app's own package.
            intent.setPackage(mBaseActivity.getApplicationContext().getPackageName());
            mBaseActivity.sendBroadcast(intent);
        }
    }

    @Override
    public void itemReturned(int id, String title, String arg) {
        // Only answers from the "all tags" dialog are handled here; they open the product list for
        // the chosen tag, and any other arg is ignored.
        if (arg.equals("tagItems")) {
            final Intent intent = new Intent(mBaseActivity, ProductsListActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("tag", String.valueOf(id));
            startActivity(intent);
        }
    }

}
