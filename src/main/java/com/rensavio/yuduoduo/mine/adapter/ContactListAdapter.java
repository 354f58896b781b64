/*
 * Binds tenant contact rows with a selection mark, the rent term and the full address. Once the
 * address view has been laid out, its measured text width decides the top margin of the term line:
 * 12dp when the text is wider than the view, 22dp otherwise. The margin is set in a layout
 * listener because a view's width is only known after layout.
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
import com.rensavio.yuduoduo.bean.ContactBean;

import java.util.List;

public class ContactListAdapter extends CommonRecyclerAdapter<ContactBean> {
    public ContactListAdapter(@NonNull Context context, int layoutId, List<ContactBean> data) {
        super(context, layoutId, data);
    }

    @Override
    public void convert(ViewHolder holder, ContactBean value, int position) {
        if (value.isSelected()) {
            // INVISIBLE keeps the mark's space in the layout, so selected and unselected rows line
            // up.
            holder.setVisibility(R.id.contant_select_img, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.contant_select_img, View.INVISIBLE);
        }

        TextView term = (TextView) holder.getView(R.id.tv_contact_date);
        term.setText("租期:" + value.getRentStart() + "-" + value.getRentEnd());

        TextView desc = (TextView) holder.getView(R.id.contact_room_name);
        desc.setText(value.getAddressFull());

        // These final copies let the anonymous listener reach this row's views.
        final TextView dateView = term;
        final TextView roomNameView = desc;
        desc.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so each registration measures
                // once. Every bind registers a new listener.
                roomNameView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                TextPaint paint = roomNameView.getPaint();
                paint.setTextSize(roomNameView.getTextSize());
                float width = paint.measureText(roomNameView.getText().toString()); // 文字的长度
                // Example: text measuring 300.7px in a 250px view gives 300 > 250, so the margin
                // is 12dp. Text measuring 200px gives 22dp.
                if ((int)width > roomNameView.getWidth()) {
                    DeviceUtils.setViewMargins(dateView, 0 , DeviceUtils.dp2px(context, 12), 0, 0);
                } else {
                    DeviceUtils.setViewMargins(dateView, 0 , DeviceUtils.dp2px(context, 22), 0, 0);
                }
            }
        });
    }
}
