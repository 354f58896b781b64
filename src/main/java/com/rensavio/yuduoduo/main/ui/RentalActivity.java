/*
 * Shows a form for a tenant registering for a room. The room passed in by start is read in
 * initData and shown by initUI along with the account phone number, and default lease dates are
 * filled in. Tapping the gender field opens a one-column picker over the presenter's tags. Tapping
 * either ID photo sets isFrontPhoto and opens the photo picker, and takeSuccess then loads the
 * compressed image into the view that flag selects. Companions come back from AddCompanionActivity
 * through onActivityResult and are added to flatmates, which the list adapter shows. Presenter
 * messages close the loading dialog and appear as toasts.
 */
package com.rensavio.yuduoduo.main.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.galvirix.common.utils.A2bigA;
import com.galvirix.common.utils.SoftInputUtils;
import com.galvirix.common.utils.StringUtils;
import com.galvirix.common.view.ContentWithSpaceEditText;
import com.galvirix.common.widget.LoadingDialog;
import com.galvirix.common.widget.RecyclerViewDivider;
import com.galvirix.common.widget.timepickerview.OptionsPickerView;
import com.galvirix.common.widget.timepickerview.lib.WheelView;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.application.AppContext;
import com.rensavio.yuduoduo.manager.AccountManager;
import com.rensavio.yuduoduo.base.PhotoBaseActivity;
import com.rensavio.yuduoduo.bean.FlatmateBean;
import com.rensavio.yuduoduo.bean.HouseDetailBean;
import com.rensavio.yuduoduo.bean.HouseDetailShareBean;
import com.rensavio.yuduoduo.main.adapter.FlatmateListAdapter;
import com.rensavio.yuduoduo.main.contract.RentalContract;
import com.rensavio.yuduoduo.main.model.RentalModel;
import com.rensavio.yuduoduo.main.presenter.RentalPresenter;
import com.rensavio.yuduoduo.mine.support.PhotoPicker;

import java.util.ArrayList;
import java.util.List;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

/**
 *  个人信息提交
 */

public class RentalActivity extends PhotoBaseActivity<RentalPresenter, RentalModel>
        implements RentalContract.View {

    /**
     * 传入房间信息的 key
     */
    private static final String EXTRA_ROOM_DETAIL = "tenant_registration";
    /**
     * 用于startActivityForResult()方法，添加同住人返回的 result_code
     */
    public static final int REQUEST_ADD_COMPANION = 0x0403;

    private static final int REQUEST_PHOTO_NEGATIVE = 0x0400;
    private static final int REQUEST_PHOTO_POSITIVE = 0x0401;
    private static final int REQUEST_CODE_EXTRA = 0x0402;

    @BindView(R.id.rental_house_title)
    protected TextView mHouseAddressTv;       // 住房地址

    @BindView(R.id.rental_house_type)
    protected TextView mRentalHouseType;       // 1：整租 ，其他：合租
    @BindView(R.id.rental_price)
    protected TextView mRrentalPrice;           // 房间租赁价格


    @BindView(R.id.Id_photo_positive)
    protected ImageView mPhotoPositive;

    @BindView(R.id.Id_photo_negative)
    protected ImageView mPhotoNegative;

    @BindView(R.id.tenant_name)
    protected EditText mTenantName;             // 租客姓名

    /**
     * 性别选择
     */
    @BindView(R.id.tenant_sex)
    protected TextView mTenantRegistrationSex;
    /**
     * 证件类型 选择
     */
    @BindView(R.id.tenant_id_card_type)
    protected TextView mTenantIdCardType;
    /**
     * 证件号
     */
    @BindView(R.id.tenant_card_number)
    protected ContentWithSpaceEditText mCardNumber;

    @BindView(R.id.tenant_phone)
    protected TextView mTenantPhone;

    @BindView(R.id.lease_beginning_date)
    protected TextView mLeaseBeginningDate;                //租赁开始日期

    @BindView(R.id.lease_end_date)
    protected TextView mLeaseTerminationDate;                //租赁结束日期

    @BindView(R.id.rental_companion_recy)
    protected RecyclerView mRecycleView;

    /**
     * 提交按钮
     */
    @BindView(R.id.tenant_registration_submit)
    protected TextView mBtTenantRegistration;


    /**
     * 租客性别可选择标签
     */
    private List<String> genderOptions;

    /**
     * 设置点击的是 反面照 还是 正面照
     * <p>
     * 作用：当拍照成功后，需要根据 正反身份证 设置图片显示在哪张 ImageView 上
     */
    private boolean isFrontPhoto = true;

    /**
     * 只是用来跟踪用户 选择的性别
     */
    private int selectedGenderIndex = -1;

    private int isNegative = 1;

    // 如果 intent 传入有值
    private HouseDetailBean.RoomDetailBean roomDetail;

    private int rentalType = 0;    // 也是 租客可以租住的类型（是 整租 还是 合租）

    private int idCardTypeIndex = 0;
    private int companionCount = 0;

    private String frontPhotoUrl;
    private String backPhotoUrl;

    private int leaseYear;
    private int leaseMonth;
    private int leaseDay;

    private LoadingDialog loadingDialog;
    private String userPhone;


    private List<String> genderLeft = new ArrayList<>();
    /**
     * Starts empty and is what initUI writes into the name field.
     */
    private String tenantName = "";
    /**
     * Companions added so far; the adapter is built on this same list and is handed it again after
     * each addition.
     */
    private List<FlatmateBean> flatmates = new ArrayList<>();
    private  FlatmateListAdapter flatmateAdapter;

    private int uploadCount = 0;
    private boolean isUploading = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_renter_info;
    }

    @Override
    protected boolean isTransparentBar() {
        return false;
    }

    @Override
    protected void initView() {

        toolbar.setTitleText("租客信息");
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        toolbar.setLeftFinishActivity(this);

        // Links the presenter to this view and the model, so its replies come back through
        // RentalContract.View methods such as onMessage.
        presenter.setViewAndModel(this, model);


        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.addItemDecoration(new RecyclerViewDivider(
                this, LinearLayoutManager.VERTICAL, R.dimen.line_size, R.color.line_color));
        flatmateAdapter = new FlatmateListAdapter(AppContext.getInstance(), R.layout.item_flatmate_list, flatmates);
        mRecycleView.setAdapter(flatmateAdapter);

    }


    /**
     * Stores the room as a Serializable extra under EXTRA_ROOM_DETAIL, which initData reads back.
     */
    public static void start(Context context, HouseDetailBean.RoomDetailBean roomDetail) {
        Intent intent = new Intent(context, RentalActivity.class);

        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_ROOM_DETAIL, roomDetail);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    protected void initData() {

        // Gender labels come from the presenter; the picker index kept in selectedGenderIndex
        // points into this list.
        genderOptions = presenter.getTags();
        // Without extras, roomDetail, userPhone and the header fields stay unset, but the ID field
        // and lease dates below are still set up.
        if (getIntent() != null && getIntent().getExtras() != null) {
            roomDetail = (HouseDetailBean.RoomDetailBean) getIntent().getSerializableExtra(EXTRA_ROOM_DETAIL);

            // 初始化联系方式
            userPhone = AccountManager.getInstance().getPhone();

            Log.e("租聘类型", "" + rentalType);
            initUI();
        }

        // A transformation method changes only how the card number is displayed, not the text the
        // field holds.
        mCardNumber.setTransformationMethod(new A2bigA());

        // 签约时间段
        String startTime = StringUtils.getStrDate(0, 0, 1, "yyyy-MM-dd");
        String endTime = StringUtils.getStrDate(1, 0, 0, "yyyy-MM-dd");

        mLeaseBeginningDate.setText(startTime);
        mLeaseTerminationDate.setText(endTime);

    }

    /**
     * 填充租客及房间信息
     */
    private void initUI() {

        // The name and phone fields are filled even when roomDetail is null; only the room section
        // is skipped.
        mTenantName.setText(tenantName);
        mTenantPhone.setText(userPhone);


        if (roomDetail != null) {
            if (roomDetail.getTitle() != null) {
                mHouseAddressTv.setText(roomDetail.getTitle());
            }

            // Rent type 1 shows 整租; any other value shows 合租.
            if (roomDetail.getRentType() == 1) {
                mRentalHouseType.setText("整租");
            } else {
                mRentalHouseType.setText("合租");
            }

            /*
             * 价格 单位为元
             */
            double price = roomDetail.getRental();
            // A double is joined to the text as is, so a rental of 2500 shows as 2500.0元.
            mRrentalPrice.setText(price + "元");

        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Only the result code is checked; if the flatmateBean extra is null, nothing is added,
        // but the adapter is still refreshed.
        if (resultCode == REQUEST_ADD_COMPANION) {
            FlatmateBean bean = (FlatmateBean) data.getSerializableExtra("flatmateBean");
            if (bean != null) {
                flatmates.add(bean);
            }
            flatmateAdapter.setData(flatmates);
        }


    }

    /**
     * 租客性别，即男性 或 女性 选择
     */
    @OnClick(R.id.tenant_sex)
    protected void onGenderChoice() {
        // 隐藏软键盘
        SoftInputUtils.hideSoftInput(this);

        // options1 is the chosen row; it sets the field text and is kept in selectedGenderIndex,
        // while cancel leaves both unchanged.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                mTenantRegistrationSex.setText(genderOptions.get(options1));
                selectedGenderIndex = options1;
            }

            @Override
            public void onCancel() {

            }
        })
                .setCancelColor(getResources().getColor(R.color.color_999999))
                .setSubmitColor(getResources().getColor(R.color.color_theme_ffa000))
                .setDividerType(WheelView.DividerType.bg)
                .setDividerColor(getResources().getColor(R.color.color_f5f5f5))
                .setSelectOptions(0)
                .setLineSpacingMultiplier(2.5f)
                .build();

        // Single column: the second and third levels are null.
        pvOptions.setNPicker(genderOptions, null, null);
        pvOptions.show();
    }

    @OnClick({R.id.Id_photo_positive, R.id.Id_photo_negative,R.id.tenant_registration_add_companion,R.id.rental_companion})
    public void onViewClicked(View view) {
        // 隐藏软键盘
        SoftInputUtils.hideSoftInput(this);


        switch (view.getId()) {
            //  证件照 证件图片 正面照
            case R.id.Id_photo_positive:
                // The flag is set before the picker opens because takeSuccess reads it later to
                // pick the target ImageView; the front photo is taken without the crop settings
                // used for the back.
                isFrontPhoto = true;
                PhotoPicker.getInstance()
                        .takePhoto(getTakePhoto());
                break;
            //  证件照图片 反面照，裁剪为 800 * 800
            case R.id.Id_photo_negative:
                isFrontPhoto = false;
                PhotoPicker.getInstance()
                        .takePhotoWithCropSize(getTakePhoto(), 800, 800,
                                false, false, true, true, true);
                break;

            case R.id.rental_companion:
                // The chosen companion comes back through onActivityResult.
                startActivityForResult(new Intent(this, AddCompanionActivity.class) , REQUEST_ADD_COMPANION);
                break;
            default:
                break;
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        // Missing or empty results are ignored, keeping any image already shown.
        if (result == null || result.getImages() == null
                || result.getImages().size() == 0) {
            return;
        }

        showPhotoPreview(result.getImages());
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void showShare(HouseDetailShareBean shareResult) {

    }

    @Override
    public void onMessage(String message) {
        // Closes any open loading dialog first, so it does not stay on screen after the reply.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        showToast(message);
    }


    private void showPhotoPreview(final ArrayList<TImage> photos) {
        // Only the first image is used, and only if it has a compressed path; otherwise nothing
        // changes.
        if (photos.get(0).getCompressPath() == null) {
            return;
        }
        // runOnUiThread runs the load at once when already on the UI thread and otherwise posts it
        // there, as loading into a view requires.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (isFrontPhoto) {
                    Glide.with(RentalActivity.this)
                            .load(photos.get(0).getCompressPath())
                            .into(mPhotoPositive);
                } else {

                    Glide.with(RentalActivity.this)
                            .load(photos.get(0).getCompressPath())
                            .into(mPhotoNegative);

                }

            }


        });
    }


}
