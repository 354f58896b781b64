/*
 * Draws the tracking timeline of a cleaning appointment, one row per step, showing the tracker
 * name with the comment and the formatted track time. The row's position alone decides which
 * connector segment is visible, which dot is drawn and the text colour. Row 0 gets the big dot and
 * theme colour; every later row gets the small dot and grey text.
 */
package com.rensavio.yuduoduo.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.galvirix.common.utils.StringUtils;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.CommonRecyclerAdapter;
import com.rensavio.yuduoduo.base.ViewHolder;
import com.rensavio.yuduoduo.bean.AppointmentCleanStatusBean;

import java.util.List;

//预约保洁状态流程
public class AppointmentCleanStateAdapter extends CommonRecyclerAdapter<AppointmentCleanStatusBean> {
    public AppointmentCleanStateAdapter(@NonNull Context context, int layoutId, List<AppointmentCleanStatusBean> dataList) {
        super(context, layoutId, dataList);
    }
    @Override
    public void convert(ViewHolder holder, AppointmentCleanStatusBean s, int position) {
        // Example with 3 steps: row 0 shows top_line, row 1 shows content_line and row 2 shows
        // bottom_line. With 1 step, nothing lies below row 0, so its top_line is hidden too.
        if (position == 0) {
            if (getItemCount() == 1){
                holder.setVisibility(R.id.top_line,View.INVISIBLE);
            }else {
                holder.setVisibility(R.id.top_line,View.VISIBLE);
            }
            holder.setVisibility(R.id.content_line,View.INVISIBLE);
            holder.setVisibility(R.id.bottom_line,View.INVISIBLE);
            holder.setTextColorRes(R.id.complaint_state_tv,R.color.color_theme_ffaf27);
            holder.setBackground(R.id.complaint_state_img,context.getResources().getDrawable(R.mipmap.icon_complaint_state_big_point));
        } else if (position == getItemCount()-1){
            holder.setVisibility(R.id.top_line,View.INVISIBLE);
            holder.setVisibility(R.id.content_line,View.INVISIBLE);
            holder.setVisibility(R.id.bottom_line,View.VISIBLE);
            holder.setTextColorRes(R.id.complaint_state_tv,R.color.color_666666);
            holder.setBackground(R.id.complaint_state_img,context.getResources().getDrawable(R.mipmap.icon_complaint_state_small_point));
        } else {
            // Middle rows show only the centre segment, joining the steps above and below.
            holder.setVisibility(R.id.top_line,View.INVISIBLE);
            holder.setVisibility(R.id.content_line,View.VISIBLE);
            holder.setVisibility(R.id.bottom_line,View.INVISIBLE);
            holder.setTextColorRes(R.id.complaint_state_tv,R.color.color_666666);
            holder.setBackground(R.id.complaint_state_img,context.getResources().getDrawable(R.mipmap.icon_complaint_state_small_point));
        }
        // String concatenation turns a null name or comment into the text "null" rather than
        // failing.
        holder.setText(R.id.complaint_state_tv, s.getTrackUserName() + " " + s.getComment());
        // StringUtils.timeStamp2Date formats the track time with the given year-to-minute pattern.
        holder.setText(R.id.complaint_state_time, StringUtils.timeStamp2Date(s.getTrackTime(), "yyyy-MM-dd HH:mm"));
    }

}
