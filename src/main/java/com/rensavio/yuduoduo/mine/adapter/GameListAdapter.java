/*
 * Binds event rows with the title, the begin-to-end date range, a registration status label and
 * the share image loaded through Glide. Tapping a row's content area opens the event detail screen
 * for that row's event id.
 */
package com.rensavio.yuduoduo.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.CommonRecyclerAdapter;
import com.rensavio.yuduoduo.base.ViewHolder;
import com.rensavio.yuduoduo.bean.GameBean;
import com.rensavio.yuduoduo.main.ui.GameInfoActivity;

import java.util.List;

public class GameListAdapter extends CommonRecyclerAdapter<GameBean> {

    private static final int DEFAULT_STATE = 0;

    int selectedPosition = DEFAULT_STATE;

    public GameListAdapter(@NonNull Context context, int layoutId, List<GameBean> data) {
        super(context, layoutId, data);
    }

    /**
     * Stores the value, then calls notifyDataSetChanged so that every visible row is rebound.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public void convert(final ViewHolder holder, final GameBean value, int position) {
        holder.setText(R.id.game_name, value.getActivityTitle());
        // The begin and end times are joined with a hyphen exactly as the bean returns them.
        holder.setText(R.id.game_content, value.getActivityBeginTime() + "-" + value.getActivityEndTime());
        // Only statuses 0, 1 and 2 have a label. Any other value clears the recycled row's label.
        if (value.getRegistrationStatus() == 0) {
            holder.setText(R.id.game_state, "报名审核中");
        } else if (value.getRegistrationStatus() == 1) {
            holder.setText(R.id.game_state, "报名成功");
        } else if (value.getRegistrationStatus() == 2) {
            holder.setText(R.id.game_state, "报名审核未通过");
        } else {
            holder.setText(R.id.game_state, "");
        }

        // The default house image serves as both placeholder and error image, so a row shows it
        // while loading and after a failed load.
        Glide.with(context).load(value.getShareImage())
                .placeholder(R.mipmap.icon_default_house_list)
                .error(R.mipmap.icon_default_house_list)
                .into((ImageView) holder.getView(R.id.game_img));

        // The click listener is set again on each bind and captures this entry through the final
        // parameter, so a recycled row opens the id of the entry it now shows.
        holder.setOnClickListener(R.id.game_item_content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter's context is passed straight to launch, with no cast, so any Context
                // type works here.
                GameInfoActivity.launch(context, value.getActivityId());
            }
        });
    }
}
