/*
 * Process-wide event bus: each tag maps to a list of PublishSubjects, register adds a subject for
 * a tag and returns it, and post pushes a value into every subject under that tag. Delivery runs
 * on the posting thread unless the subscriber observes elsewhere, as subscribe does with the main
 * thread. Being PublishSubjects, they pass on only events posted after a subscriber attaches.
 */
package com.galvirix.common.bus;

import android.support.annotation.NonNull;

import com.galvirix.common.utils.LogUtils;

import rx.functions.Action1;
import rx.Observable;
import rx.subjects.Subject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 按tag注册和分发事件的事件总线
 */
public class RxBus {


    /**
     * volatile so the double-checked lock in getInstance hands other threads a fully built
     * instance.
     */
    private volatile static RxBus instance;

    private ConcurrentHashMap<Object,List<Subject>> subjectsByTag = new ConcurrentHashMap<>();

    private RxBus() {
    }

    public static  RxBus getInstance() {
        if(instance == null){
            synchronized (RxBus.class){
                if(instance == null){
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public static boolean isEmptyList(Collection<Subject> list){
        return list == null|| list.isEmpty();
    }

    /**
     * Moves delivery to the main thread, prints the stack trace of any error, and returns the
     * singleton so calls can be chained.
     */
    public RxBus subscribe(Observable<?> observable, Action1<Object> onNext){
        observable
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(onNext, new Action1() {
                    @Override
                    public void call(Object o) {
                        printError((Throwable) o);
                    }

                    public void printError(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
        return getInstance();
    }

    public <T> Observable<T> register(@NonNull Object tag){
        List<Subject> list = subjectsByTag.get(tag);

        if (list == null){
            list = new CopyOnWriteArrayList<>();
            // putIfAbsent settles a race: if another thread stored a list first, that list is
            // used, so no subject is lost.
            List<Subject> prior = subjectsByTag.putIfAbsent(tag,list);
            if (prior != null){
                list = prior;
            }
        }
        rx.subjects.PublishSubject<T> subject = rx.subjects.PublishSubject.create();
        list.add(subject);

        LogUtils.e("register" + tag, "  size:" + list.size());

        return subject;
    }

    public void unregisterAll(@NonNull Object tag){

        List<Subject> subjects = subjectsByTag.get(tag);
        if (subjects!=null){
            subjectsByTag.remove(tag);
        }
    }

    public RxBus unregister(@NonNull Object tag, @NonNull Observable<?> observable){

        if(observable == null){
            return getInstance();
        }

        List<Subject> list = subjectsByTag.get(tag);
        if(list != null){
            // Matched by equals, so the Observable passed in must be the same subject that
            // register returned.
            list.remove(observable);

            if(isEmptyList(list)){
                subjectsByTag.remove(tag);
                LogUtils.e("unregister" + tag, "  size:" + list.size());
            }
        }

        return getInstance();
    }

    public  void postEvent(@NonNull Object content){
        // Uses the fully qualified class name of the content as the tag, so posting a String goes
        // to the tag "java.lang.String".
        post(content.getClass().getName(),content);
    }

    public void post(@NonNull Object tag, @NonNull Object content) {
        LogUtils.e("post", "tag: " + "" + tag);

        List<Subject> list = subjectsByTag.get(tag);
        if (!isEmptyList(list)){
            // CopyOnWriteArrayList iterates over a snapshot, so registering or unregistering
            // during delivery does not disturb this loop.
            for (Subject subject:list){
                subject.onNext(content);
                LogUtils.e("onEvent" ,"content: "+tag);
            }
        }
    }
}
