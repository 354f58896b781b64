/*
 * Screen that shows the housekeeper and address from a contract passed in the launching Intent,
 * and lets the renter rate the service once. `initView` wires the presenter and reads the
 * contract. `initData` checks the network, then either opens an editable rating form (no
 * evaluation ID yet) or a read-only view and asks the presenter for the stored evaluation. The
 * star bar and anonymity toggle feed `starLevel` and `anonymousFlag`, which `onViewClicked` sends
 * with the contract's fields on submit. The presenter answers through `showEvaluation` after a
 * submit and `showEvaluationDetails` after a load. Both switch the form to read-only.
 */
package com.rensavio.yuduoduo.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvirix.common.utils.DeviceUtils;
import com.galvirix.common.utils.NetworkUtils;
import com.galvirix.common.widget.ServicePhoneDialog;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.BaseActivity;
import com.rensavio.yuduoduo.bean.ContractBean;
import com.rensavio.yuduoduo.bean.EvaluationBean;
import com.rensavio.yuduoduo.bean.EvaluationDetailBean;
import com.rensavio.yuduoduo.mine.contract.MyHousekeeperContract;
import com.rensavio.yuduoduo.mine.model.MyHousekeeperModel;
import com.rensavio.yuduoduo.mine.presenter.MyHousekeeperPresenter;
import com.rensavio.yuduoduo.view.RatingBar;

import java.util.List;

/**
 * Implements the contract's View so the presenter can push results back. The generic parameters
 * tie it to the presenter and model that `BaseActivity` supplies as `presenter` and `model`.
 */
public class MyHousekeeperActivity extends BaseActivity<MyHousekeeperPresenter, MyHousekeeperModel> implements MyHousekeeperContract.View {
    @BindView(R.id.tv_housekeeper_name)
    TextView tvHousekeeperName;
    @BindView(R.id.tv_housekeeper_house_address)
    TextView tvHousekeeperHouseAddress;
    @BindView(R.id.rb_star)
    RatingBar rbStar;
    @BindView(R.id.tv_evaluate_title)
    TextView tvEvaluateTitle;
    @BindView(R.id.tv_anonymity)
    TextView tvAnonymity;
    @BindView(R.id.et_input_evaluate)
    EditText etInputEvaluate;
    @BindView(R.id.tv_evaluate_tag)
    TextView tvEvaluateTag;
    @BindView(R.id.bt_submit_evaluate)
    TextView btSubmitEvaluate;
    @BindView(R.id.sv_my_housekeeper_content)
    ScrollView sv_my_housekeeper_content;
    @BindView(R.id.tv_my_housekeeper_tip)
    TextView tv_my_housekeeper_tip;
    /**
     * Null when the activity was launched without a contract. `initData` then shows only the tip,
     * and both click handlers return early.
     */
    private ContractBean contract;
    /**
     * Kept in step with the star bar by its change listener. It is sent as a decimal string, for
     * example 4 becomes "4".
     */
    private int starLevel = 5;//评分
    /**
     * Toggled by the `tvAnonymity` click listener and sent as "1" or "2" on submit.
     */
    private int anonymousFlag = 2;//是否匿名,1 为匿名，2 为显示昵称

    /**
     * 启动此页面，传递合同
     *
     * @param contract 合同对象
     */
    public static void start(Context cxt, ContractBean contract, boolean isEmpty) {
        Intent intent = new Intent(cxt, MyHousekeeperActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("contractBean", contract);
        bundle.putBoolean("isEmpty", isEmpty);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    @Override
    protected void initView() {
        // Gives the presenter both this view and the model so its load and submit calls can report
        // back through the `show*` methods.
        presenter.setViewAndModel(this, model);
        toolbar.setTitleText(getString(R.string.my_house_keeper));
        toolbar.setLeftFinishActivity(this);

        // Missing extras simply leave `contract` null. Nothing fails here; the null case is
        // handled in `initData`.
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                contract = bundle.getParcelable("contractBean");
            }
        }
        setupListeners();
    }

    /**
     * 设置是否编辑模式
     */
    private void setEvaluateMode(boolean enable) {
        if (enable) {
            //编辑模式
            rbStar.setStar(5f);
            updateEvaluateTag(5);
            rbStar.setmClickable(true);
            etInputEvaluate.setEnabled(true);

            tvAnonymity.setVisibility(View.VISIBLE);
            etInputEvaluate.setVisibility(View.VISIBLE);
            btSubmitEvaluate.setVisibility(View.VISIBLE);
            btSubmitEvaluate.setText(R.string.submit_evaluate);
            tvEvaluateTitle.setText(R.string.please_comment);
        } else {
            rbStar.setmClickable(false);
            etInputEvaluate.setEnabled(false);

            tvAnonymity.setVisibility(View.GONE);
            btSubmitEvaluate.setVisibility(View.GONE);
            tvEvaluateTitle.setText(R.string.service_satisfaction);
        }
    }

    private void setupListeners() {
        // The listener is an anonymous class and can only capture final locals. This mutable
        // holder carries the checked state between clicks, starting unchecked.
        final AnonymityState anonymityState =
                new AnonymityState();
        tvAnonymity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When it was checked, the tap unchecks it and restores the nickname flag 2. When
                // it was unchecked, the tap checks it and sets the anonymous flag 1. The icon is
                // swapped to match.
                boolean isChecked = anonymityState.isChecked();
                if (isChecked) {
                    Drawable drawable =
                            ContextCompat.getDrawable(MyHousekeeperActivity.this, R.mipmap.icon_un_anonymity);
                    if (drawable != null) {
                        // `setCompoundDrawables` draws nothing unless the drawable has bounds, so
                        // they are set to its intrinsic minimum size first.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvAnonymity.setCompoundDrawables(drawable, null, null, null);
                    }
                    anonymousFlag = 2;
                } else {
                    Drawable drawable =
                            ContextCompat.getDrawable(MyHousekeeperActivity.this, R.mipmap.ic_checked);
                    if (drawable != null) {
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvAnonymity.setCompoundDrawables(drawable, null, null, null);
                    }
                    anonymousFlag = 1;
                }
                anonymityState.setChecked(!isChecked);
            }
        });
        rbStar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(float ratingCount) {
                // The float rating is truncated, not rounded. For example, 4.5 becomes 4 and maps
                // to the "satisfaction" tag.
                starLevel = (int) ratingCount;
                updateEvaluateTag(starLevel);
            }
        });
    }

    /**
     * Maps 1–5 stars to a tag text and a hint: 4–5 get one hint, 1–3 another. Any other value, for
     * example 0, leaves both unchanged.
     */
    private void updateEvaluateTag(int star) {
        switch (star) {
            case 5:
                tvEvaluateTag.setText(R.string.super_praise);
                etInputEvaluate.setHint(R.string.give_a_pat);
                break;
            case 4:
                tvEvaluateTag.setText(R.string.satisfaction);
                etInputEvaluate.setHint(R.string.give_a_pat);
                break;
            case 3:
                tvEvaluateTag.setText(R.string.general);
                etInputEvaluate.setHint(R.string.suggestion_will_better);
                break;
            case 2:
                tvEvaluateTag.setText(R.string.range);
                etInputEvaluate.setHint(R.string.suggestion_will_better);
                break;
            case 1:
                tvEvaluateTag.setText(R.string.tsukkomi);
                etInputEvaluate.setHint(R.string.suggestion_will_better);
                break;

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_housekeeper;
    }

    @Override
    protected void initData() {
        // With no network the method returns before looking at the contract, so neither evaluation
        // mode is set and no details are requested.
        if (!NetworkUtils.isConnected(this)) {
            showNoNetworkState();
            return;
        }
        showContentState();
        //判断是否从上一页带入合同数据，为空时不显示内容
        if (null != contract) {

            // An empty evaluation ID means the renter has not rated this contract yet, so the form
            // stays editable.
            if (TextUtils.isEmpty(contract.getRenterEvaluationID())) {
                //还未提交评价，可编辑的界面
                setEvaluateMode(true);

            } else {
                //已经提交评价，不可编辑的界面
                setEvaluateMode(false);

                //拉取评价详情
                presenter.loadEvaluationDetails(contract.getContractId() + "");

            }
            //显示主界面
            tv_my_housekeeper_tip.setVisibility(View.GONE);
            sv_my_housekeeper_content.setVisibility(View.VISIBLE);
            //展示地址
            tvHousekeeperHouseAddress.setText(contract.getAddressFull());
            // The address width is only known after layout, so the spacing decision waits for the
            // next global layout pass.
            final ViewTreeObserver observer = tvHousekeeperHouseAddress.getViewTreeObserver();
            if (null != observer) {
                observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself first, so the adjustment runs once rather
                        // than on every later layout pass.
                        tvHousekeeperHouseAddress.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        TextView desp = tvHousekeeperHouseAddress;
                        TextPaint textPaint = desp.getPaint();
                        textPaint.setTextSize(desp.getTextSize());
                        // The text width is measured in pixels with the view's own paint and size.
                        // For example, 420 px of text in a 300 px-wide view means the address
                        // wraps.
                        int tvLength = (int) textPaint.measureText(desp.getText().toString());
                        //超过一行时，调整间距
                        if (tvLength > desp.getWidth()) {
                            // When the address wraps, it gets 12 dp horizontal and 18 dp vertical
                            // margins. When it fits on one line, the view is fixed to 50 dp high
                            // instead.
                            DeviceUtils.setViewMargins(tvHousekeeperHouseAddress, DeviceUtils.dp2px(MyHousekeeperActivity.this, 12), DeviceUtils.dp2px(MyHousekeeperActivity.this,
                                    18),
                                    DeviceUtils.dp2px(MyHousekeeperActivity.this, 12), DeviceUtils.dp2px(MyHousekeeperActivity.this, 18));
                        } else {
                            tvHousekeeperHouseAddress.setHeight(DeviceUtils.dp2px(MyHousekeeperActivity.this, 50));
                        }
                    }
                });
            }
            //展示管家姓名
            tvHousekeeperName.setText(String.format(getString(R.string.str_fromat_housekeeper_name),
                    contract.getEmployeeName()));

        } else {
            //显示提示
            tv_my_housekeeper_tip.setVisibility(View.VISIBLE);
            sv_my_housekeeper_content.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean isTransparentBar() {
        return false;
    }

    @OnClick({R.id.tv_call_housekeeper, R.id.bt_submit_evaluate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_submit_evaluate:
                // Without a contract there is nothing to submit, so the tap is ignored.
                if (null == contract) {
                    return;
                }
                String evaluateText = etInputEvaluate.getText().toString();
                // The arguments are positional strings: housekeeper phone and name, renter first
                // name and mobile, contract ID, address, the anonymity flag, the star count, and
                // the free text.
                presenter.submitEvaluation(contract.getEmployeePhone(), contract.getEmployeeName(),
                        contract.getFirstName(),
                        contract.getMobilePhone(), contract.getContractId() + "", contract.getAddressFull(),
                        anonymousFlag + "",
                        starLevel + "", evaluateText);
                break;
            case R.id.tv_call_housekeeper:
                if (null == contract) {
                    return;
                }
                // The dialog shows this prompt and receives the number separately, so the text and
                // the number dialled come from the same field.
                String promptString = "请确认是否拨打\n" + contract.getEmployeePhone();
                ServicePhoneDialog.show(this, promptString, contract.getEmployeePhone());
                break;
        }

    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void showEvaluation(EvaluationBean evaluationBean) {
        // Called after a successful submit. It locks the form and then reformats whatever the user
        // typed. An empty comment hides the box entirely.
        setEvaluateMode(false);
        showToast("感谢您的评价～");
        String evaluateText = etInputEvaluate.getText().toString();
        if (TextUtils.isEmpty(evaluateText)) {
            etInputEvaluate.setVisibility(View.GONE);
        } else {
            etInputEvaluate.setVisibility(View.VISIBLE);
            etInputEvaluate.setText(String.format(getString(R.string.str_format_evaluate), evaluateText));
        }
    }

    @Override
    public void showEvaluationDetails(List<EvaluationDetailBean> evaluationDetailBeans) {
        // A null or empty result leaves the read-only form showing its default stars and tag.
        if (null == evaluationDetailBeans || evaluationDetailBeans.size() == 0) {
            return;
        }

        // Only the first detail entry is shown. Any further entries are ignored.
        EvaluationDetailBean evaluationDetailBean = evaluationDetailBeans.get(0);
        if (null == evaluationDetailBean) {
            return;
        }
        // The stored level drives both the bar and the tag text, so a level outside 1–5 moves the
        // bar without changing the tag.
        rbStar.setStar(evaluationDetailBean.getEvaluationLevel());
        updateEvaluateTag(evaluationDetailBean.getEvaluationLevel());
        if (TextUtils.isEmpty(evaluationDetailBean.getRemark())) {
            etInputEvaluate.setVisibility(View.GONE);
        } else {
            etInputEvaluate.setText(String.format(getString(R.string.str_format_evaluate),
                    evaluationDetailBean.getRemark()));
            etInputEvaluate.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 记录匿名选项是否选中
     */
    public class AnonymityState {
        private boolean checked;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

    }
}
