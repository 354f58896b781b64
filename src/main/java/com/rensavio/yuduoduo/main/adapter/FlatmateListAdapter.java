/*
 * Binds each FlatmateBean row with the flatmate's first name and shows the flat_head view only on
 * the first row.
 */
package com.rensavio.yuduoduo.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.CommonRecyclerAdapter;
import com.rensavio.yuduoduo.base.ViewHolder;
import com.rensavio.yuduoduo.bean.FlatmateBean;

import java.util.List;

/**
 * Description:
 * 合租室友列表 适配器
 */

public class FlatmateListAdapter extends CommonRecyclerAdapter<FlatmateBean> {


    private int headPosition = 0;


    public FlatmateListAdapter(@NonNull Context context, int layoutResId, List<FlatmateBean> data) {
        super(context, layoutResId, data);
    }

    @Override
    public void convert(ViewHolder holder, FlatmateBean item, int position) {
        // INVISIBLE keeps the head's space so later rows stay aligned with the first; both
        // branches are set because recycled rows keep their old visibility.
        if(position==0){
            holder.setVisibility(R.id.flat_head,View.VISIBLE);
        }else{
            holder.setVisibility(R.id.flat_head,View.INVISIBLE);
        }
        holder.setText(R.id.flat_name, item.getFirstName());
    }
}
