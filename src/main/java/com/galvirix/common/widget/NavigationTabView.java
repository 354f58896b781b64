/*
 * Builds a row of tab items with an optional middle view, keeps one tab selected and restyles tabs
 * when the selection changes. setTabItemViews may run only once; it adds the items, wires their
 * clicks, styles them all as unselected and selects tab 0. Taps, ViewPager page changes and
 * notifyData all end in updatePosition, which presses the new tab and releases the one recorded in
 * mLastPosition. Styling reads static fields, so the icon URLs, highlight mode and text colors are
 * shared by every instance and read again at each restyle.
 */
package com.galvirix.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvirix.common.R;

import java.util.List;

public class NavigationTabView extends LinearLayout {

    private List<TabItemView> mTabItemViews;

    /**
     * -1 means no tab is selected yet, so the first updatePosition has no earlier tab to release.
     */
    private int mLastPosition = -1;

    private OnSecondSelectListener onSecondSelectListener;

    private OnTabItemSelectListener onTabItemSelectListener;

    /**
     * Static, so a setter call on any instance changes what every tab item in the process uses at
     * its next setStatus.
     */
    private static List<String> iconUrls;

    private static boolean isActivity;

    /**
     * Color strings passed to Color.parseColor in highlight mode; a malformed string makes
     * restyling a tab throw.
     */
    private static String tabTextColor="#FFF034";//选中色值;
    private static String tabTextColorDef="#ffffff";//未选中色值;

    public NavigationTabView(Context context) {
        this(context, null);
    }

    public NavigationTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Page changes only move the highlight; unlike a tap, they do not call onTabItemSelect.
     */
    public void setViewPager(ViewPager page){
        page.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {
                updatePosition(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
    /**
     * 设置tab样式 是否是活动
     * @param activity
     */
    public void setTabStatus(boolean activity){
        // Takes effect at the next restyle; notifyData applies it to tabs that are already shown.
        isActivity=activity;
    }
    /**
     * 设置tab 选中文本的颜色
     * @param color
     */
    public void setTabTextColor(String color){
       tabTextColor=color;
    }
    /**
     * 设置tab 未选中文本的颜色
     * @param color
     */
    public void setTabTextColorDef(String color){
       tabTextColorDef=color;
    }
    /**
     * 设置tab icon
     * @param list
     */
    public void setSmallTabIcons(List<String> list){
        // When isActivity is true, this list must have an entry for every tab position before tabs
        // are styled, because setStatus reads it by index.
        iconUrls=list;
    }

    public void setTabItemViews(List<TabItemView> argTabItemViews) {
        if (argTabItemViews == null) {
            return;
        }

        // A null list returns here without effect, whereas the two-argument form throws on it.
        setTabItemViews(argTabItemViews, null);
    }

    /**
     * Throws if tabs were already set or if fewer than two are given. centerView goes before the
     * item at size / 2: with 4 items the order is item0, item1, center, item2, item3, and with 5
     * items it is item0, item1, center, item2, item3, item4.
     */
    public void setTabItemViews(List<TabItemView> argTabItemViews, View centerView) {
        if (mTabItemViews != null) {
            throw new RuntimeException("不能重复设置！");
        }

        if (argTabItemViews == null || argTabItemViews.size() < 2) {
            throw new RuntimeException("TabItemView 的数量必须大于2！");
        }

        mTabItemViews = argTabItemViews;

        int size = mTabItemViews.size();


        for (int i = 0; i < size; i++) {

            if (centerView != null && i == size / 2) {

                addView(centerView);

            }


            final TabItemView tabItemView = argTabItemViews.get(i);

            addView(tabItemView);

            final int mIndex = i;
            tabItemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the tab that is already selected reports onSecondSelect and changes
                    // nothing else.
                    if (mIndex == mLastPosition) {
                        if (onSecondSelectListener != null) {
                            onSecondSelectListener.onSecondSelect(mIndex);
                        }
                        return;
                    }

                    // The highlight moves before the listener runs, so the listener sees the new
                    // tab already pressed.
                    updatePosition(mIndex);

                    if (onTabItemSelectListener != null) {
                        onTabItemSelectListener.onTabItemSelect(mIndex);
                    }

                }
            });
        }

        for (int i = 0; i < argTabItemViews.size(); i++) {
            mTabItemViews.get(i).setStatus(TabItemView.DEFAULT, i);
        }

        updatePosition(0);

    }

    /**
     * Restyles every tab as unselected so that changed colors or icons show, then resets
     * mLastPosition so that updatePosition(0) is not skipped. The selection always goes back to
     * tab 0.
     */
    public void notifyData() {
        if (mTabItemViews == null) {
            return;
        }

        for (int i = 0; i < mTabItemViews.size(); i++) {
            mTabItemViews.get(i).setStatus(TabItemView.DEFAULT, i);
        }

        mLastPosition = -1;

        updatePosition(0);
    }

    /**
     * A position equal to the current one returns early; any other position must be a valid list
     * index. The new tab is pressed before the old one is released.
     */
    public void updatePosition(int position) {
        if (mLastPosition == position) {
            return;
        }

        if (mTabItemViews == null || mTabItemViews.size() == 0) {
            throw new RuntimeException("请设置TabItemView");
        }

        mTabItemViews.get(position).setStatus(TabItemView.PRESS, position);

        if (mLastPosition != -1) {
            mTabItemViews.get(mLastPosition).setStatus(TabItemView.DEFAULT, mLastPosition);
        }

        mLastPosition = position;
    }

    public void setOnTabItemSelectListener(OnTabItemSelectListener listener) {
        onTabItemSelectListener = listener;
    }

    public interface OnTabItemSelectListener {
        void onTabItemSelect(int position);
    }

    public void setOnSecondSelectListener(OnSecondSelectListener listener) {
        onSecondSelectListener = listener;
    }

    public interface OnSecondSelectListener {
        void onSecondSelect(int position);
    }


    /**
     * The color and icon fields hold resource ids used in normal mode; highlight mode uses the
     * shared color strings and URL icons instead.
     */
    public static class TabItemView extends LinearLayout {

        public String title;
        public int colorDef;
        public int colorPress;
        public int miconOpt;
        public int iconResPress;

        public TextView mTabItemTitle;
        public ImageView mTabItemImage;

        private Context mContext;

        public TabItemView(Context context, String argTitle, int argColorDef, int argColorPress, int argIconOpt, int argIconResPress) {
            super(context);
            mContext = context;
            title = argTitle;
            colorDef = argColorDef;
            colorPress = argColorPress;
            miconOpt = argIconOpt;
            iconResPress = argIconResPress;

            init();
        }

        public void init() {
            // Inflating with this view as root attaches the layout and returns this view, so the
            // weight-1 params below apply to the item itself. This gives each item an equal share
            // of the parent's spare space.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_navigation_item, this);

            mTabItemTitle = (TextView) view.findViewById(R.id.navigation_item_text);

            mTabItemImage = (ImageView) view.findViewById(R.id.navigation_item_image);

            LinearLayout.LayoutParams textSPms = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            textSPms.weight = 1;
            view.setLayoutParams(textSPms);

            mTabItemTitle.setText(title);
        }

        /**
         * State values for setStatus; any value other than PRESS is styled as unselected.
         */
        public static final int PRESS = 1;
        public static final int DEFAULT = 2;

        /**
         * In highlight mode a pressed tab hides its icon, and INVISIBLE keeps the icon's space. An
         * unselected tab loads iconUrls.get(position) with Glide; this is the only use of
         * position. Otherwise the colors and icons come from this item's resource ids.
         */
        public void setStatus(int status, final int position) {
            if (isActivity) {
                if (status==PRESS){
                    mTabItemImage.setVisibility(INVISIBLE);

                }else {
                    mTabItemImage.setVisibility(VISIBLE);
                    Glide.with(mContext).load(iconUrls.get(position)).into(mTabItemImage);

                }
                mTabItemTitle.setTextColor(Color.parseColor(status == PRESS ? tabTextColor : tabTextColorDef));

            } else {
                mTabItemImage.setVisibility(VISIBLE);
                mTabItemTitle.setTextColor(ContextCompat.getColor(getContext(), status == PRESS ? colorPress : colorDef));
                mTabItemImage.setImageResource(status == PRESS ? iconResPress : miconOpt);
            }
        }

    }

}
