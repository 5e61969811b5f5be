/*
 * Supplies a ViewPager with one inflated product card per list entry. instantiateItem adds the
 * card's root view to the container and returns that view as the page key. isViewFromObject
 * matches pages by identity, and destroyItem removes the same view. The binding field holds only
 * the most recently inflated page.
 */
package com.zalbevik.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.zalbevik.app.base.BaseActivity;
import com.zalbevik.app.databinding.ItemProductBinding;
import com.zalbevik.app.model.general.Product;

import java.util.List;

public class ProductViewPagerAdapter extends PagerAdapter {

    private final BaseActivity baseActivity;

    private final List<Product> productList;
    private ItemProductBinding binding;

    public ProductViewPagerAdapter(BaseActivity baseActivity, List<Product> productList) {
        this.baseActivity = baseActivity;
        this.productList = productList;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) baseActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = ItemProductBinding.inflate(inflater, container, false);
        container.addView(binding.getRoot());
        // The root view doubles as the page key, which is why isViewFromObject can compare by
        // reference.
        return binding.getRoot();
    }

    @Override
    public int getCount() {
        return productList.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key is the view added in instantiateItem, so it can be cast back and removed
        // directly.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

}
