/*
 * Serves a list of title and fragment pairs to a ViewPager: page i uses the fragment and title of
 * the i-th holder. Being a FragmentPagerAdapter, it lets the fragment manager keep the fragments
 * it has added, so getItem is asked only for pages that are not held yet.
 */
package com.galvirix.common.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Fragment pages with their tab titles, for a ViewPager shown with CustomPagerSlidingTabStrip.
 */
public class PagerSlidingTabStripAdapter extends FragmentPagerAdapter {

    /**
     * The caller's list is kept itself, and the count and titles follow it.
     */
    private final List<Holder> holders;

    public PagerSlidingTabStripAdapter(Context context, FragmentManager fm, List<Holder> holders) {
        super(fm);
        this.holders = holders;
    }

    @Override
    public Fragment getItem(int position) {
        // Hands back the holder's own fragment instance, not a new one.
        return holders.get(position).fragment;
    }

    @Override
    public int getCount() {
        return holders.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // This is the text the tab strip shows for the page.
        return holders.get(position).title;
    }

    /** One page: its tab title and its fragment. */
    public static class Holder {
        final String title;
        final Fragment fragment;

        public Holder(String title, Fragment fragment) {
            this.title = title;
            this.fragment = fragment;
        }
    }
}
