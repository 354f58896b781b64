/*
 * Assigns the activity's map view, bottom panel and list fields by id from a root view and nulls
 * them again in unbind, which may run only once.
 */
package com.rensavio.yuduoduo.main.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.rensavio.yuduoduo.R;

public class MapCoupleHouseActivity_ViewBinding implements Unbinder {
  private MapCoupleHouseActivity target;

  @UiThread
  public MapCoupleHouseActivity_ViewBinding(MapCoupleHouseActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapCoupleHouseActivity_ViewBinding(MapCoupleHouseActivity target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.house_map_view, "field 'mMapView'", MapView.class);
    target.mLLBottomPop = Utils.findRequiredViewAsType(source, R.id.bottom_content, "field 'mLLBottomPop'", LinearLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.map_bottom_recycle, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapCoupleHouseActivity target = this.target;
    // A second unbind throws, because the first one nulls this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mLLBottomPop = null;
    target.mRecycleView = null;
  }
}
