/*
 * Collects a companion's name, phone, gender and ID number, checks them on submit, and hands them
 * back to the calling screen as a FlatmateBean result. Gender comes from a wheel picker whose
 * options the presenter supplies. The submit handler validates the fields in a fixed order, stops
 * at the first failure with a message, and only when every check passes sets the result and closes
 * the screen.
 */
package com.rensavio.yuduoduo.main.ui;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvirix.common.utils.A2bigA;
import com.galvirix.common.utils.SoftInputUtils;
import com.galvirix.common.utils.StringUtils;
import com.galvirix.common.view.ContentWithSpaceEditText;
import com.galvirix.common.widget.timepickerview.OptionsPickerView;
import com.galvirix.common.widget.timepickerview.lib.WheelView;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.base.PhotoBaseActivity;
import com.rensavio.yuduoduo.bean.FlatmateBean;
import com.rensavio.yuduoduo.bean.HouseDetailShareBean;
import com.rensavio.yuduoduo.bean.RentalInfoBean;
import com.rensavio.yuduoduo.main.contract.AddCompanionContract;
import com.rensavio.yuduoduo.main.model.AddCompanionModel;
import com.rensavio.yuduoduo.main.presenter.AddCompanionPresenter;

import java.util.List;

/**
 * Description: 添加合租人
 */

public class AddCompanionActivity extends PhotoBaseActivity<AddCompanionPresenter, AddCompanionModel> implements AddCompanionContract.View {
    @BindView(R.id.tenant_registration_submit)
    protected TextView mBtTenantRegistration;
    @BindView(R.id.tenant_name)
    protected EditText mTenantName;
    @BindView(R.id.tenant_phone)
    protected EditText mTenantPhone;
    @BindView(R.id.tenant_sex)
    protected TextView mTenantRegistrationSex;
    @BindView(R.id.tenant_id_card_type)
    protected TextView mTenantIdCardType;
    @BindView(R.id.tenant_card_number)
    protected ContentWithSpaceEditText mCardNumber;

    /**
     * Picker labels, filled from presenter.getTags(); the position picked in this list is also the
     * gender code stored and submitted.
     */
    private List<String> genderOptions;
    /**
     * Stays -1 until the picker confirms a choice; after that it holds the picked position.
     */
    private int selectedGender = -1;
    private String tenantName;
    private String phoneNumber;
    private String idCardNumber;

    private int reservedInt1, reservedInt2, reservedInt3;
    private RentalInfoBean rentalInfo;

    @Override
    protected boolean isTransparentBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_companion;
    }

    @Override
    protected void initView() {
        toolbar.setTitleText("同住人信息");
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        toolbar.setLeftFinishActivity(this);

        // Gives the presenter this view and the model; initData then reads the gender options from
        // that presenter.
        presenter.setViewAndModel(this, model);
        mCardNumber.setTransformationMethod(new A2bigA());

    }

    @Override
    protected void initData() {

        genderOptions = presenter.getTags();

    }

    /**
     * Hides the keyboard so it does not cover the picker, then opens a wheel over genderOptions
     * starting at position 0.
     */
    @OnClick(R.id.tenant_registration_sex_group)
    protected void onGenderChoice() {
        SoftInputUtils.hideSoftInput(this);
        OptionsPickerView genderPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Cancelling leaves the previous label and selectedGender as they were.
                mTenantRegistrationSex.setText(genderOptions.get(options1));
                selectedGender = options1;
            }

            @Override
            public void onCancel() {

            }
        }).setCancelColor(getResources().getColor(R.color.color_999999))
                .setSubmitColor(getResources().getColor(R.color.color_theme_ffa000))
                .setDividerType(WheelView.DividerType.bg)
                .setDividerColor(getResources().getColor(R.color.color_f5f5f5))
                .setSelectOptions(0)
                .setLineSpacingMultiplier(2.5f)
                .build();
        // Only the first column gets data, so the picker shows a single wheel.
        genderPicker.setNPicker(genderOptions, null, null);
        genderPicker.show();
    }


    @OnClick({R.id.tenant_registration_submit})
    public void onViewClicked(View view) {
        SoftInputUtils.hideSoftInput(this);
        switch (view.getId()) {


            case R.id.tenant_registration_submit:
                // Each check below shows a message and returns on failure, so no result is set
                // until all of them pass.
                tenantName = mTenantName.getText().toString().trim();

                if (StringUtils.isEmpty(tenantName)) {
                    showMessage("请输入同住人姓名");
                    return;
                }

                phoneNumber = mTenantPhone.getText().toString().trim();
                if (StringUtils.isEmpty(phoneNumber)) {
                    showMessage("请输入手机号码");
                    return;
                }

                if (StringUtils.isEmpty(phoneNumber)) {
                    showMessage("请输入手机号码");
                    return;
                }


                // Only the length of the trimmed text is checked: "13800000000" passes, and a
                // 10-character entry is rejected.
                if (phoneNumber.length() != 11) {
                    showMessage("请输入正确的手机号码");
                    return;
                }


                if (selectedGender == -1) {
                    showMessage("请选择同住人性别");
                    return;
                }

                // Reads the number with its display spaces removed, so the length checks count
                // real characters only.
                idCardNumber = mCardNumber.getTextWithoutSpace();
                if (StringUtils.isEmpty(idCardNumber)) {
                    showMessage("请输入同住人身份证号码");
                    return;
                }

                // Numbers shorter than 18 characters are rejected outright.
                if (idCardNumber.length() > 17) {
                    // The 17th digit of the ID number encodes the gender by its parity
                    String genderStr = StringUtils.cutString(idCardNumber, 16, 17);
                    // A non-numeric character at that spot skips the gender check. Otherwise an
                    // even digit must go with selectedGender 0 and an odd one with 1: digit 3 with
                    // selectedGender 0 is rejected, and with 1 it passes.
                    if (StringUtils.isInteger(genderStr)) {
                        if ((Integer.valueOf(genderStr) % 2 == 0 && selectedGender == 1)
                                || (Integer.valueOf(genderStr) % 2 != 0 && selectedGender == 0)) {
                            showMessage("请确认性别选择是否有误");
                            return;
                        }
                    }

                } else {
                    showMessage("请确认租客信息是否有误");
                    return;
                }

                // The ID type is always set to 1 here; the fields hold the trimmed and space-free
                // values checked above.
                FlatmateBean flatmateBean = new FlatmateBean();
                flatmateBean.setFirstName(tenantName);
                flatmateBean.setGender(selectedGender);
                flatmateBean.setIdNum(idCardNumber);
                flatmateBean.setIdNumType(1);
                flatmateBean.setMobilePhone(phoneNumber);
                Intent intent = new Intent(AddCompanionActivity.this, RentalActivity.class);
                intent.putExtra("flatmateBean",flatmateBean);
                // The caller gets result code 1027 and reads the bean from the "flatmateBean"
                // extra.
                setResult(1027,intent);

                finish();

                break;
        }
    }

    /**
     * Shows messages the presenter sends through the contract.
     */
    @Override
    public void onMessage(String message) {
        showMessage(message);
    }

    @Override
    public void showDetail(HouseDetailShareBean houseDetailSharedBean) {

    }
}
