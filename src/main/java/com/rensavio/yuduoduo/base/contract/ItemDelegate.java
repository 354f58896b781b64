/*
 * Per-item contract: chooses a view type for an item and binds it to a ViewHolder.
 */
package com.rensavio.yuduoduo.base.contract;

import com.rensavio.yuduoduo.base.ViewHolder;

public interface ItemDelegate<T>{

    int getItemViewType(T source , int position);

    void convert(ViewHolder holder , T source , int position);
}
