/*
 * Binds each image URL string into a RoundedImageView cell, with the square default house picture
 * shown while loading and on failure.
 */
package com.rensavio.yuduoduo.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.galvirix.common.widget.roundedimageview.RoundedImageView;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.CommonRecyclerAdapter;
import com.rensavio.yuduoduo.base.ViewHolder;

import java.util.List;

/**
 * Description:
 * 附近的房源，图片网格
 */

public class NearHouseGridAdapter extends CommonRecyclerAdapter<String> {
    public NearHouseGridAdapter(@NonNull Context context, int layoutResId, List<String> data) {
        super(context, layoutResId, data);
    }

    @Override
    public void convert(ViewHolder holder, String item, int position) {
        RoundedImageView roundedImageView = (RoundedImageView) holder.getView(R.id.riv_house_img);
        // asBitmap makes Glide decode a still bitmap, so an animated image shows only its first
        // frame in the grid.
        Glide.with(context)
                .load(item)
                .asBitmap()
                .placeholder(R.mipmap.icon_default_house_square)
                .error(R.mipmap.icon_default_house_square)
                .into(roundedImageView);
    }
}
