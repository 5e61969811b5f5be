/*
 * Shows top-level categories in a three-column grid and drills into a category when it is tapped.
 * getCategoriesFromDb loads every category once into categoriesList but gives the adapter only
 * those with parent 0. selectCategory then builds the tapped category's children from that full
 * list and opens either a sub-category screen or the product list. showCategory lets a stored
 * category id open a category without a tap.
 */
package com.zalbevik.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalbevik.app.R;
import com.zalbevik.app.adapter.CategorySquareAdapter;
import com.zalbevik.app.base.ParentFragment;
import com.zalbevik.app.databinding.FragmentDataListBinding;
import com.zalbevik.app.model.general.Category;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CategoriesFragment extends ParentFragment implements SwipeRefreshLayout.OnRefreshListener {

    private FragmentDataListBinding binding;

    private CategorySquareAdapter categoryAdapter;
    /**
     * All categories at every level; the adapter gets only the top-level subset.
     */
    private final List<Category> categoriesList = new ArrayList<>();

    /**
     * Language read once in initializeUi and used for the adapter's labels and the product list
     * title.
     */
    private String currentLang;

    @Override
    public void initializeUi() {
        currentLang = mBaseActivity.getmPreference().getLanguage();

        binding.swipeRefreshlayout.setOnRefreshListener(this);
        binding.messageLayout.messageLayout.setVisibility(View.GONE);

        categoryAdapter = new CategorySquareAdapter(mBaseActivity,
                new ArrayList<>(),
                currentLang, false) {
            @Override
            public void onItemSelected(Category category) {
                selectCategory(category);
            }
        };

        binding.dataListRecyclerview.setAdapter(categoryAdapter);
        binding.dataListRecyclerview.setHasFixedSize(true);
        binding.dataListRecyclerview.setLayoutManager(new GridLayoutManager(mBaseActivity, 3));
        getCategoriesFromDb();
    }

    private void selectCategory(Category category) {
        // Children are rebuilt from categoriesList on each tap and cleared first, so repeated taps
        // add no duplicates.
        category.clearChildren();
        boolean hasChildren = false;
        for (Category cat : categoriesList) {
            if (cat.getParent() == category.getId()) {
                hasChildren = true;
                category.addChild(cat);
            }
        }
        if (hasChildren) {
            // A category with any child opens the sub-category screen with the full list, so
            // deeper levels can be resolved the same way.
            pushFragment(SubCategoryFragment.newInstance(category, categoriesList),
                    R.id.category_content_layout, "subCategoryList");
        } else {
            Intent intent = new Intent();
            // A leaf opens the product list with its id as a String, e.g. id 7 becomes "7".
            intent.putExtra("category", "" + category.getId());
            intent.putExtra("title", category.getTitleByLang(currentLang));
            pushFragment(ProductsListFragment.newInstance(intent), R.id.category_content_layout, "productList");
        }
    }

    private void getCategoriesFromDb() {
        mBaseActivity.mDbViewModel.getCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<Category>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull List<Category> categories) {
                        // The read may finish after the fragment has left or while the activity is
                        // finishing; in that case nothing is updated.
                        if (!isAdded() || mBaseActivity.isFinishing()) {
                            return;
                        }
                        categoriesList.clear();
                        categoriesList.addAll(categories);

                        List<Category> list = new ArrayList<>();
                        for (Category cat : categories) {
                            // Parent 0 marks a top-level category.
                            if (cat.getParent() == 0) {
                                list.add(cat);
                            }
                        }
                        categoryAdapter.updateList(list);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // onRefresh only stops the spinner, so a failed read leaves the grid
                        // empty. Without a view there is no spinner to stop.
                        if (binding != null) onRefresh();
                    }
                });
    }

    public void showCategory() {
        // A stored id above 0 opens that category once; 0 or below returns without changing the
        // preference.
        int selectedCategoryId = mBaseActivity.getmPreference().getCategoryIdSelected();
        if (selectedCategoryId > 0) {
            for (Category category : categoriesList) {
                if (category.getId() == selectedCategoryId) {
                    selectCategory(category);
                    break;
                }
            }
        } else {
            return;
        }

        // Cleared after any lookup, found or not, so the request is not repeated; if
        // categoriesList has not loaded yet, nothing opens but the id is still cleared.
        mBaseActivity.getmPreference().setCategoryIdSelected(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDataListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onRefresh() {
        // Nothing is reloaded; the grid changes only when getCategoriesFromDb runs from
        // initializeUi.
        binding.swipeRefreshlayout.setRefreshing(false);
    }
}
