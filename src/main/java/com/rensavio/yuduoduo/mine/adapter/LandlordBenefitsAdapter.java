/*
 * Binds landlord benefit rows with the title, the amount in yuan, the date range and the pay date.
 * Rows whose title equals the vacancy-period literal hide the amount and the pay date but still
 * show the title and range.
 */
package com.rensavio.yuduoduo.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.CommonRecyclerAdapter;
import com.rensavio.yuduoduo.base.ViewHolder;
import com.rensavio.yuduoduo.bean.BenefitsBean;

import java.util.List;

public class LandlordBenefitsAdapter extends CommonRecyclerAdapter<BenefitsBean> {

    private static final int DEFAULT_TAB = 1;

    int selectedTab = DEFAULT_TAB;

    int selectedStatus = 1;

    public LandlordBenefitsAdapter(@NonNull Context context, int layoutId, List<BenefitsBean> data) {
        super(context, layoutId, data);
    }

    public void setSelectedTab(int selectedTab) {
        // Calls notifyDataSetChanged so that all visible rows are rebound after the change.
        this.selectedTab = selectedTab;
        notifyDataSetChanged();
    }

    public void setSelectedStatus(int selectedStatus) {
        // Unlike setSelectedTab, this triggers no refresh, so the new value waits for the next
        // bind.
        this.selectedStatus = selectedStatus;
    }

    @Override
    public void convert(ViewHolder holder, BenefitsBean value, int position) {

        TextView title = (TextView) holder.getView(R.id.landlord_benefits_title);
        TextView price = (TextView) holder.getView(R.id.landlord_benefits_price);
        TextView space = (TextView) holder.getView(R.id.landlord_benefits_space);
        TextView time = (TextView) holder.getView(R.id.landlord_benefits_time);

        // The literal comes first, so a null title safely takes the else branch. Both branches set
        // visibility, which restores recycled rows.
        if ("空置期".equals(value.getTitle())) {
            price.setVisibility(View.GONE);
            time.setVisibility(View.GONE);
        } else {
            price.setVisibility(View.VISIBLE);
            time.setVisibility(View.VISIBLE);
        }
        title.setText(value.getTitle());
        // The texts are set even on hidden views, so showing them again later needs no rebind.
        price.setText(value.getAmount()+"元");
        space.setText(value.getStartDate() + "-" + value.getEndDate());
        time.setText("打款日:" + value.getPayDate());
    }
}
