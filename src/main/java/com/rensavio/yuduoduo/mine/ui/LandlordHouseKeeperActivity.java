/*
 * Shows a landlord the housekeeper assigned to one contract and lets the landlord rate that
 * housekeeper or see an earlier rating. initView reads the contract from the intent extras.
 * initData then shows either an editable form or a read-only form, depending on whether the
 * contract already carries an evaluation ID. In the read-only case it asks the presenter for the
 * saved evaluation, which comes back through showEvaluationDetails. The star bar listener and the
 * anonymity toggle keep starLevel and anonymityType current, and the submit click sends them with
 * the contract's fields to the presenter; showEvaluation then locks the form.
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
import com.rensavio.yuduoduo.bean.EvaluationBean;
import com.rensavio.yuduoduo.bean.LandlordContractBean;
import com.rensavio.yuduoduo.bean.LandlordHouseKeeperEvaluationDetailBean;
import com.rensavio.yuduoduo.mine.contract.LandlordHousekeeperContract;
import com.rensavio.yuduoduo.mine.model.LandlordHousekeeperModel;
import com.rensavio.yuduoduo.mine.presenter.LandlordHousekeeperPresenter;
import com.rensavio.yuduoduo.view.RatingBar;

import java.util.List;

/**
 * 业主的-我的管家
 */
public class LandlordHouseKeeperActivity extends BaseActivity<LandlordHousekeeperPresenter, LandlordHousekeeperModel>
        implements LandlordHousekeeperContract.View {

    @BindView(R.id.rb_landlord_housekeeper_star)
    RatingBar rb_landlord_housekeeper_star;
    @BindView(R.id.tv_landlord_housekeeper_evaluate_tag)
    TextView tv_landlord_housekeeper_evaluate_tag;
    @BindView(R.id.tv_landlord_call_housekeeper)
    TextView tv_landlord_call_housekeeper;
    @BindView(R.id.bt_landlord_housekeeper_submit_evaluate)
    TextView bt_landlord_housekeeper_submit_evaluate;
    @BindView(R.id.tv_landlord_housekeeper_house_address)
    TextView tv_landlord_housekeeper_house_address;
    @BindView(R.id.et_landlord_housekeeper_input_evaluate)
    EditText et_landlord_housekeeper_input_evaluate;
    @BindView(R.id.tv_landlord_housekeeper_name)
    TextView tv_landlord_housekeeper_name;
    @BindView(R.id.sv_landlord_housekeeper_content)
    ScrollView sv_landlord_housekeeper_content;
    @BindView(R.id.tv_landlord_housekeeper_tip)
    TextView tv_landlord_housekeeper_tip;
    @BindView(R.id.tv_landlord_housekeeper_anonymity)
    TextView tv_landlord_housekeeper_anonymity;
    @BindView(R.id.tv_landlord_housekeeper_evaluate_title)
    TextView tv_landlord_housekeeper_evaluate_title;

    /**
     * Puts the contract into the extras as a parcelable under "contractBean", the key initView
     * reads back, along with a boolean under "isEmpty".
     */
    public static void start(Context context, LandlordContractBean bean, boolean isEmptyHouse) {

        Intent intent = new Intent(context, LandlordHouseKeeperActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("contractBean", bean);
        bundle.putBoolean("isEmpty", isEmptyHouse);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    //合同信息bean
    private LandlordContractBean contractBean;

    @Override
    protected boolean isTransparentBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_landlord_house_keeper;
    }

    @Override
    protected void initView() {
        // The presenter must receive this view and the model before initData sends any request
        // through it.
        presenter.setViewAndModel(this, model);
        toolbar.setTitleText(getString(R.string.my_house_keeper));
        toolbar.setLeftFinishActivity(this);

        // contractBean stays null when the intent or its extras are absent, and initData then
        // shows the tip instead of the content.
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                contractBean = bundle.getParcelable("contractBean");
            }
        }
        setListeners();
    }

    /**
     * 设置状态 有无评价
     *
     * @param enabled 是否可以评价
     */
    private void setEvaluateEnabled(boolean enabled) {

        // When enabled, the form is reset to a fresh five-star rating with its matching tag and
        // hint, and the input, anonymity toggle and submit button are shown. When disabled, only
        // the bar and input are locked and the toggle and button are hidden, so the current stars
        // and text stay for the caller to fill.
        if (enabled) {

            rb_landlord_housekeeper_star.setStar(5);
            showStarTip(5);
            rb_landlord_housekeeper_star.setmClickable(true);
            et_landlord_housekeeper_input_evaluate.setEnabled(true);
            tv_landlord_housekeeper_anonymity.setVisibility(View.VISIBLE);

            et_landlord_housekeeper_input_evaluate.setVisibility(View.VISIBLE);
            bt_landlord_housekeeper_submit_evaluate.setVisibility(View.VISIBLE);
            bt_landlord_housekeeper_submit_evaluate.setText(R.string.submit_evaluate);
            tv_landlord_housekeeper_evaluate_title.setText("请对管家的服务作评价");
        } else {

            rb_landlord_housekeeper_star.setmClickable(false);
            et_landlord_housekeeper_input_evaluate.setEnabled(false);
            tv_landlord_housekeeper_anonymity.setVisibility(View.GONE);
            bt_landlord_housekeeper_submit_evaluate.setVisibility(View.GONE);
            tv_landlord_housekeeper_evaluate_title.setText(R.string.service_satisfaction);
        }
    }

    //1表示匿名， 2表示非匿名
    private int anonymityType = 2;

    /**
     * Wires the two controls whose values the submit click reads: the anonymity toggle writes
     * anonymityType and the star bar writes starLevel.
     */
    private void setListeners() {

        // Holds the toggle's current flag, captured by the click listener below. It starts false,
        // in step with the initial anonymityType of 2.
        final AnonymityState state = new AnonymityState();

        tv_landlord_housekeeper_anonymity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each click flips the state. From false it shows ic_checked and sets
                // anonymityType to 1; from true it shows icon_un_anonymity and sets 2. Two clicks
                // therefore return to the starting state.
                boolean anonymity = state.isAnonymous();
                if (anonymity) {

                    Drawable drawable = ContextCompat.getDrawable(LandlordHouseKeeperActivity.this, R.mipmap.icon_un_anonymity);
                    if (drawable != null) {

                        // setCompoundDrawables draws with the bounds already set on the drawable,
                        // so the bounds are set to its minimum size first.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

                        tv_landlord_housekeeper_anonymity.setCompoundDrawables(drawable, null, null, null);
                    }

                    anonymityType = 2;
                } else {

                    Drawable drawable = ContextCompat.getDrawable(LandlordHouseKeeperActivity.this, R.mipmap.ic_checked);
                    if (drawable != null) {

                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

                        tv_landlord_housekeeper_anonymity.setCompoundDrawables(drawable, null, null, null);
                    }

                    anonymityType = 1;
                }

                // The flag is flipped only after the icon and type are updated, so both branches
                // act on the value from before the click.
                state.setAnonymous(!anonymity);
            }
        });

        rb_landlord_housekeeper_star.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(float ratingCount) {

                //星级评分
                starLevel = (int) ratingCount;

                // The float rating was truncated just above, so 3.7 becomes 3, which gives the
                // general tag and the suggestion_will_better hint.
                showStarTip(starLevel);
            }
        });
    }

    // 星级
    private int starLevel = 5;

    /**
     * 不同星级展示不同提示
     *
     * @param level 星级
     */
    private void showStarTip(int level) {
        // Levels 5 and 4 share the give_a_pat hint, and levels 3 to 1 share
        // suggestion_will_better. Any other value, such as 0, matches no case and leaves the tag
        // and hint unchanged.
        switch (level) {
            case 5:
                tv_landlord_housekeeper_evaluate_tag.setText(R.string.super_praise);
                et_landlord_housekeeper_input_evaluate.setHint(R.string.give_a_pat);
                break;
            case 4:
                tv_landlord_housekeeper_evaluate_tag.setText(R.string.satisfaction);
                et_landlord_housekeeper_input_evaluate.setHint(R.string.give_a_pat);
                break;
            case 3:
                tv_landlord_housekeeper_evaluate_tag.setText(R.string.general);
                et_landlord_housekeeper_input_evaluate.setHint(R.string.suggestion_will_better);
                break;
            case 2:
                tv_landlord_housekeeper_evaluate_tag.setText(R.string.range);
                et_landlord_housekeeper_input_evaluate.setHint(R.string.suggestion_will_better);
                break;
            case 1:
                tv_landlord_housekeeper_evaluate_tag.setText(R.string.tsukkomi);
                et_landlord_housekeeper_input_evaluate.setHint(R.string.suggestion_will_better);
                break;
        }
    }

    @Override
    protected void initData() {

        // Without a connection the method returns after showing the no-network state, and the form
        // is left untouched.
        if (!NetworkUtils.isConnected(this)) {

            showNoNetworkState();
            return;
        }

        showContentState();

        if (contractBean != null) {

            // An empty renterEvaluationID is taken as "no evaluation yet", so the form opens for
            // input. Otherwise the form is locked and the saved rating is requested by contract
            // ID; it arrives in showEvaluationDetails.
            if (TextUtils.isEmpty(contractBean.getRenterEvaluationID())) {

                setEvaluateEnabled(true);
            } else {

                setEvaluateEnabled(false);
                //加载业主对管家的评价
                presenter.loadEvaluationDetails("" + contractBean.getContractId());
            }

            tv_landlord_housekeeper_tip.setVisibility(View.GONE);
            sv_landlord_housekeeper_content.setVisibility(View.VISIBLE);

            tv_landlord_housekeeper_house_address.setText(contractBean.getAddressFull());
            ViewTreeObserver vto = tv_landlord_housekeeper_house_address.getViewTreeObserver();
            if (vto != null) {
                // The view's width is known only after layout, so the measurement waits for a
                // global layout pass.
                vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {

                        // Measures the whole address as one line at the view's text size. If the
                        // text is wider than the view, for example 400 px of text in a 300 px
                        // view, the view gets dp2px(12) margins at the sides and dp2px(18) above
                        // and below. Otherwise its height is fixed at dp2px(50).
                        TextPaint paint = tv_landlord_housekeeper_house_address.getPaint();
                        paint.setTextSize(tv_landlord_housekeeper_house_address.getTextSize());
                        float textLength = paint.measureText(tv_landlord_housekeeper_house_address.getText().toString());
                        int paddingLeftRight = 0;
                        if ((int) textLength > tv_landlord_housekeeper_house_address.getWidth()) {

                            paddingLeftRight = DeviceUtils.dp2px(LandlordHouseKeeperActivity.this, 12);
                            DeviceUtils.setViewMargins(tv_landlord_housekeeper_house_address, paddingLeftRight, DeviceUtils.dp2px(LandlordHouseKeeperActivity.this, 18), paddingLeftRight, DeviceUtils.dp2px(LandlordHouseKeeperActivity.this, 18));
                        } else {

                            tv_landlord_housekeeper_house_address.setHeight(DeviceUtils.dp2px(LandlordHouseKeeperActivity.this, 50));
                        }
                    }
                });
            }

            // str_fromat_housekeeper_name is a format string, and the employee name is filled into
            // it.
            tv_landlord_housekeeper_name.setText(String.format(getString(R.string.str_fromat_housekeeper_name), contractBean.getEmployeeName()));
        } else {

            // With no contract there is nothing to show, so only the tip is visible.
            tv_landlord_housekeeper_tip.setVisibility(View.VISIBLE);
            sv_landlord_housekeeper_content.setVisibility(View.GONE);
        }
    }


    /**
     * The view binding class binds this method to tv_call_housekeeper and bt_submit_evaluate. Both
     * cases return early when no contract was passed.
     */
    @OnClick({R.id.tv_call_housekeeper, R.id.bt_submit_evaluate})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.bt_submit_evaluate:

                if (contractBean == null) {

                    return;
                }

                // Empty text is sent as it is. The rating and anonymity type go as decimal
                // strings, for example "5" and "2" for an untouched form, and the contract ID
                // becomes a string by concatenation.
                String evaluateContent = et_landlord_housekeeper_input_evaluate.getText().toString();

                //提交评价的请求
                presenter.submitEvaluation(contractBean.getEmployeePhone(), contractBean.getEmployeeName(),
                        contractBean.getFirstName(),
                        contractBean.getMobilePhone(), "" + contractBean.getContractId(), contractBean.getAddressFull(),
                        anonymityType + "", starLevel + "", evaluateContent);
                break;

            case R.id.tv_call_housekeeper:
                if (contractBean == null) {
                    return;
                }

                // Both the dialog text and the number to dial come from the contract's employee
                // phone.
                ServicePhoneDialog.show(this, "请确认是否拨打\n" + contractBean.getEmployeePhone(), contractBean.getEmployeePhone());
                break;
        }
    }

    @Override
    public void onMessage(String message) {

    }

    /**
     * Switches to the read-only form and reuses the text still in the input. Empty text hides the
     * input; otherwise the text is rewritten through str_format_evaluate. The stars stay where the
     * user left them.
     */
    @Override
    public void showEvaluation(EvaluationBean evaluationBean) {

        setEvaluateEnabled(false);
        showToast("感谢您的评价～");
        String evaluateContent = et_landlord_housekeeper_input_evaluate.getText().toString();

        if (TextUtils.isEmpty(evaluateContent)) {
            et_landlord_housekeeper_input_evaluate.setVisibility(View.GONE);
        } else {
            et_landlord_housekeeper_input_evaluate.setVisibility(View.VISIBLE);
            et_landlord_housekeeper_input_evaluate.setText(String.format(getString(R.string.str_format_evaluate), evaluateContent));
        }
    }

    @Override
    public void showEvaluationDetails(List<LandlordHouseKeeperEvaluationDetailBean> details) {

        // A null or empty list, or a null first entry, leaves the form as
        // setEvaluateEnabled(false) left it. Only the first entry is ever shown.
        if (details == null || details.size() == 0) {

            return;
        }

        LandlordHouseKeeperEvaluationDetailBean detailBean = details.get(0);

        if (detailBean == null) {

            return;
        }

        // The saved level drives both the stars and the tag and hint, the same way a live rating
        // change would.
        rb_landlord_housekeeper_star.setStar(detailBean.getEvaluationLevel());
        showStarTip(detailBean.getEvaluationLevel());

        if (TextUtils.isEmpty(detailBean.getRemark())) {

            et_landlord_housekeeper_input_evaluate.setVisibility(View.GONE);
        } else {

            et_landlord_housekeeper_input_evaluate.setText(String.format(getString(R.string.str_format_evaluate), detailBean.getRemark()));
            et_landlord_housekeeper_input_evaluate.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Mutable holder for the toggle flag, which the click listener in setListeners reads and
     * flips.
     */
    public class AnonymityState {

        private boolean anonymous;

        public boolean isAnonymous() {
            return anonymous;
        }

        public void setAnonymous(boolean anonymous) {
            this.anonymous = anonymous;
        }

    }

}
