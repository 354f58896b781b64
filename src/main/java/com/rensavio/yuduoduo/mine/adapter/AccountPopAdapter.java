/*
 * Binds complaint-type entries into a popup list, showing each type name and shading one row light
 * grey while every other row stays white. The shaded row is the index held in selectedPosition,
 * which starts at 0, so the first row is marked until a caller picks another.
 */
package com.rensavio.yuduoduo.mine.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.CommonRecyclerAdapter;
import com.rensavio.yuduoduo.base.ViewHolder;
import com.rensavio.yuduoduo.bean.ComplaintTypeBean;

import java.util.List;

public class AccountPopAdapter extends CommonRecyclerAdapter<ComplaintTypeBean> {
    public AccountPopAdapter(Context context, int layoutId, List<ComplaintTypeBean> dataList) {
        super(context, layoutId, dataList);
    }

    /**
     * setSelectedPosition only stores the index. Rows repaint with the new highlight only when the
     * caller makes the adapter rebind them.
     */
    private int selectedPosition=0;

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void convert(ViewHolder holder, ComplaintTypeBean s, int position) {
        holder.setText(R.id.account_edit_pop_txt, s.getTypeName());
        // Both branches set a colour because a recycled row may still carry the grey from an
        // earlier binding.
        if (selectedPosition == position) {
            holder.setBackgroundColor(R.id.pop_account_item_content, ContextCompat.getColor(context, R.color.color_f5f5f5));
        } else {
            holder.setBackgroundColor(R.id.pop_account_item_content, ContextCompat.getColor(context, R.color.white));
        }
    }
}
