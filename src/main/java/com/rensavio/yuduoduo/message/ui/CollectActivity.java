/*
 * Shows the user's saved listings in a paged list with pull-to-refresh and load-more, plus an edit
 * mode for selecting and deleting entries. Data from the presenter arrives in showCollects, which
 * replaces or appends rows depending on the refreshing flag and also decides whether load-more
 * stays on. In edit mode, row taps and the select-all control change each item's checked flag
 * together with selectedCount and allSelected, and these three must stay in step for the delete
 * button and select-all icon to be right. Deleting sends the checked ids to the presenter, and its
 * success callback showEmpty removes those rows, leaves edit mode and reloads page one.
 */
package com.rensavio.yuduoduo.message.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvirix.common.utils.NetworkUtils;
import com.galvirix.common.widget.LoadingDialog;
import com.galvirix.common.widget.RecyclerViewDivider;
import com.galvirix.refresh.SmartRefreshLayout;
import com.galvirix.refresh.api.RefreshLayout;
import com.galvirix.refresh.listener.OnRefreshLoadmoreListener;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.application.AppContext;
import com.rensavio.yuduoduo.base.BaseActivity;
import com.rensavio.yuduoduo.base.CommonRecyclerAdapter;
import com.rensavio.yuduoduo.bean.CollectEditHouse;
import com.rensavio.yuduoduo.bean.CollectEditHouseRes;
import com.rensavio.yuduoduo.main.ui.HouseDetailWebActivity;
import com.rensavio.yuduoduo.main.ui.MainActivity;
import com.rensavio.yuduoduo.message.adapter.CollectListAdapter;
import com.rensavio.yuduoduo.message.contract.CollectContract;
import com.rensavio.yuduoduo.message.model.CollectModel;
import com.rensavio.yuduoduo.message.presenter.CollectPresenter;
import com.rensavio.yuduoduo.view.CollectDeleteDialog;

import java.util.ArrayList;
import java.util.List;

public class CollectActivity extends BaseActivity<CollectPresenter, CollectModel> implements CollectContract.View {

    @BindView(R.id.collect_refresh)
    protected SmartRefreshLayout mRefresh;                     //刷新控件
    @BindView(R.id.collect_recycler_view)
    RecyclerView mRecycleView;
    @BindView((R.id.img_select_all))
    ImageView mImgSelectAll;
    @BindView(R.id.btn_delete)
    TextView mBtnDelete;
    @BindView(R.id.collection_bottom_dialog)
    LinearLayout mCollectionBottomDialog;

    private CollectListAdapter adapter;
    /**
     * Receives the list passed in through start; the rows on screen are held by the adapter.
     */
    List<CollectEditHouse> houses = new ArrayList<>();
    /**
     * One-based page index sent to loadCollects; reset to 1 on refresh and raised by one on each
     * load-more.
     */
    int page = 1;
    int pageSize = 10;
    /**
     * Tells showCollects whether the next response replaces the rows (true) or is appended
     * (false); it starts true so the first response replaces.
     */
    private boolean refreshing = true;
    /**
     * Used when showing emptyView, which is inflated without a parent and so has no layout params
     * of its own.
     */
    private ViewGroup.LayoutParams emptyLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    private View emptyView = null;
    protected Bundle extras;
    private static final String HOUSE_LIST_KEY = "collect_house_list";
    /**
     * Either MODE_NORMAL or MODE_EDIT, flipped by toggleEditMode and passed to the adapter;
     * editing mirrors it as a boolean for the click and load-more checks.
     */
    private int editState = MODE_NORMAL; //编辑模式
    private static final int MODE_NORMAL = 0; //正常模式
    private static final int MODE_EDIT = 1;   //编辑模式
    /**
     * True only when every row is checked; toggleSelectAll reads it to choose between checking all
     * and clearing all.
     */
    private boolean allSelected = false;
    /**
     * Number of checked rows; it decides whether the delete button is enabled and whether a delete
     * request is made at all.
     */
    private int selectedCount = 0;
    private boolean editing = false;

    /***
     * 跳转到收藏列表
     * @param context
     * @param intent
     */
    public static void start(Context context, CollectEditHouseRes intent) {
        // Does nothing without a context. The list goes into the extras only when it has at least
        // one entry, so initData can show it at once; the screen is opened either way.
        if (context == null) return;
        Bundle bundle = new Bundle();
        if (intent != null && intent.getHcList() != null && intent.getHcList().size() > 0) {
            bundle.putSerializable(HOUSE_LIST_KEY, intent);
        }
        Intent mIntent = new Intent(context, CollectActivity.class);
        mIntent.putExtras(bundle);
        context.startActivity(mIntent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect;
    }

    /**
     * The edit button starts blank and unclickable, and only updateEmptyState turns it on once
     * rows exist.
     */
    @Override
    protected void initView() {
        //初始化Presenter
        presenter.setViewAndModel(this, model);
        toolbar.setTitleText(getString(R.string.collect_title));
        toolbar.setLeftFinishActivity(this);
        toolbar.setRightText("");
        toolbar.getRightContainer().setClickable(false);
        toolbar.setRightTextColor(getResources().getColor(R.color.white));
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.addItemDecoration(new RecyclerViewDivider(this, 1, R.dimen.line_size, R.color.line_color));
        // Starts with no data; rows come from initData or showCollects.
        adapter = new CollectListAdapter(AppContext.getInstance(), R.layout.collect_list, null);
        emptyView = LayoutInflater.from(this).inflate(R.layout.collect_empty_view, null);
        TextView toFindHouse = emptyView.findViewById(R.id.to_find_house);
        toFindHouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchActivity(MainActivity.class);
            }});
        toolbar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              toggleEditMode();
            }
        });
        mRecycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, View view, int position) {
                //如果编辑模式
                if(editing){
                  //获取当前状态
                    CollectEditHouse house = adapter.getData().get(position);
                    // Checking a row raises selectedCount and, when it reaches the row count,
                    // marks all selected; unchecking always clears allSelected. For example, with
                    // 3 rows and 2 checked, checking the third makes selectedCount 3 and switches
                    // the select-all icon to checked.
                    if(!house.isChecked()){ //如果选中
                        selectedCount ++;
                        house.setChecked(true); //设置选中状态
                         if(selectedCount == adapter.getItemCount()){
                             allSelected = true;
                             mImgSelectAll.setBackground(getResources().getDrawable(R.mipmap.ic_checked));
                         }
                    }else{
                        house.setChecked(false); //设置选中状态
                        selectedCount --;
                        allSelected =false;
                        mImgSelectAll.setBackground(getResources().getDrawable(R.mipmap.ic_uncheck));
                    }
                    updateDeleteButton(selectedCount);
                    adapter.notifyDataSetChanged();
                } else {
                    //判断当前状态
                    if(adapter.getData().get(position).getStatus() == 4){ //状态为已出租
                        showToast("该房源已出租，请查找其他心仪房源~"); //不跳转
                    }else{
                        // Only status 1 opens the detail page, passing house id, room id and
                        // price; any status other than 1 and 4 makes the tap do nothing.
                        if(adapter.getData().get(position).getStatus() == 1){
                            HouseDetailWebActivity.start(CollectActivity.this, adapter.getData().get(position).getHouseId(), adapter.getData().get(position).getRoomId(),adapter.getData().get(position).getPrice());
                        }
                    }
                }
            }
        });
        // Refresh reloads page 1 and replaces the rows; load-more requests the next page and
        // appends it, with the choice recorded in refreshing for showCollects.
        mRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshing = true;
                page = 1;
                presenter.loadCollects(page, pageSize);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                refreshing = false;
                page++;
                presenter.loadCollects(page, pageSize);
            }
        });

        // Load-more stays off until showCollects learns from the total count that more pages
        // exist.
        mRefresh.setEnableLoadmore(false);
    }

    @Override
    protected void initData() {
        // Without a network nothing from the extras is shown and no request is made.
        if (!NetworkUtils.isConnected(this)) {
            showNoNetworkState();
            return;
        }
        // Once read, extras is kept for later calls; showEmpty clears it before calling initData
        // again.
        if(getIntent().getExtras() != null){
            extras = getIntent().getExtras();
        }
        if(extras != null){
            // A list passed through start is shown at once, then page 1 is still requested so the
            // server result replaces it.
            CollectEditHouseRes entitys = (CollectEditHouseRes)extras.getSerializable(HOUSE_LIST_KEY);
            if(entitys != null && entitys.getHcList()!=null && entitys.getHcList().size()>0){
                houses = entitys.getHcList();
                showCollects(entitys);
            }
        }
        refreshing = true;
        page = 1;
        presenter.loadCollects(page, pageSize);
    }

    /***
     * 更新界面状态
     */
    public void updateEmptyState() {
        // The edit button is offered only while the adapter holds rows; otherwise the empty view
        // with its find-house link is shown and the button is blanked and disabled.
        if (adapter != null && adapter.getData().size() > 0) {
            statusView.showContent();
            toolbar.setRightText("编辑");
            toolbar.getRightContainer().setClickable(true);
        } else {
            statusView.showEmpty(emptyView, emptyLayoutParams);
            toolbar.setRightText("");
            toolbar.getRightContainer().setClickable(false);
        }
    }

    private void toggleEditMode() {
        // Entering edit mode turns off refresh and load-more so the rows cannot change while they
        // are being selected. Leaving it clears every check and turns refresh back on, and
        // load-more while the pages loaded so far are full.
        editState = editState == MODE_NORMAL ? MODE_EDIT :  MODE_NORMAL; //切换状态编辑模式
        if(editState == MODE_EDIT){
            toolbar.setRightText("取消");
            mCollectionBottomDialog.setVisibility(View.VISIBLE);
            editing = true;
            mRefresh.setEnableLoadmore(false);
            mRefresh.setEnableRefresh(false);
        }else{
            toolbar.setRightText("编辑");
            mCollectionBottomDialog.setVisibility(View.GONE);
            editing = false;
            resetSelection();
            mRefresh.setEnableRefresh(true);
            // For example, with pageSize 10 after page 2, 20 rows turn load-more back on while 17
            // rows keep it off.
            mRefresh.setEnableLoadmore(adapter.getItemCount() >= page * pageSize);
        }
        adapter.setEditMode(editState);
    }

    /**
     * Both ids are wired to this method by the binding class.
     */
    @OnClick({R.id.ll_collect_select_all, R.id.btn_delete})
    protected void onEditClick(View view) {
        switch (view.getId()) {
            case R.id.ll_collect_select_all: // 点击全选图标
                toggleSelectAll();
                break;
            case R.id.btn_delete : //点击删除按钮
                confirmDelete();
                break;
            default:
                break;
        }
    }

    /***
     * 重置选中
     */
    private void resetSelection() {
        // Forcing allSelected to true makes toggleSelectAll take its clearing branch, so every row
        // ends unchecked with selectedCount 0.
        allSelected = true;
        toggleSelectAll();
    }
    /***
     * 选中或取消所有
     */
    private void toggleSelectAll() {
        if(adapter == null)return;
        if(!allSelected){ //需要选中所有
            // Checks every row and sets selectedCount to the row count.
            int size = adapter.getItemCount();
            for(int i=0;i<size;i++){
                CollectEditHouse house = adapter.getData().get(i);
                house.setChecked(true); //设置选中状态
            }
            selectedCount = adapter.getData().size();
            mBtnDelete.setEnabled(true);
            mImgSelectAll.setBackground(getResources().getDrawable(R.mipmap.ic_checked));
            allSelected = true;
        }else{ //取消所有
            int size = adapter.getItemCount();
            for(int i=0;i<size;i++){
                CollectEditHouse house = adapter.getData().get(i);
                house.setChecked(false); //设置取消状态
            }
            selectedCount = 0;
            mBtnDelete.setEnabled(false);
            mImgSelectAll.setBackground(getResources().getDrawable(R.mipmap.ic_uncheck));
            allSelected = false;
        }
        adapter.notifyDataSetChanged();
        // Runs after either branch so the delete button's text color also matches the new count.
        updateDeleteButton(selectedCount);
    }

    /***
     * 确认删除
     */

    private void confirmDelete() {
        // With nothing checked no dialog opens and the button is disabled again.
        if(selectedCount == 0){ //无选中,不提示
            mBtnDelete.setEnabled(false);
            return;
        }
        // The delete request is sent only when the user confirms in the dialog.
        CollectDeleteDialog.open(this, new CollectDeleteDialog.OnConfirmListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                deleteSelected();
                dialog.dismiss();
            }
        }, "请确认是否删除？");
    }

    /***
     * 删除选中内容
     */
    private void deleteSelected() {
        // Joins the ids of checked rows with commas, walking from the last row to the first;
        // checked rows at positions 0 and 2 with ids 5 and 8 give "8,5". The rows stay on screen
        // until showEmpty reports success.
        int count = adapter.getItemCount();
        String ids = "";
        for(int i = count;i>0;i--){
            CollectEditHouse house = adapter.getData().get(i-1);
            if(house.isChecked()){
                if(TextUtils.isEmpty(ids)){
                    ids = "" + house.getId();
                }else{
                    ids = ids + "," + house.getId();
                }
            }
        }
        presenter.deleteCollect(ids);
    }

    /***
     * 删除选中的view
     *
     */
    private void removeSelectedItems() {
        // Walks backwards so removing a row does not shift the positions still to be visited.
        int count = adapter.getItemCount();
        for(int i = count;i>0;i--){
            CollectEditHouse house = adapter.getData().get(i-1);
            if(house.isChecked()){
                adapter.removeData(i-1);
                selectedCount --;
            }
        }
        // Every checked row is gone at this point, so the count is set to zero.
        selectedCount = 0;
        updateDeleteButton(selectedCount);
        if(adapter.getItemCount() == 0){
           mCollectionBottomDialog.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
        // Deletion starts only from edit mode, so this call switches back to normal mode, clearing
        // checks and turning refresh back on.
        toggleEditMode();
    }

    /**
     * Zero disables the button with the dimmed color; any other count enables it with opaque white
     * text.
     */
    private void updateDeleteButton(int count) {
        if(count == 0){
            mBtnDelete.setEnabled(false);
            mBtnDelete.setTextColor(ContextCompat.getColor(this, R.color.color_7C5729));
        }else{
            mBtnDelete.setEnabled(true);
            mBtnDelete.setTextColor(0xFFFFFFFF);
        }
    }

    @Override
    public void onMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void showCollects(CollectEditHouseRes houses) {
        // A response counts as data only with a positive total and a non-empty list; anything else
        // goes to the empty branch.
        if (houses != null && houses.getCount() > 0 && houses.getHcList() != null && houses.getHcList().size() > 0) {
            if (refreshing) {
                mRefresh.finishRefresh();
                adapter.setData(houses.getHcList());
            } else {
                mRefresh.finishLoadmore();
                adapter.addData(houses.getHcList());
            }
            // Load-more turns off once the loaded pages cover the total: with total 25 and
            // pageSize 10, 2.5 is above page 2 so it stays on, but not above page 3. While editing
            // it is never switched on here.
            if ((Double.valueOf(houses.getCount()) / pageSize) <= page) {
                mRefresh.setEnableLoadmore(false);
            } else if (!editing) {
                mRefresh.setEnableLoadmore(true);
            }
            adapter.notifyDataSetChanged();
            updateEmptyState();
        } else {
            LoadingDialog.Dismiss();
            mRefresh.finishRefresh();
            mRefresh.finishLoadmore();
            mRefresh.setEnableLoadmore(false);
            // Only an empty first page clears the list; an empty later page keeps the rows already
            // shown.
            if (page == 1) {
                adapter.clearData();
                adapter.notifyDataSetChanged();
            }
            updateEmptyState();
        }
    }

    /**
     * Called after a successful delete: the checked rows are removed and edit mode is left, then
     * the passed-in list is dropped from the intent and extras so initData reloads page 1 from the
     * server alone.
     */
    @Override
    public void showEmpty() {
        removeSelectedItems();
        showToast("删除成功");
        getIntent().removeExtra(HOUSE_LIST_KEY);
        extras = null;
        initData();
    }

    @Override
    public void showError() {
        mRefresh.finishRefresh();
        mRefresh.finishLoadmore();
    }


    @Override
    protected boolean isTransparentBar() {
        return false;
    }
}
