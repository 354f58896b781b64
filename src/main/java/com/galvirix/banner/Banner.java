/*
 * A ViewPager fills the frame, and a row of dots is laid over its bottom edge. The setters only
 * store values and return this for chaining. start() applies them by building the dots and a fresh
 * adapter. A single Runnable, posted on the view's handler, turns the pages. Touch handling and
 * detachment cancel it by removing that same instance. Selecting a page flips the selected state
 * of the dots, and their StateListDrawable redraws from that state.
 */
package com.galvirix.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galvirix.banner.listener.OnBannerListener;
import com.galvirix.common.utils.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * Paging carousel of image URLs. It loads the images itself with Glide, shows one dot per page
 * and, with more than one image, turns to the next page every delay time (after the last page it
 * returns to the first). A touch pauses the turning until the finger is lifted.
 */
public class Banner extends FrameLayout {

    /** Indicator gravity value that the callers give: dots in the centre. */
    private static final int CENTER = 6;

    private final ViewPager pager;
    private final LinearLayout indicator;
    private final List<String> images = new ArrayList<>();
    /**
     * Milliseconds between turns. It is read at each repost, so a change applies from the next
     * post.
     */
    private int delayTime = 2000;
    private boolean cacheImage = true;
    /**
     * Radius in dp handed to GlideRoundTransform. A value of 0 or less means plain centre crop.
     */
    private int roundConner;
    private OnBannerListener listener;

    /**
     * One shared instance, so removeCallbacks(turnPage) cancels every pending turn. With fewer
     * than two images it neither turns nor reposts, so the cycle ends.
     */
    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            if (images.size() > 1) {
                // The modulo wraps around: with 3 images, page 2 goes to (2+1)%3 = 0.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % images.size());
                postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        // Added before the indicator, so the dots draw on top of the pages.
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        int padding = dp(8);
        indicator.setPadding(padding, padding, padding, padding);
        addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setIndicatorGravity(CENTER);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < indicator.getChildCount(); i++) {
                    // Only the dot whose index matches the page is selected. With a single image
                    // there are no dots, so nothing changes.
                    indicator.getChildAt(i).setSelected(i == position);
                }
            }
        });
    }

    private int dp(float value) {
        // Rounds to the nearest pixel. For example, 6 dp at density 2.75 gives 16.5 + 0.5,
        // truncated to 17.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The list is copied; start() shows it. */
    public Banner setImages(List<String> imageUrls) {
        // The adapter reads this same list directly.
        images.clear();
        images.addAll(imageUrls);
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    /** CENTER puts the dots in the centre, any other value on the left. */
    public Banner setIndicatorGravity(int gravity) {
        indicator.setGravity(gravity == CENTER ? Gravity.CENTER_HORIZONTAL : Gravity.LEFT);
        return this;
    }

    /** false: the images are fetched anew each time instead of from Glide's caches. */
    public Banner setIsCacheBannerImage(boolean cache) {
        cacheImage = cache;
        return this;
    }

    public Banner setOffscreenPageLimit(int limit) {
        pager.setOffscreenPageLimit(limit);
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /** Corner radius of each image in dp; 0 leaves the corners square. */
    public Banner setRoundConner(int dp) {
        roundConner = dp;
        return this;
    }

    /** Shows the images from the first page and (re)starts the turning. */
    public Banner start() {
        // Cancelling first keeps repeated start() calls from queuing a second turning cycle.
        removeCallbacks(turnPage);
        indicator.removeAllViews();
        int size = dp(6);
        // The size check means a single image gets no dots at all.
        for (int i = 0; i < images.size() && images.size() > 1; i++) {
            View dot = new View(getContext());
            dot.setBackground(dotDrawable());
            dot.setSelected(i == 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // Half a dot of margin on each side puts adjacent dots one dot width apart.
            params.leftMargin = params.rightMargin = size / 2;
            indicator.addView(dot, params);
        }
        // A new adapter rebuilds every page from the current list and settings.
        pager.setAdapter(new ImageAdapter());
        pager.setCurrentItem(0);
        // Posted even for one image. The runnable then does nothing and does not repost.
        postDelayed(turnPage, delayTime);
        return this;
    }

    /** White when its page is shown, half transparent otherwise. */
    private StateListDrawable dotDrawable() {
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_selected}, oval(Color.WHITE));
        // An empty state set matches every state, so it must come after the selected entry,
        // because StateListDrawable uses the first match.
        states.addState(new int[0], oval(0x88FFFFFF));
        return states;
    }

    private static GradientDrawable oval(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        return drawable;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Turning pauses while a finger is down.
            removeCallbacks(turnPage);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            removeCallbacks(turnPage);
            // Removing before posting ensures repeated up or cancel events never leave two pending
            // turns. Turning resumes a full delay after release.
            postDelayed(turnPage, delayTime);
        }
        // The event is still dispatched, so the pager can be swiped and pages can be clicked.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the posted turning once the view leaves its window.
        removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }

    private class ImageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key is its ImageView itself, so identity decides.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The captured position is the index in images, so the listener gets 0 for
                        // the first image.
                        listener.OnBannerClick(position);
                    }
                }
            });
            container.addView(image);
            // Turning caching off disables both Glide's disk cache and its memory cache.
            DrawableRequestBuilder<String> request = Glide.with(getContext()).load(images.get(position))
                    .diskCacheStrategy(cacheImage ? DiskCacheStrategy.RESULT : DiskCacheStrategy.NONE)
                    .skipMemoryCache(!cacheImage);
            if (roundConner > 0) {
                // The round transform is used in place of centerCrop, not in addition to it.
                request = request.transform(new GlideRoundTransform(getContext(), roundConner));
            } else {
                request = request.centerCrop();
            }
            request.into(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
