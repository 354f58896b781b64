/*
 * Lists recommended houses. It first shows the list passed in the launching intent, then replaces
 * it with data the presenter delivers on each resume. Opening it resets the recommendation count
 * to zero, recomputes the launcher badge and tells the presenter the recommendations were read.
 * Tapping a row opens the house detail page for that row's house and room.
 */
package com.rensavio.yuduoduo.message.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.galvirix.refresh.SmartRefreshLayout;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.manager.AccountManager;
import com.rensavio.yuduoduo.base.BaseActivity;
import com.rensavio.yuduoduo.base.CommonRecyclerAdapter;
import com.rensavio.yuduoduo.bean.RecomHouseBean;
import com.rensavio.yuduoduo.main.ui.HouseDetailWebActivity;
import com.rensavio.yuduoduo.message.adapter.RecomHouseListAdapter;
import com.rensavio.yuduoduo.message.contract.RecomHouseListContract;
import com.rensavio.yuduoduo.message.model.RecomHouseListModel;
import com.rensavio.yuduoduo.message.presenter.RecomHouseListPresenter;

import java.util.ArrayList;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

public class RecomHouseListActivity
    extends BaseActivity<RecomHouseListPresenter, RecomHouseListModel>
    implements RecomHouseListContract.View {

  /**
   * Bundle key shared by start and loadHouses; both must use the same key for the list to arrive.
   */
  public static String houseListKey = "recom_house_list";

  RecomHouseListAdapter adapter;
  ArrayList<RecomHouseBean> houseList = new ArrayList<>();
  int pageIndex = 0;
  Bundle savedExtras = null;
  @BindView(R.id.complaint_refresh)
  protected SmartRefreshLayout mRefresh;

  @BindView(R.id.complaint_recycler_view)
  RecyclerView mRecycleView;

  private boolean isFirstLoad = true;

  /**
   * A null context makes this a no-op. The list travels as a parcelable ArrayList, so
   * RecomHouseBean must be parcelable.
   */
  public static void start(Context context, ArrayList<RecomHouseBean> houseList) {
    if (context == null) {
      return;
    }
    Bundle bundle = new Bundle();
    bundle.putParcelableArrayList(houseListKey, houseList);
    Intent intent = new Intent(context, RecomHouseListActivity.class);
    intent.putExtras(bundle);
    context.startActivity(intent);
  }

  @Override
  protected boolean isTransparentBar() {
    return false;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_events_list;
  }

  @Override
  protected void initView() {
    presenter.setViewAndModel(this, model);
    toolbar.setTitleText("推荐房源");
    toolbar.setLeftFinishActivity(this);

    mRecycleView.setLayoutManager(new LinearLayoutManager(this));
    // Starts with no data; loadHouses and showRecommended fill it later.
    adapter =
        new RecomHouseListAdapter(
            this, R.layout.item_recom_house_list, null);

    adapter.setOnItemClickListener(
        new CommonRecyclerAdapter.OnItemClickListener() {

          @Override
          public void onItemClick(RecyclerView.ViewHolder holder, View view, int position) {

            // Reads houseList at click time, so it relies on position matching the list last given
            // to the adapter. The ids are narrowed to int by the casts.
            HouseDetailWebActivity.start(
                RecomHouseListActivity.this,
                (int) houseList.get(position).getHouseId(),
                (int) houseList.get(position).getRoomId(),
                houseList.get(position).getPrice());
          }
        });

    mRecycleView.setAdapter(adapter);

    // Pull-to-refresh and load-more are both disabled; the screen shows one list and reloads it
    // only on resume.
    mRefresh.setEnableRefresh(false);
    mRefresh.setEnableLoadmore(false);
  }

  @Override
  protected void initData() {
    // 更新角标
    AccountManager.getInstance().setRecomHouseCount(0);
    // The launcher badge is the sum of three counts, read after the reset. For example, with 2
    // bills and 1 event pending it shows 3.
    updateAppBadge();

    // Uses the adapter, so it relies on initView having created it first.
    loadHouses();
  }

  private void updateAppBadge() {
    ShortcutBadger.applyCount(
        RecomHouseListActivity.this,
        AccountManager.getInstance().getRecomHouseCount()
            + AccountManager.getInstance().getBillCount()
            + AccountManager.getInstance().getEventsCount());
  }

  private void loadHouses() {
    // Without extras, savedExtras keeps its earlier value, and only a non-null bundle replaces
    // houseList.
    if (getIntent().getExtras() != null) {
      savedExtras = getIntent().getExtras();
    }

    if (savedExtras != null) {
      // From here houseList is the bundle's list, so the click handler and showRecommended work on
      // that instance.
      houseList = savedExtras.getParcelableArrayList(houseListKey);
      adapter.setData(houseList);
    }

    // Runs whether or not a list arrived in the intent.
    presenter.markRecommendRead();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Reloads on every resume, including the first, so the intent's list is only shown until this
    // data arrives.
    presenter.loadRecommended();
  }

  @Override
  public void onMessage(String msg) {}

  @Override
  public void showRecommended(List<RecomHouseBean> List) {
    // A null result keeps the current rows. Otherwise the contents are replaced in place and
    // handed to the adapter again.
    if (List != null) {
      houseList.clear();
      houseList.addAll(List);
      adapter.setData(houseList);
    }
  }
}
