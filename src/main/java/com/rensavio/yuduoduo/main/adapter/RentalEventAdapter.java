/*
 * Binds each RentalEventBean to one row of a RecyclerView list. The base adapter calls convert
 * with that row's holder, and convert loads the poster into a rounded image, then writes the title
 * and a start-to-end date range.
 */
package com.rensavio.yuduoduo.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.Glide;
import com.galvirix.common.utils.GlideRoundTransform;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.CommonRecyclerAdapter;
import com.rensavio.yuduoduo.base.ViewHolder;
import com.rensavio.yuduoduo.bean.RentalEventBean;

import java.util.List;

/**
 * 活动模块租房免费
 *
 */
public class RentalEventAdapter extends CommonRecyclerAdapter<RentalEventBean> {
    public RentalEventAdapter(@NonNull Context context, int resId, List<RentalEventBean> data) {
        super(context, resId, data);
    }

    @Override
    public void convert(ViewHolder holder, RentalEventBean object, int position) {
        ImageView imageView = (ImageView) holder.getView(R.id.iv_item_event_img);
        TextView tvName = (TextView) holder.getView(R.id.tv_item_event_name);
        TextView tvDate = (TextView) holder.getView(R.id.tv_item_event_date);

        // The poster URL goes through Glide with GlideRoundTransform at a radius argument of 3.
        // The default house image shows while loading and if loading fails. skipMemoryCache makes
        // each bind skip Glide's in-memory cache.
        Glide.with(context)
                .load(object.getPoster())
                .transform(new BitmapTransformation[]{new GlideRoundTransform(context, 3)})
                .placeholder(R.mipmap.icon_default_house_list)
                .error(R.mipmap.icon_default_house_list)
                .skipMemoryCache(true)
                .into(imageView);

        tvName.setText(object.getTitle());

        // The two times are joined exactly as stored with a hyphen, so a start of "03.01" and an
        // end of "03.31" show as "03.01-03.31".
        tvDate.setText(object.getStartTime() + "-" + object.getEndTime());
    }
}
