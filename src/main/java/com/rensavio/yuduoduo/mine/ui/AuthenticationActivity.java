/*
 * Identity verification screen with name and ID number inputs. initView connects the presenter,
 * sets up the toolbar and reads an optional RepairBean from the launch Intent. initData only
 * switches to the no-network state when offline, and presenter messages are ignored.
 */
package com.rensavio.yuduoduo.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;

import com.galvirix.common.utils.NetworkUtils;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.BaseActivity;
import com.rensavio.yuduoduo.bean.RepairBean;
import com.rensavio.yuduoduo.mine.contract.AuthenticationContract;
import com.rensavio.yuduoduo.mine.model.AuthenticationModel;
import com.rensavio.yuduoduo.mine.presenter.AuthenticationPresenter;

/**
 * 功能：身份认证
 */

public class AuthenticationActivity extends BaseActivity<AuthenticationPresenter, AuthenticationModel> implements AuthenticationContract.View {

    @BindView(R.id.authen_name_ext)
    protected EditText mAuthenNameExt;//姓名
    @BindView(R.id.authen_idnumber_ext)
    protected EditText mAuthenIDNumberExt;//身份证号
    /**
     * Key that start uses to write the bean and that initView uses to read it back.
     */
    private static String BUNDLE_KEY_CONTACT = "complaint_contact" ;
    private Bundle bundle;
    private RepairBean repairBean;

    public static void start(Context context, RepairBean bean) {
        // With a null context the method returns without starting the screen.
        if (context == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_KEY_CONTACT, bean);

        Intent intent = new Intent(context, AuthenticationActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);

    }


    @Override
    protected void initView() {
        presenter.setViewAndModel(this, model);
        toolbar.setTitleText("身份认证");
        toolbar.setLeftFinishActivity(this);

        // bundle and repairBean stay null when the Intent has no extras.
        if(getIntent().getExtras()!=null){
            bundle = getIntent().getExtras();
        }

        if(bundle!=null){
            // The bean travels as a Serializable, so it is cast back to RepairBean here.
            repairBean = (RepairBean) bundle.getSerializable(BUNDLE_KEY_CONTACT);
        }

    }

    @Override
    protected void initData() {
        if (!NetworkUtils.isConnected(this)) {
            showNoNetworkState();
        }
    }

    @Override
    public void onMessage(String message) {

    }


    @Override
    protected boolean isTransparentBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authentic_ation;
    }
}
