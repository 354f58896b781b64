/*
 * Binds the views of RentalActivity's rental form into its fields and routes their taps to the
 * activity, then undoes both on unbind. The constructor looks up each view by id in the source
 * tree and casts it to the field's type. Five of the views also get a debouncing click listener:
 * four forward to onViewClicked(View) and the sex group forwards to onGenderChoice(). Those five
 * views are kept in private fields so that unbind() can detach their listeners after clearing the
 * activity's fields. A binding is built once and unbound once; a second unbind throws.
 */
package com.rensavio.yuduoduo.main.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvirix.common.view.ContentWithSpaceEditText;
import com.rensavio.yuduoduo.R;

public class RentalActivity_ViewBinding implements Unbinder {
  private RentalActivity target;

  /**
   * These five fields hold only the views that got a click listener, so unbind() can remove those
   * listeners later.
   */
  private View viewPhotoPositive;

  private View viewPhotoNegative;

  private View viewCompanion;

  private View viewSexGroup;

  private View viewSubmit;

  @UiThread
  public RentalActivity_ViewBinding(RentalActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentalActivity_ViewBinding(final RentalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the quoted field if the id is absent
    // or the view is of another type.
    target.mHouseAddressTv = Utils.findRequiredViewAsType(source, R.id.rental_house_title, "field 'mHouseAddressTv'", TextView.class);
    target.mRentalHouseType = Utils.findRequiredViewAsType(source, R.id.rental_house_type, "field 'mRentalHouseType'", TextView.class);
    target.mRrentalPrice = Utils.findRequiredViewAsType(source, R.id.rental_price, "field 'mRrentalPrice'", TextView.class);
    target.mTenantName = Utils.findRequiredViewAsType(source, R.id.tenant_name, "field 'mTenantName'", EditText.class);
    target.mTenantPhone = Utils.findRequiredViewAsType(source, R.id.tenant_phone, "field 'mTenantPhone'", TextView.class);
    target.mTenantRegistrationSex = Utils.findRequiredViewAsType(source, R.id.tenant_sex, "field 'mTenantRegistrationSex'", TextView.class);
    target.mTenantIdCardType = Utils.findRequiredViewAsType(source, R.id.tenant_id_card_type, "field 'mTenantIdCardType'", TextView.class);
    target.mCardNumber = Utils.findRequiredViewAsType(source, R.id.tenant_card_number, "field 'mCardNumber'", ContentWithSpaceEditText.class);
    // The submit button and both photo views are fields and click targets, so each is found once,
    // cast for the field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.Id_photo_positive, "field 'mPhotoPositive' and method 'onViewClicked'");
    target.mPhotoPositive = Utils.castView(view, R.id.Id_photo_positive, "field 'mPhotoPositive'", ImageView.class);
    viewPhotoPositive = view;
    // Butterknife's debouncing listener drops taps that come while an earlier bound click is still
    // being handled, so quick double taps reach the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The photo, submit and companion taps share one handler, which must tell them apart by
        // v's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.Id_photo_negative, "field 'mPhotoNegative' and method 'onViewClicked'");
    target.mPhotoNegative = Utils.castView(view, R.id.Id_photo_negative, "field 'mPhotoNegative'", ImageView.class);
    viewPhotoNegative = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLeaseBeginningDate = Utils.findRequiredViewAsType(source, R.id.lease_beginning_date, "field 'mLeaseBeginningDate'", TextView.class);
    target.mLeaseTerminationDate = Utils.findRequiredViewAsType(source, R.id.lease_end_date, "field 'mLeaseTerminationDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tenant_registration_submit, "field 'mBtTenantRegistration' and method 'onViewClicked'");
    target.mBtTenantRegistration = Utils.castView(view, R.id.tenant_registration_submit, "field 'mBtTenantRegistration'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rental_companion_recy, "field 'mRecycleView'", RecyclerView.class);
    // The sex group is only a click target with no field, and its handler takes no view argument.
    view = Utils.findRequiredView(source, R.id.tenant_registration_sex_group, "method 'onGenderChoice'");
    viewSexGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGenderChoice();
      }
    });
    view = Utils.findRequiredView(source, R.id.rental_companion, "method 'onViewClicked'");
    viewCompanion = view;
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
    RentalActivity target = this.target;
    // Nulling target first makes a repeated unbind() hit this guard instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHouseAddressTv = null;
    target.mRentalHouseType = null;
    target.mRrentalPrice = null;
    target.mTenantName = null;
    target.mTenantPhone = null;
    target.mTenantRegistrationSex = null;
    target.mTenantIdCardType = null;
    target.mCardNumber = null;
    target.mPhotoPositive = null;
    target.mPhotoNegative = null;
    target.mLeaseBeginningDate = null;
    target.mLeaseTerminationDate = null;
    target.mBtTenantRegistration = null;
    target.mRecycleView = null;

    // Each listener is removed before its reference is dropped, so a view that outlives the
    // binding no longer calls into the activity.
    viewPhotoPositive.setOnClickListener(null);
    viewPhotoPositive = null;
    viewPhotoNegative.setOnClickListener(null);
    viewPhotoNegative = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewSexGroup.setOnClickListener(null);
    viewSexGroup = null;
    viewCompanion.setOnClickListener(null);
    viewCompanion = null;
  }
}
