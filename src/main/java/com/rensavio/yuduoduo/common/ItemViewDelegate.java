/*
 * Contract for one row type in a multi-type RecyclerView list: matches picks the delegate for an
 * item, which then creates and binds that row's holder.
 */
package com.rensavio.yuduoduo.common;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Item代理类，不同的业务item必须实现此接口类
 */
public interface ItemViewDelegate<T>
{

    /**
     * 根据相关条件判断是否匹配当前业务逻辑，可以通过data的类型
     */
    boolean matches(T item);

    RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType);

    void bindViewHolder(RecyclerView.ViewHolder holder, int position, T item);


}
