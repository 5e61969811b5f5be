/*
 * Shows a full-screen pager of the image strings passed in the "images" extra, opening at the
 * "position" extra, with left and right arrows that step one page at a time. The page-change
 * listener hides the left arrow on the first page and the right arrow on the last.
 */
package com.zalbevik.app.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.zalbevik.app.adapter.FullImageViewPagerAdapter;
import com.zalbevik.app.base.BaseToolBarActivity;
import com.zalbevik.app.databinding.ActivityImageSliderBinding;

import java.util.ArrayList;

public class ImagesDetailActivity extends BaseToolBarActivity {

    private ActivityImageSliderBinding binding;

    private ArrayList<String> images;

    @Override
    public void initializeUi() {
        binding = ActivityImageSliderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar(getIntent().getStringExtra("title"));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        images = getIntent().getStringArrayListExtra("images");
        // A missing extra becomes an empty list, so the size checks in the listeners still work.
        if (images == null) {
            images = new ArrayList<>();
        }

        int position = getIntent().getIntExtra("position", 0);

        FullImageViewPagerAdapter imageAdapter = new FullImageViewPagerAdapter(this, images);
        binding.viewpager.setAdapter(imageAdapter);
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int page, float positionOffset, int positionOffsetPixels) {
                // During a drag, page is the leftmost visible page. With 3 images, page 2 hides
                // the right arrow and page 0 hides the left one.
                binding.leftArrow.setVisibility(page == 0 ? View.GONE : View.VISIBLE);
                binding.rightArrow.setVisibility((page + 1) == images.size() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onPageSelected(int page) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Set after the listener is attached, so the arrows can update for the start page.
        binding.viewpager.setCurrentItem(position);

        binding.leftArrow.setOnClickListener(view -> {
            if (binding.viewpager.getCurrentItem() < 0) {
                binding.viewpager.setCurrentItem(0);
            } else {
                // ViewPager clamps the index, so stepping left from page 0 stays on page 0.
                binding.viewpager.setCurrentItem((binding.viewpager.getCurrentItem() - 1));
            }
        });
        binding.rightArrow.setOnClickListener(view -> {
            if (binding.viewpager.getCurrentItem() > images.size()) {
                binding.viewpager.setCurrentItem(images.size() - 1);
            } else {
                // ViewPager clamps the index, so stepping right from the last page stays there.
                binding.viewpager.setCurrentItem(binding.viewpager.getCurrentItem() + 1);
            }
        });
    }

}
