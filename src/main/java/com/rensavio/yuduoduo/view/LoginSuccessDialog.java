/*
 * Dialog shown after login with coupon text and two buttons, each of which opens another screen,
 * closes the dialog and finishes the host activity. showCouponSuccess ignores a null activity,
 * puts the text under "coupon_information" and shows a new instance. loadData shows that text, or
 * an empty string when the key is missing. The user cannot cancel it, and onDestroy clears the
 * static activity field.
 */
package com.rensavio.yuduoduo.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galvirix.common.base.BaseDialog;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.main.ui.MainActivity;
import com.rensavio.yuduoduo.mine.ui.DiscountCouponActivity;

public class LoginSuccessDialog extends BaseDialog implements View.OnClickListener {

    @Override
    protected void initView(View view) {
        couponTipView = view.findViewById(R.id.tv_coupon_tip);
        TextView findHomes = view.findViewById(R.id.tv_find_homes);
        TextView immediatelyCheck = view.findViewById(R.id.tv_immediately_check);
        findHomes.setOnClickListener(this);
        immediatelyCheck.setOnClickListener(this);

        // Neither a back press nor a touch outside closes it, so the user leaves through the
        // buttons.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    private TextView couponTipView;
    @SuppressLint("StaticFieldLeak")
    private static Activity activity;

    public static void showCouponSuccess(Activity activity, String couponInfo) {
        if (activity == null) {
            return;
        }
        LoginSuccessDialog.activity = activity;
        Bundle bundle = new Bundle();
        bundle.putString("coupon_information", couponInfo);
        new LoginSuccessDialog().show(activity, bundle, "login_success_dialog");
    }

    @Override
    protected void loadData(Bundle arguments) {
        if (arguments != null) {
            String coupon_information = arguments.getString("coupon_information", "");
            couponTipView.setText(coupon_information);
        }
    }

    @Override
    public void onClick(View v) {
        // The fragment's current activity is used; when the fragment is detached it is null and
        // the click is ignored.
        Activity activity = getActivity();
        switch (v.getId()) {
            case R.id.tv_find_homes:
                if (activity == null) {
                    return;
                }
                startActivity(new Intent(activity, MainActivity.class));
                dismiss();
                // Finishing the host after starting the next screen means back does not return to
                // it.
                activity.finish();
                break;
            case R.id.tv_immediately_check:
                if (activity == null) {
                    return;
                }
                startActivity(new Intent(activity, DiscountCouponActivity.class));
                dismiss();
                activity.finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the static field stops it from holding a destroyed activity.
        LoginSuccessDialog.activity = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_dialog_login_success;
    }

    @Override
    protected int setWindowAnimationsStyle() {
        return R.style.dialog_translate_top_anim;
    }

}
