/*
 * Promotional dialog that shows a banner picture with a close control and a button that leads to
 * login. showBanner ignores a null activity; otherwise it puts the BannerBean into the arguments
 * as a Parcelable under "banner_bean" and shows a new instance. loadData reads the bean back and
 * loads its picture URL into the rounded image view with Glide. Missing arguments, a missing
 * banner or an empty picture URL leave the image view as the layout defines it.
 */
package com.rensavio.yuduoduo.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.galvirix.common.base.BaseDialog;
import com.galvirix.common.widget.roundedimageview.RoundedImageView;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.bean.BannerBean;
import com.rensavio.yuduoduo.mine.ui.LoginActivity;

public class MainDialog extends BaseDialog implements View.OnClickListener {

    private RoundedImageView imageView;

    @Override
    protected void initView(View view) {
        LinearLayout delete = view.findViewById(R.id.dialog_delete);
        imageView = view.findViewById(R.id.home_activity_image);
        ImageView button = view.findViewById(R.id.home_activity_button);

        delete.setOnClickListener(this);
        button.setOnClickListener(this);
    }

    public static void showBanner(Activity activity, BannerBean bannerBean) {
        if (activity == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // A Parcelable in the arguments Bundle lets loadData read the banner back from the
        // dialog's own arguments.
        bundle.putParcelable("banner_bean", bannerBean);
        new MainDialog().show(activity, bundle, "main_dialog");
    }

    @Override
    protected void loadData(Bundle arguments) {
        if (arguments != null) {
            BannerBean banner = arguments.getParcelable("banner_bean");
            // An absent or unreadable banner skips loading, so the dialog shows without a picture.
            if (banner == null) {return;}
            String pic = banner.getPic();
            // TextUtils.isEmpty covers both null and "", so no request is made for either.
            if (!TextUtils.isEmpty(pic)) {
                // The load is tied to this dialog. The image is set on the view only when
                // the load succeeds.
                Glide.with(this)
                        .load(pic)
                        .into(new SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                imageView.setImageDrawable(resource);
                            }
                        });
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The close control only dismisses the dialog; nothing is started.
            case R.id.dialog_delete:
                dismiss();
                break;
            case R.id.home_activity_button:
                // Opens login from the host activity, then closes the dialog. The host activity
                // stays open.
                startActivity(new Intent(getActivity(), LoginActivity.class));
                dismiss();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_dialog_home_activity;
    }

    @Override
    protected int setWindowAnimationsStyle() {
        // Uses the same top translate animation style as LoginSuccessDialog.
        return R.style.dialog_translate_top_anim;
    }

}
