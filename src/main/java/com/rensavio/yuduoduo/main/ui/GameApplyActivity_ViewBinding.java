/*
 * ButterKnife binding for GameApplyActivity. Its constructor looks up each annotated view under
 * the given root and stores it in the activity's fields. It also hooks the sex row, the born row
 * and the join view to onViewClicked through debouncing listeners. unbind reverses all of this
 * once, nulling the fields and removing the three listeners.
 */
package com.rensavio.yuduoduo.main.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvirix.common.widget.CircleImageView;
import com.rensavio.yuduoduo.R;

public class GameApplyActivity_ViewBinding implements Unbinder {
  private GameApplyActivity target;

  /**
   * The click-target views are kept only so that unbind can detach their listeners.
   */
  private View sexLayoutView;

  private View bornLayoutView;

  private View joinView;

  @UiThread
  public GameApplyActivity_ViewBinding(GameApplyActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameApplyActivity_ViewBinding(final GameApplyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different class, so the layout and the field types must agree.
    target.game_apply_img = Utils.findRequiredViewAsType(source, R.id.game_apply_img, "field 'game_apply_img'", CircleImageView.class);
    target.game_apply_phone = Utils.findRequiredViewAsType(source, R.id.game_apply_phone, "field 'game_apply_phone'", TextView.class);
    target.game_apply_name = Utils.findRequiredViewAsType(source, R.id.game_apply_name, "field 'game_apply_name'", EditText.class);
    target.game_apply_sex_tv = Utils.findRequiredViewAsType(source, R.id.game_apply_sex_tv, "field 'game_apply_sex_tv'", TextView.class);
    target.game_apply_born_tv = Utils.findRequiredViewAsType(source, R.id.game_apply_born_tv, "field 'game_apply_born_tv'", TextView.class);
    target.game_apply_wchat = Utils.findRequiredViewAsType(source, R.id.game_apply_wchat, "field 'game_apply_wchat'", EditText.class);
    target.game_apply_join_reson = Utils.findRequiredViewAsType(source, R.id.game_apply_join_reson, "field 'game_apply_join_reson'", EditText.class);
    target.must_name = Utils.findRequiredViewAsType(source, R.id.must_name, "field 'must_name'", TextView.class);
    target.must_sex = Utils.findRequiredViewAsType(source, R.id.must_sex, "field 'must_sex'", TextView.class);
    target.must_born = Utils.findRequiredViewAsType(source, R.id.must_born, "field 'must_born'", TextView.class);
    target.must_wechat = Utils.findRequiredViewAsType(source, R.id.must_wechat, "field 'must_wechat'", TextView.class);
    // The two rows and the join view are click targets only, not fields, so they are found without
    // a cast.
    view = Utils.findRequiredView(source, R.id.game_apply_sex_ll, "method 'onViewClicked'");
    sexLayoutView = view;
    // ButterKnife's debouncing listener ignores a repeat tap while an earlier one is still being
    // handled, which keeps a double tap on join from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_apply_born_ll, "method 'onViewClicked'");
    bornLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_join_tv, "method 'onViewClicked'");
    joinView = view;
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
    GameApplyActivity target = this.target;
    // A second unbind throws; clearing target first marks this binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.game_apply_img = null;
    target.game_apply_phone = null;
    target.game_apply_name = null;
    target.game_apply_sex_tv = null;
    target.game_apply_born_tv = null;
    target.game_apply_wchat = null;
    target.game_apply_join_reson = null;
    target.must_name = null;
    target.must_sex = null;
    target.must_born = null;
    target.must_wechat = null;

    // Removing the listeners drops their references to the activity, which clearing the fields
    // alone would not do.
    sexLayoutView.setOnClickListener(null);
    sexLayoutView = null;
    bornLayoutView.setOnClickListener(null);
    bornLayoutView = null;
    joinView.setOnClickListener(null);
    joinView = null;
  }
}
