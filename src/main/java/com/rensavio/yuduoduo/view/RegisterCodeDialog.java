/*
 * Shows a picture code that the user must type before an SMS is sent to a phone number. loadData
 * takes the phone from the Bundle and fetches the first picture with optType 0; the refresh button
 * and a rejected code fetch a new one with optType 1. The send button checks the typed text with
 * the server. On success it tells the VerifyListener and closes. The phone field set in loadData
 * is shared by every request, so the Bundle must carry it before any picture or check can target a
 * number.
 */
package com.rensavio.yuduoduo.view;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.galvirix.common.base.BaseDialog;
import com.galvirix.common.utils.BitmapConvertFactory;
import com.galvirix.common.utils.CodeUtils;
import com.galvirix.common.utils.ToastUtils;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.bean.RegisterCodePicBean;
import com.rensavio.yuduoduo.network.HttpRequest;
import com.rensavio.yuduoduo.network.OnRequestCallback;

public class RegisterCodeDialog extends BaseDialog {
    public static final String PHONE_KEY = "phone";
    private String phone;
    private ImageView codeImageView;
    private CodeUtils codeUtils;
    private VerifyListener listener;
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_register_refresh_code;
    }

    @Override
    protected void initView(View inflate) {
        if (codeUtils == null) {
            codeUtils = CodeUtils.getInstance();
        }
        // codeImageView is kept as a field because the picture callback in loadCodePic writes into
        // it after the network call returns.
        codeImageView = inflate.findViewById(R.id.register_dialog_code_img);
        Button btnCodeRefresh = inflate.findViewById(R.id.register_dialog_refresh_btn);
        Button btnSendSms = inflate.findViewById(R.id.register_dialog_send_sms_btn);
        EditText editCode = inflate.findViewById(R.id.register_dialog_getsms_code_edt);
        ImageView ivClose = inflate.findViewById(R.id.iv_register_code_close);
        btnCodeRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadCodePic(1);
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon only clears the typed code and leaves the dialog on screen.
                editCode.setText("");
            }
        });
        btnSendSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is trimmed and lowercased before sending, so " AbC " is checked as "abc"
                // and the match ignores case.
                String code = editCode.getText().toString().trim().toLowerCase();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.show(getActivity(), "请输入图片验证码");
                } else {
                    verifyCode(code);
                }
            }
        });
    }

    public void showRegisterDialog(Activity activity, Bundle data) {
        // A null activity returns quietly, so nothing is shown and loadData never runs.
        if (activity == null) return;
        show(activity, data, "RegisterCodeDialog");
    }

    @Override
    protected void loadData(Bundle data) {
        // Without a Bundle, phone stays null and no picture is loaded.
        if (data != null) {
            phone = data.getString(PHONE_KEY);
            //加载图片
            loadCodePic(0);
        }
    }

    /**
     * 校验图片验证码
     */
    private void verifyCode(final String code) {
        // The request sends the phone taken in loadData together with the typed code.
        HttpRequest.getDefault().vertifyCodePic(getActivity(), phone, code, new OnRequestCallback<String>() {
            @Override
            public void onSuccess(String resultJson) {
                if (listener != null) {
                    // The listener is told before dismiss, and it may be null if setListener was
                    // never called.
                    listener.onVerified();
                }
                dismiss();
            }

            @Override
            public void onError(int code, String exception) {
                // Only error 1201 is handled: it shows a hint and loads a new picture with optType
                // 1. Any other error shows its message and leaves the dialog open.
                if (code == 1201) {
                    ToastUtils.shortCenterToast(getActivity(), "请输入正确的图片验证码");
                    loadCodePic(1);
                } else {
                    ToastUtils.shortCenterToast(getActivity(), exception);
                }
            }
        });
    }

    /**
     * 加载验证码图片
     *
     * @param optType 操作类型： 1 刷新 0 首次加载
     */
    private void loadCodePic(int optType) {
        HttpRequest.getDefault().getCodePic(getActivity(), phone, optType, new OnRequestCallback<RegisterCodePicBean>() {
            @Override
            public void onSuccess(RegisterCodePicBean picBean) {
                // imgBytes is joined with an empty string to make it a String, so a null value
                // turns into the text "null" before decoding.
                if (picBean != null) {
                    //显示图片
                    codeImageView.setImageBitmap(BitmapConvertFactory.decodeBase64ToBitmap(picBean.getImgBytes() + "", null));
                }
            }

            @Override
            public void onError(int code, String msg) {
                // On failure the old picture stays shown and only the message is toasted.
                ToastUtils.shortCenterToast(getActivity(), msg);
            }
        });
    }


    /**
     * The callback runs only after the server accepts the typed code.
     */
    public interface VerifyListener {
        void onVerified();
    }

    public void setListener(VerifyListener listener) {
        this.listener = listener;
    }



}
