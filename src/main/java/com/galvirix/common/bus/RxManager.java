/*
 * Per-owner helper around the RxBus singleton that keeps one subject per tag and gathers every
 * subscription in a CompositeSubscription. subscribe registers the tag, delivers on the main
 * thread and, when a tag is subscribed again, puts off unregistering the replaced subject until
 * unsubscribeAll. unsubscribeAll ends the subscriptions and unregisters the subjects still held in
 * the map.
 */
package com.galvirix.common.bus;

import rx.functions.Action0;
import rx.functions.Action1;
import rx.Observable;
import rx.Subscription;

import java.util.HashMap;
import java.util.Map;

/**
 * RxBus管理类, 用于管理订阅者和发布事件
 *
 */

public class RxManager {
    public RxBus bus = RxBus.getInstance();
    private Map<String, Observable<?>> subscriptions = new HashMap<>();
    private rx.subscriptions.CompositeSubscription compositeSubscription = new rx.subscriptions.CompositeSubscription();

    public <T> void subscribe(String tag, Action1<T> mActionObj) {
        Observable subscriber = bus.register(tag);
        // put returns the subject this manager already held for the tag, if any; its unregister is
        // wrapped as a subscription so it runs when the composite is unsubscribed.
        final Observable<?> previous = subscriptions.put(tag, subscriber);
        if (previous != null) {
            final String previousTag = tag;
            compositeSubscription.add(rx.subscriptions.Subscriptions.create(new Action0() {
                @Override
                public void call() {
                    bus.unregister(previousTag, previous);
                }
            }));
        }
        compositeSubscription.add(subscriber.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(mActionObj, new Action1() {
                    @Override
                    public void call(Object o) {
                        printError((Throwable) o);
                    }

                    public void printError(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }));
    }

    public void addSubscription(Subscription subscription) {
        compositeSubscription.add(subscription);
    }

    /***
     * 取消所有订阅并从RxBus注销
     */
    public void unsubscribeAll() {
        // After this call the composite stays unsubscribed, so any subscription added to it later
        // is unsubscribed at once.
        compositeSubscription.unsubscribe();
        for (Map.Entry<String, Observable<?>> entry : subscriptions.entrySet()) {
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
