/*
 * Supplies a two-page ViewPager2 with categories on page 0 and brands on page 1, keeping each
 * page's fragment in a SparseArray so repeated requests for a position return the same instance.
 * selectCategory reaches page 0 through the host's child fragment manager and asks it to show its
 * category.
 */
package com.zalbevik.app.adapter;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zalbevik.app.base.ParentFragment;
import com.zalbevik.app.fragment.BrandsFragment;
import com.zalbevik.app.fragment.CategoriesFragment;

public class CategoryBrandsPagerAdapter extends FragmentStateAdapter {
    private final SparseArray<ParentFragment> fragmentSparseArray;
    private final FragmentManager fragmentManager;

    public CategoryBrandsPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
        fragmentSparseArray=new SparseArray<>();
        fragmentManager=fragment.getChildFragmentManager();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Created fragments are cached per position.
        ParentFragment fragment=fragmentSparseArray.get(position);
        if (fragment!=null) return fragment;
        if (position==0)
            fragment = new CategoriesFragment();
        else
            fragment = new BrandsFragment();
        // Reached only when no fragment was cached for this position, so each position is stored
        // once.
        fragmentSparseArray.append(position,fragment);
        return fragment;
    }

    @Override
    public int getItemCount() {
        // Fixed at two pages, matching createFragment, where position 0 gives categories and any
        // other position gives brands.
        return 2;
    }

    public void selectCategory(){
        // The pager adds page 0 under tag "f0", also when it restores it from saved state without
        // createFragment. Nothing happens until page 0 exists.
        Fragment categories=fragmentManager.findFragmentByTag("f0");
        if (categories instanceof CategoriesFragment)
            ((CategoriesFragment)categories).showCategory();

    }
}
