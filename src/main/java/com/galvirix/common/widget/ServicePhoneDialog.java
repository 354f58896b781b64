/*
 * Dialog showing a service number and a second number, with a call button that dials the second
 * one through AppUtils.callPhone and a cancel button. Both buttons dismiss it. show packs both
 * numbers into a Bundle, and loadData reads them back under the same keys, falling back to string
 * resources when one is missing. onResume sets the dialog width to the screen width less 104 dp.
 */
package com.galvirix.common.widget;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galvirix.common.R;
import com.galvirix.common.base.BaseDialog;
import com.galvirix.common.utils.AppUtils;
import com.galvirix.common.utils.DeviceUtils;

public class ServicePhoneDialog extends BaseDialog implements View.OnClickListener {
    private String mServicePhoneStr;
    private String mRealPhoneStr;

    private TextView mServicePhone;
    private TextView mServiceTime;

    private static final String SERVICE_PHONE = "service_phone";
    private static final String REAL_PHONE = "real_phone";

    public static void show(Activity activity, String servicePhone, String realPhone) {
        if (activity == null) {
            return;
        }
        Bundle args = new Bundle();
        // These literals must match SERVICE_PHONE and REAL_PHONE, the keys loadData reads.
        args.putString("service_phone", servicePhone);
        args.putString("real_phone", realPhone);
        new ServicePhoneDialog().show(activity, args, "ServicePhoneDialog");
    }
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_service_phone;
    }

    @Override
    protected void initView(View view) {
        mServicePhone = (TextView) view.findViewById(R.id.dialog_service_phone_tv);
        mServiceTime = (TextView) view.findViewById(R.id.dialog_service_time_tv);
        view.findViewById(R.id.dialog_servicephone_call_btn).setOnClickListener(this);
        view.findViewById(R.id.dialog_servicephone_cancel_btn).setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so the width follows the current screen.
        int width = DeviceUtils.getScreenWidth(getActivity()) - DeviceUtils.dp2px(getActivity(), 104);
        setDialogWidth(width);
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        // With no bundle, the views keep their layout text and mRealPhoneStr stays null.
        if (savedInstanceState == null) {
            return;
        }
        // 获取电话号码
        mServicePhoneStr = savedInstanceState.getString(SERVICE_PHONE) == null ?
                getResources().getString(R.string.online_service_phone) :
                savedInstanceState.getString(SERVICE_PHONE);
        mRealPhoneStr = savedInstanceState.getString(REAL_PHONE) == null ?
                getString(R.string.online_real_phone) :
                savedInstanceState.getString(REAL_PHONE);

        mServicePhone.setText(mServicePhoneStr);
        // The second number is shown in the view named for the service time.
        mServiceTime.setText(mRealPhoneStr);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_servicephone_call_btn) {
            // This dials mRealPhoneStr, not the number shown in mServicePhone.
            AppUtils.callPhone(getActivity(), mRealPhoneStr);
            dismiss();
        } else if (id == R.id.dialog_servicephone_cancel_btn) {
            dismiss();
        }
    }
}
