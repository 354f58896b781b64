/*
 * Fills each row of the appointment-cleaning list with the house image, the address passed through
 * StringUtils.toDBC, the clean type and the status text. The status decides the status colour and
 * whether the evaluation button shows. Tapping that button opens
 * AppointmentCleanEvaluationActivity with the row's record.
 */
package com.rensavio.yuduoduo.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvirix.common.utils.StringUtils;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.CommonRecyclerAdapter;
import com.rensavio.yuduoduo.base.ViewHolder;
import com.rensavio.yuduoduo.bean.AppointmentCleanBean;
import com.rensavio.yuduoduo.mine.ui.AppointmentCleanEvaluationActivity;

import java.util.List;

//预约保洁列表
public class AppointmentCleanListAdapter extends CommonRecyclerAdapter<AppointmentCleanBean.DataBean> {
    public AppointmentCleanListAdapter(@NonNull Context context, int layoutId, List<AppointmentCleanBean.DataBean> dataList) {
        super(context, layoutId, dataList);
    }

    @Override
    public void convert(ViewHolder holder, final AppointmentCleanBean.DataBean s, int position) {

        // Glide shows the default house icon while loading and also when the load fails, so a row
        // never keeps a stale image from a recycled view.
        ImageView iv_clean = (ImageView) holder.getView(R.id.iv_clean_img);
        //图片
        Glide.with(context)
                .load(s.getHouseImages())
                .placeholder(R.mipmap.icon_default_house_list)
                .error(R.mipmap.icon_default_house_list)
                .into(iv_clean);
        holder.setText(R.id.tv_clean_address, StringUtils.toDBC(s.getAddressFull()));
        holder.setText(R.id.tv_clean_type, s.getCleanTypeName());

        //状态
        TextView tv_status = (TextView) holder.getView(R.id.tv_clean_status);
        TextView tv_evaluation = (TextView) holder.getView(R.id.tv_clean_evaluation);
        // The label shows the server's status text unchanged. The switch below only picks its
        // colour and the button's visibility.
        tv_status.setText(s.getStatusStr());
        // Matches on the display text itself. A null status throws NullPointerException in this
        // switch. A status other than these five is shown as a closed one, with no evaluation.
        switch (s.getStatusStr()){
            // Completed records use dark text and are the only case that shows the evaluation
            // button.
            case "已完成":
                tv_status.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
                tv_evaluation.setVisibility(View.VISIBLE);
                // isEvaluate picks the label. If the record is already evaluated, the label offers
                // to view that evaluation; otherwise it asks for a new one.
                if (s.isEvaluate()) {
                    tv_evaluation.setText("查看评价");
                } else {
                    tv_evaluation.setText("评价");
                }
                break;
            case "已关闭":
                tv_status.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
                tv_evaluation.setVisibility(View.GONE);
                break;
            // These three open states share the theme orange colour and hide the button.
            case "待处理":
            case "进行中":
            case "挂起中":
                tv_status.setTextColor(ContextCompat.getColor(context, R.color.color_theme_ffa000));
                tv_evaluation.setVisibility(View.GONE);
                break;
            default:
                tv_status.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
                tv_evaluation.setVisibility(View.GONE);
                break;
        }
        //评价
        tv_evaluation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter must be built with an Activity context. Otherwise this cast throws
                // ClassCastException on the first tap.
                AppointmentCleanEvaluationActivity.start((Activity) context,s);
            }
        });
    }
}
