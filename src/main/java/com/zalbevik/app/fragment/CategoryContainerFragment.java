package com.zalbevik.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalbevik.app.R;
import com.zalbevik.app.base.ParentFragment;
import com.zalbevik.app.databinding.FragmentCategoryContainerBinding;

/**
 * Categories tab. Holds category_content_layout, where CategoryBrandsFragment is the bottom entry
 * "parentroot" and the category, brand and product screens are pushed above it.
 */
public class CategoryContainerFragment extends ParentFragment {

    private FragmentCategoryContainerBinding binding;

    @Override
    public void initializeUi() {
        pushFragment(new CategoryBrandsFragment(), R.id.category_content_layout, "parentroot");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCategoryContainerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
