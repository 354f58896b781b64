/*
 * Binds HouseActiveBean listings to rows showing the first house image, a tag, the business and
 * estate name, a short discount label, the original price struck through, and the discounted
 * monthly price. Which tag and whether the struck price appears depend on the house status and
 * discount flag. Because rows are reused, each visibility is set in both directions on every bind.
 */
package com.rensavio.yuduoduo.main.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.Glide;
import com.galvirix.common.utils.GlideRoundTransform;
import com.galvirix.common.utils.StringUtils;
import com.galvirix.common.widget.UnitPriceTextView;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.CommonRecyclerAdapter;
import com.rensavio.yuduoduo.base.ViewHolder;
import com.rensavio.yuduoduo.bean.HouseActiveBean;

import java.util.List;

public class SharedRentialAdapter extends CommonRecyclerAdapter<HouseActiveBean> {
    public SharedRentialAdapter(@NonNull Context context, int resId, List<HouseActiveBean> data) {
        super(context, resId, data);
    }

    @Override
    public void convert(ViewHolder holder, HouseActiveBean object, int position) {
        ImageView imageView = (ImageView) holder.getView(R.id.iv_item_room_img_preferential);
        TextView textView = (TextView) holder.getView(R.id.tv_item_room_price_preferential_second);

        // Only the first image of the list is shown. If the list is null or empty, any pending
        // Glide request on this reused view is cleared before the default image is set, so a late
        // load started for an earlier item cannot replace it.
        if (object.getHouseImageList() != null && object.getHouseImageList().size() > 0) {
            Glide.with(context)
                    .load(object.getHouseImageList().get(0))
                    .transform(new BitmapTransformation[]{new GlideRoundTransform(context, 3)})
                    .placeholder(R.mipmap.icon_default_house_list)
                    .error(R.mipmap.icon_default_house_list)
                    .skipMemoryCache(true)
                    .into(imageView);
        } else {
            Glide.clear(imageView);
            imageView.setImageResource(R.mipmap.icon_default_house_list);
        }
        // The tag text set here is the bean's label. The branches below set it again, and the
        // "sublet" branch overwrites it. The name joins business name and estate name with one
        // space before StringUtils.toDBC is applied.
        holder.setText(R.id.tv_preferential_tag, object.getLabelText())
                .setText(R.id.tv_item_room_name_preferential, StringUtils.toDBC(object.getBusinessName() + " " + object.getEstateName()))
                .setText(R.id.tv_item_room_preferential_discount, object.getShortDiscountName());

        // TextUtils.isEmpty is true for both null and "", so either hides the discount label. The
        // explicit VISIBLE branch restores it on a reused row that had hidden it.
        if (TextUtils.isEmpty(object.getShortDiscountName())) {
            holder.setVisibility(R.id.tv_item_room_preferential_discount, View.GONE);
        } else {
            holder.setVisibility(R.id.tv_item_room_preferential_discount, View.VISIBLE);
        }

        // Status 1 with isDiscount above 0 shows the tag with the discount background and the
        // struck price. Status 1 without a discount hides both. Any other status shows both, with
        // the tag reading "转租" (sublet) on the exchange background.
        if (object.getHouseStatus() == 1) {
            if (object.getIsDiscount() > 0) {
                holder.setVisibility(R.id.tv_preferential_tag, View.VISIBLE);
                holder.setVisibility(R.id.tv_item_room_price_preferential_second, View.VISIBLE);

                holder.setText(R.id.tv_preferential_tag, object.getLabelText());
                holder.setBackgroundResource(R.id.tv_preferential_tag, R.drawable.icon_youhui);
            } else {
                holder.setVisibility(R.id.tv_preferential_tag, View.GONE);
                holder.setVisibility(R.id.tv_item_room_price_preferential_second, View.GONE);
            }
        } else {
            holder.setVisibility(R.id.tv_preferential_tag, View.VISIBLE);
            holder.setVisibility(R.id.tv_item_room_price_preferential_second, View.VISIBLE);
            holder.setText(R.id.tv_preferential_tag, "转租");
            holder.setBackgroundResource(R.id.tv_preferential_tag, R.drawable.icon_exchange);
        }

        // The original price is formatted by StringUtils.subZeroAndDot and drawn in grey. The
        // paint fetched next is the view's own TextPaint, so flag changes on it affect this
        // TextView directly.
        textView.setText(StringUtils.subZeroAndDot(object.getPrice()));
        TextPaint paint = textView.getPaint();
        textView.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        // setFlags replaces the paint's flags, so strike-through and anti-aliasing are the only
        // flags left. The colour is set through setTextColor, not on the paint itself.
        paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        UnitPriceTextView priceTextView = (UnitPriceTextView) holder.getView(R.id.tv_item_room_price_preferential);

        // The discounted price gets the per-month suffix appended, so a price of 1800 shows as
        // "1800元/月".
        priceTextView.setText(object.getPriceAfterDiscount() + "元/月");
    }
}
