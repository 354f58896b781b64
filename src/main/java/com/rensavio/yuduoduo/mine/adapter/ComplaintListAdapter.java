/*
 * Binds complaint records into a list: address, complaint type name, a status badge chosen from
 * the numeric status, and the house image. Images load through Glide with a listener that logs
 * each outcome. Tapping a row's content opens ComplaintDetailActivity for that record.
 * setSelectedPosition stores an index and refreshes the whole list.
 */
package com.rensavio.yuduoduo.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.galvirix.common.utils.LogUtils;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.CommonRecyclerAdapter;
import com.rensavio.yuduoduo.base.ViewHolder;
import com.rensavio.yuduoduo.bean.ComplaintBean;
import com.rensavio.yuduoduo.mine.ui.ComplaintDetailActivity;

import java.util.List;

public class ComplaintListAdapter extends CommonRecyclerAdapter<ComplaintBean> {
    private static final int DEFAULT_STATUS = 0;
    public ComplaintListAdapter(@NonNull Context context, int layoutId, List<ComplaintBean> dataList) {
        super(context, layoutId, dataList);
    }

    /**
     * This field is package-private, so other classes in this package can read or change it
     * directly without triggering a refresh.
     */
    int selectedPosition=0;
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // notifyDataSetChanged rebinds every visible row, not only the old and new selections.
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, final ComplaintBean s, int position) {
        holder.setText(R.id.complaint_room_name, s.getAddressFull());
        holder.setText(R.id.tv_complaint_content, s.getTypeName());
        // Status 1, 2, 4, 5 and 6 have labels. Any other value, such as 3, clears the recycled
        // row's label and background.
        if (s.getStatus()==2){
            holder.setText(R.id.complaint_state, "已完成");
            holder.setBackgroundResource(R.id.complaint_state, R.color.color_d2d2d2);
        }else if (s.getStatus()==4){
            holder.setText(R.id.complaint_state, "进行中");
            holder.setBackgroundResource(R.id.complaint_state, R.color.color_theme_ffaf27);
        }else if (s.getStatus()==5){
            holder.setText(R.id.complaint_state, "已撤销");
            holder.setBackgroundResource(R.id.complaint_state, R.color.color_d2d2d2);
        } else if (s.getStatus()==6){
            holder.setText(R.id.complaint_state, "挂起中");
            holder.setBackgroundResource(R.id.complaint_state, R.color.color_theme_ffaf27);
        }else if (s.getStatus()==1){
            holder.setText(R.id.complaint_state, "待处理");
            holder.setBackgroundResource(R.id.complaint_state, R.color.color_theme_ffaf27);
        }else {
            holder.setText(R.id.complaint_state, "");
            // A resource id of 0 removes the background entirely, so no colour from an earlier
            // binding stays on the row.
            holder.getView(R.id.complaint_state).setBackgroundResource(0);
        }
        // Both listener methods return false, so Glide still sets the loaded image or its own
        // error handling on the target. The listener only adds logging.
        Glide.with(context).load(s.getHouseImages()).listener(new RequestListener<String, GlideDrawable>() {

            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                LogUtils.d("dev",e.toString()+",model:"+model+",isFirstResource"+isFirstResource);
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                LogUtils.d("dev","model:"+model+",isFirstResource"+isFirstResource);
                return false;            }
        }).into((ImageView) holder.getView(R.id.complaint_room_img));
        holder.setOnClickListener(R.id.complaint_item_content,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context must be an Activity, or this cast throws ClassCastException when the
                // row is tapped.
                ComplaintDetailActivity.start((Activity) context,s);
            }
        });
    }
}
