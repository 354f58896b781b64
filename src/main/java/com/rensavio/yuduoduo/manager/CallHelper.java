package com.rensavio.yuduoduo.manager;

import android.content.Context;

import com.galvirix.common.utils.ToastUtils;
import com.galvirix.ringletter.bean.HouseTrackBean;
import com.galvirix.ringletter.callback.ChatHelper;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.bean.RingLetterBean;
import com.rensavio.yuduoduo.network.HttpRequest;
import com.rensavio.yuduoduo.network.OnRequestCallback;

/**
 * Opens the customer-service chat: fetches the chat account of the user (or of the guest) from the
 * server (API 1060), keeps it in ChatHelper and starts ChatActivity with it.
 */
public class CallHelper {

    private static CallHelper instance;

    public static CallHelper getInstance() {
        if (instance == null) {
            instance = new CallHelper();
        }
        return instance;
    }

    /**
     * @param trackBean the house to send as a card, or an empty one
     * @param agent     the agent to schedule the chat to, or null for the queue
     */
    public void startConsult(final Context context, final HouseTrackBean trackBean, final String agent) {
        HttpRequest.getDefault().getRingLetter(context, new OnRequestCallback<RingLetterBean>() {
            @Override
            public void onSuccess(RingLetterBean result) {
                AccountManager account = AccountManager.getInstance();
                ChatHelper.getInstance().saveAccount(result.getUserName(), result.getPassword(), account.getAvatarUrl());
                ChatHelper.getInstance().startChat(context, context.getString(R.string.online_service_phone),
                        context.getString(R.string.online_real_phone),
                        !account.isLogin(), trackBean, agent);
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.show(context, message);
            }
        });
    }
}
