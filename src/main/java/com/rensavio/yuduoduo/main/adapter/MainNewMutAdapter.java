/*
 * Multi-type RecyclerView adapter over a caller-supplied list of House.ListBean.
 * onCreateViewHolder picks a layout by view type: the head tab layout goes into a TabHolder for
 * TYPE_HEAD and the entire-rent layout into an EntireRentHolder for TYPE_ENTIRE_RENT. The holders
 * look up their child views once at creation so later binds can reuse them.
 */
package com.rensavio.yuduoduo.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvirix.banner.Banner;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.bean.House;

import java.util.List;

public class MainNewMutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_HEAD = 0;//顶部header
    public static final int TYPE_ENTIRE_RENT = 1;//整租视图
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    public static final int TYPE_6 = 6;

    private Context context;
    private List<House.ListBean> houses;

    public MainNewMutAdapter(Context context, List<House.ListBean> houses) {
        this.context = context;
        this.houses = houses;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEAD) {
            // View.inflate gets no parent here, so the new view starts unattached and the
            // RecyclerView adds it itself when the holder is laid out.
            View view = View.inflate(parent.getContext(), R.layout.fragment_main_head_tab, null);
            return new TabHolder(view);
        } else if (viewType == TYPE_ENTIRE_RENT) {
            View view = View.inflate(parent.getContext(), R.layout.fragment_main_entire_rent, null);
            return new EntireRentHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }

    /**
     * Holds the banner, a fixed layout and three tab text views from the head tab layout, looked
     * up once per holder.
     */
    class TabHolder extends RecyclerView.ViewHolder {

        public Banner banner;
        public LinearLayout fixationLayout;
        public TextView entireRentalTab;
        public TextView trustTab;
        public TextView mapHouseTab;

        public TabHolder(View view) {
            super(view);
            banner = view.findViewById(R.id.v_tab_main_banner);
            fixationLayout = view.findViewById(R.id.ll_fixation_show);
            entireRentalTab = view.findViewById(R.id.tv_entire_tenancy);
            trustTab = view.findViewById(R.id.tv_trust);
            mapHouseTab = view.findViewById(R.id.tv_maphouse);
        }
    }

    /**
     * Holds the nested RecyclerView found in the entire-rent layout.
     */
    class EntireRentHolder extends RecyclerView.ViewHolder {

        public RecyclerView entireRecycler;

        public EntireRentHolder(View view) {
            super(view);
            entireRecycler = view.findViewById(R.id.main_item_entire_recycle);
        }
    }
}
