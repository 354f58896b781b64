/*
 * Shows complaint photo URLs as square thumbnails sized so four fit across the screen. Each image
 * loads through Glide, with the default house icon used both as placeholder and on error.
 */
package com.rensavio.yuduoduo.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.galvirix.common.utils.DeviceUtils;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.CommonRecyclerAdapter;
import com.rensavio.yuduoduo.base.ViewHolder;

import java.util.List;

public class ComplaintDetailAdapter extends CommonRecyclerAdapter<String> {
    public ComplaintDetailAdapter(@NonNull Context context, int layoutId, List<String> dataList) {
        super(context, layoutId, dataList);
    }

    @Override
    public void convert(final ViewHolder holder, final String s, int position) {
        View contentView = holder.getView(R.id.complaint_item_content);
        ViewGroup.LayoutParams linearParams = contentView.getLayoutParams();
        // Screen width minus 19dp of outer margin and three 10dp gaps, split into four columns
        // with integer division. Example: a 1080px screen where dip2px gives 57 and 30 yields
        // (1080 - 57 - 90) / 4 = 233px.
        linearParams.width = (DeviceUtils.getScreenWidth(context) - DeviceUtils.dip2px(context, 19) - (DeviceUtils.dip2px(context, 10) * 3)) / 4;
        // The same formula as the width, so each cell stays square.
        linearParams.height = (DeviceUtils.getScreenWidth(context) - DeviceUtils.dip2px(context, 19) - (DeviceUtils.dip2px(context, 10) * 3)) / 4;
        // The params object is reassigned so the view takes the new size on its next layout pass.
        contentView.setLayoutParams(linearParams);
        Glide.with(context)
                .load(s)
                .placeholder(R.mipmap.icon_default_house_list)
                .error(R.mipmap.icon_default_house_list)
                .into((ImageView) holder.getView(R.id.complaint_detail_img));
    }
}
