/*
 * Abstract ListView adapter that binds each item of a List<T> to a row built from one layout id.
 * For each row, getView asks ViewHolder.get for a holder (passing convertView, layout id and
 * position), hands that holder and the item to the subclass's convert, and returns the holder's
 * item view.
 */
package com.rensavio.yuduoduo.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.rensavio.yuduoduo.holder.ViewHolder;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter{

    protected Context context;
    private List<T> items;
    private LayoutInflater inflater;
    private int layoutId;

    protected BaseListAdapter(Context context,List<T> items, int layoutId) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // The list is stored as given, not copied, and must be non-null once the adapter is
        // attached, since getCount calls size() on it.
        this.items = items;
        this.layoutId = layoutId;
    }

    /**
     * 暴露给外部修改数据结构
     *
     * @param items
     */
    public void setItems(List<T> items){
        this.items = items;
        // Makes the attached AdapterView query getCount and getView again, so rows show the new
        // list.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(context, convertView, parent, layoutId, position);
        convert(viewHolder, getItem(position));

        return viewHolder.getItemView();
    }

    protected abstract void convert(ViewHolder helper, T item);
}
