/*
 * Shows one idea group received as the "idea" parcelable extra: its title, description and a list
 * of idea items, each holding a product. Tapping a product opens ProductDetailActivity with
 * related products shown. The heart button adds or removes the product in local favorites through
 * mDbViewModel, then reports the change to updateWishlist. Liked flags are rebuilt once, 500 ms
 * after setup, by matching product ids against favoriteItems, and the adapter is then redrawn.
 */
package com.zalbevik.app.activity;

import android.content.Intent;
import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalbevik.app.adapter.IdeaItemAdapter;
import com.zalbevik.app.base.BaseToolBarActivity;
import com.zalbevik.app.databinding.ActivityIdeaProductsListBinding;
import com.zalbevik.app.model.general.FavoriteItem;
import com.zalbevik.app.model.general.IdeaGroupItem;
import com.zalbevik.app.model.general.IdeaItem;
import com.zalbevik.app.model.general.Product;

public class IdeaProductsListActivity extends BaseToolBarActivity {
    private ActivityIdeaProductsListBinding binding;
    /**
     * Replaced by the stored language before any text is bound.
     */
    private String currLang = "tm";


    private IdeaGroupItem ideaGroupItem = new IdeaGroupItem();

    @Override
    public void initializeUi() {
        binding = ActivityIdeaProductsListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        currLang = mPreference.getLanguage();

        // With no intent onBackPressed is called, but setup continues using the default empty
        // IdeaGroupItem.
        if (getIntent() == null) {
            onBackPressed();
        } else {
            ideaGroupItem = getIntent().getParcelableExtra("idea");
        }

        setupToolbar(ideaGroupItem.getTitleByLang(currLang));
        binding.titleTv.setText(ideaGroupItem.getTitleByLang(currLang));
        binding.descriptionTv.setText(ideaGroupItem.getDescriptionByLang(currLang));

        binding.nestedscrollview.setNestedScrollingEnabled(false);

        final IdeaItemAdapter adapter = new IdeaItemAdapter(this, ideaGroupItem.getIdeaList(), currLang) {
            @Override
            public void onProductSelected(Product product) {
                final Intent intent = new Intent(IdeaProductsListActivity.this, ProductDetailActivity.class);
                intent.putExtra("product", product);
                intent.putExtra("showRelated", true);
                startActivity(intent);
            }

            @Override
            public void onWishClick(Product product) {
                // isLiked() is taken as the wanted state. An existing favorite is deleted only
                // when it is false. A product not in favoriteItems is inserted and marked liked
                // only when it is true.
                boolean addToWish = product.isLiked();
                boolean shouldInsert = true;

                for (FavoriteItem favoriteItem : favoriteItems) {
                    if (favoriteItem.getId() == product.getId()) {
                        if (!addToWish) {
                            mDbViewModel.deleteFavoriteItem(product.getId());
                        }
                        shouldInsert = false;
                        break;
                    }
                }

                if (shouldInsert && addToWish) {
                    product.setLiked(true);
                    mDbViewModel.insertFavoriteItem(new FavoriteItem(product));
                }
                // Gets the wanted state and product id whether or not the database changed, for
                // example when a liked product was already a favorite.
                updateWishlist(addToWish,product.getId(),binding.backView);
            }
        };
        binding.ideasRecyclerview.setAdapter(adapter);
        binding.ideasRecyclerview.setLayoutManager(new LinearLayoutManager(this));


        // Runs once on the thread that built the activity and is skipped if the activity is
        // already destroyed. Each product is first reset to unliked, then marked liked when its id
        // matches a favorite, so favorites removed elsewhere also clear.
        new Handler().postDelayed(() -> {
            if (isDestroyed()) return;

            for (IdeaItem ideaItem : ideaGroupItem.getIdeaList()) {
                ideaItem.getProduct().setLiked(false);
                for (FavoriteItem favoriteItem : favoriteItems) {
                    if (favoriteItem.getId() == ideaItem.getProduct().getId()) {
                        ideaItem.getProduct().setLiked(true);
                        break;
                    }
                }
            }

            adapter.notifyDataSetChanged();


        }, 500);
    }


}
