package com.zalbevik.app.adapter;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zalbevik.app.base.ParentFragment;
import com.zalbevik.app.fragment.BrandsFragment;
import com.zalbevik.app.fragment.CategoriesFragment;

/**
 * Two fixed pages: position 0 is CategoriesFragment and every other position is BrandsFragment.
 */
public class CategoryBrandsPagerAdapter extends FragmentStateAdapter {
    private final SparseArray<ParentFragment> fragmentSparseArray;

    public CategoryBrandsPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
        fragmentSparseArray=new SparseArray<>();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Created fragments are cached per position so selectCategory can reach the instance shown
        // on page 0.
        ParentFragment fragment=fragmentSparseArray.get(position);
        if (fragment!=null) return fragment;
        if (position==0)
            fragment = new CategoriesFragment();
        else
            fragment = new BrandsFragment();
        fragmentSparseArray.append(position,fragment);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    public void selectCategory(){
        // Nothing happens until page 0 has been created.
        if (fragmentSparseArray.size() > 0&&fragmentSparseArray.get(0)instanceof CategoriesFragment)
            ((CategoriesFragment)fragmentSparseArray.get(0)).showCategory();

    }
}
