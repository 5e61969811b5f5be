/*
 * Shows a full-screen search box prefilled with the "keyword" extra, and returns the submitted
 * query to the caller in the same extra with RESULT_OK. Closing the box, tapping the background or
 * pressing the back button leaves through onBackPressed without setting a result.
 */
package com.zalbevik.app.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.widget.SearchView;

import com.zalbevik.app.base.BaseActivity;
import com.zalbevik.app.databinding.ActivitySearchSimpleBinding;

public class SearchSimpleActivity extends BaseActivity {

    @Override
    public void initializeUi() {
        ActivitySearchSimpleBinding binding = ActivitySearchSimpleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.searchView.setQuery(getIntent().getStringExtra("keyword"), false);
        binding.searchView.setIconified(false);
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                Intent intent = new Intent();
                intent.putExtra("keyword", query);
                // The result must be set before onBackPressed finishes the activity, or the caller
                // would not receive it.
                setResult(Activity.RESULT_OK, intent);
                onBackPressed();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        binding.searchView.setOnCloseListener(() -> {
            onBackPressed();
            return false;
        });

        binding.contentView.setOnClickListener(v -> onBackPressed());
        binding.backButton.setOnClickListener(v -> onBackPressed());
    }
}
