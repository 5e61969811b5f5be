/*
 * Shows one level of a category tree and lets the user drill down or open a product list. It
 * receives a parent category and the flat list of all categories as fragment arguments. It
 * rebuilds each direct child's own children from that flat list and shows the children in a list.
 * Choosing a child that has children pushes another instance of this fragment with the same flat
 * list; choosing a leaf, or the all button, opens a product list for that category. The view
 * binding exists only between onCreateView and onDestroyView.
 */
package com.zalbevik.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalbevik.app.R;
import com.zalbevik.app.adapter.SubCategoryAdapter;
import com.zalbevik.app.base.ParentFragment;
import com.zalbevik.app.databinding.FragmentSubListBinding;
import com.zalbevik.app.model.general.Category;

import java.util.ArrayList;
import java.util.List;

public class SubCategoryFragment extends ParentFragment implements
        SwipeRefreshLayout.OnRefreshListener {

    private FragmentSubListBinding binding;
    private final List<Category> categoryList = new ArrayList<>();
    private List<Category> categoryAllList = new ArrayList<>();
    private Category parentCategory = new Category();

    public SubCategoryFragment() {
    }

    /**
     * Packs the category and a copy of the flat list into the arguments; the list is wrapped in a
     * new ArrayList because putParcelableArrayList takes that type while callers may pass any
     * List.
     */
    public static SubCategoryFragment newInstance(Category category, List<Category> allList) {
        Bundle args = new Bundle();
        args.putParcelable("category", category);
        args.putParcelableArrayList("categoryAllList", new ArrayList<>(allList));
        SubCategoryFragment fragment = new SubCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initializeUi() {
        // Without arguments there is nothing to show, so the screen is left at once.
        if (getArguments() == null) {
            mBaseActivity.onBackPressed();
            return;
        }
        parentCategory = getArguments().getParcelable("category");
        categoryAllList = getArguments().getParcelableArrayList("categoryAllList");

        setupToolbar(binding.toolBar.toolBar, parentCategory.getTitleByLang(currLanguage));

        if (parentCategory != null) {
            // The field is final, so it is refilled in place rather than replaced.
            categoryList.clear();
            categoryList.addAll(parentCategory.getChildren());
            // Children are cleared before rebuilding so that running this again on the same
            // objects does not attach any grandchild twice.
            for (Category category : categoryList) {
                category.clearChildren();
            }
            // Rebuild the next level of children from the flat list of all categories
            for (Category category : categoryAllList) {
                // Each flat-list entry is attached to every direct child whose id equals its
                // parent id; for example, an entry with parent 12 goes under the child with id 12.
                // The scan costs the flat-list size times the number of children.
                for (Category child : categoryList) {
                    if (category.getParent() == child.getId()) {
                        child.addChild(category);
                    }
                }
            }
        }

        binding.swipeRefreshlayout.setOnRefreshListener(this);

        binding.messageLayout.messageLayout.setVisibility(View.GONE);

        SubCategoryAdapter adapter = new SubCategoryAdapter(mBaseActivity, categoryList) {
            @Override
            public void onItemSelected(Category category) {
                // The child count comes from the rebuild above, so a child with entries in the
                // flat list opens the next level under a tag that includes its id, and any other
                // child opens its products.
                if (category.getChildren().size() > 0) {
                    pushFragment(SubCategoryFragment.newInstance(category, categoryAllList),
                            R.id.category_content_layout, "subCategoryList-" + category.getId(),
                            mBaseActivity.getSupportFragmentManager(),
                            R.anim.slide_in_right, R.anim.slide_out_right);
                } else {
                    pushProductList(category);
                }
            }
        };

        // The all button lists the products of the parent itself, not of one child.
        binding.allButton.setOnClickListener(v -> pushProductList(parentCategory));

        binding.dataListRecyclerview.setAdapter(adapter);
        binding.dataListRecyclerview.setHasFixedSize(true);

        binding.dataListRecyclerview.setLayoutManager(new LinearLayoutManager(mBaseActivity));

    }

    private void pushProductList(Category category) {
        Intent intent = new Intent();
        // The id is passed as text by concatenation, and the title follows the current language.
        intent.putExtra("category", "" + category.getId());
        intent.putExtra("title", category.getTitleByLang(currLanguage));
        intent.putExtra("categoryList", category.getChildren());
        pushFragment(ProductsListFragment.newInstance(intent),
                R.id.category_content_layout, "productList");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSubListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment keeps no reference to a destroyed view; any code that uses
        // binding must run only while the view exists.
        binding = null;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh only stops the spinner at once; nothing is reloaded.
        binding.swipeRefreshlayout.setRefreshing(false);
    }
}
