/*
 * Collects a user's sign-up for one fishing game and hands it to the presenter. launch puts the
 * game id in the intent extras and starts the screen for a result with request code 0, and
 * initData reads the id back. initView wires the presenter, fills the phone and avatar from the
 * account, styles the required-field labels and builds the sex and birth-date pickers. Those
 * pickers write their choices into text views and sexCode. Tapping the join view copies the form
 * into fields and calls submitApply; on success the screen sets result 10001 and finishes so the
 * caller can refresh.
 */
package com.rensavio.yuduoduo.main.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvirix.common.widget.CircleImageView;
import com.galvirix.common.widget.timepickerview.OptionsPickerView;
import com.galvirix.common.widget.timepickerview.TimePickerView;
import com.galvirix.common.widget.timepickerview.listener.CustomListener;
import com.galvirix.imageloader.ImageLoaderUtils;
import com.galvirix.imageloader.RequestPresets;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.manager.AccountManager;
import com.rensavio.yuduoduo.base.BaseActivity;
import com.rensavio.yuduoduo.main.contract.GameApplyContract;
import com.rensavio.yuduoduo.main.model.GameApplyModel;
import com.rensavio.yuduoduo.main.presenter.GameApplyPresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * @Describe 钓鱼比赛-》提交报名
 */
public class GameApplyActivity extends BaseActivity<GameApplyPresenter, GameApplyModel> implements GameApplyContract.View {

    /**
     * Result code that GameInfoActivity.onActivityResult checks together with request code 0
     * before it reloads the game.
     */
    public static final int RESULT_APPLY = 10001;
    /**
     * Extra key for the game id; GameInfoActivity uses the same key string in its own launch.
     */
    private static String EXTRA_GAME = "game_active";
    @BindView(R.id.game_apply_img)
    CircleImageView game_apply_img;
    @BindView(R.id.game_apply_phone)
    TextView game_apply_phone;
    @BindView(R.id.game_apply_name)
    EditText game_apply_name;
    @BindView(R.id.game_apply_sex_tv)
    TextView game_apply_sex_tv;
    @BindView(R.id.game_apply_born_tv)
    TextView game_apply_born_tv;
    @BindView(R.id.game_apply_wchat)
    EditText game_apply_wchat;
    @BindView(R.id.game_apply_join_reson)
    EditText game_apply_join_reson;
    @BindView(R.id.must_name)
    TextView must_name;
    @BindView(R.id.must_sex)
    TextView must_sex;
    @BindView(R.id.must_born)
    TextView must_born;
    @BindView(R.id.must_wechat)
    TextView must_wechat;
    /**
     * Snapshot of the form, taken on each join tap and used only to build the submitApply call.
     */
    private String name;
    private String phone;
    private String wechat;
    private String born;
    private String reason;

    private Bundle bundle;
    /**
     * Stays null when the intent has no extras, and becomes -1 when the extras lack the key.
     */
    private Long gameId;
    private OptionsPickerView sexPicker;
    private ArrayList<String> sexOptions = new ArrayList<>();
    /**
     * Sex code sent to the presenter: 1 after the first option is picked, 0 after the second, and
     * 0 if the user never picks.
     */
    private int sexCode = 0;
    private TimePickerView timePicker;

    /**
     * A null context is ignored. Request code 0 is what GameInfoActivity matches in
     * onActivityResult, so the two must stay in step.
     */
    public static void launch(Activity context, Long gameId) {
        if (context == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putLong(EXTRA_GAME, gameId);
        Intent intent = new Intent(context, GameApplyActivity.class);
        intent.putExtras(bundle);
        context.startActivityForResult(intent, 0);
    }

    @Override
    protected void initView() {
        // The presenter must have its view and model before onViewClicked can call submitApply.
        presenter.setViewAndModel(this, model);
        toolbar.setTitleText("报名");
        toolbar.setLeftFinishActivity(this);
        toolbar.setSplitLineVisibile(false);
        // The phone comes from the logged-in account and is read back from this view on submit,
        // not typed into the form.
        game_apply_phone.setText(AccountManager.getInstance().getPhone());
        ImageLoaderUtils.load(game_apply_img, AccountManager.getInstance().getAvatarUrl(), RequestPresets.createSourceOptions(R.mipmap.icon_default_avatar, R.mipmap.icon_default_avatar));
        initMustLabels();
        initSexPicker();
        initBornPicker();
    }

    /**
     * The first character of each label is the asterisk, which setMustLabel colors apart from the
     * rest of the text.
     */
    private void initMustLabels() {
        setMustLabel(must_name, "*姓名");
        setMustLabel(must_sex, "*性别");
        setMustLabel(must_born, "*出生年月");
        setMustLabel(must_wechat, "*微信号");
    }

    private void initSexPicker() {
        // Index 0 and index 1 must exist before the picker is used, because the select callback
        // indexes into this list.
        sexOptions.add("男");
        sexOptions.add("女");
        // Picker index 0 maps to sexCode 1 and any other index maps to 0, so reordering sexOptions
        // changes the code that is submitted.
        sexPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = sexOptions.get(options1);
                game_apply_sex_tv.setText(tx);
                if (options1 == 0)
                    sexCode = 1;
                else
                    sexCode = 0;
            }
        })
                .setLayoutRes(R.layout.pickerview_new_options, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        // These handlers use the sexPicker field, which build() has assigned
                        // before any button can be tapped.
                        Button btnSubmit = (Button) v.findViewById(R.id.btnSubmit);
                        Button btnCancel = (Button) v.findViewById(R.id.btnCancel);
                        // Only the submit button calls returnData; cancel just dismisses the
                        // picker.
                        btnSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                sexPicker.returnData();
                                sexPicker.dismiss();
                            }
                        });
                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                sexPicker.dismiss();
                            }
                        });
                    }
                })
                .build();
        // The option list is attached after build, using the two entries added above.
        sexPicker.setPicker(sexOptions);
    }

    private void initBornPicker() {
        Calendar selectedDate = Calendar.getInstance();
        // Calendar months are zero-based, so this is 1 January 1990, the wheel's starting
        // position.
        selectedDate.set(1990, 0, 1);
        Calendar startDate = Calendar.getInstance();
        startDate.set(1950, 0, 1);
        // The end of the range is the current date, so the range runs from 1 January 1950 up to
        // today.
        Calendar endDate = Calendar.getInstance();

        //时间选择器 ，自定义布局
        timePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // For example, 5 March 1990 becomes 1990-03-05, and this exact text is what
                // onViewClicked submits as born.
                String time = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date.getTime());
                game_apply_born_tv.setText(time);
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_new_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        Button btnSubmit = (Button) v.findViewById(R.id.btnSubmit);
                        Button btnCancel = (Button) v.findViewById(R.id.btnCancel);
                        // Same button wiring as the sex picker: submit calls returnData and then
                        // dismisses, while cancel only dismisses.
                        btnSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                timePicker.returnData();
                                timePicker.dismiss();
                            }
                        });
                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                timePicker.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLineSpacingMultiplier(2.0f)
                .build();
    }

    @Override
    protected void initData() {
        // Extras are copied only when present; otherwise both bundle and gameId stay null.
        if (getIntent().getExtras() != null) {
            bundle = getIntent().getExtras();
        }
        if (bundle != null)
            gameId = bundle.getLong(EXTRA_GAME, -1);
        // The form is shown at once, because nothing is loaded from the network here.
        showContentState();
    }

    @Override
    protected boolean isTransparentBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_apply;
    }

    @OnClick({R.id.game_apply_sex_ll, R.id.game_apply_born_ll, R.id.game_join_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.game_apply_born_ll:
                if (timePicker != null)
                    timePicker.show();
                break;
            case R.id.game_apply_sex_ll:
                if (sexPicker != null)
                    sexPicker.show();
                break;
            case R.id.game_join_tv:
                // Every value is trimmed, and no field is checked here before the presenter call.
                // Born is whatever text the born view holds, which is the yyyy-MM-dd string once a
                // date has been picked.
                name = game_apply_name.getText().toString().trim();
                phone = game_apply_phone.getText().toString().trim();
                wechat = game_apply_wchat.getText().toString().trim();
                born = game_apply_born_tv.getText().toString().trim();
                reason = game_apply_join_reson.getText().toString().trim();
                if (TextUtils.isEmpty(reason))
                    reason = "";
                // gameId is passed on unchanged, even when it is null or -1.
                presenter.submitApply(gameId, name, sexCode, phone, born, wechat, reason);
            default:
                break;
        }
    }

    @Override
    public void onMessage(String message) {
        showToast(message);
    }

    @Override
    public void showApplySuccess() {
        showToast("报名成功");
        // 10001 equals RESULT_APPLY, the code the launching GameInfoActivity checks before it
        // reloads.
        setResult(10001);
        finish();
    }

    private void setMustLabel(TextView view, String str) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#f32a2a"));
        ForegroundColorSpan blackSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
        // Example: "*姓名" has length 3, so redSpan covers index 0 (the asterisk) and blackSpan
        // covers indexes 1 to 2. This needs str to be at least one character long.
        spannableStringBuilder.setSpan(redSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(blackSpan, 1, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(spannableStringBuilder);
    }
}
