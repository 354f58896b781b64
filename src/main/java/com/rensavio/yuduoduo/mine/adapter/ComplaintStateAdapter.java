/*
 * Binds each complaint-progress entry to one row of a vertical timeline. The row's position picks
 * which connector line shows, the text colour and the dot image: the first row gets the theme
 * colour and the big dot, and later rows get grey text and the small dot. Every row then shows the
 * entry's comment and its creation time, formatted by StringUtils.timeStamp2Date.
 */
package com.rensavio.yuduoduo.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.galvirix.common.utils.StringUtils;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.CommonRecyclerAdapter;
import com.rensavio.yuduoduo.base.ViewHolder;
import com.rensavio.yuduoduo.bean.ComplaintStateBean;

import java.util.List;

public class ComplaintStateAdapter extends CommonRecyclerAdapter<ComplaintStateBean> {
    public ComplaintStateAdapter(@NonNull Context context, int layoutId, List<ComplaintStateBean> data) {
        super(context, layoutId, data);
    }

    @Override
    public void convert(ViewHolder holder, ComplaintStateBean value, int position) {
        if (position == 0) { // 第一个
            // With a single entry the top line is hidden. With two or more entries the first row
            // shows it.
            if (getItemCount() == 1) {
                holder.setVisibility(R.id.top_line, View.INVISIBLE);
            } else {
                holder.setVisibility(R.id.top_line, View.VISIBLE);
            }
            holder.setVisibility(R.id.content_line, View.INVISIBLE);
            holder.setVisibility(R.id.bottom_line, View.INVISIBLE);
            holder.setTextColorRes(R.id.complaint_state_tv, R.color.color_theme_ffaf27);
            holder.setBackground(R.id.complaint_state_img, context.getResources().getDrawable(R.mipmap.icon_complaint_state_big_point));
        } else if (position == getItemCount() -1) { // 最后一个
            holder.setVisibility(R.id.top_line, View.INVISIBLE);
            holder.setVisibility(R.id.content_line, View.INVISIBLE);
            holder.setVisibility(R.id.bottom_line, View.VISIBLE);
            holder.setTextColorRes(R.id.complaint_state_tv, R.color.color_666666);
            holder.setBackground(R.id.complaint_state_img, context.getResources().getDrawable(R.mipmap.icon_complaint_state_small_point));
        } else { // 中间
            // Middle rows show only the content line, the first row may show only the top line,
            // and the last row shows only the bottom line.
            holder.setVisibility(R.id.top_line, View.INVISIBLE);
            holder.setVisibility(R.id.content_line, View.VISIBLE);
            holder.setVisibility(R.id.bottom_line, View.INVISIBLE);
            holder.setTextColorRes(R.id.complaint_state_tv, R.color.color_666666);
            holder.setBackground(R.id.complaint_state_img, context.getResources().getDrawable(R.mipmap.icon_complaint_state_small_point));
        }

        // The comment and time are set after every branch, so a recycled row never keeps an older
        // entry's text.
        holder.setText(R.id.complaint_state_tv, value.getComment());
        holder.setText(R.id.complaint_state_time, StringUtils.timeStamp2Date(value.getCreateTime(), null));
    }
}
