/*
 * Binds appointment rows in a recycler list. Each call to convert fills one row from an
 * AppointmentBean and picks the action block and status label to show from the adapter's listType
 * and the item's status fields. It also hooks the row's buttons to an OnAppointmentActionListener
 * supplied by the host. listType and the listener are set from outside. setListType does not
 * refresh the list, so a host that changes it after rows are shown must trigger a rebind itself.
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
import com.rensavio.yuduoduo.bean.AppointmentBean;

import java.util.List;

public class AppointmentListAdapter extends CommonRecyclerAdapter<AppointmentBean> {

   private static final int DEFAULT_MODE = 0;

   int editMode = DEFAULT_MODE;

   /**
    * The value 2 selects the undone block with no status label; any other value selects the done
    * layout with the status label. Changing it does not notify the adapter.
    */
   int listType = DEFAULT_MODE;

   /**
    * Calls notifyDataSetChanged, so every visible row is bound again.
    */
   public void setEditMode(int mode) {
      this.editMode = mode;
      notifyDataSetChanged();
   }

   public void setListType(int type) {
      this.listType = type;
   }

   public AppointmentListAdapter(@NonNull Context context, int layoutResId, List<AppointmentBean> data) {
      super(context, layoutResId, data);
   }


   @Override
	public void convert(ViewHolder holder, final AppointmentBean item, int position) {

      TextView discount_name = (TextView)holder.getView(R.id.tv_item_room_discount_tag);
      // The tag shows only when availCounts is above zero. The GONE branch hides a tag left over
      // from a recycled row.
      if(item.getAvailCounts()>0){
         discount_name.setText(item.getLabelText());
         discount_name.setVisibility(View.VISIBLE);
      }else{
         discount_name.setVisibility(View.GONE);
      }

      ImageView image_album=(ImageView)holder.getView(R.id.iv_item_room_img);
      ImageLoaderUtils.load(image_album,
            item.getHouseImages(),
            RequestPresets.createSourceOptions(R.mipmap.icon_default_house_list,
                  R.mipmap.icon_default_house_list));
      // The type line joins layout, a bar and the space in square metres; for example, a space of
      // 80 ends the line with " | 80㎡".
      holder.setText(R.id.tv_item_room_name, StringUtils.toDBC(item.getAddress1()))
            .setText(R.id.tv_item_room_type, StringUtils.toDBC(item.getHouseLayout() + " | " + item.getHouseSpace() + "㎡"))
            .setText(R.id.tv_item_room_location,StringUtils.toDBC(item.getDistrictName()))
            .setText(R.id.salesman_name, StringUtils.toDBC("带看业务员:"+item.getTrackUserName()))
            .setText(R.id.appointment_time, StringUtils.toDBC("带看时间:"+item.getOrderDate()));

      TextView title = (TextView) holder.getView(R.id.tv_item_room_price);
      String formatstr = item.getHousePrice()+"元";
      // Passes 19 and 11 as sizes and the index of the trailing 元 as the last argument. For a
      // price of 2500 the string is "2500元", its length is 5, and the index passed is 4.
      StringUtils.formatTextSize(context, title,  formatstr, 19,11, formatstr.length()-1);

      if(listType == 2){
         holder.setVisibility(R.id.rl_appointment_undone_type, View.VISIBLE);
         holder.setVisibility(R.id.rl_appointment_done_type, View.GONE);
         holder.setVisibility(R.id.collect_state, View.GONE);
      }else{
         holder.setVisibility(R.id.rl_appointment_undone_type, View.GONE);
         holder.setVisibility(R.id.rl_appointment_done_type, View.VISIBLE);
         holder.setVisibility(R.id.collect_state, View.VISIBLE);
         // status is tested before houseStatus, so an appointment with status 5 shows 已取消 even if
         // its house has houseStatus 4. Both matched cases grey out the texts and hide the done
         // block. The fallback hides the label and restores the darker colour, leaving the
         // location grey.
         if(item.getStatus() == 5){
            holder.setText(R.id.collect_state,"已取消");
            holder.setTextColor(R.id.tv_item_room_name,context.getResources().getColor(
                  R.color.color_999999)).
               setTextColor(R.id.tv_item_room_type,context.getResources().getColor(
                  R.color.color_999999)).
               setTextColor(R.id.tv_item_room_location,context.getResources().getColor(
                  R.color.color_999999)).setTextColor(R.id.salesman_name,context.getResources().getColor(
                  R.color.color_999999)).setTextColor(R.id.appointment_time,context.getResources().getColor(
                  R.color.color_999999));
            holder.setVisibility(R.id.rl_appointment_done_type, View.GONE);
         }else if(item.getHouseStatus() == 4){
            holder.setText(R.id.collect_state,"已出租");
            holder.setTextColor(R.id.tv_item_room_name,context.getResources().getColor(
                  R.color.color_999999)).
               setTextColor(R.id.tv_item_room_type,context.getResources().getColor(
                  R.color.color_999999)).
               setTextColor(R.id.tv_item_room_location,context.getResources().getColor(
                  R.color.color_999999)).setTextColor(R.id.salesman_name,context.getResources().getColor(
                  R.color.color_999999)).setTextColor(R.id.appointment_time,context.getResources().getColor(
                  R.color.color_999999));
            holder.setVisibility(R.id.rl_appointment_done_type, View.GONE);
         }else{
            holder.setVisibility(R.id.collect_state, View.GONE);
            holder.setTextColor(R.id.tv_item_room_name,context.getResources().getColor(
                  R.color.color_333333)).
               setTextColor(R.id.tv_item_room_type,context.getResources().getColor(
                  R.color.color_333333)).
               setTextColor(R.id.tv_item_room_location,context.getResources().getColor(
                  R.color.color_999999)).setTextColor(R.id.salesman_name,context.getResources().getColor(
                  R.color.color_333333)).setTextColor(R.id.appointment_time,context.getResources().getColor(
                  R.color.color_333333));
            holder.setVisibility(R.id.rl_appointment_done_type, View.VISIBLE);
         }
      }

      // Listeners are set again on every bind, so each closure captures the current item rather
      // than one from an earlier use of the recycled row. setListener must have been called before
      // any of these buttons is tapped.
      holder.setOnClickListener(R.id.contact_manager, new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // The manager button always offers the fixed number in this string; the salesman
            // button below uses the item's trackUserPhone.
            listener.onCallPhone("请确认是否拨打400-000-0000？","400-000-0000");
         }
      });
      holder.setOnClickListener(R.id.contact_salesman, new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            listener.onCallPhone("请确认是否拨打"+item.getTrackUserPhone()+"?",item.getTrackUserPhone());
         }
      });
      holder.setOnClickListener(R.id.cancel_appointment, new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            listener.onCancelAppointment(item.getId());
         }
      });


	}

   public OnAppointmentActionListener listener;

   public void setListener(AppointmentListAdapter.OnAppointmentActionListener listener) {
      this.listener = listener;
   }

   /**
    * Implemented by the host: onCallPhone receives a prompt text and the number to dial, and
    * onCancelAppointment receives the bean's id.
    */
   public interface OnAppointmentActionListener {
      void onCallPhone(String message,String phone);
      void onCancelAppointment(int id);
   }

}
