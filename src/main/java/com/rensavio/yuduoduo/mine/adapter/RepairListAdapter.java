/*
 * Binds repair request rows: the address, the area-type-item path, the status text coloured by
 * whether the repair is finished, the house image and an evaluation button. The button shows only
 * for completed repairs. Tapping the button opens the evaluation screen and tapping the row opens
 * the detail screen. Both receive the entry and cast the adapter's context to Activity.
 */
package com.rensavio.yuduoduo.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvirix.imageloader.ImageLoaderUtils;
import com.galvirix.imageloader.RequestPresets;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.CommonRecyclerAdapter;
import com.rensavio.yuduoduo.base.ViewHolder;
import com.rensavio.yuduoduo.bean.RepairBean;
import com.rensavio.yuduoduo.mine.ui.RepairDetailActivity;
import com.rensavio.yuduoduo.mine.ui.RepairEvaluationActivity;

import java.util.List;

public class RepairListAdapter extends CommonRecyclerAdapter<RepairBean> {

    private static final int DEFAULT_STATE = 0;

    int selectedPosition = DEFAULT_STATE;

    public RepairListAdapter(@NonNull Context context, int layoutId, List<RepairBean> data) {
        super(context, layoutId, data);
    }

    /**
     * Stores the value, then calls notifyDataSetChanged so every visible row is rebound.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, final RepairBean value, int position) {

        holder.setText(R.id.complaint_room_name, value.getAddressFull());
        holder.setText(R.id.tv_complaint_content, value.getRemark());
        // Example: area "Kitchen", type "Water" and item "Tap" show as "Kitchen-Water-Tap".
        holder.setText(R.id.tv_complaint_content, value.getRepairAreaName() + "-" + value.getRepairTypeName() + "-" + value.getRepairItemName());
        holder.setText(R.id.complaint_state, value.getStatusStr());
        // The two finished states use the dark text colour. Any other status text gets the theme
        // colour.
        if (value.getStatusStr().equals("已关闭") || value.getStatusStr().equals("已完成")) {
            holder.setTextColor(R.id.complaint_state, ContextCompat.getColor(context, R.color.color_333333));
        } else {
            holder.setTextColor(R.id.complaint_state, ContextCompat.getColor(context, R.color.color_theme_ffaf27));
        }

        ImageView imageView = (ImageView) holder.getView(R.id.complaint_room_img);
        // The same default house image is passed as both arguments of createSourceOptions.
        ImageLoaderUtils.load(imageView, value.getHouseImages(), RequestPresets.createSourceOptions(R.mipmap.icon_default_house_list, R.mipmap.icon_default_house_list));

        TextView evaluationView = (TextView) holder.getView(R.id.tv_repair_evaluation);

        // The literal is compared first, so a null status would be treated as not completed here.
        if ("已完成".equals(value.getStatusStr())) {
            evaluationView.setVisibility(View.VISIBLE);
            // The label switches between viewing an existing evaluation and writing a new one.
            if (value.isEvaluate()) { // 是否已评价; 已评价为true, 未评价为false
                evaluationView.setText("查看评价");
            } else {
                evaluationView.setText("评价");
            }
        } else {
            evaluationView.setVisibility(View.GONE);
        }

        // The listener is attached even when the button is GONE, but a GONE view cannot be tapped.
        evaluationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context must be an Activity. Any other Context type would throw
                // ClassCastException when the button is tapped.
                RepairEvaluationActivity.start((Activity) context, value);
            }
        });
        holder.setOnClickListener(R.id.complaint_item_content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row opens the detail screen with the same entry and needs the same Activity
                // context.
                RepairDetailActivity.start((Activity) context, value);
            }
        });
    }
}
