/*
 * Binds rows of rooms and their tenants. An empty house shows the "none" placeholder and hides the
 * tenant block and avatar. An occupied house shows the tenant's name, gender, age, ID card and a
 * gender-specific avatar. In both cases the room number is shown only when the sublet flag is "1".
 */
package com.rensavio.yuduoduo.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.CommonRecyclerAdapter;
import com.rensavio.yuduoduo.base.ViewHolder;
import com.rensavio.yuduoduo.bean.LandlordRenterBean;

import java.util.List;

public class LandlordRenterAdapter extends CommonRecyclerAdapter<LandlordRenterBean> {

    public LandlordRenterAdapter(@NonNull Context context, int layoutId, List<LandlordRenterBean> data) {
        super(context, layoutId, data);
    }

    @Override
    public void convert(ViewHolder holder, LandlordRenterBean value, int position) {

        // Both flags are compared as the string "1". A null or any other value counts as occupied,
        // or as not sublet.
        if ("1".equals(value.getHouseIsEmpty())) { // 空房
            if ("1".equals(value.getHouseIsSublet())) { // 转租时显示房间号
                holder.setText(R.id.landlord_renter_house_id, value.getRoomNum());
                holder.setVisibility(R.id.landlord_renter_house_id, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.landlord_renter_house_id, View.GONE);
            }
            // Every visibility is set on both branches, so a recycled row's layout never carries
            // over.
            holder.setVisibility(R.id.landlord_renter_none, View.VISIBLE);
            holder.setVisibility(R.id.landlord_renter_info_ll, View.GONE);
            holder.setVisibility(R.id.landlord_renter_img, View.GONE);
        } else {
            if ("1".equals(value.getHouseIsSublet())) {
                holder.setText(R.id.landlord_renter_house_id, value.getRoomNum());
                holder.setVisibility(R.id.landlord_renter_house_id, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.landlord_renter_house_id, View.GONE);
            }
            holder.setVisibility(R.id.landlord_renter_none, View.GONE);
            holder.setVisibility(R.id.landlord_renter_info_ll, View.VISIBLE);
            holder.setVisibility(R.id.landlord_renter_img, View.VISIBLE);
            // Any gender code other than "1" shows the female text and the girl icon.
            if (value.getTenantGender().equals("1")) { // 性别: 1男
                holder.setText(R.id.landlord_renter_sex, "男");
                holder.setBackgroundResource(R.id.landlord_renter_img, R.mipmap.icon_landlord_boy);
            } else {
                holder.setText(R.id.landlord_renter_sex, "女");
                holder.setBackgroundResource(R.id.landlord_renter_img, R.mipmap.icon_landlord_girl);
            }
            // Name, age and ID card are shown as the bean returns them, with no formatting.
            holder.setText(R.id.landlord_renter_name, value.getTenantName());
            holder.setText(R.id.landlord_renter_age, value.getTenantAge());
            holder.setText(R.id.landlord_renter_id_card, value.getTenantIdCard());
            // The room number text is written again whatever the sublet flag is. Its visibility
            // was already decided above.
            holder.setText(R.id.landlord_renter_house_id, value.getRoomNum());
        }
    }
}
