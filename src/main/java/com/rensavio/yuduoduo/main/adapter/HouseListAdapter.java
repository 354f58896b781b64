/*
 * Binds one house listing per row for the base recycler adapter, which calls convert with the
 * row's holder, data item and position. The photo loads asynchronously with the default house
 * image as both placeholder and error image. Text rows show the estate name after
 * StringUtils.toDBC, layout and area (houseLayout "A" with area 89 gives "A | 89㎡"), and district
 * joined directly to business name with no separator. The price is formatted to two decimals and
 * suffixed with the yuan unit.
 */
package com.rensavio.yuduoduo.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galvirix.common.utils.AmountConvertUtils;
import com.galvirix.common.utils.StringUtils;
import com.galvirix.common.widget.UnitPriceTextView;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.CommonRecyclerAdapter;
import com.rensavio.yuduoduo.base.ViewHolder;
import com.rensavio.yuduoduo.bean.House;

import java.util.List;

public class HouseListAdapter extends CommonRecyclerAdapter<House.ListBean> {

    /**
     * Context, row layout and list are handed unchanged to the base adapter, which inflates
     * layoutId for every row.
     */
    public HouseListAdapter(@NonNull Context context, int layoutId,
                            List<House.ListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, House.ListBean t, int position) {

        ImageView imageView = (ImageView) holder.getView(R.id.iv_item_room_img);
        Glide.with(context).load(t.getHouseImage()).placeholder(R.mipmap.icon_default_house_list).error(R.mipmap.icon_default_house_list).into(imageView);
        holder.setText(R.id.tv_item_room_name, StringUtils.toDBC(t.getEstateName()))
                .setText(R.id.tv_item_room_type, t.getHouseLayout() + " | " + t.getArea() + "㎡")
                .setText(R.id.tv_item_room_location, t.getDistrictName() + t.getBusinessName());

        UnitPriceTextView priceTextView = (UnitPriceTextView) holder.getView(R.id.tv_item_room_price);
        // getPrice() must hold a decimal number. Double.parseDouble throws on null or other text,
        // and the bind fails.
        priceTextView.setText(AmountConvertUtils.formatAmountNumber(Double.parseDouble(t.getPrice()), 2, false) + "元");
    }
}
