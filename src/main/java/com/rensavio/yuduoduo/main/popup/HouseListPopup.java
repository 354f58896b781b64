/*
 * Shows a list of houses in a popup that slides vertically in and out. A vertical RecyclerView is
 * backed by MapHouseListAdapter. Taps on a row are passed on only as the row's position to an
 * optional OnItemClickListener set by the caller.
 */
package com.rensavio.yuduoduo.main.popup;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;

import com.galvirix.common.widget.razerdp.basepopup.BasePopupWindow;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.CommonRecyclerAdapter;
import com.rensavio.yuduoduo.bean.House;
import com.rensavio.yuduoduo.main.adapter.MapHouseListAdapter;

import java.util.List;

public class HouseListPopup extends BasePopupWindow {

    private RecyclerView recyclerView;
    private MapHouseListAdapter adapter;
    /**
     * Holds the same list reference given to the adapter, not a copy.
     */
    List<House.ListBean> houses;

    private OnItemClickListener listener;

    public HouseListPopup(Context context, List<House.ListBean> houses) {
        super(context);
        // setupRecycler looks up map_bottom_recycle, so the layout built in onCreateContentView
        // must already be available once super(context) returns.
        setupRecycler(context, houses);

    }


    private void setupRecycler(Context context, List<House.ListBean> data) {
        recyclerView = (RecyclerView) findViewById(R.id.map_bottom_recycle);
        houses = data;
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new MapHouseListAdapter(context, R.layout.item_map_house_list, data);
        recyclerView.setAdapter(adapter);
        // The listener field is read at tap time, so it can be set after construction. If none is
        // set, taps do nothing.
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, View view, int position) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });

    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_map_slide_from_bottom);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Show slides from 1.0 to 0.0 and dismiss uses the same call with the two values swapped,
        // so the popup leaves along the path it entered.
        return getTranslateVerticalAnimation(1.0f, 0.0f, 500);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0.0f, 1.0f, 500);
    }



    public OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives only the adapter position of the tapped row. The caller maps it back to an item in
     * its own list.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
