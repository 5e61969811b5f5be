// Stand-in for com.asksira.loopingviewpager.LoopingPagerAdapter (LoopingViewPager library, JitPack
// only). Written from the app's callers: SliderAdapter extends it with super(List, boolean) and
// overrides inflateView and bindView.
package com.asksira.loopingviewpager;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pages through a list. When infinite and the list has more than one item, a copy of the last item
 * comes before the first and a copy of the first after the last (adapter position 0 and size + 1);
 * LoopingViewPager jumps from these to the real pages, so list position p is at adapter position
 * p + 1.
 */
public abstract class LoopingPagerAdapter<T> extends PagerAdapter {
    protected List<T> itemList;
    protected boolean isInfinite;

    public LoopingPagerAdapter(List<T> itemList, boolean isInfinite) {
        this.itemList = itemList;
        this.isInfinite = isInfinite;
    }

    protected abstract View inflateView(int viewType, ViewGroup container, int listPosition);

    protected abstract void bindView(View convertView, int listPosition, int viewType);

    int getListCount() {
        return itemList == null ? 0 : itemList.size();
    }

    /**
     * True when the edge copies are in place.
     */
    boolean isLooping() {
        return isInfinite && getListCount() > 1;
    }

    int getListPosition(int position) {
        if (!isLooping()) return position;
        if (position == 0) return getListCount() - 1;
        if (position == getListCount() + 1) return 0;
        return position - 1;
    }

    @Override
    public int getCount() {
        return isLooping() ? getListCount() + 2 : getListCount();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        int listPosition = getListPosition(position);
        View view = inflateView(0, container, listPosition);
        bindView(view, listPosition, 0);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
