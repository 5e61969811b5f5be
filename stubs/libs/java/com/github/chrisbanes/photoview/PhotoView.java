// Stand-in for com.github.chrisbanes.photoview.PhotoView (PhotoView library, JitPack only). The
// app only inflates it (image_fullscreen_slider, imgDisplay) and shows an image in it, so it is a
// plain ImageView without zooming.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
