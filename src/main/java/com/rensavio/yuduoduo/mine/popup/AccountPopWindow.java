/*
 * A popup that lists complaint types, lets the user pick one and reports the chosen type name and
 * index to an OnSubmitListener. The views are found once in initViews from the inflated layout.
 * Both constructors then wire the list and the submit button through setUpListeners, which depends
 * on those view fields already being set. The list passed in is shared by the adapter and the
 * submit handler, so positions refer to the same entries.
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
import com.rensavio.yuduoduo.bean.ComplaintTypeBean;
import com.rensavio.yuduoduo.mine.adapter.AccountPopAdapter;

import java.util.List;

public class AccountPopWindow extends BasePopupWindow {

    private List<ComplaintTypeBean> accounts;
    private AccountPopAdapter accountAdapter;
    private View rootView;

    private RecyclerView leftList;
    private RecyclerView rightList;
    private TextView submitButton;
    private LinearLayout animaLayout;
    private OnSubmitListener submitListener;

    public AccountPopWindow(Activity context, List<ComplaintTypeBean> accountList) {
        super(context);
        accounts = accountList;
        setUpListeners();
    }

    /**
     * The height is converted with DeviceUtils.dp2px and then halved with integer division, so an
     * odd pixel count loses its remainder (601 becomes 300). The result sizes the animated layout.
     */
    public AccountPopWindow(Activity context, List<ComplaintTypeBean> accountList, int height){
        super(context);
        accounts = accountList;

        ViewGroup.LayoutParams params = animaLayout.getLayoutParams();
        params.height = (DeviceUtils.dp2px(context, height)) / 2;
        animaLayout.setLayoutParams(params);
        setUpListeners();
    }

    @Override
    public View onCreatePopupView() {
        // The throwaway LinearLayout only supplies layout params for the root view; with
        // attachToRoot set to false, the inflated view is not added to it.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.pop_account_edit_list_new, new LinearLayout(mContext), false);
        initViews(rootView);
        return rootView;
    }

    private void initViews(View view) {
        leftList = (RecyclerView) view.findViewById(R.id.account_pop_left);
        rightList = (RecyclerView) view.findViewById(R.id.account_pop_right);
        submitButton = (TextView) view.findViewById(R.id.account_btn_submit);
        animaLayout = (LinearLayout) view.findViewById(R.id.popup_anima);
    }

    private void setUpListeners() {
        // The right list is hidden and never given an adapter, so only the left list shows
        // entries.
        rightList.setVisibility(View.GONE);

        leftList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        accountAdapter = new AccountPopAdapter(mContext, R.layout.pop_account_edit_item, accounts);
        leftList.setAdapter(accountAdapter);
        accountAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, View v, int position) {
                LogUtils.e("dev", position + "点击了");
                // Stores the new selection, then notifyDataSetChanged rebinds every row so the
                // display can follow it.
                accountAdapter.setSelectedPosition(position);
                accountAdapter.notifyDataSetChanged();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter's selected position both picks the type name from accounts and is
                // reported as the index. setOnSubmitListener must be called before this runs,
                // since the listener is used without a null check.
                submitListener.onSubmit(accounts.get(accountAdapter.getSelectedPosition()).getTypeName(), accountAdapter.getSelectedPosition());
            }
        });
    }

    public void setOnSubmitListener(OnSubmitListener onSubmitListener) {
        submitListener = onSubmitListener;
    }

    @Override
    public View initAnimaView() {
        return rootView.findViewById(R.id.popup_anima);
    }

    @Override
    protected Animation initShowAnimation() {
        return getTranslateAnimation(500, 0, 300);
    }

    @Override
    public View getClickToDismissView() {
        return rootView.findViewById(R.id.account_btn_cancel);
    }

    public interface OnSubmitListener {
        public void onSubmit(String name, int position);
    }
}
