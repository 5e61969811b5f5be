/*
 * Feeds a looping pager with slider images and reports taps to the subclass through onItemSelect.
 * inflateView creates each page from the slider layout, and bindView loads the entry's image with
 * Glide into that page. A request listener hides the page's progress bar once the load either
 * succeeds or fails. Each page's click reports the list position captured when it was bound.
 */
package com.zalbevik.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.asksira.loopingviewpager.LoopingPagerAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zalbevik.app.R;
import com.zalbevik.app.model.general.Slider;

import java.util.List;

public abstract class SliderAdapter extends LoopingPagerAdapter<Slider> {

    private final Context mContext;
    private final List<Slider> sliderList;

    protected SliderAdapter(Context mContext, List<Slider> itemList) {
        super(itemList, true);
        this.mContext = mContext;
        // The same list given to the superclass is kept here so that bindView can look up an
        // entry's image by listPosition.
        this.sliderList = itemList;
    }

    @Override
    protected View inflateView(int viewType, ViewGroup container, int listPosition) {
        return LayoutInflater
                .from(mContext)
                .inflate(R.layout.item_slider, container, false);
    }

    @Override
    protected void bindView(View convertView, int listPosition, int viewType) {
        ImageView imageView = convertView.findViewById(R.id.slider_imageview);
        ProgressBar progressBar = convertView.findViewById(R.id.slider_load_progressbar);
        // The image path is appended to the host prefix. RESOURCE caches the decoded,
        // center-cropped result on disk, and the placeholder serves both while loading and on
        // error.
        Glide.with(mContext)
                .load("https://shop.example" + sliderList.get(listPosition).getImage())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // The cast requires mContext to be an Activity, or a ClassCastException is
                        // thrown. The progress bar is left alone while that Activity is finishing.
                        if (!((Activity) mContext).isFinishing())
                            progressBar.setVisibility(View.GONE);
                        // Returning false lets Glide go on to show the error drawable in the view.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (!((Activity) mContext).isFinishing())
                            progressBar.setVisibility(View.GONE);
                        // Returning false lets Glide still set the loaded drawable into the
                        // ImageView.
                        return false;
                    }
                })
                .centerCrop()
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);

        // The captured listPosition indexes the item list, and this page's listener is replaced on
        // its next bind.
        imageView.setOnClickListener(v -> onItemSelect(listPosition));
    }

    public abstract void onItemSelect(int position);
}
