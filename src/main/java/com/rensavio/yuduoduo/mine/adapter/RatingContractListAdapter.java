/*
 * Binds contract rows for rating, with a check mark, the tenancy term and the full address. After
 * the address view has its layout width, its measured text decides the term line's top margin:
 * 12dp when the text is wider than the view, 22dp when it fits. The layout listener is added only
 * when the view provides a ViewTreeObserver.
 */
package com.rensavio.yuduoduo.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvirix.common.utils.DeviceUtils;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.CommonRecyclerAdapter;
import com.rensavio.yuduoduo.base.ViewHolder;
import com.rensavio.yuduoduo.bean.ContractBean;

import java.util.List;

public class RatingContractListAdapter extends CommonRecyclerAdapter<ContractBean> {
    public RatingContractListAdapter(@NonNull Context context, int layoutId, List<ContractBean> data) {
        super(context, layoutId, data);
    }

    @Override
    public void convert(ViewHolder holder, ContractBean value, int position) {

        // The mark uses INVISIBLE, not GONE, so its space stays and rows keep the same alignment.
        ImageView checkImageView = (ImageView) holder.getView(R.id.iv_contract_check);

        if (value.isCheck()) {
            checkImageView.setVisibility(View.VISIBLE);
        } else {
            checkImageView.setVisibility(View.INVISIBLE);
        }

        TextView term = (TextView) holder.getView(R.id.tv_contract_tenancy_term);
        term.setText("租期：" + value.getRentStart() + "-" + value.getRentEnd());

        TextView desc = (TextView) holder.getView(R.id.tv_contract_des);
        desc.setText(value.getAddressFull());
        final TextView dateView = term;
        final TextView roomNameView = desc;

        // With a null observer no listener is added, so the term's margin stays as it was before
        // this bind.
        ViewTreeObserver viewTreeObserver = desc.getViewTreeObserver();
        if (viewTreeObserver != null) {
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removing the listener first means it runs only once for this bind's layout
                    // pass.
                    roomNameView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    TextPaint paint = roomNameView.getPaint();
                    paint.setTextSize(roomNameView.getTextSize());
                    float width = paint.measureText(roomNameView.getText().toString()); // 文字的长度
                    // Example: 500px of text in a 320px view gives a 12dp margin. 300px of text
                    // gives 22dp.
                    if ((int)width > roomNameView.getWidth()) {
                        DeviceUtils.setViewMargins(dateView, 0 , DeviceUtils.dp2px(context, 12), 0, 0);
                    } else {
                        DeviceUtils.setViewMargins(dateView, 0 , DeviceUtils.dp2px(context, 22), 0, 0);
                    }
                }
            });
        }
    }
}
