package com.galvirix.common.bus;

import d.d.c_2;
import d.g_2;
import d.o;

import java.util.HashMap;
import java.util.Map;

/**
 * RxBus管理类, 用于管理订阅者和发布事件
 *
 */

public class RxManager {
    public RxBus bus = RxBus.getInstance();
    /**
     * One entry per tag, so a second subscribe with the same tag replaces the stored registration.
     */
    private Map<String, g_2<?>> subscriptions = new HashMap<>();
    private d.l.b_2 compositeSubscription = new d.l.b_2();

    /**
     * The registration is kept in subscriptions for unregistering, and its subscription goes into
     * compositeSubscription so unsubscribeAll can end it.
     */
    public <T> void subscribe(String tag, c_2<T> mActionObj) {
        g_2 subscriber = bus.register(tag);
        subscriptions.put(tag, subscriber);
        compositeSubscription.a(subscriber.a(d.a.b.a_2.a())
                .b(mActionObj, new c_2() {
                    @Override
                    public void call(Object o) {
                        printError((Throwable) o);
                    }

                    public void printError(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }));
    }

    public void addSubscription(o subscription) {
        compositeSubscription.a(subscription);
    }

    /***
     * 取消所有订阅并从RxBus注销
     */
    public void unsubscribeAll() {
        compositeSubscription.unsubscribe();
        for (Map.Entry<String, g_2<?>> entry : subscriptions.entrySet()) {
            bus.unregister(entry.getKey(), entry.getValue());
        }
    }

    /**
     * 发布事件
     */
    public void post(Object tag, Object content) {
        bus.post(tag, content);
    }

}
