/*
 * Binds each House.ListBean to a list row: the price block, a rounded cover image, a summary line,
 * the name and a row of colored tags. Price display depends on house status. Status 1 with a
 * discount shows a label, the discounted price and the struck-through original price. Status 1
 * without a discount shows only the plain price, and any other status shows a "转租" label with the
 * plain price. Rows are recycled, so every branch sets the visibility of all three price views,
 * and the tag layout is cleared before tags are added again.
 */
package com.rensavio.yuduoduo.search.adapter;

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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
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
 * 房源列表 适配器
 */
public class HouseListAdapter extends CommonRecyclerAdapter<House.ListBean> {

  public HouseListAdapter(@NonNull Context context, int layoutId, List<House.ListBean> datas) {
    super(context, layoutId, datas);
  }

  /**
   * tv_item_room_price_second is bound to the tv_preferential_tag view, and
   * tv_item_room_price_fourth is bound to the tv_item_room_price_second view.
   */
  @Override public void convert(ViewHolder holder, final House.ListBean item, int postition) {
    TextView tv_item_room_price_second = (TextView) holder.getView(R.id.tv_preferential_tag);
    TextView tv_item_room_price_fourth = (TextView) holder.getView(R.id.tv_item_room_price_second);
    TextView tv_item_room_discount_name = (TextView) holder.getView(R.id.tv_item_room_discount_name);
    UnitPriceTextView tv_item_room_price = (UnitPriceTextView) holder.getView(R.id.tv_item_room_price);
    FlowLayout flowLayout = (FlowLayout) holder.getView(R.id.fl_item_room_tag);

    double actualPrice;

    if (item.getHouseStatus() == 1) {
      if (item.getIsDiscount() > 0) {
        // 可折扣
        tv_item_room_price_second.setText(item.getLabelText());
        tv_item_room_price_second.setVisibility(View.VISIBLE);
        // actualPrice must be set on every branch because it is shown below; a price string that
        // is not numeric makes parseDouble throw, and binding of the row stops there.
        actualPrice = Double.parseDouble(item.getPriceAfterDiscount());
        tv_item_room_price_fourth.setVisibility(View.VISIBLE);
        tv_item_room_discount_name.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(item.getPrice())) {
          tv_item_room_price_fourth.setText(StringUtils.subZeroAndDot(item.getPrice()) + "元/月");
          // 中划线
          TextPaint tv_item_room_price_fourthW = tv_item_room_price_fourth.getPaint();
          tv_item_room_price_fourth.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
          // setFlags replaces all paint flags, leaving only strike-through and anti-aliasing.
          tv_item_room_price_fourthW.setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }

        tv_item_room_discount_name.setText(item.getDiscountName());
      } else {
        // 不可折扣
        tv_item_room_price_second.setVisibility(View.GONE);
        actualPrice = Double.parseDouble(item.getPrice());
        tv_item_room_price_fourth.setVisibility(View.GONE);
        tv_item_room_discount_name.setVisibility(View.GONE);
      }
    } else {
      // 转租
      tv_item_room_price_second.setText("转租");
      tv_item_room_price_second.setVisibility(View.VISIBLE);
      actualPrice = Double.parseDouble(item.getPrice());
      tv_item_room_price_fourth.setVisibility(View.GONE);
      tv_item_room_discount_name.setVisibility(View.GONE);
    }

    // 图片
    ImageView iv_item_room_img = (ImageView) holder.getView(R.id.iv_item_room_img);

    // The placeholder and error images are the same default house image, so a failed load looks
    // the same as loading in progress.
    Glide.with(context).load(item.getHouseImage())
        .transform(new BitmapTransformation[]{new GlideRoundTransform(context, 3)})
        .placeholder(R.mipmap.icon_default_house_list)
        .error(R.mipmap.icon_default_house_list)
        .into(iv_item_room_img);

    // 朝向
    String orientation = "";
    // Each present segment ends with a light-grey "|" separator, and the floor segment comes last
    // without one. For example, with area 0 the area segment is dropped and the line reads "朝南 |
    // 2室1厅 | 3/6层".
    if (!TextUtils.isEmpty(item.getOrientation())) {
      // 朝向
      orientation = "朝" + item.getOrientation() + " <font color='#eeeeee'>|</font> ";
    }

    // 户型
    String houseLayout = "";
    if (!TextUtils.isEmpty(item.getHouseLayout())) {
      // 户型
      houseLayout = item.getHouseLayout() + " <font color='#eeeeee'>|</font> ";
    }

    // 面积
    String area = "";
    // An area of exactly 0 is treated as missing.
    if (item.getArea() != 0) {
      // 面积
      area = StringUtils.subZeroAndDot(String.valueOf(item.getArea())) + "㎡ <font color='#eeeeee'>|</font> ";
    }

    // 楼层
    String curFloorStr = item.getCurrentFloor() + "/" + item.getTotalFloor() + "层";

    // 设置基础信息
    holder.setText(R.id.tv_item_room_name, StringUtils.toDBC(item.getBusinessName() + " " + item.getEstateName()))
        .setText(R.id.tv_item_room_type, Html.fromHtml(orientation + houseLayout + area + curFloorStr));

    // 设置价格
    tv_item_room_price.setText(StringUtils.subZeroAndDot(String.valueOf(actualPrice)) + "元/月");

    // 设置标签
    List<String> tagList = new ArrayList<>();
    // Tag order sets the colors in the loop below: index 0 is the district, index 1 the lease
    // mode, and any later index a feature tag.
    tagList.add(item.getDistrictName());

    // Only bizType 1 means 整租; every other value is shown as 合租.
    String leaseMode = item.getBizType() == 1 ? "整租" : "合租";
    tagList.add(leaseMode);

    // At most the first two feature tags are taken, so the list holds two to four entries.
    if (item.getSpecialList() != null) {
      if (item.getSpecialList().size() > 0) {
        tagList.add(item.getSpecialList().get(0).getName());
      }

      if (item.getSpecialList().size() > 1) {
        tagList.add(item.getSpecialList().get(1).getName());
      }
    }

    // Clearing is required because recycled rows still hold the tags of the item they showed
    // before.
    flowLayout.removeAllViews();
    flowLayout.keepFirstLines(1);
    // -2 就是 ViewGroup.LayoutParams.WRAP_CONTENT
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
    // Margins and padding are in pixels, while setTextSize(12) uses sp by default.
    params.setMargins(0, 0, 10, 0);
    for (int i = 0; i < tagList.size(); i++) {
      TextView tv = new TextView(context);
      tv.setText(tagList.get(i));
      tv.setTextSize(12);
      tv.setGravity(Gravity.CENTER);
      tv.setPadding(12, 0, 12, 2);

      if (i == 0) {
        // 区域
        tv.setTextColor(ContextCompat.getColor(context, R.color.color_f98a59));
        tv.setBackground(ContextCompat.getDrawable(context, R.drawable.draw_item_house_tag_tv_shape_red));
      } else if (i == 1) {
        // 整租合租
        tv.setTextColor(ContextCompat.getColor(context, R.color.color_cda340));
        tv.setBackground(ContextCompat.getDrawable(context, R.drawable.draw_item_house_tag_tv_shape_yellow));
      } else {

        // 特色标签
        tv.setTextColor(ContextCompat.getColor(context, R.color.color_767676));
        tv.setBackground(ContextCompat.getDrawable(context, R.drawable.draw_item_house_tag_tv_shape_grey));
      }

      // The same params object is reused for every tag, so each tag gets the same right margin.
      flowLayout.addView(tv, params);
    }
  }
}
