/*
 * Fills one row per EventsBean with its send time, title and abstract, and loads the event image
 * into the row with Glide.
 */
package com.rensavio.yuduoduo.message.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.Glide;
import com.galvirix.common.utils.GlideRoundTransform;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.CommonRecyclerAdapter;
import com.rensavio.yuduoduo.base.ViewHolder;
import com.rensavio.yuduoduo.bean.EventsBean;

import java.util.List;

public class EventsListAdapter extends CommonRecyclerAdapter<EventsBean> {

   private static final int DEFAULT_MODE = 0;

   int editMode = DEFAULT_MODE;


   public void setEditMode(int mode) {
      this.editMode = mode;
      notifyDataSetChanged();
   }

   public EventsListAdapter(@NonNull Context context, int layoutResId, List<EventsBean> data) {
      super(context, layoutResId, data);
   }


   @Override
	public void convert(ViewHolder holder, final EventsBean item, int position) {

      holder.setText(R.id.events_time,item.getSendTime());
      holder.setText(R.id.events_title,item.getTitle());
      holder.setText(R.id.tv_events_synopsis,item.getActivityAbstract());
      // GlideRoundTransform gets the context and 5. The default house icon serves as both
      // placeholder and error image. skipMemoryCache(true) makes each bind load the image again
      // instead of reading it from Glide's memory cache.
      Glide.with(context)
             .load(item.getActivityImage())
          .transform(new BitmapTransformation[]{new GlideRoundTransform(context,5)})
             .placeholder(R.mipmap.icon_default_house_list)
             .error(R.mipmap.icon_default_house_list)
             .skipMemoryCache(true)
             .into((ImageView) holder.getView(R.id.events_img));

	}
}
