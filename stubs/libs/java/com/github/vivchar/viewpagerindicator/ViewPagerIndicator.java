// Stand-in for com.github.vivchar.viewpagerindicator.ViewPagerIndicator (ViewPagerIndicator
// library, JitPack only). Written from the app's callers: setupWithViewPager, setPageCount,
// setSelectedIndex, addOnPageChangeListener (HomeItemAdapter, ProductDetailActivity).
package com.github.vivchar.viewpagerindicator;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of dots, one per page, with the selected page's dot in a darker colour.
 */
public class ViewPagerIndicator extends LinearLayout {
    private static final int SELECTED_COLOR = 0xFF555555;
    private static final int UNSELECTED_COLOR = 0xFFCCCCCC;

    private final List<ViewPager.OnPageChangeListener> listeners = new ArrayList<>();
    private int pageCount = 0;
    private int selectedIndex = 0;
    private ViewPager viewPager;

    private final ViewPager.OnPageChangeListener pagerListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            for (ViewPager.OnPageChangeListener listener : new ArrayList<>(listeners))
                listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            if (pageCount > 0) setSelectedIndex(position % pageCount);
            for (ViewPager.OnPageChangeListener listener : new ArrayList<>(listeners))
                listener.onPageSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            for (ViewPager.OnPageChangeListener listener : new ArrayList<>(listeners))
                listener.onPageScrollStateChanged(state);
        }
    };

    public ViewPagerIndicator(Context context) {
        super(context);
        init();
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Follows the pager: the page it selects is marked (modulo the page count), then the event goes
     * to the listeners added with addOnPageChangeListener, which may mark another index. Setting up
     * again (a recycled row) moves the one pager listener instead of adding a second.
     */
    public void setupWithViewPager(ViewPager viewPager) {
        if (this.viewPager != null) this.viewPager.removeOnPageChangeListener(pagerListener);
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(pagerListener);
    }

    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public void setPageCount(int count) {
        pageCount = count;
        if (selectedIndex >= count) selectedIndex = 0;
        removeAllViews();
        int size = dp(8);
        int margin = dp(4);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            dot.setLayoutParams(params);
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            dot.setBackground(shape);
            addView(dot);
        }
        updateDots();
    }

    public void setSelectedIndex(int index) {
        if (index == selectedIndex) return;
        selectedIndex = index;
        updateDots();
    }

    private void updateDots() {
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable shape = (GradientDrawable) getChildAt(i).getBackground();
            shape.setColor(i == selectedIndex ? SELECTED_COLOR : UNSELECTED_COLOR);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
