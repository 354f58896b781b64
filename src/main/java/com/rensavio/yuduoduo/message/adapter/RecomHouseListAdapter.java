/*
 * Binds recommended-house rows with the time, house name, a rounded Glide image, the monthly
 * price, a layout and area line rendered from HTML, and the name of the first special tag when one
 * exists.
 */
package com.rensavio.yuduoduo.message.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.Glide;
import com.galvirix.common.utils.GlideRoundTransform;
import com.galvirix.common.utils.StringUtils;
import com.galvirix.common.widget.UnitPriceTextView;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.CommonRecyclerAdapter;
import com.rensavio.yuduoduo.base.ViewHolder;
import com.rensavio.yuduoduo.bean.RecomHouseBean;

import java.util.List;

public class RecomHouseListAdapter extends CommonRecyclerAdapter<RecomHouseBean> {

   private static final int DEFAULT_MODE = 0;

   int editMode = DEFAULT_MODE;


   public void setEditMode(int mode) {
      this.editMode = mode;
      notifyDataSetChanged();
   }

   public RecomHouseListAdapter(@NonNull Context context, int layoutResId, List<RecomHouseBean> data) {
      super(context, layoutResId, data);
   }


   @Override
	public void convert(ViewHolder holder, final RecomHouseBean item, int position) {

      UnitPriceTextView priceTextView = (UnitPriceTextView) holder.getView(R.id.tv_recom_price);
      holder.setText(R.id.recom_house_time,item.getSendTime());
      holder.setText(R.id.recom_house_title,item.getHouseName());
      // Uses the same rounding, placeholder and error icon as the events list. Skipping the memory
      // cache means each bind loads the image again.
      Glide.with(context)
             .load(item.getHouseImage())
          .transform(new BitmapTransformation[]{new GlideRoundTransform(context,5)})
             .placeholder(R.mipmap.icon_default_house_list)
             .error(R.mipmap.icon_default_house_list)
             .skipMemoryCache(true)
             .into((ImageView) holder.getView(R.id.recom_house_img));
      // The price is passed through subZeroAndDot and then suffixed with 元/月.
      priceTextView.setText(StringUtils.subZeroAndDot(String.valueOf(item.getPrice()))+"元/月");
      String area=!StringUtils.isEmpty(item.getArea())?StringUtils.subZeroAndDot(String.valueOf(item.getArea()))+"㎡":"";
      // The layout piece carries a light grey bar in a font tag, which Html.fromHtml turns into
      // coloured text. Each piece is empty when its source is empty, so with no layout the line
      // holds only the area, and with neither it is blank.
      String typeStr= !TextUtils.isEmpty(item.getLayOut())?item.getLayOut()+" <font color='#eeeeee'>|</font> ":"";
      holder.setText(R.id.tv_recom_address, Html.fromHtml(typeStr+area));

      // Only the first entry of specialList is shown. A null or empty list hides the view, so a
      // recycled row drops its old tag.
      if(item.getSpecialList()!=null && item.getSpecialList().size()>0){
         holder.setVisibility(R.id.tv_recom_fir,View.VISIBLE);
         holder.setText(R.id.tv_recom_fir,item.getSpecialList().get(0).getName());
      }else{
         holder.setVisibility(R.id.tv_recom_fir,View.GONE);
      }

	}
}
