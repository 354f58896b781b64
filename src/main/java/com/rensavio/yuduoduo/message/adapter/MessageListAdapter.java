/*
 * Binds BillBean message rows: the send time, title and content go into the row, and the title
 * colour depends on the message status.
 */
package com.rensavio.yuduoduo.message.adapter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.CommonRecyclerAdapter;
import com.rensavio.yuduoduo.base.ViewHolder;
import com.rensavio.yuduoduo.bean.BillBean;

import java.util.List;

public class MessageListAdapter extends CommonRecyclerAdapter<BillBean> {

   private static final int DEFAULT_MODE = 0;

   int editMode = DEFAULT_MODE;


   public void setEditMode(int mode) {
      this.editMode = mode;
      notifyDataSetChanged();
   }

   public MessageListAdapter(@NonNull Context context, int layoutResId, List<BillBean> data) {
      super(context, layoutResId, data);
   }


   @Override
	public void convert(ViewHolder holder, final BillBean item, int position) {

      holder.setText(R.id.bill_time,item.getJpushSendTimeStr());
      holder.setText(R.id.tv_bill_title,item.getJPushTitle());
      // A status of 0 selects the 333333 colour and anything else selects 666666. Setting a colour
      // in both branches stops a recycled row from keeping an old colour.
      if(item.getJPushMessageStatus() == 0){
         holder.setTextColor(R.id.tv_bill_title,context.getResources().getColor(
            R.color.color_333333));
      }else{
         holder.setTextColor(R.id.tv_bill_title,context.getResources().getColor(
            R.color.color_666666));
      }
      holder.setText(R.id.tv_bill_end_date,item.getJPushContent());

	}
}
