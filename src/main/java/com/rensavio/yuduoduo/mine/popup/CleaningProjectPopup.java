/*
 * Pops up a single-choice list of cleaning projects and reports the chosen project's type name and
 * index. onCreatePopupView inflates the shared two-list layout and bindViews stores its views.
 * setupViews then hides the right list, fills the left one through CleaningProjectAdapter, and
 * wires row taps and the submit button. Row taps only move the highlight held in the adapter; the
 * choice is passed on only when submit is tapped, through OnItemSelectListener.
 */
package com.rensavio.yuduoduo.mine.popup;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvirix.common.utils.LogUtils;
import com.galvirix.common.widget.popwindw.basepopup.BasePopupWindow;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.CommonRecyclerAdapter;
import com.rensavio.yuduoduo.base.ViewHolder;
import com.rensavio.yuduoduo.bean.CleaningProjectBean;

import java.util.List;

public class CleaningProjectPopup extends BasePopupWindow {

    //列表（左侧）
    private RecyclerView leftList;
    /**
     * Hidden in setupViews, since this popup shows one list.
     */
    private RecyclerView rightList;

    private CleaningProjectAdapter adapter;

    private List<CleaningProjectBean> cleaningProjects;
    //确定
    private TextView submitBtn;

    private View contentView;
    private OnItemSelectListener listener;

    private LinearLayout animaView;

    public CleaningProjectPopup(Activity context,List<CleaningProjectBean> cleaningProjects) {
        super(context);

        // The list must be stored before setupViews, which hands it to the adapter. setupViews
        // also reads views that bindViews assigned, so onCreatePopupView must already have run.
        this.cleaningProjects = cleaningProjects;
        setupViews();
    }

    @Override
    public View onCreatePopupView() {
        // The throwaway LinearLayout parent lets the root's layout params be read without
        // attaching the view to it.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.pop_account_edit_list_new,
                new LinearLayout(mContext), false);

        bindViews(contentView);
        return contentView;
    }

    private void bindViews(View contentView) {
        leftList = contentView.findViewById(R.id.account_pop_left);
        rightList = contentView.findViewById(R.id.account_pop_right);
        submitBtn = contentView.findViewById(R.id.account_btn_submit);
        animaView = contentView.findViewById(R.id.popup_anima);
    }

    private void setupViews() {
        rightList.setVisibility(View.GONE);
        leftList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        adapter = new CleaningProjectAdapter(mContext, R.layout.pop_account_edit_item, cleaningProjects);
        leftList.setAdapter(adapter);

        // Every row is rebound after a tap, so the old row loses its highlight and the new one
        // gains it.
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, View view, int position) {
                LogUtils.e("jack", position + "点击了");

                adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();
            }
        });

        // Reports the highlighted row, which is row 0 if none was tapped. setOnSelectListener must
        // be called first, since listener is used without a null check, and an empty list makes
        // get throw.
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSelected(cleaningProjects.get(adapter.getSelectedPosition()).getTypeName(),adapter.getSelectedPosition());
            }
        });
    }

    class CleaningProjectAdapter extends CommonRecyclerAdapter<CleaningProjectBean> {

        /**
         * Starts at 0, so the first project is highlighted when the popup opens.
         */
        private int selectedPosition = 0;

        public CleaningProjectAdapter(Context context, int layoutId, List<CleaningProjectBean> data) {
            super(context, layoutId, data);
        }

        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        @Override
        public void convert(ViewHolder holder, CleaningProjectBean bean, int position) {
            holder.setText(R.id.account_edit_pop_txt, bean.getTypeName());

            // The selected row gets a grey background and dark text; other rows get a white
            // background with light grey text.
            if (selectedPosition == position) {
                holder.setBackgroundColor(R.id.pop_account_item_content, ContextCompat.getColor(context, R.color.color_eeeeee));
                holder.setTextColor(R.id.account_edit_pop_txt, ContextCompat.getColor(context, R.color.color_333333));
            } else {
                holder.setBackgroundColor(R.id.pop_account_item_content, ContextCompat.getColor(context, R.color.white));
                holder.setTextColor(R.id.account_edit_pop_txt, ContextCompat.getColor(context, R.color.color_999999));
            }
        }
    }

    public interface OnItemSelectListener {

        void onSelected(String typeName, int position);
    }

    public void setOnSelectListener(OnItemSelectListener listener) {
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
