/*
 * Supplies a ViewPager with one full-screen page per image path, loading each picture over the
 * network with Glide. The pager calls instantiateItem for each page it needs, keeps the returned
 * root view as that page's key, and calls destroyItem with the same view when the page leaves its
 * window. Each page shows its own progress view until Glide reports success or failure.
 */
package com.zalbevik.app.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zalbevik.app.R;
import com.zalbevik.app.databinding.ImageFullscreenSliderBinding;

import java.util.ArrayList;

/**
 * One zoomable full-screen page per image path. Paths are relative to the image host, as in
 * ImagesPagerAdapter.
 */
public class FullImageViewPagerAdapter extends PagerAdapter {

    private final Activity activity;
    /**
     * Stored by reference, and getCount reads its size on every call. A change to this list shows
     * only after the pager is told the data set changed.
     */
    private final ArrayList<String> imagePaths;

    public FullImageViewPagerAdapter(Activity activity, ArrayList<String> imagePaths) {
        this.activity = activity;
        this.imagePaths = imagePaths;
    }

    @Override
    public int getCount() {
        return imagePaths.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page's root view as its key, so identity is the right match.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without attaching, because the root is added to the container once the load has
        // been set up.
        ImageFullscreenSliderBinding binding = ImageFullscreenSliderBinding.inflate(
                LayoutInflater.from(activity), container, false);

        // The path is appended straight after the host with no separator, so it must carry its own
        // leading slash. For example, "/img/a.jpg" is fetched from the host's /img/a.jpg.
        Glide.with(activity)
                .load("https://shop.example" + imagePaths.get(position))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .error(R.drawable.placeholder)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                Target<Drawable> target, boolean isFirstResource) {
                        // A callback can arrive while the activity is closing, and then the view
                        // is left alone.
                        if (!activity.isFinishing()) {
                            binding.progressview.setVisibility(View.GONE);
                        }
                        // Returning false lets Glide go on and show the error drawable in the
                        // image view.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model,
                                                   Target<Drawable> target, DataSource dataSource,
                                                   boolean isFirstResource) {
                        if (!activity.isFinishing()) {
                            binding.progressview.setVisibility(View.GONE);
                        }
                        // Returning false lets Glide set the loaded drawable on the image view
                        // itself.
                        return false;
                    }
                })
                .into(binding.imgDisplay);

        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the root view returned by instantiateItem for this position.
        container.removeView((View) object);
    }
}
