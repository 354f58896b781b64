/*
 * Binds coupon rows: the amount with a currency sign, the coupon name, the title and the expiry
 * date. The coupon's status code then sets the colour of those texts and the corner tag. Only
 * status 1 keeps the highlight colour and hides the tag. Statuses 2, 4 and 5 grey the texts and
 * each shows its own tag image. Any other code greys the texts and shows no tag.
 */
package com.rensavio.yuduoduo.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvirix.common.utils.StringUtils;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.CommonRecyclerAdapter;
import com.rensavio.yuduoduo.base.ViewHolder;
import com.rensavio.yuduoduo.bean.DiscountCouponResultBean;

import java.util.List;

public class DiscountCouponAdapter extends CommonRecyclerAdapter<DiscountCouponResultBean.DataBean>{

    private int selectedPosition;

    public DiscountCouponAdapter(@NonNull Context context, int layoutId, List<DiscountCouponResultBean.DataBean> data) {
        super(context, layoutId, data);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void convert(ViewHolder holder, DiscountCouponResultBean.DataBean value, int position) {

        TextView couponMoney = (TextView) holder.getView(R.id.tv_coupon_money);
        TextView unusedTag = (TextView) holder.getView(R.id.tv_coupon_unused_tag);
        TextView couponDes = (TextView) holder.getView(R.id.tv_coupon_des);
        TextView couponDeadline = (TextView) holder.getView(R.id.tv_coupon_deadline);

        {
            // The braces limit the scope of money to this step. For example, a detail value of 10
            // is passed on as "¥10", together with the numbers 14, 25 and 1.
            String money = "¥" + value.getCopTypeDetail();
            StringUtils.formatTextSize(context, couponMoney, money, 14,25,1);
        }

        unusedTag.setText(value.getElcCopName());
        couponDes.setText(value.getElcCopTitle());
        // The expiry is the preformatted end date, appended after the label.
        couponDeadline.setText("有效期至：" + value.getElcCopTakeTimeEndFormat());

        ImageView couponTag = (ImageView) holder.getView(R.id.iv_coupon_tag);
        // Each branch sets all three colours and the tag's visibility, so a recycled row never
        // keeps the style of the previous coupon.
        switch (value.getStatus()) { // 状态：1未使用，2已过期，4使用中，5已使用
            case 1: // '1未使用'
                couponMoney.setTextColor(ContextCompat.getColor(context, R.color.color_theme_ffa000));
                unusedTag.setTextColor(ContextCompat.getColor(context, R.color.color_theme_ffa000));
                couponDes.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
                // GONE also removes the tag's space, unlike the branches that show a tag.
                couponTag.setVisibility(View.GONE);
                break;
            case 2: // '2已过期'
                couponMoney.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
                unusedTag.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                couponDes.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                // Statuses 2, 4 and 5 share the same grey colours and differ only in the tag
                // image.
                couponTag.setVisibility(View.VISIBLE);
                couponTag.setImageResource(R.mipmap.icon_coupon_expired);
                break;
            case 4: // '4使用中'
                couponMoney.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
                unusedTag.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                couponDes.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                couponTag.setVisibility(View.VISIBLE);
                couponTag.setImageResource(R.mipmap.icon_coupon_useing);
                break;
            case 5: // '5已使用'
                couponMoney.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
                unusedTag.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                couponDes.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                couponTag.setVisibility(View.VISIBLE);
                couponTag.setImageResource(R.mipmap.icon_coupon_used);
                break;
            // Statuses other than 1, 2, 4 and 5 are shown grey, with no tag.
            default:
                // Uses the grey colours of statuses 2, 4 and 5, but hides the tag as status 1
                // does.
                couponMoney.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
                unusedTag.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                couponDes.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                couponTag.setVisibility(View.GONE);
                break;
        }
    }
}
