/*
 * Binds one House.ListBean into a map-search result row. Status and discount choose the tag, the
 * shown price and whether the struck-through original price and discount name appear. Orientation,
 * layout, area and floors are joined into one HTML line, and a FlowLayout is refilled with
 * coloured tag views on each bind.
 */
package com.rensavio.yuduoduo.main.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.Glide;
import com.galvirix.common.utils.GlideRoundTransform;
import com.galvirix.common.utils.StringUtils;
import com.galvirix.common.widget.UnitPriceTextView;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.CommonRecyclerAdapter;
import com.rensavio.yuduoduo.base.ViewHolder;
import com.rensavio.yuduoduo.bean.House;
import com.rensavio.yuduoduo.view.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:
 * 地图找房 房源列表适配器
 */

public class MapHouseListAdapter extends CommonRecyclerAdapter<House.ListBean> {
    public MapHouseListAdapter(@NonNull Context context, int layoutResId, List<House.ListBean> data) {
        super(context, layoutResId, data);
    }

    @Override
    public void convert(ViewHolder holder, House.ListBean item, int position) {

        // Assigned in each of the three branches below and printed with "元/月" after them: the
        // discounted price for status 1 with a discount, otherwise the list price.
        double originPrice;  //展示价格，有优惠时为优惠后价格
        TextView preferential_tag = holder.getView(R.id.tv_preferential_tag);
        TextView preferential_price = holder.getView(R.id.tv_item_room_price_second);
        TextView preferential_discount = holder.getView(R.id.tv_item_room_discount_name);
        UnitPriceTextView real_price = (UnitPriceTextView) holder.getView(R.id.tv_item_room_price);
        FlowLayout fl_layout = holder.getView(R.id.fl_item_room_tag);
        if(item.getHouseStatus()==1){
            if(item.getIsDiscount()>0){
                preferential_tag.setText(item.getLabelText());
                preferential_tag.setVisibility(View.VISIBLE);
                // Double.parseDouble throws on null or non-numeric text, so getPriceAfterDiscount
                // must hold a number such as "2500" here, as getPrice must in the other two
                // branches.
                originPrice = Double.parseDouble(item.getPriceAfterDiscount());
                preferential_price.setVisibility(View.VISIBLE);
                preferential_discount.setVisibility(View.VISIBLE);
                // The struck-through original price is written only when the list price is
                // non-empty; its paint flags are replaced, keeping just strike-through and
                // anti-aliasing.
                if (!TextUtils.isEmpty(item.getPrice())) {
                    preferential_price.setText(StringUtils.subZeroAndDot(item.getPrice())+"元/月");
                    TextPaint tv_item_room_price_second_TextPaint = preferential_price.getPaint();
                    preferential_price.setTextColor(
                            ContextCompat.getColor(context, R.color.color_999999));
                    tv_item_room_price_second_TextPaint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                }
                preferential_discount.setText(item.getDiscountName());
            }else{
                preferential_tag.setVisibility(View.GONE);
                originPrice = Double.parseDouble(item.getPrice());
                preferential_price.setVisibility(View.GONE);
                preferential_discount.setVisibility(View.GONE);
            }
        }else{
            // Any status other than 1 shows "转租" and the plain list price, whatever isDiscount
            // holds.
            preferential_tag.setText("转租");
            preferential_tag.setVisibility(View.VISIBLE);
            originPrice = Double.parseDouble(item.getPrice());
            preferential_price.setVisibility(View.GONE);
            preferential_discount.setVisibility(View.GONE);
        }



        ImageView itemRoomImg = holder.getView(R.id.iv_item_room_img);

        // Loads the single house image URL with memory caching skipped, so rebinding loads it
        // again; placeholder and error fall back to the default house picture.
        Glide.with(context)
                .load(item.getHouseImage())
                .transform(new BitmapTransformation[]{new GlideRoundTransform(context, 3)})
                .placeholder(R.mipmap.icon_default_house_list)
                .error(R.mipmap.icon_default_house_list)
                .skipMemoryCache(true)
                .into(itemRoomImg);

        //户型:户型中间由|分割
        String houseDirect = "";
        // Each optional segment carries its own trailing bar, so a missing part leaves no doubled
        // separator: orientation "南" with empty layout, area 0 and floors 3 of 6 gives "朝南 |
        // 3/6层".
        if (!TextUtils.isEmpty(item.getOrientation())) {
            houseDirect += "朝" + item.getOrientation() + " "
                    + "<font color='#eeeeee'>|</font> ";
        }

        String houseBedCount = "";
        if (!TextUtils.isEmpty(item.getHouseLayout())) {
            houseBedCount += item.getHouseLayout() + " "
                    + "<font color='#eeeeee'>|</font> ";
        }

        // An area of 0 drops this segment; the floor segment is always added and ends the line, so
        // it needs no bar.
        String houseSize = item.getArea() == 0 ? "" :
                StringUtils.subZeroAndDot(
                        String.valueOf(item.getArea())
                ) + "㎡ "
                        + "<font color='#eeeeee'>|</font> ";

        String houseFloor = item.getCurrentFloor() + "/" + item.getTotalFloor() + "层";

        String houseInfo = houseDirect + houseBedCount + houseSize + houseFloor;

        // Html.fromHtml renders the font tags, so each bar takes the given colour instead of
        // showing as markup.
        holder.setText(R.id.tv_item_room_name,
                StringUtils.toDBC(item.getBusinessName() + " " + item.getEstateName()))
                .setText(R.id.tv_item_room_type, Html.fromHtml(houseInfo));

        real_price.setText(StringUtils.subZeroAndDot(
                String.valueOf(originPrice)) + "元/月");


        //标签集合  动态新建TextView
        List<String> tags = new ArrayList<String>();
        // Tags in order: district name, "整租" when bizType is 1 and "合租" otherwise, then at most
        // the first two special features; three specials give four tags, a null list gives two.
        tags.add(item.getDistrictName()); //区域名
        tags.add(item.getBizType()==1 ? "整租" : "合租"); //租赁类型
        if(item.getSpecialList()!=null) {
            if(item.getSpecialList().size()>0) {
                tags.add(item.getSpecialList().get(0).getName());
            }
            if(item.getSpecialList().size()>1) {
                tags.add(item.getSpecialList().get(1).getName());
            }
        }
        // Clearing first is needed because a recycled row still holds the previous item's tags,
        // which would otherwise pile up.
        fl_layout.removeAllViews();
        fl_layout.keepFirstLines(1);
        // One params object serves every tag; its 10 px right margin spaces them. Text size 12 is
        // in sp, padding in pixels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 10, 0);
        for (int i = 0; i < tags.size(); i++) {//代码中新建TextView填充
            TextView tv = new TextView(context);
            tv.setText(tags.get(i));
            tv.setTextSize(12);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(12, 0, 12, 2);

            // Colour follows position, not content: tag 0 (district) gets the red shape, tag 1
            // (rent type) the yellow one, and the rest the grey one.
            if (i == 0) {
                tv.setTextColor(ContextCompat.getColor(context, R.color.color_f98a59));
                tv.setBackground(ContextCompat.getDrawable(context, R.drawable.draw_item_house_tag_tv_shape_red));
            } else if (i == 1) {
                tv.setTextColor(ContextCompat.getColor(context, R.color.color_cda340));
                tv.setBackground(ContextCompat.getDrawable(context, R.drawable.draw_item_house_tag_tv_shape_yellow));
            } else {
                tv.setTextColor(ContextCompat.getColor(context, R.color.color_767676));
                tv.setBackground(ContextCompat.getDrawable(context, R.drawable.draw_item_house_tag_tv_shape_grey));
            }
            fl_layout.addView(tv, params);
        }
    }
}
