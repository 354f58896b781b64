/*
 * Serves views the caller already made as pages. A view is attached to the pager when it is needed
 * and detached when it leaves the offscreen range, while staying in the list for reuse.
 */
package com.galvirix.common.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * ViewPager adapter whose pages are the given views, in list order.
 */
public class ViewsPagerAdapter<T extends View> extends PagerAdapter {

    private final List<T> views;

    public ViewsPagerAdapter(List<T> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself, so identity links each page to its key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        T view = views.get(position);
        // The same instance is added again on each revisit. A view that still has another parent
        // makes addView throw IllegalStateException.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
