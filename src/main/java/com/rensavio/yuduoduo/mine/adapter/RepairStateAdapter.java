/*
 * Draws a vertical timeline of repair states, one row per state with its comment and formatted
 * date. convert styles each row by where it sits: row 0 gets the theme-colored text and the large
 * point icon. The last and middle rows get grey text and the small point, and show only the bottom
 * or the content connector line respectively. The choice reads getItemCount at bind time, so the
 * styling follows the list size at the moment the row was last bound.
 */
package com.rensavio.yuduoduo.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.CommonRecyclerAdapter;
import com.rensavio.yuduoduo.base.ViewHolder;
import com.rensavio.yuduoduo.bean.RepairStateBean;

import java.util.List;

public class RepairStateAdapter extends CommonRecyclerAdapter<RepairStateBean> {
    public RepairStateAdapter(@NonNull Context context, int layoutId, List<RepairStateBean> data) {
        super(context, layoutId, data);
    }

    @Override
    public void convert(ViewHolder holder, RepairStateBean repairStateBean, int position) {
        // With a single item, position 0 is also the last position and this branch wins, so the
        // top line is hidden instead of the last-row styling being applied.
        if (position == 0) {

            if ( getItemCount()== 1) {
                holder.setVisibility(R.id.top_line, View.INVISIBLE);
            }else {
                holder.setVisibility(R.id.top_line, View.VISIBLE);
            }

            holder.setVisibility(R.id.content_line, View.INVISIBLE);
            holder.setVisibility(R.id.bottom_line, View.INVISIBLE);

            holder.setTextColorRes(R.id.complaint_state_tv, R.color.color_theme_ffaf27);
            holder.setBackground(R.id.complaint_state_img, context.getResources().getDrawable(R.mipmap.icon_complaint_state_big_point));
        } else if (position == getItemCount() - 1) {

            holder.setVisibility(R.id.top_line, View.INVISIBLE);
            holder.setVisibility(R.id.content_line, View.INVISIBLE);
            holder.setVisibility(R.id.bottom_line, View.VISIBLE);

            holder.setTextColorRes(R.id.complaint_state_tv, R.color.color_666666);
            holder.setBackground(R.id.complaint_state_img, context.getResources().getDrawable(R.mipmap.icon_complaint_state_small_point));
        } else {

            holder.setVisibility(R.id.top_line, View.INVISIBLE);
            holder.setVisibility(R.id.content_line, View.VISIBLE);
            holder.setVisibility(R.id.bottom_line, View.INVISIBLE);

            holder.setTextColorRes(R.id.complaint_state_tv, R.color.color_666666);
            holder.setBackground(R.id.complaint_state_img, context.getResources().getDrawable(R.mipmap.icon_complaint_state_small_point));
        }

        // Comment and time are set for every row, whichever branch ran above.
        holder.setText(R.id.complaint_state_tv, repairStateBean.getComment());
        holder.setText(R.id.complaint_state_time, repairStateBean.getTrackDateFormat());
    }

}
