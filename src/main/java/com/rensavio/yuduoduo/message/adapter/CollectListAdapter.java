/*
 * Binds saved-house rows from CollectEditHouse items in a recycler list. In edit mode each row
 * shows a checkbox whose image follows item.isChecked(). setEditMode switches the mode and rebinds
 * all visible rows, so calling it is enough to show or hide the checkboxes. The item's status
 * picks the rented label and the text colours. The shared part then fills the discount tag, image,
 * title, layout and area, location and price.
 */
package com.rensavio.yuduoduo.message.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvirix.common.utils.StringUtils;
import com.galvirix.imageloader.ImageLoaderUtils;
import com.galvirix.imageloader.RequestPresets;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.CommonRecyclerAdapter;
import com.rensavio.yuduoduo.base.ViewHolder;
import com.rensavio.yuduoduo.bean.CollectEditHouse;

import java.util.List;

public class CollectListAdapter extends CommonRecyclerAdapter<CollectEditHouse> {

   private static final int DEFAULT_MODE = 0;

   int editMode = DEFAULT_MODE;

   public void setEditMode(int mode) {
      this.editMode = mode;
      notifyDataSetChanged();
   }

   public CollectListAdapter(@NonNull Context context, int layoutResId, List<CollectEditHouse> data) {
      super(context, layoutResId, data);
   }

   @Override
	public void convert(ViewHolder holder, final CollectEditHouse item, int position) {

      // Any mode other than DEFAULT_MODE (0) counts as edit mode. The checked state is drawn as a
      // background resource, so a change to isChecked() shows only after the row is rebound.
      if(editMode == DEFAULT_MODE){
         holder.getView(R.id.check_delete).setVisibility(View.GONE);
      }else {
         holder.getView(R.id.check_delete).setVisibility(View.VISIBLE);
         if(item.isChecked()) {
            holder.setBackgroundResource(R.id.check_delete, R.mipmap.ic_checked);
         }else{
            holder.setBackgroundResource(R.id.check_delete,R.mipmap.ic_uncheck);
         }
      }
      // Status 1 keeps the label hidden with a dark title and type. Status 4 shows 已出租 with all
      // three texts grey. Any other status hides the label and also greys the texts.
      if(item.getStatus() ==1){
         holder.getView(R.id.collect_state).setVisibility(View.GONE);
         holder.setText(R.id.collect_state,"未出租");
         holder.setTextColor(R.id.tv_item_room_name,context.getResources().getColor(
            R.color.color_333333)).
            setTextColor(R.id.tv_item_room_type,context.getResources().getColor(
               R.color.color_333333)).
            setTextColor(R.id.tv_item_room_location,context.getResources().getColor(
               R.color.color_999999));
      }else if(item.getStatus() == 4){
         holder.getView(R.id.collect_state).setVisibility(View.VISIBLE);
         holder.setText(R.id.collect_state,"已出租");
         holder.setTextColor(R.id.tv_item_room_name,context.getResources().getColor(
            R.color.color_999999)).
            setTextColor(R.id.tv_item_room_type,context.getResources().getColor(
               R.color.color_999999)).
            setTextColor(R.id.tv_item_room_location,context.getResources().getColor(
               R.color.color_999999));
      }else {
         holder.getView(R.id.collect_state).setVisibility(View.GONE);
         holder.setTextColor(R.id.tv_item_room_name,context.getResources().getColor(
            R.color.color_999999)).
            setTextColor(R.id.tv_item_room_type,context.getResources().getColor(
               R.color.color_999999)).
            setTextColor(R.id.tv_item_room_location,context.getResources().getColor(
               R.color.color_999999));
      }

      TextView discount_name = (TextView)holder.getView(R.id.tv_item_room_discount_tag);
      // Shown only when availCounts is above zero; the GONE branch clears tags carried over by
      // recycled rows.
      if(item.getAvailCounts()>0){
         discount_name.setVisibility(View.VISIBLE);
         discount_name.setText(item.getLabelText());
      }else{
         discount_name.setVisibility(View.GONE);
      }

      ImageView image_album=(ImageView)holder.getView(R.id.iv_item_room_img);
      ImageLoaderUtils.load(image_album,
            item.getHouseImage(),
            RequestPresets.createSourceOptions(R.mipmap.icon_default_house_list,
                  R.mipmap.icon_default_house_list));
      // The location joins district and name with a space; for example, district "A" and name "B"
      // give "A B".
      holder.setText(R.id.tv_item_room_name, StringUtils.toDBC(item.getTitle()))
            .setText(R.id.tv_item_room_type, StringUtils.toDBC(item.getHouseLayout() + " | " + item.getArea() + "㎡"))
            .setText(R.id.tv_item_room_location,StringUtils.toDBC(item.getDistrict()+" "+item.getName()));

      TextView title = (TextView) holder.getView(R.id.tv_item_room_price);
      String formatstr = item.getPrice()+"元";
      // The last argument is the index of the trailing 元; for example, it is 4 for a price of 2500
      // ("2500元").
      StringUtils.formatTextSize(context, title,  formatstr, 19,11, formatstr.length()-1);
	}

}
