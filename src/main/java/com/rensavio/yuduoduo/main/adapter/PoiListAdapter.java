/*
 * Writes each string item as-is into the poi_txt text view of the row layout, with no other
 * binding.
 */
package com.rensavio.yuduoduo.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.CommonRecyclerAdapter;
import com.rensavio.yuduoduo.base.ViewHolder;

import java.util.List;

public class PoiListAdapter extends CommonRecyclerAdapter<String> {
    public PoiListAdapter(@NonNull Context context, int layoutResId, List<String> data) {
        super(context, layoutResId, data);
    }

    @Override
    public void convert(ViewHolder holder, String item, int position) {
        holder.setText(R.id.poi_txt,item);
    }
}
