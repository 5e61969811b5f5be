/*
 * Shows one product: an image pager, prices and discount, option choice and cart quantity
 * controls. It starts from a Product passed in the intent and is then refreshed from the server.
 * initializeUi wires the adapters and listeners and renders what the intent carried.
 * getProductDetail then fetches the full detail, fills the option list, replaces mProduct and
 * renders again through setValues, which picks a default option and calls showQuantity. Plus and
 * minus change mProduct's quantity and write it to the local cart through mDbViewModel, matching
 * inherited cartItems by product id and option id. The cart badge follows a count observed with
 * RxJava.
 */
package com.zalbevik.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.zalbevik.app.R;
import com.zalbevik.app.adapter.ImagesPagerAdapter;
import com.zalbevik.app.adapter.OptionValueAdapter;
import com.zalbevik.app.adapter.ProductAdapter;
import com.zalbevik.app.base.BaseToolBarActivity;
import com.zalbevik.app.databinding.ActivityProductDetailBinding;
import com.zalbevik.app.model.general.CartItem;
import com.zalbevik.app.model.general.FavoriteItem;
import com.zalbevik.app.model.general.ImageItem;
import com.zalbevik.app.model.general.OptionValue;
import com.zalbevik.app.model.general.Product;
import com.zalbevik.app.model.general.ProductDetail;
import com.zalbevik.app.model.response.ListResponse;
import com.zalbevik.app.model.response.ObjectResponse;
import com.zalbevik.app.network.NetworkUtil;
import com.zalbevik.app.utils.AnimUtils;
import com.zalbevik.app.utils.AppUtils;
import com.zalbevik.app.utils.DialogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductDetailActivity extends BaseToolBarActivity {

    private ActivityProductDetailBinding binding;
    /**
     * Product on screen. It is replaced by one built from the server detail, and its quantity
     * field holds the cart quantity for the selected option, not a stock figure.
     */
    private Product mProduct;
    /**
     * The same list object is given to productAdapter, so it is filled in place and followed by
     * notifyDataSetChanged.
     */
    private final List<Product> relatedProductsList = new ArrayList<>();
    /**
     * Shared with optionValueAdapter in the same way. It stays empty until the server detail
     * arrives, so the first render from intent data has no options.
     */
    private final List<OptionValue> optionValueList = new ArrayList<>();
    private ProductAdapter productAdapter;
    private OptionValueAdapter optionValueAdapter;
    /**
     * Holds the cart-count subscription, disposed in onDestroy so its callback stops after the
     * screen is gone.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private ImagesPagerAdapter mImagesPagerAdapter;
    /**
     * Parallel to imageFullUrls: the same index is the same picture, small for the pager and full
     * size for the zoom screen. Both are rebuilt by showQuantity.
     */
    private final List<String> imageUrls = new ArrayList<>();
    private final List<String> imageFullUrls = new ArrayList<>();
    /**
     * Replaced by the stored preference in initializeUi before any adapter or text uses it.
     */
    private String currentLang = "tm";
    /**
     * Null until onCreateOptionsMenu runs, so setValues checks it before touching the like icon.
     */
    private Menu mMenu;
    /**
     * Badge view from the cart action view. It is null until the menu exists, and setupBadge
     * ignores calls before then.
     */
    private TextView textCartItemCount;
    /**
     * Option whose price, image and cart row are shown. An id above zero means a real option;
     * otherwise the product's own prices apply.
     */
    private OptionValue selectedOption = new OptionValue();

    @Override
    public void initializeUi() {
        // Read first, because the adapters and every title below are built with this language.
        currentLang = mPreference.getLanguage();

        // May be absent. In that case a shimmer placeholder stands in for the content, and
        // getProductDetail closes the screen, having no product id to ask for.
        mProduct = getIntent().getParcelableExtra("product");

        binding = ActivityProductDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupToolbar("");

        // The first tap hides the button and adds a unit through the same path as plus.
        binding.addToCartButton.setOnClickListener(v -> {
            binding.addToCartButton.setVisibility(View.GONE);
            showPlus();
        });

        // The strike-through bit is OR'd into the existing flags so other paint flags are kept.
        binding.oldPriceTextview.setPaintFlags(binding.oldPriceTextview.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        binding.plusButton.setOnClickListener(v -> showPlus());

        binding.minusButton.setOnClickListener(v -> showMinus());

        // These sections stay hidden until the server detail or related products fill them.
        binding.relatedProductsTv.setVisibility(View.GONE);
        binding.relatedProductsRecyclerview.setVisibility(View.GONE);
        binding.categoryLayout.setVisibility(View.GONE);
        binding.brandLayout.setVisibility(View.GONE);
        binding.productDesctiptionTv.setVisibility(View.GONE);
        // Tapping a related product opens another detail screen for it, with the showRelated extra
        // set to false.
        productAdapter = new ProductAdapter(this, relatedProductsList, currentLang) {
            @Override
            public void onItemSelect(int position) {
                Intent detailIntent = new Intent(ProductDetailActivity.this, ProductDetailActivity.class);
                detailIntent.putExtra("product", relatedProductsList.get(position));
                detailIntent.putExtra("showRelated", false);
                startActivity(detailIntent);
            }

            @Override
            public void onWishClick(Product item, int position) {

            }
        };
        // Column count comes from AppUtils based on the current screen.
        binding.relatedProductsRecyclerview.setLayoutManager(new GridLayoutManager(this, AppUtils.calculateNoOfColumns(this, 2, 3, 4)));
        binding.relatedProductsRecyclerview.setAdapter(productAdapter);
        binding.relatedProductsRecyclerview.setHasFixedSize(true);

        optionValueAdapter = new OptionValueAdapter(this, optionValueList, currentLang) {
            @Override
            public void onItemSelected(int pos) {
                // Marks the tapped option and clears every other selected one, compared by id, so
                // one stays selected. For example, with ids 5 and 7 and 5 selected, tapping 7 sets
                // 7, clears 5 and refreshes both rows. showQuantity then redraws price, images and
                // cart quantity for the new option.
                OptionValue optionValue = optionValueList.get(pos);
                optionValue.setSelected(true);
                notifyItemChanged(pos);
                for (int i = 0; i < optionValueList.size(); i++) {
                    if (optionValueList.get(i).getId() != optionValue.getId())
                        if (optionValueList.get(i).isSelected()) {
                            optionValueList.get(i).setSelected(false);
                            notifyItemChanged(i);
                        }
                }
                selectedOption = optionValue;
                showQuantity();
            }
        };
        binding.optionsRecyclerview.setAdapter(optionValueAdapter);
        binding.optionsRecyclerview.setLayoutManager(new GridLayoutManager(this, 4));

        binding.zoomImageButton.setOnClickListener(v -> {
            Intent intent = new Intent(ProductDetailActivity.this, ImagesDetailActivity.class);
            // The live URL list is passed along with the current page so the zoom screen opens on
            // the same picture.
            intent.putExtra("images", (Serializable) imageFullUrls);
            intent.putExtra("position", binding.productImagesViewpager.getCurrentItem());
            intent.putExtra("title", "");
            startActivity(intent);
        });

        mImagesPagerAdapter = new ImagesPagerAdapter(this, imageUrls, imageFullUrls);
        binding.productImagesViewpager.setAdapter(mImagesPagerAdapter);
        binding.productImagesViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The indicator follows the page index while scrolling, not only once a page
                // settles.
                binding.pageIndicatorView.setSelectedIndex(position);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Without a product a shimmer shows; otherwise intent data is drawn at once. The server is
        // asked in both cases.
        if (mProduct == null) {
            binding.shimmerContainer.setVisibility(View.VISIBLE);
            binding.shimmerContainer.startShimmer();
            binding.contentView.setVisibility(View.GONE);
        } else {
            setValues();
        }
        getProductDetail();
    }

    /**
     * Hides the badge at zero and caps the text at 99, so a count of 150 shows "99". Visibility is
     * changed only when it differs.
     */
    private void setupBadge(int cartItemCount) {
        if (textCartItemCount != null) {
            if (cartItemCount == 0) {
                if (textCartItemCount.getVisibility() != View.GONE) {
                    textCartItemCount.setVisibility(View.GONE);
                }
            } else {
                textCartItemCount.setText(String.valueOf(Math.min(cartItemCount, 99)));
                if (textCartItemCount.getVisibility() != View.VISIBLE) {
                    textCartItemCount.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    /**
     * The cart item has its own action view, whose click is forwarded to onOptionsItemSelected by
     * hand. The badge starts hidden until the count subscription emits.
     */
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_share_primary, menu);
        mMenu = menu;

        MenuItem item = menu.findItem(R.id.action_cart);

        View actionView = item.getActionView();
        textCartItemCount = actionView.findViewById(R.id.cart_badge);

        actionView.setOnClickListener(v -> onOptionsItemSelected(item));
        setupBadge(0);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Shares only the product title, as both subject and chooser title.
        if (item.getItemId() == R.id.action_share) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            share.putExtra(Intent.EXTRA_SUBJECT, mProduct.getTitleByLang(currentLang));
            startActivity(Intent.createChooser(share, mProduct.getTitleByLang(currentLang)));
        } else if (item.getItemId() == R.id.action_like) {
            // Toggles the like, stores or removes the favorite row to match and tells the server.
            mProduct.setLiked(!mProduct.isLiked());
            if (mProduct.isLiked()) {
                mDbViewModel.insertFavoriteItem(new FavoriteItem(mProduct));
            } else {
                mDbViewModel.deleteFavoriteItem(mProduct.getId());
            }
            updateWishlist(mProduct.isLiked(), mProduct.getId(), binding.backView);
            DialogUtils.showCustomSnackBar(binding.backView, getString(mProduct.isLiked() ? R.string.added_to_likes : R.string.removed_from_likes), false, binding.bottomLayout.getId());
            // Icon follows the new like state.
            item.setIcon(mProduct.isLiked() ? R.drawable.ic_favorite_selected : R.drawable.ic_favorite_outlined);
        }
        else if (item.getItemId() == R.id.action_cart) {
            // Opened for a result: when the cart returns RESULT_OK, setValues redraws quantities
            // from the changed cart.
            cartLauncher.launch(new Intent(this, CartActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * getCount is the stock. Zero dims and disables the add button; otherwise it is re-enabled,
     * which also undoes the disabling done while the detail loads.
     */
    private void setAddToBasketBtn() {
        if (mProduct.getCount() == 0) {
            binding.isHave.setText(getString(R.string.no_in_ambar));
            binding.addToCartButton.setAlpha(0.5f);
            binding.addToCartButton.setEnabled(false);
        } else {
            binding.isHave.setText(getString(R.string.have_in_ambar));
            binding.addToCartButton.setAlpha(1f);
            binding.addToCartButton.setEnabled(true);
        }
    }

    /**
     * Draws mProduct. It runs on intent data, after the server detail and after the cart screen
     * returns. The like flag is only ever set to true here, from the stored favorites.
     */
    private void setValues() {
        setAddToBasketBtn();
        binding.productNameTv.setText(mProduct.getTitleByLang(currentLang));
        binding.productDesctiptionTv.setText(mProduct.getDescriptionByLang(currentLang));
        // An empty description hides its view.
        binding.productDesctiptionTv.setVisibility(mProduct.getDescriptionByLang(currentLang).equals("") ? View.GONE : View.VISIBLE);
        for (FavoriteItem favoriteItem : favoriteItems) {
            if (favoriteItem.getId() == mProduct.getId()) {
                mProduct.setLiked(true);
                if (mMenu != null) {
                    MenuItem item = mMenu.findItem(R.id.action_like);
                    item.setIcon(mProduct.isLiked() ? R.drawable.ic_favorite_selected : R.drawable.ic_favorite_outlined);
                }
                break;
            }
        }

        binding.optionsRecyclerview.setVisibility(View.VISIBLE);
        //if product has options, set 0 index as default and showQuantity
        if (optionValueList.size() > 0) {
            selectedOption = optionValueList.get(0);
            optionValueList.get(0).setSelected(true);
            optionValueAdapter.notifyItemChanged(0);
            // A lone option stays selected for its price but is hidden, as there is nothing to
            // choose.
            if (optionValueList.size() == 1)
                binding.optionsRecyclerview.setVisibility(View.GONE);
        }

        showQuantity();
    }

    private void showQuantity() {
        // Prices come from the option only when one with a positive id is selected.
        float price = selectedOption.getId() > 0 ? selectedOption.getNewPrice() : mProduct.getNewPrice();
        float oldPrice = selectedOption.getId() > 0 ? selectedOption.getOldPrice() : mProduct.getOldPrice();
        binding.priceTextview.setText(AppUtils.getPriceLabel(price));
        binding.oldPriceTextview.setText(AppUtils.getPriceLabel(oldPrice));
        // The old price and discount show only when the price is lower. For price 80 and old price
        // 100, 80 - 100 = -20, so both show; for 100 and 100 they hide.
        binding.oldPriceTextview.setVisibility(price - oldPrice >= 0 ? View.GONE : View.VISIBLE);
        binding.discountTv.setText(AppUtils.getDiscountPercent(price, oldPrice));
        binding.discountView.setVisibility(price - oldPrice >= 0 ? View.GONE : View.VISIBLE);
        // Quantity is reset and then restored only from the cart row whose product id and option
        // id both match. A product without options has option id 0, as its cart row has.
        mProduct.setQuantity(0);
        // The image lists are cleared here and rebuilt below from the option or the product.
        imageUrls.clear();
        imageFullUrls.clear();
        boolean shouldShowAddToCart = true;
        for (CartItem item : cartItems) {
            if (item.getId() == mProduct.getId() && selectedOption.getId() == item.getOption()) {
                mProduct.setQuantity(item.getQuantity());
                shouldShowAddToCart = false;
                binding.addToCartButton.setVisibility(View.GONE);
                binding.buttonsLayout.setVisibility(View.VISIBLE);
                binding.quantityTextview.setText(String.valueOf(mProduct.getQuantity()));
                break;
            }
        }
        if (selectedOption.getId() > 0) {
            // A chosen option's own image becomes the only picture.
            imageUrls.add(selectedOption.getImage());
            imageFullUrls.add(selectedOption.getImage());
        }

        if (shouldShowAddToCart) {
            binding.addToCartButton.setVisibility(View.VISIBLE);
            binding.buttonsLayout.setVisibility(View.GONE);
        }

        // Falls back to the product gallery when no option image was added or there are at most
        // one option. A single option's image is therefore replaced by the product images.
        if (imageUrls.size() == 0 || optionValueList.size() <= 1) {
            imageUrls.clear();
            imageFullUrls.clear();
            for (ImageItem imageItem : mProduct.getImages()) {
                imageUrls.add(imageItem.getImageMini());
                imageFullUrls.add(imageItem.getImage());
            }
        }
        mImagesPagerAdapter.setTitle(mProduct.getTitleByLang(currentLang));
        binding.pageIndicatorView.setPageCount(imageUrls.size());
        binding.pageIndicatorView.setSelectedIndex(0);
        binding.pageIndicatorView.setVisibility(imageUrls.size() > 1 ? View.VISIBLE : View.GONE);
        mImagesPagerAdapter.notifyDataSetChanged();
        // Re-attaching the adapter makes the pager rebuild its pages from the refreshed lists.
        binding.productImagesViewpager.setAdapter(mImagesPagerAdapter);
        binding.productImagesViewpager.invalidate();

    }



    private void getProductDetail() {
        // Without a product there is no id to ask for, so the screen closes.
        if (mProduct == null) {
            onBackPressed();
            return;
        }
        // With no network it only shows a snackbar; intent data, if any, stays on screen.
        if (!NetworkUtil.isConnected(this)) {
            AppUtils.showNoNetworkSnackbar(this, binding.relatedProductsRecyclerview);
            return;
        }
        // Disabled while the request runs. setAddToBasketBtn or onFailure turns it back on.
        binding.addToCartButton.setEnabled(false);
        NetworkUtil.enqueueCall(binding.contentProgress ,mApis.getProductDetail(mProduct.getId()), new Callback<ObjectResponse<ProductDetail>>() {
            @Override
            public void onResponse(Call<ObjectResponse<ProductDetail>> call, Response<ObjectResponse<ProductDetail>> response) {
                // Skips all view work if the screen was destroyed while the request ran.
                if (isDestroyed()) {
                    return;
                }
                if (response.body() != null) {
                    if (response.body().statusSuccess()) {
                        if (mProduct == null) {
                            binding.shimmerContainer.stopShimmer();
                            binding.shimmerContainer.setVisibility(View.GONE);
                            AnimUtils.fadeIn(binding.contentView);
                        }
                                ProductDetail productDetail = response.body().getResult();
                                optionValueList.addAll(productDetail.getOptions());
                                optionValueAdapter.notifyDataSetChanged();
                                // Category and brand show only when the server gives positive ids.
                                if (productDetail.getCategory().getId() > 0) {
                                    binding.categoryLayout.setVisibility(View.VISIBLE);
                                    binding.categoryNameTv.setText(productDetail.getCategory().getTitleByLang(currentLang));
                                }
                                if (productDetail.getBrand().getId() > 0) {
                                    binding.brandLayout.setVisibility(View.VISIBLE);
                                    binding.brandNameTv.setText(productDetail.getBrand().getTitle());
                                }
                                // Replaced before setValues so stock, prices and images come from
                                // the server. The badge subscription starts only after a
                                // successful detail load.
                                mProduct = new Product(productDetail);
                                setValues();
                                compositeDisposable.add(mDbViewModel.getCartItemCount()
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(count -> {
                                            // Each emission of the stored cart count updates the
                                            // badge.
                                            setupBadge(count);
                                        }, throwable -> {

                                        }));
                    } else {
                        // A response without success status shows an error and closes the screen.
                        DialogUtils.showToast(ProductDetailActivity.this, getString(R.string.error_occured));
                        onBackPressed();
                    }
                    // Runs after either branch of a non-null body, resetting the add button from
                    // stock.
                    setAddToBasketBtn();
                }
            }

            @Override
            public void onFailure(Call<ObjectResponse<ProductDetail>> call, Throwable t) {
                if (isDestroyed()) {
                    return;
                }
                // Re-enabled so the intent data can still be added to the cart after a failed
                // request.
                binding.addToCartButton.setEnabled(true);

                AppUtils.showFailureToast(ProductDetailActivity.this, t);
            }
        });
    }

    private void showPlus() {
        // Quantity is capped at stock: with count 3 and quantity 3 it shows the out-of-stock
        // snackbar and adds nothing.
        if (mProduct.getQuantity() < mProduct.getCount()) {
            mProduct.addToQuantity(+1);
            binding.buttonsLayout.setVisibility(View.VISIBLE);
            binding.quantityTextview.setText(String.valueOf(mProduct.getQuantity()));
            updateCartData();
        } else {
            DialogUtils.showCustomSnackBar(binding.backView, getString(R.string.no_in_ambar), true, binding.bottomLayout.getId());
        }
    }

    private void showMinus() {
        // Re-enabled on each decrement, since stock room returns once a unit is removed.
        binding.plusButton.setEnabled(true);
        mProduct.addToQuantity(-1);
        binding.quantityTextview.setText(String.valueOf(mProduct.getQuantity()));
        // At zero the cart row for this product and option is deleted and the add button returns.
        // updateCartData still runs, and if it finds the row it shows the removed message.
        if (mProduct.getQuantity() == 0) {
            binding.addToCartButton.setVisibility(View.VISIBLE);
            binding.buttonsLayout.setVisibility(View.GONE);
            mDbViewModel.deleteCartItem(mProduct.getId(), selectedOption.getId());
        }
        updateCartData();
    }


    /**
     * Finds the cart row by product id and option id and stores the new quantity. With no row it
     * inserts one with quantity 1, which is the first unit added.
     */
    private void updateCartData() {
        for (CartItem item : cartItems) {
            if (item.getId() == mProduct.getId() && item.getOption() == selectedOption.getId()) {
                mDbViewModel.updateQuantity(mProduct.getId(), mProduct.getQuantity(), selectedOption.getId());
                DialogUtils.showCustomSnackBar(binding.backView, getString(mProduct.getQuantity() > 0 ? R.string.updated_cart_product : R.string.removed_from_cart), mProduct.getQuantity() < 1, binding.bottomLayout.getId());
                return;
            }
        }
        DialogUtils.showCustomSnackBar(binding.backView, getString(R.string.added_to_cart), false, binding.bottomLayout.getId());
        mDbViewModel.insertCartItem(new CartItem(mProduct, selectedOption, 1));
    }


    /**
     * Asks for related products with the product id as a string under "code". It marks each one
     * liked from favorites and sets its quantity from the first cart row with the same product id,
     * whatever its option.
     */
    private void getRelatedProducts() {
        if (!NetworkUtil.isConnected(this)) {
            DialogUtils.showNoNetworkSnackBar(binding.relatedProductsRecyclerview);
        }
        Map<String, String> params = new HashMap<>();
        params.put("code", "" + mProduct.getId());
        NetworkUtil.enqueueCall(mApis.getRelatedProducts(params), new Callback<ListResponse<Product>>() {
            @Override
            public void onResponse(Call<ListResponse<Product>> call, Response<ListResponse<Product>> response) {
                if (response.body() != null) {
                    if (response.body().statusSuccess()) {
                        relatedProductsList.addAll(response.body().getResult());
                        if (cartItems.size() > 0) {
                            //mark liked products
                            for (Product product : relatedProductsList) {
                                for (FavoriteItem favoriteItem : favoriteItems) {
                                    if (favoriteItem.getId() == product.getId()) {
                                        product.setLiked(true);
                                        break;
                                    }
                                }
                            }
                        }
                        if (cartItems.size() > 0) {
                            //show if item is in cart
                            for (Product product : relatedProductsList) {
                                for (CartItem cartItem : cartItems) {
                                    if (cartItem.getId() == product.getId()) {
                                        product.setQuantity(cartItem.getQuantity());
                                        break;
                                    }
                                }
                            }
                        }
                        productAdapter.notifyDataSetChanged();
                        binding.relatedProductsRecyclerview.setVisibility(View.VISIBLE);
                        binding.relatedProductsTv.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<ListResponse<Product>> call, Throwable t) {
                if (isDestroyed()) {
                    return;
                }
                DialogUtils.showSnackBar(binding.relatedProductsRecyclerview, getString(R.string.can_not_get_data));
            }
        });
    }


    /**
     * Registered as a field initializer, so registration happens during construction, before the
     * activity starts, as the activity result API requires.
     */
    protected final ActivityResultLauncher<Intent> cartLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    setValues();
                }
            });

    @Override
    public void onBackPressed() {
        // Always reports RESULT_OK so the caller can refresh its cart and like states.
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the badge subscription once the activity is destroyed.
        compositeDisposable.dispose();
    }


}
