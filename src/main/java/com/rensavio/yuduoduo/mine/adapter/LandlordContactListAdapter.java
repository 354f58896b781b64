/*
 * Binds landlord contact rows with a selection mark, the rent term and the house address. After
 * the address view is laid out, its measured text width is compared with the view's width: if the
 * text is wider, the term line gets a 12dp top margin, otherwise 22dp. The margin waits for layout
 * because the view's width is unknown before then.
 */
package com.rensavio.yuduoduo.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.galvirix.common.utils.DeviceUtils;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.CommonRecyclerAdapter;
import com.rensavio.yuduoduo.base.ViewHolder;
import com.rensavio.yuduoduo.bean.LandlordListBean;

import java.util.List;

public class LandlordContactListAdapter extends CommonRecyclerAdapter<LandlordListBean> {
    public LandlordContactListAdapter(@NonNull Context context, int layoutId, List<LandlordListBean> data) {
        super(context, layoutId, data);
    }

    @Override
    public void convert(ViewHolder holder, LandlordListBean value, int position) {
        if (value.isSelected()) {
            // INVISIBLE keeps the mark's space, so rows align whether selected or not.
            holder.setVisibility(R.id.contant_select_img, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.contant_select_img, View.INVISIBLE);
        }
        TextView term = (TextView) holder.getView(R.id.tv_contact_date);
        term.setText("租期:" + value.getStartDate() + "-" + value.getEndDate());

        TextView desc = (TextView) holder.getView(R.id.contact_room_name);
        desc.setText(value.getHouseAddr());
        // These final copies give the anonymous listener access to this row's views.
        final TextView dateView = term;
        final TextView roomNameView = desc;
        desc.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself at once, so it measures only once per bind.
                roomNameView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                TextPaint paint = roomNameView.getPaint();
                paint.setTextSize(roomNameView.getTextSize());
                float width = paint.measureText(roomNameView.getText().toString()); // 文字的长度
                // Example: text measuring 410px in a 380px view gives a 12dp margin. Text
                // measuring 120px gives 22dp. The float width is cut to an int before the
                // comparison.
                if ((int)width > roomNameView.getWidth()) {
                    DeviceUtils.setViewMargins(dateView, 0 , DeviceUtils.dp2px(context, 12), 0, 0);
                } else {
                    DeviceUtils.setViewMargins(dateView, 0 , DeviceUtils.dp2px(context, 22), 0, 0);
                }
            }
        });
    }
}
