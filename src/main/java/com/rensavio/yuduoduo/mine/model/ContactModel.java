/*
 * Fetches the contact list through getContactList, always sending the fixed string "1" as its
 * second argument, so callers cannot choose that value.
 */
package com.rensavio.yuduoduo.mine.model;

import android.content.Context;

import com.rensavio.yuduoduo.bean.ContactBean;
import com.rensavio.yuduoduo.mine.contract.ContactContract;
import com.rensavio.yuduoduo.network.HttpRequest;
import com.rensavio.yuduoduo.network.OnRequestCallback;

import java.util.List;

public class ContactModel implements ContactContract.Model {

    @Override
    public void requestContacts(Context ctx, OnRequestCallback<List<ContactBean>> callback) {
        HttpRequest.getDefault().getContactList(ctx, "1", callback);
    }
}
