/*
 * Binds GameListActivity's refresh layout and recycler view fields to views looked up by id, and
 * nulls them again on unbind, which may run only once.
 */
package com.rensavio.yuduoduo.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvirix.refresh.SmartRefreshLayout;
import com.rensavio.yuduoduo.R;

/**
 * 我参与的活动
 */
public class GameListActivity_ViewBinding implements Unbinder {
  private GameListActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be
   * set.
   */
  @UiThread
  public GameListActivity_ViewBinding(GameListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameListActivity_ViewBinding(GameListActivity target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.complaint_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.complaint_recycler_view, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameListActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mRecycleView = null;
  }
}
