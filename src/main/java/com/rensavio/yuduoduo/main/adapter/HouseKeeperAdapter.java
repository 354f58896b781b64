/*
 * Binds each HouseKeeperBean row: the photo loads into the CircleImageView with the default avatar
 * as fallback, then name, area and monthly room count are written behind fixed Chinese prefixes.
 */
package com.rensavio.yuduoduo.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.galvirix.common.utils.StringUtils;
import com.galvirix.common.widget.CircleImageView;
import com.galvirix.imageloader.ImageLoaderUtils;
import com.galvirix.imageloader.RequestPresets;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.CommonRecyclerAdapter;
import com.rensavio.yuduoduo.base.ViewHolder;
import com.rensavio.yuduoduo.bean.HouseKeeperBean;

import java.util.List;

/**
 * Description:
 * 管家适配器
 */

public class HouseKeeperAdapter extends CommonRecyclerAdapter<HouseKeeperBean> {
    public HouseKeeperAdapter(@NonNull Context context, int layoutResId, List<HouseKeeperBean> data) {
        super(context, layoutResId, data);
    }

    @Override
    public void convert(ViewHolder holder, HouseKeeperBean item, int position) {
        CircleImageView circleImageView = (CircleImageView) holder.getView(R.id.housekeeper_img);
        TextView textView = (TextView) holder.getView(R.id.housekeeper_area);
        ImageLoaderUtils.load(circleImageView, item.getPhotoUrl(),
                RequestPresets.createSourceOptions(R.mipmap.icon_default_avatar, R.mipmap.icon_default_avatar));
        holder.setText(R.id.housekeeper_name, item.getName())
                .setText(R.id.housekeeper_area, "负责区域：" + item.getArea())
                .setText(R.id.housekeeper_out_no, "月出房量：" + item.getRoomNumber());
        // Rewrites the same housekeeper_area view set just above, so the prefix text must stay
        // identical in both calls; the 5 passed equals the character count of the prefix "负责区域：".
        StringUtils.formatTextColor(
                context, textView, "负责区域：" + item.getArea(),
                Color.parseColor("#666666"),
                Color.parseColor("#F65F72"), 5);
    }
}
