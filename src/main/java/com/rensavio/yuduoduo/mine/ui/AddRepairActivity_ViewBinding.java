/*
 * Connects AddRepairActivity's view fields to views found under a source view and routes clicks on
 * the four picker rows and the submit button to its ViewOnClick. Each click listener is a
 * DebouncingOnClickListener, which ignores rapid repeated clicks. The clicked views are also kept
 * in fields so unbind can detach their listeners. Unbind nulls the activity's view fields and may
 * be called only once.
 */
package com.rensavio.yuduoduo.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensavio.yuduoduo.R;

public class AddRepairActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private AddRepairActivity target;

    /**
     * Kept only so unbind can remove the click listeners from these views.
     */
    private View upLoadView;
    private View complaintTypeView;
    private View repairAreaView;
    private View repairTypeView;
    private View repairTimeView;

    @UiThread
    public AddRepairActivity_ViewBinding(AddRepairActivity target) {
        // Uses the window's decor view as the source, so the whole screen is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddRepairActivity_ViewBinding(final AddRepairActivity target, View source) {
        this.target = target;

        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.add_complaint, "field 'mRecycleView'", RecyclerView.class);
        // This view is both a field and a click target, so it is fetched untyped first and then
        // cast.
        View view = Utils.findRequiredView(source, R.id.tv_upload_complaint, "field 'upLoadComplaint' and method 'ViewOnClick'");
        target.upLoadComplaint = Utils.castView(view, R.id.tv_upload_complaint, "field 'upLoadComplaint'", TextView.class);

        upLoadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.ViewOnClick(view);
            }
        });
        target.complaintTypeTv = Utils.findRequiredViewAsType(source, R.id.complaint_type_content, "field 'complaintTypeTv'", TextView.class);
        target.repairTypeSecond = Utils.findRequiredViewAsType(source, R.id.repair_type_area_content, "field 'repairTypeSecond'", TextView.class);
        target.repairTypeThree = Utils.findRequiredViewAsType(source, R.id.repair_type_content, "field 'repairTypeThree'", TextView.class);
        target.mContractMsg = Utils.findRequiredViewAsType(source, R.id.contact_content, "field 'mContractMsg'", TextView.class);
        target.mRepairTime = Utils.findRequiredViewAsType(source, R.id.repair_time, "field 'mRepairTime'", TextView.class);
        target.complaintDesc = Utils.findRequiredViewAsType(source, R.id.complaint_description, "field 'complaintDesc'", EditText.class);
        // The row containers are looked up only for their clicks; no activity field holds them.
        view = Utils.findRequiredView(source, R.id.complaint_type_ll, "method 'ViewOnClick'");
        complaintTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.ViewOnClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.repair_type_area_ll, "method 'ViewOnClick'");
        repairAreaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.ViewOnClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.repair_type_ll, "method 'ViewOnClick'");
        repairTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.ViewOnClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.repair_time_ll, "method 'ViewOnClick'");
        repairTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.ViewOnClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddRepairActivity target = this.target;
        // A second unbind throws instead of repeating the cleanup.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Drops the activity's references to its views.
        target.mRecycleView = null;
        target.upLoadComplaint = null;
        target.complaintTypeTv = null;
        target.repairTypeSecond = null;
        target.repairTypeThree = null;
        target.mContractMsg = null;
        target.mRepairTime = null;
        target.complaintDesc = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity.
        upLoadView.setOnClickListener(null);
        upLoadView = null;
        complaintTypeView.setOnClickListener(null);
        complaintTypeView = null;
        repairAreaView.setOnClickListener(null);
        repairAreaView = null;
        repairTypeView.setOnClickListener(null);
        repairTypeView = null;
        repairTimeView.setOnClickListener(null);
        repairTimeView = null;
    }
}
