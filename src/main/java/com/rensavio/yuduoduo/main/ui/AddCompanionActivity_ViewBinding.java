/*
 * Connects AddCompanionActivity's annotated fields and click handlers to the views in its layout,
 * using the ButterKnife runtime. The constructor looks up each view, assigns the fields and
 * attaches click listeners. unbind later clears the fields and listeners, and it may run only
 * once.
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

import com.galvirix.common.view.ContentWithSpaceEditText;
import com.rensavio.yuduoduo.R;

public class AddCompanionActivity_ViewBinding implements Unbinder {
  private AddCompanionActivity target;

  /**
   * Kept so unbind can detach the listener from this view.
   */
  private View viewSubmit;

  private View viewSexGroup;

  @UiThread
  public AddCompanionActivity_ViewBinding(AddCompanionActivity target) {
    // Searches the whole window's decor view, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCompanionActivity_ViewBinding(final AddCompanionActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has a different type.
    target.mTenantName = Utils.findRequiredViewAsType(source, R.id.tenant_name, "field 'mTenantName'", EditText.class);
    target.mTenantPhone = Utils.findRequiredViewAsType(source, R.id.tenant_phone, "field 'mTenantPhone'", EditText.class);
    target.mTenantRegistrationSex = Utils.findRequiredViewAsType(source, R.id.tenant_sex, "field 'mTenantRegistrationSex'", TextView.class);
    target.mTenantIdCardType = Utils.findRequiredViewAsType(source, R.id.tenant_id_card_type, "field 'mTenantIdCardType'", TextView.class);
    target.mCardNumber = Utils.findRequiredViewAsType(source, R.id.tenant_card_number, "field 'mCardNumber'", ContentWithSpaceEditText.class);
    // This view is both a field and a click target, which is why its description names both for
    // error messages.
    view = Utils.findRequiredView(source, R.id.tenant_registration_submit, "field 'mBtTenantRegistration' and method 'onViewClicked'");
    target.mBtTenantRegistration = Utils.castView(view, R.id.tenant_registration_submit, "field 'mBtTenantRegistration'", TextView.class);
    viewSubmit = view;
    // The debouncing listener drops a repeat click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tenant_registration_sex_group, "method 'onGenderChoice'");
    viewSexGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGenderChoice();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCompanionActivity target = this.target;
    // A second call to unbind fails here, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTenantName = null;
    target.mTenantPhone = null;
    target.mTenantRegistrationSex = null;
    target.mTenantIdCardType = null;
    target.mCardNumber = null;
    target.mBtTenantRegistration = null;

    // Removing the listeners stops the anonymous classes from keeping the activity reachable
    // through the views.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewSexGroup.setOnClickListener(null);
    viewSexGroup = null;
  }
}
