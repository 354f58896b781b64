package com.rensavio.yuduoduo.network;

import com.common.net.mode.ResultBean;

public abstract class OnRequestCallback<T> {

    public void onStart() {
    }

    public void onResponse(ResultBean bean) {
    }

    public void onFinish() {
    }

    public void onNotNetwork() {
    }

    /**
     * 获取数据成功的回调
     *
     * @param result 返回的结果实体类
     */
    public abstract void onSuccess(T result);

    /**
     * 发生异常的回调
     *
     * @param code    异常码
     * @param message 异常信息
     */
    public abstract void onError(int code, String message);
}
