/*
 * Sets a new password by passing the new value and its confirmation to the shared HttpRequest
 * client. The callback gets an EmptyBean, so success carries no payload.
 */
package com.rensavio.yuduoduo.mine.model;

import android.content.Context;

import com.rensavio.yuduoduo.bean.EmptyBean;
import com.rensavio.yuduoduo.mine.contract.SetPasswordContract;
import com.rensavio.yuduoduo.network.HttpRequest;
import com.rensavio.yuduoduo.network.OnRequestCallback;

public class SetPasswordModel  implements SetPasswordContract.Model {
    /**
     * The two values are forwarded without being compared here.
     */
    @Override
    public void requestSetPassword(Context context, String newPassword, String confirmPassword,
                                   OnRequestCallback<EmptyBean> callback) {
        HttpRequest.getDefault().setPassword(context, newPassword, confirmPassword, callback);
    }
}
