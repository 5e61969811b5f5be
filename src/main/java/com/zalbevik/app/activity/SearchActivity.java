/*
 * Shows a search box above a list of past queries kept in preferences. Submitting a non-blank
 * query records it and opens the product list for that keyword. Tapping a history row opens the
 * same list, and the row's close action deletes it. After every change the in-memory list is
 * written back to preferences and the adapter is notified. The label and list are hidden whenever
 * the history becomes empty.
 */
package com.zalbevik.app.activity;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalbevik.app.R;
import com.zalbevik.app.adapter.StringListAdapter;
import com.zalbevik.app.base.BaseToolBarActivity;
import com.zalbevik.app.databinding.ActivitySearchBinding;
import com.zalbevik.app.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseToolBarActivity {

    private ActivitySearchBinding binding;
    /**
     * Replaced in initializeUi by the stored history. The adapter is built from this list, and
     * both history edits change this same list before notifying the adapter.
     */
    private List<String> searchHistoryList = new ArrayList<>();
    private StringListAdapter historyAdapter;

    @Override
    public void initializeUi() {
        binding = ActivitySearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        searchHistoryList = mPreference.getSearchHistory();
        // With no saved history, the label and list start hidden; saveHistory shows them again
        // once a query is stored.
        if (searchHistoryList.size() == 0) {
            binding.historyLabelTv.setVisibility(View.GONE);
            binding.searchHistoryRecyclerview.setVisibility(View.GONE);
        }

        historyAdapter = new StringListAdapter(this, searchHistoryList, true) {
            @Override
            public void onItemSelected(int index) {
                openProductsList(searchHistoryList.get(index));
            }

            @Override
            public void onItemClose(int index) {
                // The row is removed, the list is saved, and then the adapter is notified, so the
                // stored and displayed history match the in-memory list after each close.
                searchHistoryList.remove(index);
                mPreference.setSearchHistory(searchHistoryList);
                notifyDataSetChanged();
                if (searchHistoryList.size() == 0) {
                    binding.historyLabelTv.setVisibility(View.GONE);
                    binding.searchHistoryRecyclerview.setVisibility(View.GONE);
                }
            }
        };
        binding.searchHistoryRecyclerview.setAdapter(historyAdapter);
        binding.searchHistoryRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.searchHistoryRecyclerview.setHasFixedSize(true);

        // setIconified(false) opens the input straight away, and the click listener reopens it if
        // it has collapsed.
        binding.searchview.setIconified(false);
        binding.searchview.setOnClickListener(view -> binding.searchview.setIconified(false));
        binding.searchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Blank or whitespace-only queries do nothing. Returning false also lets the
                // SearchView run its default submit handling.
                if (!query.equals("") && query.trim().length() > 0) {
                    saveHistory(query);
                    openProductsList(query);
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });

        setupToolbar(getString(R.string.search));
    }

    // Keeps at most 10 distinct queries of 3+ chars, newest first
    private void saveHistory(String keyword) {
        // Worked example: with 10 queries saved, a new one drops the last entry and is inserted at
        // index 0, so the size stays 10. A repeated query keeps its old position and nothing is
        // saved. Queries shorter than 3 characters are still searched but never recorded.
        if (keyword.length() < 3) return;
        if (!searchHistoryList.contains(keyword)) {
            if (searchHistoryList.size() >= 10) {
                searchHistoryList.remove(searchHistoryList.size() - 1);
            }
            searchHistoryList.add(0, keyword);
            mPreference.setSearchHistory(searchHistoryList);
            if (searchHistoryList.size() > 0) {
                binding.historyLabelTv.setVisibility(View.VISIBLE);
                binding.searchHistoryRecyclerview.setVisibility(View.VISIBLE);
            }
            historyAdapter.notifyDataSetChanged();
        }
    }

    private void openProductsList(String keyword) {
        Intent intent = new Intent(this, ProductsListActivity.class);
        // The screen title is the search label, ": " and the keyword; the raw keyword goes
        // separately in the "search" extra.
        intent.putExtra("title", AppUtils.concatStrings(getString(R.string.search), ": ", keyword));
        intent.putExtra("search", keyword);
        startActivity(intent);
    }
}
