/*
 * Connects MineFragment to its inflated layout and back. The constructor finds twelve required
 * views by id in the source tree; five of them are also cast and stored in the fragment's
 * annotated fields. Each of the twelve gets a debouncing click listener that forwards to the
 * fragment's onClick, where the switch on view id picks the action. The views are kept here so
 * unbind can detach the listeners and clear the fragment's fields; unbind must run at most once.
 */
package com.rensavio.yuduoduo.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvirix.common.widget.CircleImageView;
import com.galvirix.common.widget.ItemWithEntry;
import com.rensavio.yuduoduo.R;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment; unbind sets it to null, which is how a second unbind is detected.
     */
    private MineFragment target;

    /**
     * Each of these holds a clicked view so unbind can remove its listener, including views with
     * no field in the fragment.
     */
    private View viewLoginOrRegister;
    private View viewCurrentVersion;
    private View viewMineHead;
    private View viewOnlinePay;
    private View viewLoginOut;
    private View viewMinePhone;
    private View viewLease;
    private View viewCoupon;
    private View viewHousekeeper;
    private View viewPrepare;
    private View viewOnlineRepaire;
    private View viewOnlineComplaint;

    /**
     * Runs on the UI thread while the layout is attached. A missing id makes findRequiredView
     * throw, and its message uses the description string, which names the field and method bound
     * to that id.
     */
    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        // Find, cast into the fragment field, remember, then attach the listener; the same four
        // steps repeat for the other four field-backed views.
        view = Utils.findRequiredView(source, R.id.tv_login_or_register, "field 'tv_login_or_register' and method 'onClick'");
        target.tv_login_or_register = Utils.castView(view, R.id.tv_login_or_register, "field 'tv_login_or_register'", TextView.class);
        viewLoginOrRegister = view;
        // DebouncingOnClickListener ignores a click that comes before the previous one has
        // finished its frame, so a fast double tap doesn't run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_current_version, "field 'mCurrentVersion' and method 'onClick'");
        target.mCurrentVersion = Utils.castView(view, R.id.mine_current_version, "field 'mCurrentVersion'", ItemWithEntry.class);
        viewCurrentVersion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_mine_head, "field 'mMineHeadImg' and method 'onClick'");
        target.mMineHeadImg = Utils.castView(view, R.id.iv_mine_head, "field 'mMineHeadImg'", CircleImageView.class);
        viewMineHead = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_online_pay, "field 'mMineBillCount' and method 'onClick'");
        target.mMineBillCount = Utils.castView(view, R.id.mine_online_pay, "field 'mMineBillCount'", TextView.class);
        viewOnlinePay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_login_out, "field 'mLoginTxt' and method 'onClick'");
        target.mLoginTxt = Utils.castView(view, R.id.mine_login_out, "field 'mLoginTxt'", TextView.class);
        viewLoginOut = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From here on the views only trigger onClick and are not stored in the fragment, so there
        // is no cast step.
        view = Utils.findRequiredView(source, R.id.tv_mine_phone, "method 'onClick'");
        viewMinePhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_lease, "method 'onClick'");
        viewLease = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_coupon, "method 'onClick'");
        viewCoupon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_housekeeper, "method 'onClick'");
        viewHousekeeper = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_prepare, "method 'onClick'");
        viewPrepare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_online_repaire, "method 'onClick'");
        viewOnlineRepaire = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_online_complaint, "method 'onClick'");
        viewOnlineComplaint = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MineFragment target = this.target;
        // The target is read and cleared first, so a second call fails fast instead of touching
        // views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the fragment's view fields so it holds no views after unbinding.
        target.tv_login_or_register = null;
        target.mCurrentVersion = null;
        target.mMineHeadImg = null;
        target.mMineBillCount = null;
        target.mLoginTxt = null;

        // Removing each listener drops its reference back to the fragment, then the view reference
        // itself is released.
        viewLoginOrRegister.setOnClickListener(null);
        viewLoginOrRegister = null;
        viewCurrentVersion.setOnClickListener(null);
        viewCurrentVersion = null;
        viewMineHead.setOnClickListener(null);
        viewMineHead = null;
        viewOnlinePay.setOnClickListener(null);
        viewOnlinePay = null;
        viewLoginOut.setOnClickListener(null);
        viewLoginOut = null;
        viewMinePhone.setOnClickListener(null);
        viewMinePhone = null;
        viewLease.setOnClickListener(null);
        viewLease = null;
        viewCoupon.setOnClickListener(null);
        viewCoupon = null;
        viewHousekeeper.setOnClickListener(null);
        viewHousekeeper = null;
        viewPrepare.setOnClickListener(null);
        viewPrepare = null;
        viewOnlineRepaire.setOnClickListener(null);
        viewOnlineRepaire = null;
        viewOnlineComplaint.setOnClickListener(null);
        viewOnlineComplaint = null;
    }
}
