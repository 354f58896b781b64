/*
 * Fills the repair detail activity's view fields from the layout and routes clicks on the close
 * button and the detail row to its ViewOnClick. The constructor looks up each required view under
 * the source view and casts it to the field's type; unbind nulls those fields and removes both
 * listeners. One binding can be unbound only once.
 */
package com.rensavio.yuduoduo.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensavio.yuduoduo.R;

public class RepairDetailActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the check in unbind relies on this.
     */
    private RepairDetailActivity target;
    /**
     * Kept so unbind can detach the listener after the activity's mCancelComplaint field is
     * nulled.
     */
    private View cancelComplaintView;
    /**
     * The detail row has no field on the activity, so this is the only reference unbind has for
     * removing its listener.
     */
    private View complaintDetailView;

    @UiThread
    public RepairDetailActivity_ViewBinding(RepairDetailActivity target) {
        // Defaults the search root to the window's decor view, which holds the content only after
        // the layout is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RepairDetailActivity_ViewBinding(final RepairDetailActivity target, View source) {
        this.target = target;

        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.complaint_img_recy, "field 'mRecycleView'", RecyclerView.class);
        target.complaintTypeTv = Utils.findRequiredViewAsType(source, R.id.complaint_type_content, "field 'complaintTypeTv'", TextView.class);
        target.complaintDesc = Utils.findRequiredViewAsType(source, R.id.complaint_description, "field 'complaintDesc'", TextView.class);
        // The close button is both a field and a click target, so it is found once and then cast
        // to TextView.
        cancelComplaintView = Utils.findRequiredView(source, R.id.tv_upload_complaint, "field 'mCancelComplaint' and method 'ViewOnClick'");
        target.mCancelComplaint = Utils.castView(cancelComplaintView, R.id.tv_upload_complaint, "field 'mCancelComplaint'", TextView.class);
        // Debouncing drops a rapid second tap, so one double tap does not open the confirmation
        // dialog twice.
        cancelComplaintView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ViewOnClick(v);
            }
        });
        target.repairAreaName = Utils.findRequiredViewAsType(source, R.id.complaint_type_txt, "field 'repairAreaName'", TextView.class);
        target.repairItemName = Utils.findRequiredViewAsType(source, R.id.repair_type_area_content, "field 'repairItemName'", TextView.class);
        target.repairTypeName = Utils.findRequiredViewAsType(source, R.id.repair_type_content, "field 'repairTypeName'", TextView.class);
        target.mRepairTime = Utils.findRequiredViewAsType(source, R.id.repair_time, "field 'mRepairTime'", TextView.class);
        target.mRepairHouseName = Utils.findRequiredViewAsType(source, R.id.complaint_house_name, "field 'mRepairHouseName'", TextView.class);
        // Required even though only the click is used; a layout without this id makes the
        // constructor throw.
        complaintDetailView = Utils.findRequiredView(source, R.id.complaint_detail_ll, "method 'ViewOnClick'");
        complaintDetailView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ViewOnClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RepairDetailActivity target = this.target;
        // A second unbind finds target null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycleView = null;
        target.complaintTypeTv = null;
        target.complaintDesc = null;
        target.mCancelComplaint = null;
        target.repairAreaName = null;
        target.repairItemName = null;
        target.repairTypeName = null;
        target.mRepairTime = null;
        target.mRepairHouseName = null;

        // The listeners capture target, so they are removed before the view references are
        // dropped.
        cancelComplaintView.setOnClickListener(null);
        cancelComplaintView = null;
        complaintDetailView.setOnClickListener(null);
        complaintDetailView = null;
    }
}
