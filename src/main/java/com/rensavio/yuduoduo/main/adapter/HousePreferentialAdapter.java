/*
 * Binds a discounted listing (HouseActiveBean) into a recycled row like EntirerentialAdapter does,
 * except that the tag keeps its layout background and the original-price view's visibility is
 * never changed. The first image loads with a fallback to the default picture. The tag reads the
 * label or "转租" by status and discount, and the discounted price is shown with "元/月".
 */
package com.rensavio.yuduoduo.main.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.Glide;
import com.galvirix.common.utils.GlideRoundTransform;
import com.galvirix.common.utils.StringUtils;
import com.galvirix.common.widget.UnitPriceTextView;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.CommonRecyclerAdapter;
import com.rensavio.yuduoduo.base.ViewHolder;
import com.rensavio.yuduoduo.bean.HouseActiveBean;

import java.util.List;

/**
 * Description:
 * 优惠房源 列表适配器
 */

public class HousePreferentialAdapter extends CommonRecyclerAdapter<HouseActiveBean> {
    public HousePreferentialAdapter(@NonNull Context context, int layoutResId, List<HouseActiveBean> data) {
        super(context, layoutResId, data);
    }


    @Override
    public void convert(ViewHolder holder, HouseActiveBean item, int position) {
        ImageView preferentialIcon = (ImageView) holder.getView(R.id.iv_item_room_img_preferential);
        TextView preferentialPrice = (TextView) holder.getView(R.id.tv_item_room_price_preferential_second);

        // Only the first image is loaded. With a null or empty list, the default image is shown.
        if(item.getHouseImageList()!=null && item.getHouseImageList().size()>0){

            // Memory caching is skipped, so every bind fetches the image again from Glide's disk
            // cache or the network.
            Glide.with(context)
                    .load(item.getHouseImageList().get(0))
                    .transform(new BitmapTransformation[]{new GlideRoundTransform(context, 3)})
                    .placeholder(R.mipmap.icon_default_house_list)
                    .error(R.mipmap.icon_default_house_list)
                    .skipMemoryCache(true)
                    .into(preferentialIcon);
        }else{
            // Cancels a pending load from the row's previous item before the default image is set,
            // so a late result cannot replace it.
            Glide.clear(preferentialIcon);
            preferentialIcon.setImageResource(R.mipmap.icon_default_house_list);
        }

        holder.setText(R.id.tv_preferential_tag, item.getLabelText())
                .setText(R.id.tv_item_room_name_preferential,
                        StringUtils.toDBC(item.getBusinessName() + " " + item.getEstateName()))
                .setText(R.id.tv_item_room_preferential_discount, item.getShortDiscountName());

        // A null or empty discount name hides the discount view; both branches are needed because
        // rows are recycled.
        if(TextUtils.isEmpty(item.getShortDiscountName()))
            holder.setVisibility(R.id.tv_item_room_preferential_discount, View.GONE);
        else
            holder.setVisibility(R.id.tv_item_room_preferential_discount, View.VISIBLE);
        //房源状态为1时按是否优惠显示标签，否则显示转租
        if(item.getHouseStatus()==1){
            // Examples: status 1 with isDiscount 1 shows the label; status 1 with isDiscount 0
            // hides the tag; any other status shows "转租" whatever isDiscount holds.
            if(item.getIsDiscount()>0){
                holder.setVisibility(R.id.tv_preferential_tag,View.VISIBLE);
                holder.setText(R.id.tv_preferential_tag , item.getLabelText());
            }else{
                holder.setVisibility(R.id.tv_preferential_tag,View.GONE);

            }
        }else{
            holder.setVisibility(R.id.tv_preferential_tag,View.VISIBLE);
            holder.setText(R.id.tv_preferential_tag , "转租");

        }

        // The original price is written for every row, drawn in color_999999 and struck through.
        preferentialPrice.setText(StringUtils.subZeroAndDot(item.getPrice()));
        TextPaint tv_item_room_price_preferential_second_TextPaint = preferentialPrice.getPaint();
        preferentialPrice.setTextColor(
                ContextCompat.getColor(context, R.color.color_999999));
        // setFlags replaces the paint's flags and is reapplied on each bind, so the strike-through
        // survives recycling.
        tv_item_room_price_preferential_second_TextPaint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        ((UnitPriceTextView) holder.getView(R.id.tv_item_room_price_preferential))
                .setText(item.getPriceAfterDiscount() + "元/月");
    }
}
