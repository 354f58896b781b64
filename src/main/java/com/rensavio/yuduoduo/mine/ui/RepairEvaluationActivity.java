/*
 * Shows the evaluation screen for one repair order, which arrives as a serialized extra in the
 * launching intent. initData reads that order and picks one of two modes. In the editable mode the
 * user sets stars, a comment, up to eight photos and an anonymity toggle; the listeners keep
 * starLevel, anonymityFlag and imagePaths current. In the read-only mode the presenter loads the
 * stored evaluation into showEvaluationDetail. A successful submit locks the form, reloads the
 * stored detail and sets evaluated, so leaving the screen returns result code 1 to the caller.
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
import com.rensavio.yuduoduo.bean.EvaluationBean;
import com.rensavio.yuduoduo.bean.RepairBean;
import com.rensavio.yuduoduo.bean.RepairEvaluationDetailBean;
import com.rensavio.yuduoduo.mine.support.PhotoPicker;
import com.rensavio.yuduoduo.mine.adapter.ComplaintDetailAdapter;
import com.rensavio.yuduoduo.mine.adapter.SelectPicAdapter;
import com.rensavio.yuduoduo.mine.contract.RepairEvaluationContract;
import com.rensavio.yuduoduo.mine.model.RepairEvaluationModel;
import com.rensavio.yuduoduo.mine.presenter.RepairEvaluationPresenter;
import com.rensavio.yuduoduo.view.RatingBar;

import java.util.ArrayList;
import java.util.List;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

/**
 * 报修评价
 */
public class RepairEvaluationActivity
        extends PhotoBaseActivity
        <RepairEvaluationPresenter, RepairEvaluationModel>
        implements RepairEvaluationContract.View ,
        org.devio.takephoto.app.TakePhoto.TakeResultListener,
        org.devio.takephoto.permission.InvokeListener{

    /**
     * Adapter for the add-photo grid. It is built over imagePaths, and its getData() supplies the
     * image list sent on submit.
     */
    protected SelectPicAdapter selectPicAdapter;
    public static final String REPAIR_BEAN_KEY = "repairBean";
    /**
     * The order being evaluated, filled from the intent extras in initView. When it is null,
     * initData hides the content and a submit click returns at once.
     */
    private RepairBean repairBean;
    //评论的星级
    private int starLevel = 5;

    //是否匿名 1 匿名 2 实名
    private int anonymityFlag = 2;

    /**
     * Set only in onEvaluateSuccess; onBackPressed uses it to decide whether to return result code
     * 1.
     */
    private boolean evaluated;


    /**
     * Uses request code 0, so the caller's onActivityResult gets result code 1 after a successful
     * evaluation. The order travels through putSerializable, so RepairBean must be Serializable.
     */
    public static void start(Activity activity , RepairBean repairBean){
        Intent intent = new Intent(activity,RepairEvaluationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(REPAIR_BEAN_KEY, repairBean);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent,0);
    }


    /**
     * The view fields below are assigned by RepairEvaluationActivity_ViewBinding and set back to
     * null by its unbind, so they hold views only between those two calls.
     */
    @BindView(R.id.sv_repair_evaluation_content)
    ScrollView sv_repair_evaluation_content;

    @BindView(R.id.tv_repair_evaluation_house_address)
    TextView tv_repair_evaluation_house_address;

    @BindView(R.id.tv_repair_evaluation_name)
    TextView tv_repair_evaluation_name;

    @BindView(R.id.tv_repair_evaluation_title)
    TextView tv_repair_evaluation_title;

    @BindView(R.id.tv_repair_evaluation_anonymity)
    TextView tv_repair_evaluation_anonymity;

    @BindView(R.id.rb_repair_evaluation_star)
    RatingBar rb_repair_evaluation_star;

    @BindView(R.id.tv_repair_evaluation_tag)
    TextView tv_repair_evaluation_tag;

    @BindView(R.id.et_input_repair_evaluate)
    EditText et_input_repair_evaluate;

    @BindView(R.id.bt_repair_submit_evaluate)
    TextView bt_repair_submit_evaluate;

    @BindView(R.id.rv_repair_evaluation_img_add)
    RecyclerView rv_repair_evaluation_img_add;

    @BindView(R.id.rv_repair_evaluation_img_show)
    RecyclerView rv_repair_evaluation_img_show;

    /**
     * 实名或匿名 按钮的点击状态
     */
    public class AnonymityState{

        /**
         * Starts false, which matches the default anonymityFlag of 2 (real name); only the
         * anonymity click listener flips it.
         */
        private boolean isAnonymous;

        public boolean isAnonymous(){
            return isAnonymous;
        }

        public void setAnonymous(boolean anonymous){
            isAnonymous = anonymous;
        }
    }


    @Override
    protected boolean isTransparentBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repair_evaluation;
    }

    /**
     * Compressed paths of the picked photos; this same list is handed to selectPicAdapter.
     */
    private List<String> imagePaths = new ArrayList<>();
    /**
     * Upper bound passed to the picker. After each pick it is recomputed as 8 minus the number of
     * stored paths (three photos leave 5), and each delete adds one back.
     */
    private int remainingImageSlots = 8;

    @Override
    protected void initView() {
        // Wires the presenter to this view and its model before any presenter call in initData or
        // on submit.
        presenter.setViewAndModel(this, model);

        toolbar.setTitleText(getString(R.string.title_repair_evaluation));
        toolbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        Intent intent = getIntent();
        if (intent != null){
            Bundle bundle = intent.getExtras();
            if (bundle != null){
                repairBean = (RepairBean) bundle.getSerializable(REPAIR_BEAN_KEY);
            }
        }

        // Four-column grid; nested scrolling is turned off because the grid sits inside the
        // ScrollView.
        rv_repair_evaluation_img_add.setLayoutManager(new GridLayoutManager(this,4));
        rv_repair_evaluation_img_add.setNestedScrollingEnabled(false);
        rv_repair_evaluation_img_add.addItemDecoration(new RecyclerViewDivider(this, 1, R.dimen.margin_size_10, R.color.white));

        selectPicAdapter = new SelectPicAdapter(this,imagePaths);
        rv_repair_evaluation_img_add.setAdapter(selectPicAdapter);
        selectPicAdapter.setListener(new SelectPicAdapter.OnPicActionListener() {
            @Override
            public void onDeleteClick(int position) {
                // A deleted photo frees one slot for the next pick.
                remainingImageSlots++;
            }

            @Override
            public void onAddClick() {
                // Asks for at most remainingImageSlots images; the results come back through
                // takeSuccess.
                PhotoPicker.getInstance()
                        .pickMultiple(getTakePhoto(), remainingImageSlots);
            }
        });

        bindListeners();
    }

    /**
     * 是否可以编辑 评价
     * @param canEdit 能否编辑
     */
    private void setEditable(boolean canEdit){
        // The editable branch resets the stars and tag to 5, matching the default of starLevel.
        // The read-only branch leaves stars, text and tag as they are, so showEvaluationDetail can
        // fill them afterwards.
        if (canEdit){

            rb_repair_evaluation_star.setStar(5);
            showTagForStar(5);

            rb_repair_evaluation_star.setmClickable(true);
            et_input_repair_evaluate.setEnabled(true);
            tv_repair_evaluation_anonymity.setVisibility(View.VISIBLE);
            et_input_repair_evaluate.setVisibility(View.VISIBLE);
            bt_repair_submit_evaluate.setVisibility(View.VISIBLE);
            bt_repair_submit_evaluate.setText(R.string.submit_evaluate);
            tv_repair_evaluation_title.setText("请对我的服务作评价");

        }else{

            // The comment box is disabled but kept visible here; showEvaluationDetail hides it
            // when the stored content is empty.
            rb_repair_evaluation_star.setmClickable(false);
            et_input_repair_evaluate.setEnabled(false);

            tv_repair_evaluation_anonymity.setVisibility(View.GONE);
            bt_repair_submit_evaluate.setVisibility(View.GONE);
            tv_repair_evaluation_title.setText(R.string.service_satisfaction);
        }
    }

    private void bindListeners() {
        // The listener captures a single state object. Each tap reads the old value, sets the icon
        // and flag, then flips the state. For example, the first tap reads false, shows the
        // checked icon, sets anonymityFlag to 1 and stores true.
        final AnonymityState anonymityState = new AnonymityState();

        //选择 "匿名/实名 评价"
        tv_repair_evaluation_anonymity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isAnonymous = anonymityState.isAnonymous();
                if (isAnonymous){
                    Drawable drawable = ContextCompat.getDrawable(RepairEvaluationActivity.this, R.mipmap.icon_un_anonymity);
                    if (drawable != null){
                        // setCompoundDrawables draws only with explicit bounds, so the drawable's
                        // minimum size is applied first.
                        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                        tv_repair_evaluation_anonymity.setCompoundDrawables(drawable,null,null,null);
                    }
                    anonymityFlag = 2;

                }else{
                    Drawable drawable = ContextCompat.getDrawable(RepairEvaluationActivity.this, R.mipmap.ic_checked);
                    if (drawable != null){
                        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                        tv_repair_evaluation_anonymity.setCompoundDrawables(drawable,null,null,null);
                    }

                    anonymityFlag = 1;
                }

                anonymityState.setAnonymous(!isAnonymous);
            }
        });

        rb_repair_evaluation_star.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(float RatingCount) {
                // The float rating is truncated, so 3.5 becomes 3; that int drives both the
                // submitted score and the tag.
                starLevel = (int) RatingCount;
                showTagForStar(starLevel);
            }
        });
    }

    /**
     * Maps stars 1 to 5 to a tag label and an input hint. Stars 1 to 3 use the suggestion hint and
     * 4 to 5 the other hint; any other value leaves both unchanged. The tag text is also what
     * submit sends as the level.
     */
    private void showTagForStar(int starLevel) {
        switch (starLevel) {
            case 1:
                tv_repair_evaluation_tag.setText(R.string.tsukkomi);
                et_input_repair_evaluate.setHint(R.string.suggestion_will_better);
                break;
            case 2:
                tv_repair_evaluation_tag.setText(R.string.range);
                et_input_repair_evaluate.setHint(R.string.suggestion_will_better);
                break;
            case 3:
                tv_repair_evaluation_tag.setText(R.string.general);
                et_input_repair_evaluate.setHint(R.string.suggestion_will_better);
                break;
            case 4:
                tv_repair_evaluation_tag.setText(R.string.satisfaction);
                et_input_repair_evaluate.setHint(R.string.give_a_pat);
                break;
            case 5:
                tv_repair_evaluation_tag.setText(R.string.super_praise);
                et_input_repair_evaluate.setHint(R.string.give_a_pat);
                break;
            default:
                break;

        }

    }

    @Override
    protected void initData() {
        if (repairBean != null) {

            // A pending order gets the editable form. An evaluated one becomes read-only and the
            // stored detail is requested by the order id.
            if (!repairBean.isEvaluate()){
                setEditable(true);
            }else {
                setEditable(false);
                presenter.loadEvaluationDetail("" + repairBean.getId());
            }
            sv_repair_evaluation_content.setVisibility(View.VISIBLE);
            tv_repair_evaluation_house_address.setText(repairBean.getAddressFull());
            // The width is measured only after layout, because getWidth is 0 before then. The
            // listener removes itself first so the check runs once. If the measured text is wider
            // than the view, the text wraps and gets 12/18 dp margins; otherwise the view is fixed
            // at 50 dp high.
            ViewTreeObserver viewTreeObserver = tv_repair_evaluation_house_address.getViewTreeObserver();
            if (viewTreeObserver != null) {
                viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        tv_repair_evaluation_house_address.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        TextPaint tv = tv_repair_evaluation_house_address.getPaint();
                        tv.setTextSize(tv_repair_evaluation_house_address.getTextSize());
                        int textWidth = (int) tv.measureText(tv_repair_evaluation_house_address.getText().toString());
                        boolean isShowTwoLine = textWidth > tv_repair_evaluation_house_address.getWidth();
                        if (isShowTwoLine) {
                            DeviceUtils.setViewMargins(tv_repair_evaluation_house_address,DeviceUtils.dp2px(RepairEvaluationActivity.this, 12), DeviceUtils.dp2px(RepairEvaluationActivity.this, 18), DeviceUtils.dp2px(RepairEvaluationActivity.this, 12), DeviceUtils.dp2px(RepairEvaluationActivity.this, 18));
                        } else {
                            tv_repair_evaluation_house_address.setHeight(DeviceUtils.dp2px(RepairEvaluationActivity.this, 50));
                        }
                    }
                });
            }
            // Joins area, type and item names with hyphens.
            tv_repair_evaluation_name.setText(repairBean.getRepairAreaName() + "-" + repairBean.getRepairTypeName() + "-" + repairBean.getRepairItemName());
        } else {
            sv_repair_evaluation_content.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.bt_repair_submit_evaluate})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.bt_repair_submit_evaluate) {

            if (repairBean == null) {
                return;
            }
            String evaluateDetail = et_input_repair_evaluate.getText().toString();
            // Sends the tag label shown for the current stars, not the number; the number travels
            // separately as starLevel.
            String evaluateLevel = tv_repair_evaluation_tag.getText().toString();
            List<String> imageSrcList = new ArrayList<>();

            // If the adapter is missing, an empty list is sent instead.
            if (selectPicAdapter != null) {
                imageSrcList = selectPicAdapter.getData();
            }
            // Arguments in order: contract id, full address, an empty string, repair type name,
            // star count, tag text, comment, anonymity flag and repair id as strings, then the
            // image paths.
            presenter.submitEvaluationWithImages("" + repairBean.getContractId()
                    , repairBean.getAddressFull()
                    , ""
                    , repairBean.getRepairTypeName()
                    , "" + starLevel
                    , evaluateLevel
                    , evaluateDetail
                    , "" + anonymityFlag
                    , "" + repairBean.getId()
                    , imageSrcList);
        }
    }

    @Override
    public void onEvaluateSuccess(EvaluationBean result) {
        evaluated = true;
        // Locks the form right away, before the stored detail has arrived.
        setEditable(false);
        showToast("感谢您的评价～");
        if (repairBean != null){
            // Reloads the stored evaluation, so the read-only view shows the saved score, text and
            // images.
            presenter.loadEvaluationDetail("" + repairBean.getId());
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEvaluationDetail(RepairEvaluationDetailBean result) {
        if (result == null){
            return;
        }

        // If there are images, the add grid is swapped for a four-column display grid. With no
        // images, both grids are hidden.
        if (result.getImageList() != null && result.getImageList().size() > 0) {
            rv_repair_evaluation_img_add.setVisibility(View.GONE);
            rv_repair_evaluation_img_show.setVisibility(View.VISIBLE);
            rv_repair_evaluation_img_show.setLayoutManager(new GridLayoutManager(this, 4));
            rv_repair_evaluation_img_show.setNestedScrollingEnabled(false);
            rv_repair_evaluation_img_show.addItemDecoration(new RecyclerViewDivider(this, 1, R.dimen.margin_size_10, R.color.white));
            ComplaintDetailAdapter complaintDetailAdapter = new ComplaintDetailAdapter(this, R.layout.item_complaint_detail_list, result.getImageList());
            rv_repair_evaluation_img_show.setAdapter(complaintDetailAdapter);

        } else {
            rv_repair_evaluation_img_add.setVisibility(View.GONE);
            rv_repair_evaluation_img_show.setVisibility(View.GONE);
        }

        // The stored score sets both the stars and the matching tag and hint.
        rb_repair_evaluation_star.setStar(result.getScore());
        showTagForStar(result.getScore());

        if (TextUtils.isEmpty(result.getEvaluationContent())){
            et_input_repair_evaluate.setVisibility(View.GONE);
        }else{
            // The stored content is wrapped in the string-resource format before it is shown.
            et_input_repair_evaluate.setText(String.format(getString(R.string.str_format_evaluate),result.getEvaluationContent()));
            et_input_repair_evaluate.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onMessage(String msg) {

    }

    /**
     * Only result.getImages() is used. Its entries go to addImages.
     */
    @Override
    public void takeSuccess(TResult result) {
        addImages(result.getImages());
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    /**
     * Appends each compressed path, then recomputes the free slots: two stored plus three new
     * makes 5, leaving 3. The adapter update is posted with runOnUiThread, so the view change
     * happens on the main thread wherever the picker calls back.
     */
    private void addImages(final ArrayList<TImage> images) {
        for (int i = 0; i < images.size(); i++) {
            imagePaths.add(images.get(i).getCompressPath());
        }
        remainingImageSlots = 8 - imagePaths.size();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                selectPicAdapter.setData(imagePaths);
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Result code 1 tells the caller that an evaluation was submitted on this screen;
        // otherwise no result is set.
        if (evaluated){
            setResult(1);
        }
        finish();
    }
}
