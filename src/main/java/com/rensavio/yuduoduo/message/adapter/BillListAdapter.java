/*
 * Fills one row per BillBean in a recycler list with its send time, title and content, and colours
 * the title by the message status.
 */
package com.rensavio.yuduoduo.message.adapter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.CommonRecyclerAdapter;
import com.rensavio.yuduoduo.base.ViewHolder;
import com.rensavio.yuduoduo.bean.BillBean;

import java.util.List;

public class BillListAdapter extends CommonRecyclerAdapter<BillBean> {

   private static final int DEFAULT_MODE = 0;

   int editMode = DEFAULT_MODE;


   public void setEditMode(int mode) {
      this.editMode = mode;
      notifyDataSetChanged();
   }

   public BillListAdapter(@NonNull Context context, int layoutResId, List<BillBean> data) {
      super(context, layoutResId, data);
   }


   @Override
	public void convert(ViewHolder holder, final BillBean item, int position) {

      holder.setText(R.id.bill_time,item.getJpushSendTimeStr());
      holder.setText(R.id.tv_bill_title,item.getJPushTitle());
      // Status 0 gives the darker 333333 title and any other value gives 666666. Both branches set
      // a colour, so a recycled row never keeps the previous item's colour.
      if(item.getJPushMessageStatus() == 0){
         holder.setTextColor(R.id.tv_bill_title,context.getResources().getColor(
            R.color.color_333333));
      }else{
         holder.setTextColor(R.id.tv_bill_title,context.getResources().getColor(
            R.color.color_666666));
      }
      holder.setText(R.id.tv_bill_end_date,item.getJPushContent()); //账单日期
	}
}
