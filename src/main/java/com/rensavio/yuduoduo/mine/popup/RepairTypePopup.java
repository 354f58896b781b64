/*
 * Pops up a single-choice list of repair types, using RepairPopAdapter for the rows, and reports
 * the chosen type's name and index when submit is tapped. The layout is inflated and its views
 * bound in onCreatePopupView. setupViews then hides the right list, fills the left one and wires
 * the taps. The second constructor also resizes the animated body before setupViews runs.
 */
package com.rensavio.yuduoduo.mine.popup;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvirix.common.utils.DeviceUtils;
import com.galvirix.common.utils.LogUtils;
import com.galvirix.common.widget.popwindw.basepopup.BasePopupWindow;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.CommonRecyclerAdapter;
import com.rensavio.yuduoduo.bean.RepairTypeBean;
import com.rensavio.yuduoduo.mine.adapter.RepairPopAdapter;

import java.util.List;

public class RepairTypePopup extends BasePopupWindow {

    //列表（左侧）
    private RecyclerView leftList;
    private RecyclerView rightList;

    private RepairPopAdapter adapter;

    private List<RepairTypeBean> repairTypes;
    //确定
    private TextView submitButton;

    private View contentView;
    private OnRepairTypeSelectListener listener;

    private LinearLayout animaView;

    public RepairTypePopup(Activity context, List<RepairTypeBean> repairTypes) {
        super(context);

        // Stored before setupViews, which passes it to the adapter.
        this.repairTypes = repairTypes;
        setupViews();
    }

    public RepairTypePopup(Activity context, List<RepairTypeBean> repairTypes,int heightDp) {
        super(context);

        this.repairTypes = repairTypes;
        // The animated body takes half of the given height in dp
        ViewGroup.LayoutParams animaLayoutParams = animaView.getLayoutParams();
        // animaView is only set by bindViews, so the layout must already be inflated. For example,
        // heightDp 400 at 2 px per dp gives 800 px, so the body becomes 400 px tall.
        animaLayoutParams.height= DeviceUtils.dp2px(context,heightDp)/2;
        animaView.setLayoutParams(animaLayoutParams);
        setupViews();
    }

    @Override
    public View onCreatePopupView() {
        // A new LinearLayout serves only as the parent for layout params; the view is not attached
        // to it.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.pop_account_edit_list_new,
                new LinearLayout(mContext), false);

        bindViews(contentView);
        return contentView;
    }

    private void bindViews(View contentView) {
        leftList = contentView.findViewById(R.id.account_pop_left);
        rightList = contentView.findViewById(R.id.account_pop_right);
        submitButton = contentView.findViewById(R.id.account_btn_submit);
        animaView = contentView.findViewById(R.id.popup_anima);
    }

    private void setupViews() {
        rightList.setVisibility(View.GONE);
        leftList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        adapter = new RepairPopAdapter(mContext, R.layout.pop_account_edit_item, repairTypes);
        leftList.setAdapter(adapter);

        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, View view, int position) {
                LogUtils.e("jack", position + "点击了");

                // Moves the highlight held in RepairPopAdapter and rebinds all rows, so only the
                // tapped row stays grey.
                adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the highlighted type, which is row 0 when nothing was tapped. The listener
                // must be set first because it is called without a null check, and an empty list
                // makes get throw.
                listener.onSelected(repairTypes.get(adapter.getSelectedPosition()).getName(),adapter.getSelectedPosition());
            }
        });
    }

    /**
     * Receives the chosen type's name and its index in the list passed to the constructor.
     */
    public interface OnRepairTypeSelectListener {

        void onSelected(String typeName, int position);
    }

    public void setOnSelectListener(OnRepairTypeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public View initAnimaView() {
        return contentView.findViewById(R.id.popup_anima);
    }

    @Override
    protected Animation initShowAnimation() {
        return getTranslateAnimation(500, 0, 300);
    }


    @Override
    public View getClickToDismissView() {

        return contentView.findViewById(R.id.account_btn_cancel);
    }
}
