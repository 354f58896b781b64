/*
 * Connects POISearchActivity to its layout. The constructor finds the search box and the list and
 * stores them in the activity's fields, and it sends back_img clicks to the activity's onClick
 * through a debouncing listener. unbind clears those fields and the listener.
 */
package com.rensavio.yuduoduo.main.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensavio.yuduoduo.R;

public class POISearchActivity_ViewBinding implements Unbinder {
  private POISearchActivity target;

  private View viewBackImg;

  @UiThread
  public POISearchActivity_ViewBinding(POISearchActivity target) {
    // Uses the window's decor view as the root for finding the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public POISearchActivity_ViewBinding(final POISearchActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails if the id is missing or has another view type; the quoted text names the
    // field in that error.
    target.mPoiSearchKey = Utils.findRequiredViewAsType(source, R.id.poi_searchkey, "field 'mPoiSearchKey'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.poi_recycle, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    viewBackImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    POISearchActivity target = this.target;
    // A second unbind call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPoiSearchKey = null;
    target.mRecyclerView = null;

    viewBackImg.setOnClickListener(null);
    viewBackImg = null;

  }
}
