/*
 * Adapter for RecyclerView lists that use one row layout. onCreateViewHolder wraps each new row in
 * a ViewHolder helper and attaches the item click. onBindViewHolder gets that helper back through
 * ViewHolder.obtain and passes it, with the item, to the subclass's convert. The data methods
 * change the held list and redraw everything with notifyDataSetChanged.
 */
package com.rensavio.yuduoduo.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-layout RecyclerView adapter. Subclasses bind one item to its row in convert, through the
 * row's ViewHolder helper.
 */
public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<CommonRecyclerAdapter.RecyclerHolder> {

    protected Context context;
    private final int layoutId;
    private List<T> data;
    private OnItemClickListener onItemClickListener;

    /**
     * The list is kept by reference; null counts as empty.
     */
    public CommonRecyclerAdapter(Context context, int layoutId, List<T> data) {
        this.context = context;
        this.layoutId = layoutId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public abstract void convert(ViewHolder holder, T item, int position);

    @Override
    public RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The helper is created with position -1; the real position is set each time the row is
        // bound.
        final RecyclerHolder holder = new RecyclerHolder(new ViewHolder(context, parent, layoutId, -1));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured when the row is created,
                // so it stays correct after items move. NO_POSITION, for example during a removal,
                // is ignored.
                int position = holder.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(holder, v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerHolder holder, int position) {
        // obtain hands back the row's helper with its position updated.
        convert(ViewHolder.obtain(context, holder.itemView, null, layoutId, position), data.get(position), position);
    }

    @Override
    public int getItemCount() {
        // setData can store null, so a null list counts as zero items.
        return data == null ? 0 : data.size();
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        // The list is stored as given, including null, and the whole list is redrawn.
        this.data = data;
        notifyDataSetChanged();
    }

    public void addData(List<T> more) {
        if (data == null) {
            data = new ArrayList<>();
        }
        // more must not be null, or addAll throws NullPointerException.
        data.addAll(more);
        notifyDataSetChanged();
    }

    public void removeData(int position) {
        // position must lie inside the list, or remove throws IndexOutOfBoundsException. The whole
        // list is redrawn, with no removal animation.
        data.remove(position);
        notifyDataSetChanged();
    }

    public void clearData() {
        if (data != null) {
            data.clear();
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView.ViewHolder holder, View view, int position);
    }

    public static class RecyclerHolder extends RecyclerView.ViewHolder {
        RecyclerHolder(ViewHolder helper) {
            // The holder reuses the helper's root view as its item view.
            super(helper.getConvertView());
        }
    }
}
