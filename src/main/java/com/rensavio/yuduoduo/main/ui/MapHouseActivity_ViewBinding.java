/*
 * Binds MapHouseActivity's views from a root view into its fields and routes clicks on five views
 * to its single onClick method. The constructor looks up each id, casts it to the field's type,
 * keeps the clickable views here and attaches debouncing listeners. unbind then nulls the
 * activity's fields, detaches every listener and drops the kept views, and a second unbind throws.
 */
package com.rensavio.yuduoduo.main.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.rensavio.yuduoduo.R;

public class MapHouseActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  private MapHouseActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the next four fields serve the same
   * purpose for their views.
   */
  private View viewCoupleHouse;

  private View viewWorkHouse;

  private View viewBackToMain;

  private View viewMapSearchAll;

  private View viewMapSearchAllLayout;

  @UiThread
  public MapHouseActivity_ViewBinding(MapHouseActivity target) {
    // With no explicit root, the window's decor view is searched, so every id must be in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapHouseActivity_ViewBinding(final MapHouseActivity target, View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.house_map_view, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.map_search_all, "field 'mMapSerachAllTxt' and method 'onClick'");
    target.mMapSerachAllTxt = Utils.castView(view, R.id.map_search_all, "field 'mMapSerachAllTxt'", TextView.class);
    viewMapSearchAll = view;
    // DebouncingOnClickListener drops clicks that come too quickly after one another. All five
    // views forward to the same target.onClick, which must tell them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_house, "field 'mWorkHouse' and method 'onClick'");
    target.mWorkHouse = Utils.castView(view, R.id.work_house, "field 'mWorkHouse'", TextView.class);
    viewWorkHouse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.couple_house, "field 'mCoupleHouse' and method 'onClick'");
    target.mCoupleHouse = Utils.castView(view, R.id.couple_house, "field 'mCoupleHouse'", TextView.class);
    viewCoupleHouse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mLLBottomPop = Utils.findRequiredViewAsType(source, R.id.bottom_content, "field 'mLLBottomPop'", LinearLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.map_bottom_recycle, "field 'mRecycleView'", RecyclerView.class);
    // back_to_main and ll_map_search_all are bound for clicks only, with no activity field, so
    // only this object keeps a reference to them.
    view = Utils.findRequiredView(source, R.id.back_to_main, "method 'onClick'");
    viewBackToMain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_map_search_all, "method 'onClick'");
    viewMapSearchAllLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MapHouseActivity target = this.target;
    // The target is read into a local and cleared first, so a repeated call fails here instead of
    // touching views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mMapSerachAllTxt = null;
    target.mWorkHouse = null;
    target.mCoupleHouse = null;
    target.mLLBottomPop = null;
    target.mRecycleView = null;

    // Detaching the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    viewMapSearchAll.setOnClickListener(null);
    viewMapSearchAll = null;
    viewWorkHouse.setOnClickListener(null);
    viewWorkHouse = null;
    viewCoupleHouse.setOnClickListener(null);
    viewCoupleHouse = null;
    viewBackToMain.setOnClickListener(null);
    viewBackToMain = null;
    viewMapSearchAllLayout.setOnClickListener(null);
    viewMapSearchAllLayout = null;
  }
}
