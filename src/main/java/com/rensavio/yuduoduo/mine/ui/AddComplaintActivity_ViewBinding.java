/*
 * Wires AddComplaintActivity's views and click handling. The constructor looks up each bound view
 * by id under the source view and assigns it to the activity's fields. Clicks on the type row and
 * the submit button are routed to ViewOnClick through DebouncingOnClickListener, which drops rapid
 * repeat taps. unbind clears those fields and listeners, and may run only once per binding.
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

public class AddComplaintActivity_ViewBinding implements Unbinder {
    private AddComplaintActivity target;

    private View complaintTypeView;
    private View uploadComplaintView;

    @UiThread
    public AddComplaintActivity_ViewBinding(AddComplaintActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddComplaintActivity_ViewBinding(final AddComplaintActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the layout or the view has the wrong type, naming the
        // field in the message.
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.add_complaint, "field 'mRecycleView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_upload_complaint, "field 'upLoadComplaint' and method 'ViewOnClick'");
        target.upLoadComplaint = Utils.castView(view, R.id.tv_upload_complaint, "field 'upLoadComplaint'", TextView.class);
        // The view is kept so unbind can remove its listener later.
        uploadComplaintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ViewOnClick(v);
            }
        });
        target.complaintTypeTv = Utils.findRequiredViewAsType(source, R.id.complaint_type_content, "field 'complaintTypeTv'", TextView.class);
        target.mContractMsg = Utils.findRequiredViewAsType(source, R.id.contact_content, "field 'mContractMsg'", TextView.class);
        target.complaintDesc = Utils.findRequiredViewAsType(source, R.id.complaint_description, "field 'complaintDesc'", EditText.class);
        view = Utils.findRequiredView(source, R.id.complaint_type_ll, "method 'ViewOnClick'");
        complaintTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ViewOnClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddComplaintActivity _target = target;
        // A second unbind call throws, because the first call cleared target.
        if (_target == null) throw new IllegalStateException("Bindings already cleared.");

        target = null;

        _target.mRecycleView = null;
        _target.upLoadComplaint = null;
        _target.complaintTypeTv = null;
        _target.mContractMsg = null;
        _target.complaintDesc = null;

        // Removing the listeners drops the references the anonymous listeners hold to the
        // activity.
        uploadComplaintView.setOnClickListener(null);
        uploadComplaintView = null;
        complaintTypeView.setOnClickListener(null);
        complaintTypeView = null;
    }
}
