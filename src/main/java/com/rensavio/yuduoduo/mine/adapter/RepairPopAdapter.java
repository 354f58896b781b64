/*
 * Renders repair types as rows of a single-choice list. Each row shows the type's name, and only
 * the row at selectedPosition gets the light grey background while the others are white. The owner
 * sets the index and must refresh the adapter for the highlight to move.
 */
package com.rensavio.yuduoduo.mine.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.CommonRecyclerAdapter;
import com.rensavio.yuduoduo.base.ViewHolder;
import com.rensavio.yuduoduo.bean.RepairTypeBean;

import java.util.List;

public class RepairPopAdapter extends CommonRecyclerAdapter<RepairTypeBean> {

    /**
     * Index of the highlighted row. It starts at 0, so the first row is highlighted before any
     * choice is made.
     */
    private int selectedPosition =0;

    public RepairPopAdapter(Context context, int layoutId, List<RepairTypeBean> data) {
        super(context, layoutId, data);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void convert(ViewHolder holder, RepairTypeBean repairTypeBean, int position) {
        holder.setText(R.id.account_edit_pop_txt, repairTypeBean.getName());

        if (selectedPosition == position) {
            holder.setBackgroundColor(R.id.pop_account_item_content, ContextCompat.getColor(context, R.color.color_f5f5f5));
        } else {
            holder.setBackgroundColor(R.id.pop_account_item_content, ContextCompat.getColor(context, R.color.white));
        }
    }
}
