/*
 * Fills the activity's RecyclerView field from the view tree and nulls it again on unbind. unbind
 * works once, and a second call throws IllegalStateException.
 */
package com.rensavio.yuduoduo.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensavio.yuduoduo.R;

public class RatingContractListActivity_ViewBinding implements Unbinder {
    private RatingContractListActivity target;

    @UiThread
    public RatingContractListActivity_ViewBinding(RatingContractListActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RatingContractListActivity_ViewBinding(RatingContractListActivity target, View source) {
        this.target = target;

        target.rvRatingContractList = Utils.findRequiredViewAsType(source, R.id.rv_rating_contract_list, "field 'rvRatingContractList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RatingContractListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a repeated unbind fail at the check above.
        this.target = null;

        target.rvRatingContractList = null;
    }
}
