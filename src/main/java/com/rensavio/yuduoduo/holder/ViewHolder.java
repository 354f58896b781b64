/*
 * Caches the inflated views of one adapter row so that repeated lookups by id skip findViewById.
 * get() either inflates a fresh row and stores the holder in the row view's tag, or recovers the
 * holder from a recycled convertView's tag and updates its position. A static flag shared by all
 * holders can force fresh inflation on every call. The chainable setters resolve their target
 * through findView, so a found view is searched for only once.
 */
package com.rensavio.yuduoduo.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder{
    // SpareArray更节省内存
    private SparseArray<View> views;
    private View itemView;
    /**
     * Adapter position this holder currently shows; rewritten each time get() reuses the holder.
     */
    private int position;

    /* ---------------- 是否禁止复用ViewHolder ---------------- */
    private static boolean sDisableReuse = false;

    private ViewHolder(Context context,ViewGroup parent,int layoutId,int position){
        this.position = position;
        this.views = new SparseArray<>();
        itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // Tagging the row with its holder is what lets get() recover it from a recycled
        // convertView.
        itemView.setTag(this);
    }

    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (!sDisableReuse){
            if (convertView == null){
                return new ViewHolder(context, parent, layoutId, position);
            }
            // The recycled view's tag is cast back to ViewHolder, so convertView must be a row
            // that this class inflated.
            ViewHolder holder = (ViewHolder) convertView.getTag();
            holder.position = position;
            return holder;
        }else{
            // With reuse disabled, convertView is ignored and a new row is inflated every time.
            return new ViewHolder(context, parent, layoutId, position);
        }
    }

    public static boolean isDisableReuse() {
        return sDisableReuse;
    }

    /**
     * 设置是否禁止复用
     */
    public static void setDisableReuse(boolean disableReuse) {
        sDisableReuse = disableReuse;
    }

    public int getPosition() {
        return position;
    }

    /**
     * 通过控件的Id获取对应的控件，如果没有则加入views
     */
    public <T extends View> T findView(int viewId){
        View view = views.get(viewId);
        if (view == null){
            view = itemView.findViewById(viewId);
            // If the id isn't in the row, null is stored; since get() then returns null, the
            // search repeats on the next call.
            views.put(viewId, view);
        }
        // The cast is unchecked, so the type the caller assigns to must match the real view class.
        return (T)view;
    }

    public View getItemView(){
        return itemView;
    }

    /**
     * 设置TextView的文本
     */
    public ViewHolder setText(int viewId, String text){
        TextView tv = findView(viewId);
        tv.setText(text);
        return this;
    }

    /** 同时设置文本和颜色 */
    public ViewHolder setTextAndColor(int viewId, String text, int color){
        TextView tv = findView(viewId);
        tv.setText(text);
        tv.setTextColor(color);
        return this;
    }

    /**
     * 设置ImageView的资源
     */
    public ViewHolder setImageResource(int viewId, int resId){
        ImageView view = findView(viewId);
        view.setImageResource(resId);
        return this;
    }

    /**
     * 设置ImageView的图片
     */
    public ViewHolder setImageBitmap(int viewId, Bitmap bitmap){
        ImageView view = findView(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

}
