/*
 * Shows one cleaning appointment, passed in as a Parcelable extra, and either collects a new
 * rating for it or shows the saved rating. initView reads the extra and sets up the photo grid.
 * initData then picks the mode from isEvaluate(): an editable form with five stars preselected, or
 * a read-only form while the presenter loads the saved detail into showEvaluateDetail. The star
 * score, anonymity flag and picked photo paths are kept in fields, and the submit click hands them
 * to the presenter. onEvaluateSuccess locks the form and reloads the detail, and onBackPressed
 * then reports result code 1 to the caller.
 */
package com.rensavio.yuduoduo.mine.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.galvirix.common.widget.RecyclerViewDivider;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.PhotoBaseActivity;
import com.rensavio.yuduoduo.bean.AppointmentCleanBean;
import com.rensavio.yuduoduo.bean.AppointmentCleanEvaluationDetailBean;
import com.rensavio.yuduoduo.bean.EvaluationBean;
import com.rensavio.yuduoduo.mine.support.PhotoPicker;
import com.rensavio.yuduoduo.mine.adapter.ComplaintDetailAdapter;
import com.rensavio.yuduoduo.mine.adapter.SelectPicAdapter;
import com.rensavio.yuduoduo.mine.contract.AppointmentCleanEvaluationContract;
import com.rensavio.yuduoduo.mine.model.AppointmentCleanEvaluationModel;
import com.rensavio.yuduoduo.mine.presenter.AppointmentCleanEvaluationPresenter;
import com.rensavio.yuduoduo.view.RatingBar;

import java.util.ArrayList;
import java.util.List;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

/**
 * 预约保洁评价
 */
public class AppointmentCleanEvaluationActivity
        extends PhotoBaseActivity<AppointmentCleanEvaluationPresenter, AppointmentCleanEvaluationModel>
        implements AppointmentCleanEvaluationContract.View, org.devio.takephoto.app.TakePhoto.TakeResultListener, org.devio.takephoto.permission.InvokeListener {
    /**
     * Key for the Parcelable extra; start() writes it and initView() reads it back, so both must
     * use this same string.
     */
    public static final String EXTRA_APPOINTMENT_CLEAN_DATA = "appointmentCleanDataBean";

    @BindView(R.id.sv_clean_evaluation_content)
    ScrollView sv_clean_evaluation_content;
    @BindView(R.id.tv_clean_evaluation_house_address)
    TextView tv_clean_evaluation_house_address;
    @BindView(R.id.tv_clean_evaluation_name)
    TextView tv_clean_evaluation_name;
    @BindView(R.id.tv_clean_evaluation_title)
    TextView tv_clean_evaluation_title;
    @BindView(R.id.tv_clean_evaluation_anonymity)
    TextView tv_clean_evaluation_anonymity;
    @BindView(R.id.rb_clean_evaluation_star)
    RatingBar rb_clean_evaluation_star;
    @BindView(R.id.tv_clean_evaluation_tag)
    TextView tv_clean_evaluation_tag;
    @BindView(R.id.et_clean_input_evaluate)
    EditText et_clean_input_evaluate;
    @BindView(R.id.bt_clean_submit_evaluate)
    TextView bt_clean_submit_evaluate;
    @BindView(R.id.rv_clean_evaluation_img_add)
    RecyclerView rv_clean_evaluation_img_add;
    @BindView(R.id.rv_clean_evaluation_img_show)
    RecyclerView rv_clean_evaluation_img_show;

    protected SelectPicAdapter picAdapter;

    private AppointmentCleanBean.DataBean cleanBean;
    private boolean evaluated;//是否有评论保存

    /**
     * Launches with request code 0; the caller receives result code 1 from onBackPressed only if
     * an evaluation was submitted during this visit.
     */
    public static void start(Activity activity, AppointmentCleanBean.DataBean bean) {
        Intent intent = new Intent(activity, AppointmentCleanEvaluationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_APPOINTMENT_CLEAN_DATA, bean);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appointment_clean_evaluation;
    }

    @Override
    protected boolean isTransparentBar() {
        return false;
    }

    @Override
    protected void initView() {
        // Wires the presenter before any presenter call, including the ones made from initData().
        presenter.setViewAndModel(this, model);

        toolbar.setTitleText(getString(R.string.appointment_clean_evaluation));
        toolbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // cleanBean stays null if the extra is missing; initData() then hides the whole
                // content.
                cleanBean = bundle.getParcelable(EXTRA_APPOINTMENT_CLEAN_DATA);
            }
        }

        // Picked photos show four per row; the adapter is given the same imagePaths list that
        // addPhotoPaths appends to.
        rv_clean_evaluation_img_add.setLayoutManager(new GridLayoutManager(this, 4));
        rv_clean_evaluation_img_add.setNestedScrollingEnabled(false);//使RecyclerView的滚动交由其父容器处理
        rv_clean_evaluation_img_add.addItemDecoration(
                new RecyclerViewDivider(this, 1,
                        R.dimen.margin_size_10, R.color.white));
        picAdapter = new SelectPicAdapter(this, imagePaths);
        rv_clean_evaluation_img_add.setAdapter(picAdapter);
        picAdapter.setListener(new SelectPicAdapter.OnPicActionListener() {
            @Override
            public void onDeleteClick(int position) {
                // Deleting a picture frees one slot for the next pick, so the count grows back
                // toward 8.
                maxImageCount++;
            }

            @Override
            public void onAddClick() {
                // Asks the picker for at most the remaining slots; the chosen images come back
                // through takeSuccess.
                PhotoPicker.getInstance().pickMultiple(getTakePhoto(), maxImageCount);
            }
        });

        initListeners();
    }

    /**
     * Switches between an editable and a read-only form. Editable resets the rating to 5 stars
     * with its tag. Read-only keeps the current stars but blocks clicks and typing and hides the
     * anonymity toggle and submit button. The input box itself is not hidden here;
     * showEvaluateDetail decides that from the saved content.
     */
    private void setEvaluable(boolean evaluable) {
        if (evaluable) {
            rb_clean_evaluation_star.setStar(5f);
            updateTagByStar(5);
            rb_clean_evaluation_star.setmClickable(true);
            et_clean_input_evaluate.setEnabled(true);
            tv_clean_evaluation_anonymity.setVisibility(View.VISIBLE);
            et_clean_input_evaluate.setVisibility(View.VISIBLE);
            bt_clean_submit_evaluate.setVisibility(View.VISIBLE);
            bt_clean_submit_evaluate.setText(R.string.submit_evaluate);
            tv_clean_evaluation_title.setText("请对我的服务作评价");
        } else {
            rb_clean_evaluation_star.setmClickable(false);
            et_clean_input_evaluate.setEnabled(false);
            tv_clean_evaluation_anonymity.setVisibility(View.GONE);
            bt_clean_submit_evaluate.setVisibility(View.GONE);
            tv_clean_evaluation_title.setText(R.string.service_satisfaction);
        }
    }

    private void initListeners() {
        // AnonymityState holds the toggle's on/off state, while anonymityFlag holds the value sent
        // on submit. The start is not anonymous with flag 2; one click switches to anonymous with
        // the checked icon and flag 1, and a second click goes back to flag 2.
        final AnonymityState state = new AnonymityState();
        tv_clean_evaluation_anonymity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean anonymous = state.isAnonymous();
                if (anonymous) {
                    Drawable drawableLeft = ContextCompat.getDrawable(
                            com.rensavio.yuduoduo.mine.ui.AppointmentCleanEvaluationActivity.this, R.mipmap.icon_un_anonymity);
                    if (drawableLeft != null) {
                        // setCompoundDrawables draws with the bounds already set on the drawable,
                        // so they are set to its minimum size first.
                        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                        tv_clean_evaluation_anonymity.setCompoundDrawables(drawableLeft, null, null, null);
                    }
                    anonymityFlag = 2;
                } else {
                    Drawable drawableLeft = ContextCompat.getDrawable(
                            com.rensavio.yuduoduo.mine.ui.AppointmentCleanEvaluationActivity.this, R.mipmap.ic_checked);
                    if (drawableLeft != null) {
                        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                        tv_clean_evaluation_anonymity.setCompoundDrawables(drawableLeft, null, null, null);
                    }
                    anonymityFlag = 1;
                }
                state.setAnonymous(!anonymous);
            }
        });

        rb_clean_evaluation_star.setOnRatingChangeListener(new com.rensavio.yuduoduo.view.RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(float RatingCount) {
                // The float rating is cut to a whole number, e.g. 3.5 becomes 3, so the tag and
                // the submitted score use whole stars.
                starScore = (int) RatingCount;
                updateTagByStar(starScore);
            }
        });
    }

    /**
     * Maps 1 to 5 stars to a tag label and an input hint: 1 to 3 stars get the suggestion hint, 4
     * and 5 get the praise hint. Any other value, such as 0, leaves tag and hint as they were. The
     * tag text is what submit later sends as the label name.
     */
    private void updateTagByStar(int score) {
        switch (score) {
            case 1:
                tv_clean_evaluation_tag.setText(R.string.tsukkomi);
                et_clean_input_evaluate.setHint(R.string.suggestion_will_better);
                break;
            case 2:
                tv_clean_evaluation_tag.setText(R.string.range);
                et_clean_input_evaluate.setHint(R.string.suggestion_will_better);
                break;
            case 3:
                tv_clean_evaluation_tag.setText(R.string.general);
                et_clean_input_evaluate.setHint(R.string.suggestion_will_better);
                break;
            case 4:
                tv_clean_evaluation_tag.setText(R.string.satisfaction);
                et_clean_input_evaluate.setHint(R.string.give_a_pat);
                break;
            case 5:
                tv_clean_evaluation_tag.setText(R.string.super_praise);
                et_clean_input_evaluate.setHint(R.string.give_a_pat);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        if (cleanBean != null) {
            if (!cleanBean.isEvaluate()) {
                setEvaluable(true);
            } else {
                setEvaluable(false);
                // Appending "" turns the numeric id into the String the presenter takes.
                presenter.loadEvaluationDetail(cleanBean.getId() + "");
            }
            sv_clean_evaluation_content.setVisibility(View.VISIBLE);

            tv_clean_evaluation_house_address.setText(cleanBean.getAddressFull());
            ViewTreeObserver viewTreeObserver = tv_clean_evaluation_house_address.getViewTreeObserver();
            if (viewTreeObserver != null) {
                // The view's width is only known after layout, so the text is measured in a
                // global-layout callback. The callback removes itself on its first call, so it
                // runs once.
                viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        tv_clean_evaluation_house_address.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        TextPaint paint = tv_clean_evaluation_house_address.getPaint();
                        paint.setTextSize(tv_clean_evaluation_house_address.getTextSize());
                        int contentSize = (int) paint.measureText(tv_clean_evaluation_house_address.getText().toString());
                        // If the address in one line would be wider than the view, it wraps, and
                        // 12dp and 18dp margins are set. Otherwise the view gets a fixed height of
                        // 50dp.
                        if (contentSize > tv_clean_evaluation_house_address.getWidth()) {
                            DeviceUtils.setViewMargins(tv_clean_evaluation_house_address,
                                    DeviceUtils.dp2px(com.rensavio.yuduoduo.mine.ui.AppointmentCleanEvaluationActivity.this, 12f),
                                    DeviceUtils.dp2px(com.rensavio.yuduoduo.mine.ui.AppointmentCleanEvaluationActivity.this, 18f),
                                    DeviceUtils.dp2px(com.rensavio.yuduoduo.mine.ui.AppointmentCleanEvaluationActivity.this, 12f),
                                    DeviceUtils.dp2px(com.rensavio.yuduoduo.mine.ui.AppointmentCleanEvaluationActivity.this, 18f)
                            );
                        } else {
                            tv_clean_evaluation_house_address.setHeight(DeviceUtils.dp2px(com.rensavio.yuduoduo.mine.ui.AppointmentCleanEvaluationActivity.this, 50f));
                        }
                    }
                });
            }

            tv_clean_evaluation_name.setText(cleanBean.getCleanTypeName());
        } else {
            sv_clean_evaluation_content.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.bt_clean_submit_evaluate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_clean_submit_evaluate://提交评论按钮点击事件
                if (cleanBean == null) {
                    return;
                }
                String evaluation = et_clean_input_evaluate.getText().toString();
                // The label sent is whatever tag text updateTagByStar last set, so it always
                // matches the stars on screen.
                String labelName = tv_clean_evaluation_tag.getText().toString();//评论标签
                List<String> picPaths = new ArrayList<>();
                // Photo paths come from the adapter's data; if there were no adapter, an empty
                // list would be sent.
                if (picAdapter != null) {
                    picPaths = picAdapter.getData();
                }
                // Arguments go in the presenter's order, with an empty string third. Score and
                // anonymity go as strings, e.g. "4" and "1".
                presenter.submitEvaluationWithImages(cleanBean.getContractId() + "",
                        cleanBean.getAddressFull(),
                        "",
                        cleanBean.getCleanTypeName(),
                        starScore + "",
                        labelName,
                        evaluation,
                        anonymityFlag + "",
                        cleanBean.getId() + "",//工单ID
                        picPaths);

                break;
            default:
                break;
        }
    }

    @Override
    public void onEvaluateSuccess(EvaluationBean bean) {
        // Remembered so that leaving the screen returns result code 1.
        evaluated = true;
        setEvaluable(false);
        showToast("感谢您的评价～");
        if (cleanBean != null) {
            presenter.loadEvaluationDetail(cleanBean.getId() + "");
        }
    }

    @Override
    public void showEvaluateDetail(AppointmentCleanEvaluationDetailBean bean) {
        if (bean == null) {
            return;
        }

        // With saved images, the add grid is replaced by a four-column display grid; with none,
        // both grids are hidden.
        if (bean.getImageList() != null && bean.getImageList().size() > 0) {
            rv_clean_evaluation_img_add.setVisibility(View.GONE);
            rv_clean_evaluation_img_show.setVisibility(View.VISIBLE);
            rv_clean_evaluation_img_show.setLayoutManager(new GridLayoutManager(this, 4));
            rv_clean_evaluation_img_show.setNestedScrollingEnabled(false);//使RecyclerView的滚动交由其父容器处理
            rv_clean_evaluation_img_show.addItemDecoration(
                    new RecyclerViewDivider(this, 1,
                            R.dimen.margin_size_10, R.color.white));

            rv_clean_evaluation_img_show.setAdapter(new ComplaintDetailAdapter(
                    this, R.layout.item_complaint_detail_list, bean.getImageList()));
        } else {
            rv_clean_evaluation_img_add.setVisibility(View.GONE);
            rv_clean_evaluation_img_show.setVisibility(View.GONE);
        }

        // The saved score drives both the stars and the tag, so the read-only tag matches the
        // saved rating.
        rb_clean_evaluation_star.setStar(bean.getScore());
        updateTagByStar(bean.getScore());
        if (TextUtils.isEmpty(bean.getEvaluationContent())) {
            et_clean_input_evaluate.setVisibility(View.GONE);
        } else {
            // The saved text is wrapped by the str_format_evaluate format; the box was already
            // disabled by setEvaluable(false), so it only displays.
            et_clean_input_evaluate.setText(String.format(getString(R.string.str_format_evaluate),
                    bean.getEvaluationContent()));
            et_clean_input_evaluate.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 添加图片路径（显示在适配器的数据集合中）
     */
    private void addPhotoPaths(ArrayList<TImage> images) {
        // Appends each image's compressed path, then recomputes the free slots from the total. For
        // example, 3 existing plus 2 new paths leaves 8 - 5 = 3. The adapter update runs through
        // runOnUiThread, so it happens on the main thread whichever thread delivers the result.
        for (int i = 0; i < images.size(); i++) {
            imagePaths.add(images.get(i).getCompressPath());
        }
        maxImageCount = 8 - imagePaths.size();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                picAdapter.setData(imagePaths);
            }
        });
    }

    /**
     * Nothing extra is done when loading finishes.
     */
    @Override
    public void onLoadFinished() {

    }

    @Override
    public void takeSuccess(TResult result) {
        addPhotoPaths(result.getImages());
    }

    /**
     * A failed pick changes nothing; the grid and the free-slot count stay as they were.
     */
    @Override
    public void takeFail(TResult result, String msg) {

    }

    /**
     * 预约保洁评价是否匿名类
     */
    public class AnonymityState {
        /**
         * Starts false, which matches the starting anonymityFlag of 2.
         */
        private boolean anonymous;

        public boolean isAnonymous() {
            return anonymous;
        }

        public void setAnonymous(boolean anonymous) {
            this.anonymous = anonymous;
        }
    }

    /**
     * Defaults match the starting UI: 5 stars as setEvaluable(true) preselects, flag 2 for not
     * anonymous, and 8 free photo slots.
     */
    private int starScore = 5;
    private int anonymityFlag = 2;
    private List<String> imagePaths = new ArrayList<>();
    private int maxImageCount = 8;

    @Override
    public void onBackPressed() {
        // Result code 1 is set only after a successful submit; otherwise no result is set before
        // finish().
        if (evaluated) {
            setResult(1);
        }
        finish();
    }

    /**
     * Messages from the presenter are ignored on this screen.
     */
    @Override
    public void onMessage(String message) {
    }
}
