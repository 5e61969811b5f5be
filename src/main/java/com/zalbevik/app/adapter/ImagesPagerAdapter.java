/*
 * Pages through product images in a ViewPager, one inflated image view per page. instantiateItem
 * loads the thumbnail path at the position, prefixed with the shop host, and hides that page's
 * progress bar once Glide finishes or fails. Tapping a page opens ImagesDetailActivity with the
 * full-size list, the tapped position and the title. The page view itself serves as the key
 * object, so destroyItem removes it and isViewFromObject compares by identity. The two lists line
 * up by index, since the tapped thumbnail position is passed along with the full-size list.
 */
package com.zalbevik.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zalbevik.app.R;
import com.zalbevik.app.activity.ImagesDetailActivity;
import com.zalbevik.app.base.BaseActivity;

import java.io.Serializable;
import java.util.List;

public class ImagesPagerAdapter extends PagerAdapter {

    /**
     * Read when a page is tapped, not when the page is created, so setTitle can still take effect
     * after the pages exist.
     */
    private String title;

    private final BaseActivity baseActivity;
    private final List<String> imageItemList;
    private final List<String> imageFullItemList;

    public ImagesPagerAdapter(BaseActivity activity, List<String> imageItemList, List<String> imageFullItemList) {
        this.baseActivity = activity;
        this.imageItemList = imageItemList;
        this.imageFullItemList = imageFullItemList;
    }

    @Override
    public int getCount() {
        return imageItemList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        LayoutInflater inflater = (LayoutInflater) baseActivity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.image_view_pager_item, null);
        ImageView imageView = view.findViewById(R.id.imageView);
        ProgressBar progressBar = view.findViewById(R.id.content_progress);
        imageView.layout(0, 0, 0, 0);

        // When the thumbnail list is empty, only the placeholder drawable is loaded into the view.
        if (imageItemList != null && imageItemList.size() > 0) {
            Glide.with(baseActivity)
                    .load("https://shop.example" + imageItemList.get(position))
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .error(R.drawable.placeholder)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException exception,
                                                    Object model, Target<Drawable> target,
                                                    boolean isFirstResource) {
                            // The callback can arrive after the activity has begun finishing, and
                            // the view update is skipped in that case. Returning false lets Glide
                            // still place the error drawable into the view.
                            if (!baseActivity.isFinishing()) {
                                progressBar.setVisibility(View.GONE);
                            }
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model,
                                                       Target<Drawable> target, DataSource dataSource,
                                                       boolean isFirstResource) {
                            // Returning false leaves Glide to set the loaded image on the view as
                            // usual; this listener only hides the progress bar.
                            if (!baseActivity.isFinishing()) {
                                progressBar.setVisibility(View.GONE);
                            }
                            return false;
                        }
                    })
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageView);

        } else {
            Glide.with(baseActivity)
                    .load(R.drawable.placeholder)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageView);
        }

        imageView.setOnClickListener(v -> {
            Intent intent = new Intent(baseActivity, ImagesDetailActivity.class);
            // The cast requires the list's runtime class to implement Serializable. Otherwise a
            // ClassCastException is thrown at tap time.
            intent.putExtra("images", (Serializable) imageFullItemList);
            intent.putExtra("position", position);
            intent.putExtra("title", title);
            baseActivity.startActivity(intent);
        });

        // The same view object is returned as the page key, which the identity check in
        // isViewFromObject relies on.
        collection.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position,
                            @NonNull Object view) {
        container.removeView((View) view);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

}
