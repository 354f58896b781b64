package com.rensavio.yuduoduo.base;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.annotation.StringRes;
import android.text.util.Linkify;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.rensavio.yuduoduo.base.contract.ImageLoader;

/**
 * @desc: 通用ViewHolder
 */
public class ViewHolder {
    /**
     * Caches child views by id, so each findViewById runs once per id for the life of this holder.
     */
    private final SparseArray<View> views;
    private View convertView;
    private int position;
    /**
     * Free slot for the caller's own data. It is separate from convertView's tag, which always
     * holds this holder.
     */
    Object tag;
    /**
     * The layout this holder was inflated from. obtain compares it to decide whether a recycled
     * view can be reused.
     */
    private int layoutId;
    private final Context context;
    private ImageLoader imageLoader;

    /**
     * Inflates a fresh row and binds this holder to it through the view's tag.
     */
    protected ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.context = context;
        this.position = position;
        this.layoutId = layoutId;
        this.views = new SparseArray<View>();
        // Passing parent with attachToRoot false gives the row the parent's layout params without
        // adding it. The adapter view attaches the row itself.
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // obtain recovers the holder from this tag, so the tag must never be replaced on the root
        // view.
        convertView.setTag(this);

        // The global loader is read once, at construction. If there is none, loadImage does
        // nothing unless setImageLoader is called.
        if(AppConfig .imageLoader != null &&
                AppConfig.imageLoader.get() != null){
            imageLoader = AppConfig.imageLoader.get();
        }
    }

    /**
     * This method is the only entry point to get a BaseAdapterHelper.
     *
     * @param context     The current context.
     * @param convertView The convertView arg passed to the getView() method.
     * @param parent      The parent arg passed to the getView() method.
     * @param layoutId    The layout id. Typically called with R.layout.my_convertview_layout passed as arg.
     * @return A new or recycled BaseAdapterHelper.
     */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        // Position -1 marks an unknown position, so getPosition throws for holders obtained this
        // way.
        return obtain(context, convertView, parent, layoutId, -1);
    }

    /**
     * Reuses the holder attached to convertView when the view was inflated from the same layout,
     * and inflates a new row otherwise. A recycled view must carry a ViewHolder as its tag, or the
     * cast below throws.
     */
    static ViewHolder obtain(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId, position);
        } else {
            ViewHolder helper = (ViewHolder) convertView.getTag();
            // A different layout means the cached views don't match, so the old row is dropped
            // instead of rebound.
            if (helper.layoutId != layoutId) {
                return new ViewHolder(context, parent, layoutId, position);
            }

            // Only position changes on reuse. Cached views, the tag and any loader set earlier all
            // carry over.
            helper.position = position;
            return helper;
        }
    }

    public View getConvertView() {
        return convertView;
    }

    /**
     * Retrieve a view by its ID. If the view is not yet cached, it
     * will be looked up and cached.
     *
     * @param viewId The view id.
     * @param <T>    The view type to retrieve.
     * @return The view.
     */
    public <T extends View> T getView(@IdRes int viewId) {
        return getViewById(viewId);
    }

    /**
     * 获取ListView所在的position
     *
     * @return The position of the item in the ListView.
     */
    public int getPosition() {
        // -1 is the value get() passes in.
        if (position == -1) {
            throw new IllegalStateException("Use BaseAdapterHelper constructor " +
                    "with mPosition if you need to retrieve the mPosition.");
        }
        return position;
    }

    /**
     * Will set the text of a TextView.
     */
    public ViewHolder setText(@IdRes int viewId, CharSequence text) {
        TextView view = getViewById(viewId);
        view.setText(text);
        return this;
    }

    public ViewHolder setText(@IdRes int viewId, @StringRes int resId) {
        TextView view = getViewById(viewId);
        view.setText(resId);
        return this;
    }

    public ViewHolder setTextColor(@IdRes int viewId, @ColorInt int color) {
        TextView view = getViewById(viewId);
        view.setTextColor(color);
        return this;
    }

    /**
     * Will set the text color of a TextView from a color resource.
     */
    public ViewHolder setTextColorRes(@IdRes int viewId, @ColorRes int colorRes) {
        TextView view = getViewById(viewId);
        // The color is resolved without a theme. Use the three-argument overload for themed
        // colors.
        view.setTextColor(context.getResources().getColor(colorRes));
        return this;
    }

    /**
     * Will set the text color of a TextView from a color resource and a theme.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public ViewHolder setTextColorRes(@IdRes int viewId, @ColorRes int colorRes, @Nullable Resources.Theme theme) {
        TextView view = getViewById(viewId);
        // Resources.getColor(int, Theme) exists only from API 23. TargetApi does not guard the
        // call, so callers must check the version.
        view.setTextColor(context.getResources().getColor(colorRes, theme));
        return this;
    }

    /**
     * Will set a Drawable to the background of the view.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public ViewHolder setBackground(@IdRes int viewId, @NonNull Drawable drawable) {
        View view = getViewById(viewId);
        view.setBackground(drawable);
        return this;
    }

    public ViewHolder setBackgroundColor(@IdRes int viewId, @ColorInt int color) {
        View view = getViewById(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    public ViewHolder setBackgroundResource(@IdRes int viewId, @DrawableRes int resId) {
        View view = getViewById(viewId);
        view.setBackgroundResource(resId);
        return this;
    }

    /**
     * Will set the icon of an ImageView.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public ViewHolder setImageIcon(@IdRes int viewId, @NonNull Icon icon) {
        ImageView view = getViewById(viewId);
        view.setImageIcon(icon);
        return this;
    }

    public ViewHolder setImageResource(@IdRes int viewId, @DrawableRes int resId) {
        ImageView view = getViewById(viewId);
        view.setImageResource(resId);
        return this;
    }

    public ViewHolder setImageDrawable(@IdRes int viewId, @NonNull Drawable drawable) {
        ImageView view = getViewById(viewId);
        view.setImageDrawable(drawable);
        return this;
    }

    /**
     * @param viewId
     * @param imgUrl 图片url
     */
    public ViewHolder loadImage(@IdRes int viewId, @NonNull String imgUrl) {
        // With no loader this does nothing, and the view is not even looked up.
        if(imageLoader != null){
            ImageView view = getViewById(viewId);
            imageLoader.load(context, view, imgUrl);
        }
        return this;
    }

    /**
     * @param loader
     * @Desc 设置imageloader
     */
    public ViewHolder setImageLoader(@NonNull ImageLoader loader){
        // Overrides the global loader for this holder only, and stays in effect when the holder is
        // recycled.
        imageLoader = loader;
        return this;
    }

    public ViewHolder setImageBitmap(@IdRes int viewId, @NonNull Bitmap bitmap) {
        ImageView view = getViewById(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    /**
     * 设置透明度，低版本使用动画实现
     *
     * @param viewId
     * @param value
     */
    public ViewHolder setAlpha(@IdRes int viewId, @FloatRange(from = 0, to = 1) float value) {
        // View.setAlpha exists from API 11. Older versions get a zero-length animation whose
        // fillAfter keeps the alpha applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            getViewById(viewId).setAlpha(value);
        } else {
            AlphaAnimation alpha = new AlphaAnimation(value, value);
            alpha.setDuration(0);
            alpha.setFillAfter(true);
            getViewById(viewId).startAnimation(alpha);
        }
        return this;
    }

    /**
     * 设置控件显示与隐藏
     *
     * @param viewId
     * @param value
     */
    public ViewHolder setVisible(@IdRes int viewId, boolean value) {
        View view = getViewById(viewId);
        // false means GONE, which also gives up the layout space. Use setVisibility for
        // INVISIBLE.
        view.setVisibility(value ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 设置控件显示、隐藏、消失
     *
     * @param viewId
     * @param visibility
     */
    public ViewHolder setVisibility(@IdRes int viewId, int visibility) {
        View view = getViewById(viewId);
        view.setVisibility(visibility);
        return this;
    }

    /**
     * 设置控件是否可用
     *
     * @param viewId
     * @param value
     */
    public ViewHolder setEnabled(@IdRes int viewId, boolean value) {
        View view = getViewById(viewId);
        view.setEnabled(value);
        return this;
    }

    /**
     * 设置是否可获取焦点
     *
     * @param viewId
     * @param focus
     */
    public ViewHolder setFocusable(@IdRes int viewId, boolean focus) {
        View view = getViewById(viewId);
        view.setFocusable(focus);
        return this;
    }

    /**
     * 设置 是否可触摸
     *
     * @param viewId
     * @param focusableInTouchMode
     */
    public ViewHolder setFocusableInTouchMode(@IdRes int viewId, boolean focusableInTouchMode) {
        View view = getViewById(viewId);
        view.setFocusableInTouchMode(focusableInTouchMode);
        return this;
    }

    /**
     * Add links into a TextView.
     */
    public ViewHolder linkify(@IdRes int viewId) {
        /**
         * {@link Linkify#WEB_URLS}|{@link Linkify#EMAIL_ADDRESSES}|{@link Linkify#PHONE_NUMBERS} | {@link Linkify#MAP_ADDRESSES}
         */
        return linkify(viewId, Linkify.ALL);
    }

    /**
     * Add links of the given mask into a TextView.
     */
    public ViewHolder linkify(@IdRes int viewId, int mask) {
        TextView view = getViewById(viewId);
        Linkify.addLinks(view, mask);
        return this;
    }

    /**
     * Apply the typeface to the given viewId, and enable subpixel rendering.
     */
    public ViewHolder setTypeface(@IdRes int viewId, @NonNull Typeface typeface) {
        TextView view = getViewById(viewId);
        view.setTypeface(typeface);
        // OR keeps the flags already set on the paint and only adds subpixel rendering.
        view.setPaintFlags(view.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        return this;
    }

    /**
     * Apply the typeface to all the given viewIds, and enable subpixel rendering.
     */
    public ViewHolder setTypefaceAll(@NonNull Typeface typeface, @IdRes int... viewIds) {
        // An empty id list changes nothing.
        for (int viewId : viewIds) {
            TextView view = getViewById(viewId);
            view.setTypeface(typeface);
            view.setPaintFlags(view.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        }
        return this;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag(){
        return this.tag;
    }

    /**
     * Will sets the progress of a ProgressBar.
     */
    public ViewHolder setProgress(@IdRes int viewId, int progress) {
        ProgressBar view = getViewById(viewId);
        view.setProgress(progress);
        return this;
    }

    /**
     * Will set the progress and the max of a ProgressBar.
     */
    public ViewHolder setProgressAndMax(@IdRes int viewId, int progress, int max) {
        ProgressBar view = getViewById(viewId);
        // Max is set first, so the progress is not clamped against the previous max.
        view.setMax(max);
        view.setProgress(progress);
        return this;
    }

    /**
     * 设置ProgressBar最大值
     *
     * @param viewId
     * @param max
     */
    public ViewHolder setMax(@IdRes int viewId, int max) {
        ProgressBar view = getViewById(viewId);
        view.setMax(max);
        return this;
    }

    /**
     * Will set the rate of a RatingBar;
     */
    public ViewHolder setRating(@IdRes int viewId, float rating) {
        RatingBar view = getViewById(viewId);
        view.setRating(rating);
        return this;
    }

    /**
     * Will set the progress and the max of a RatingBar.
     */
    public ViewHolder setRatingAndMax(@IdRes int viewId, float rating, int max) {
        RatingBar view = getViewById(viewId);
        // Max is set first, so the rating is not clamped against the previous max.
        view.setMax(max);
        view.setRating(rating);
        return this;
    }

    /**
     * Set the tag of the view.
     */
    public ViewHolder setViewTag(@IdRes int viewId, @NonNull Object tag) {
        View view = getViewById(viewId);
        // Don't target the row's root id here: obtain reads the holder from the root's tag.
        view.setTag(tag);
        return this;
    }

    /**
     * Set a keyed tag of the view.
     */
    public ViewHolder setKeyedViewTag(@IdRes int viewId, int key, @NonNull Object tag) {
        View view = getViewById(viewId);
        // Android requires the key to be an app resource id. Other keys throw
        // IllegalArgumentException.
        view.setTag(key, tag);
        return this;
    }

    /**
     * Set a view Checked
     */
    public ViewHolder setChecked(@IdRes int viewId, boolean checked) {
        // Views that are neither a CompoundButton nor a CheckedTextView are left unchanged.
        View view = getViewById(viewId);

        // View unable to cast to compound button,checkbox and radiobutton
        if (view instanceof CompoundButton) {
            ((CompoundButton) view).setChecked(checked);

        } else if (view instanceof CheckedTextView) {
            ((CheckedTextView) view).setChecked(checked);
        }
        return this;
    }

    /**
     * Set a view adapter
     */
    public ViewHolder setAdapter(@IdRes int viewId, @NonNull Adapter adapter) {
        // Throws ClassCastException if the id names a view that is not an AdapterView.
        AdapterView view = getViewById(viewId);

        view.setAdapter(adapter);

        return this;
    }

    public ViewHolder setOnClickListener(@IdRes int viewId, @NonNull View.OnClickListener listener) {
        View view = getViewById(viewId);
        view.setOnClickListener(listener);
        return this;
    }


    public ViewHolder setOnTouchListener(@IdRes int viewId, @NonNull View.OnTouchListener listener) {
        View view = getViewById(viewId);
        view.setOnTouchListener(listener);
        return this;
    }

    public ViewHolder setOnLongClickListener(@IdRes int viewId, @NonNull View.OnLongClickListener listener) {
        View view = getViewById(viewId);
        view.setOnLongClickListener(listener);
        return this;
    }

    //                                            ========AdapterView========

    /**
     * Sets the on item click listener of the view.
     *
     * @param viewId The view id.
     * @param listener The item click listener;
     *
     * @return The BaseAdapterHelper for chaining.
     */
    public ViewHolder setOnItemClickListener(@IdRes int viewId, @NonNull AdapterView.OnItemClickListener listener) {
        AdapterView view = getViewById(viewId);
        view.setOnItemClickListener(listener);
        return this;
    }

    /**
     * Sets the on item long click listener of the view.
     *
     * @param viewId The view id.
     * @param listener The item long click listener;
     *
     * @return The BaseAdapterHelper for chaining.
     */
    public ViewHolder setOnItemLongClickListener(@IdRes int viewId, @NonNull AdapterView.OnItemLongClickListener listener) {
        AdapterView view = getViewById(viewId);
        view.setOnItemLongClickListener(listener);
        return this;
    }

    /**
     * Sets the on item selected click listener of the view.
     *
     * @param viewId The view id.
     * @param listener The item selected click listener;
     *
     * @return The BaseAdapterHelper for chaining.
     */
    public ViewHolder setOnItemSelectedListener(@IdRes int viewId, @NonNull AdapterView.OnItemSelectedListener listener) {
        AdapterView view = getViewById(viewId);
        view.setOnItemSelectedListener(listener);
        return this;
    }

    /**
     * Returns null when the id is not in the row. The cast is unchecked, so a wrong type fails
     * with ClassCastException where the caller assigns the result.
     */
    @SuppressWarnings("unchecked")
    private <T extends View> T getViewById(@IdRes int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            // Found views stay cached for the life of the holder. This holds because a holder is
            // only reused for the same layout.
            views.put(viewId, view);
        }
        return (T) view;
    }


}
