/*
 * Binds each RentalEventBean to one row of the event list. A status label and its colour come from
 * the event's state code. The poster is loaded with partly rounded corners, and the title,
 * location and date range are set through the holder's chained setText calls.
 */
package com.rensavio.yuduoduo.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.Glide;
import com.galvirix.common.utils.DeviceUtils;
import com.galvirix.common.utils.GlideRoundPartTransform;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.CommonRecyclerAdapter;
import com.rensavio.yuduoduo.base.ViewHolder;
import com.rensavio.yuduoduo.bean.RentalEventBean;

import java.util.List;

/**
 * 精彩活动列表
 *
 */
public class RentalEventListAdapter extends CommonRecyclerAdapter<RentalEventBean> {
    public RentalEventListAdapter(@NonNull Context context, int resId, List<RentalEventBean> data) {
        super(context, resId, data);
    }

    @Override
    public void convert(ViewHolder holder, RentalEventBean object, int position) {
        ImageView imageView = (ImageView) holder.getView(R.id.iv_item_event_list_img);

        // State codes map to labels and colours: 4 is "not started" in grey, 2 is "in progress" in
        // the theme colour, and 3 is "ended" in grey. Any other code leaves the label untouched,
        // so a reused row keeps the text and colour of the item it showed before.
        if (object.getState() == 4) {
            holder.setText(R.id.tv_item_event_type, "未开始");
            holder.setTextColor(R.id.tv_item_event_type, ContextCompat.getColor(context, R.color.color_cccccc));
        } else if (object.getState() == 2) {
            holder.setText(R.id.tv_item_event_type, "进行中");
            holder.setTextColor(R.id.tv_item_event_type, ContextCompat.getColor(context, R.color.color_theme_ffa000));
        } else if (object.getState() == 3) {
            holder.setText(R.id.tv_item_event_type, "已结束");
            holder.setTextColor(R.id.tv_item_event_type, ContextCompat.getColor(context, R.color.color_cccccc));
        }

        // The 3dp radius is converted to pixels first, so the curve keeps the same physical size
        // on every screen density. The four boolean flags are passed as they are to
        // GlideRoundPartTransform, which decides which corners they affect.
        GlideRoundPartTransform transform = new GlideRoundPartTransform(context, DeviceUtils.dip2px(context, 3f));
        transform.setExceptCorner(false, false, true, true);
        // asBitmap asks Glide to decode a Bitmap, which is the resource type a
        // BitmapTransformation works on. The default house image covers both loading and failure.
        Glide.with(context)
                .load(object.getPoster())
                .asBitmap()
                .placeholder(R.mipmap.icon_default_house_list)
                .error(R.mipmap.icon_default_house_list)
                .skipMemoryCache(true)
                .transform(new BitmapTransformation[]{transform})
                .into(imageView);

        // The location is city followed directly by address with no separator. The date range is
        // start, a hyphen, then end.
        holder.setText(R.id.tv_item_event_list_name, object.getTitle())
                .setText(R.id.tv_item_event_list_location, object.getCity() + object.getAddress())
                .setText(R.id.tv_item_event_list_date, object.getStartTime() + "-" + object.getEndTime());
    }
}
