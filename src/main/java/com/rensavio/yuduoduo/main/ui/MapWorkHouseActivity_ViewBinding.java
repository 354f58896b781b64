/*
 * Binds the three views MapWorkHouseActivity needs (the map, the bottom panel and its list) from a
 * root view into the activity's fields, and nulls them again on unbind. No click handlers are
 * attached. A second unbind throws because target is cleared on the first.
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

public class MapWorkHouseActivity_ViewBinding implements Unbinder {
  private MapWorkHouseActivity target;

  @UiThread
  public MapWorkHouseActivity_ViewBinding(MapWorkHouseActivity target) {
    // Uses the window's decor view as the root, so the ids must be in the activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapWorkHouseActivity_ViewBinding(MapWorkHouseActivity target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.house_map_view, "field 'mMapView'", MapView.class);
    target.mLLBottomPop = Utils.findRequiredViewAsType(source, R.id.bottom_content, "field 'mLLBottomPop'", LinearLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.map_bottom_recycle, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapWorkHouseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mLLBottomPop = null;
    target.mRecycleView = null;
  }
}
