// Stand-in for com.asksira.loopingviewpager.LoopingViewPager (LoopingViewPager library, JitPack
// only). Written from the app's callers: inflated from XML (item_home_sliders), setAdapter with a
// LoopingPagerAdapter, then reset().
package com.asksira.loopingviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that, with an infinite LoopingPagerAdapter, jumps from an edge copy page to the real
 * page it copies, so swiping past the last item shows the first and the other way round.
 */
public class LoopingViewPager extends ViewPager {
    private int scrollState = SCROLL_STATE_IDLE;

    public LoopingViewPager(Context context) {
        super(context);
        init();
    }

    public LoopingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // A jump without scrolling (setCurrentItem without smooth scroll) settles at once.
                // Posted, so that the listeners after this one get this page before the real one.
                if (scrollState == SCROLL_STATE_IDLE) post(() -> jumpFromEdge());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                scrollState = state;
                if (state == SCROLL_STATE_IDLE) jumpFromEdge();
            }
        });
    }

    private void jumpFromEdge() {
        PagerAdapter adapter = getAdapter();
        if (!(adapter instanceof LoopingPagerAdapter)) return;
        LoopingPagerAdapter<?> loopingAdapter = (LoopingPagerAdapter<?>) adapter;
        if (!loopingAdapter.isLooping()) return;
        int current = getCurrentItem();
        if (current == 0) {
            setCurrentItem(loopingAdapter.getListCount(), false);
        } else if (current == loopingAdapter.getListCount() + 1) {
            setCurrentItem(1, false);
        }
    }

    /**
     * Goes back to the first item of the list.
     */
    public void reset() {
        PagerAdapter adapter = getAdapter();
        if (adapter instanceof LoopingPagerAdapter && ((LoopingPagerAdapter<?>) adapter).isLooping()) {
            setCurrentItem(1, false);
        } else {
            setCurrentItem(0, false);
        }
    }
}
