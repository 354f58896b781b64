/*
 * ButterKnife binding for GameInfoActivity. It finds each annotated view under the root and
 * assigns the activity's fields. It attaches debouncing listeners that forward taps on the detail
 * link and the join button to onViewClicked. unbind undoes all of this once.
 */
package com.rensavio.yuduoduo.main.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvirix.common.widget.ItemWithEntry;
import com.rensavio.yuduoduo.R;

public class GameInfoActivity_ViewBinding implements Unbinder {
  private GameInfoActivity target;

  private View toDetailView;

  private View joinGameView;

  @UiThread
  public GameInfoActivity_ViewBinding(GameInfoActivity target) {
    // The window's decor view serves as the search root, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameInfoActivity_ViewBinding(final GameInfoActivity target, View source) {
    this.target = target;

    View view;
    target.game_info_pic = Utils.findRequiredViewAsType(source, R.id.game_info_pic, "field 'game_info_pic'", ImageView.class);
    // This view is both a field and a click target, so it is found once, cast for the field and
    // kept for unbind; a missing id or a wrong type throws.
    view = Utils.findRequiredView(source, R.id.to_game_detail, "field 'to_game_detail' and method 'onViewClicked'");
    target.to_game_detail = Utils.castView(view, R.id.to_game_detail, "field 'to_game_detail'", TextView.class);
    toDetailView = view;
    // Debouncing ignores a repeat tap while the previous one is still being handled, which keeps a
    // double tap from opening two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.game_info_content = Utils.findRequiredViewAsType(source, R.id.game_info_content, "field 'game_info_content'", TextView.class);
    target.game_price = Utils.findRequiredViewAsType(source, R.id.game_price, "field 'game_price'", ItemWithEntry.class);
    target.game_place = Utils.findRequiredViewAsType(source, R.id.game_place, "field 'game_place'", ItemWithEntry.class);
    target.game_time = Utils.findRequiredViewAsType(source, R.id.game_time, "field 'game_time'", ItemWithEntry.class);
    target.game_user_count = Utils.findRequiredViewAsType(source, R.id.game_user_count, "field 'game_user_count'", ItemWithEntry.class);
    target.game_join_count = Utils.findRequiredViewAsType(source, R.id.game_join_count, "field 'game_join_count'", ItemWithEntry.class);
    // Found, cast and kept the same way as the detail link, because it is also both a field and a
    // click target.
    view = Utils.findRequiredView(source, R.id.join_game_tv, "field 'join_game_tv' and method 'onViewClicked'");
    target.join_game_tv = Utils.castView(view, R.id.join_game_tv, "field 'join_game_tv'", TextView.class);
    joinGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameInfoActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.game_info_pic = null;
    target.to_game_detail = null;
    target.game_info_content = null;
    target.game_price = null;
    target.game_place = null;
    target.game_time = null;
    target.game_user_count = null;
    target.game_join_count = null;
    target.join_game_tv = null;

    // Detaching the listeners drops their references to the activity, which nulling the view
    // fields alone would not do.
    toDetailView.setOnClickListener(null);
    toDetailView = null;
    joinGameView.setOnClickListener(null);
    joinGameView = null;
  }
}
