/*
 * Hosts two tabs in a pager, categories first and brands second, with tab titles set by the
 * mediator from the page position. When the fragment returns from the back stack, a stored
 * selection moves the pager to the requested tab. The selection is then reset to 0, so it applies
 * only once.
 */
package com.zalbevik.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayoutMediator;
import com.zalbevik.app.R;
import com.zalbevik.app.adapter.CategoryBrandsPagerAdapter;
import com.zalbevik.app.base.ParentFragment;
import com.zalbevik.app.databinding.FragmentCategoryTabsBinding;
import com.zalbevik.app.utils.AppConstants;

public class CategoryBrandsFragment extends ParentFragment {

    private FragmentCategoryTabsBinding binding;
    private CategoryBrandsPagerAdapter pagerAdapter;

    @Override
    public void initializeUi() {
        pagerAdapter = new CategoryBrandsPagerAdapter(this);
        binding.sectionsPager.setAdapter(pagerAdapter);
        // A limit of 2 keeps both pages alive, so neither page is destroyed when switching tabs.
        binding.sectionsPager.setOffscreenPageLimit(2);
        binding.toolBar.toolBar.setTitle(getString(R.string.categories));

        new TabLayoutMediator(binding.sectionsTabs, binding.sectionsPager,
                (tab, position) ->
                        tab.setText(getString(position == 0 ? R.string.categories : R.string.brands)))
                .attach();
    }


    @Override
    public void onResumedFromBackstack() {
        if (mBaseActivity.getmPreference().getCategorySelection() > 0) {
            // REQ_CATEGORIES opens the categories tab, REQ_BRANDS the brands tab
            if (mBaseActivity.getmPreference().getCategorySelection() == AppConstants.REQ_CATEGORIES) {
                binding.sectionsPager.setCurrentItem(0);
                // On the categories tab, the pager adapter's selectCategory is also called after
                // the first page is made current.
                pagerAdapter.selectCategory();
            } else if (mBaseActivity.getmPreference().getCategorySelection() == AppConstants.REQ_BRANDS) {
                binding.sectionsPager.setCurrentItem(1);
            }
        }
        // Reset even when the value matched neither constant, so a stale selection never carries
        // over to a later return.
        mBaseActivity.getmPreference().setCategorySelection(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The activity's options menu is rebuilt on each resume, since onCreate declares that this
        // fragment has one.
        mBaseActivity.invalidateOptionsMenu();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCategoryTabsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
