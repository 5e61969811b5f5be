/*
 * Hosts a ProductsListFragment built from this activity's launching intent, placed in the content
 * layout under the tag "productlist".
 */
package com.zalbevik.app.activity;

import com.zalbevik.app.R;
import com.zalbevik.app.base.BaseToolBarActivity;
import com.zalbevik.app.databinding.ActivityProductsListBinding;
import com.zalbevik.app.fragment.ProductsListFragment;

public class ProductsListActivity extends BaseToolBarActivity {

    @Override
    public void initializeUi() {

        ActivityProductsListBinding binding = ActivityProductsListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        pushFragment(ProductsListFragment.newInstance(getIntent()), R.id.content_layout, "productlist");
    }

}
