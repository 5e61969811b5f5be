/*
 * Supplies the five main tabs as fragments to a ViewPager2. It builds the matching fragment for
 * each requested position and records it in a SparseArray keyed by position.
 */
package com.zalbevik.app.adapter;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zalbevik.app.base.ParentFragment;
import com.zalbevik.app.fragment.CartFragment;
import com.zalbevik.app.fragment.CategoryContainerFragment;
import com.zalbevik.app.fragment.HomeFragment;
import com.zalbevik.app.fragment.LikesFragment;
import com.zalbevik.app.fragment.ProfileFragment;

/**
 * Five fixed tabs. The pager asks for a position's fragment again only after it has removed the
 * earlier one, so each call builds a new fragment.
 */
public class MainViewPagerAdapter extends FragmentStateAdapter {

    private final SparseArray<ParentFragment> fragmentSparseArray = new SparseArray<>();

    public MainViewPagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        ParentFragment fragment;

        // Position 0, and any position outside 1 to 4, gets HomeFragment. Position 1 is
        // categories, 2 the cart, 3 likes and 4 the profile. getItemCount must stay in step with
        // these cases.
        switch (position) {
            case 1:
                fragment = new CategoryContainerFragment();
                break;
            case 2:
                fragment = new CartFragment();
                break;
            case 3:
                fragment = new LikesFragment();
                break;
            case 4:
                fragment = new ProfileFragment();
                break;
            default:
                fragment = new HomeFragment();
        }

        // A later call for the same position replaces the entry stored for it.
        fragmentSparseArray.append(position, fragment);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return 5;
    }
}
