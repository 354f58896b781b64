package com.galvirix.common.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Reads the type arguments a subclass gives to its generic superclass.
 */
public class ClassUtils {

    /**
     * Makes a new instance of the index-th type argument of o's superclass (e.g. the presenter and
     * model of BaseActivity&lt;P, M&gt;), or null when that is not possible.
     */
    public static <T> T getClass(Object o, int index) {
        try {
            Type type = o.getClass().getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[index];
                if (arg instanceof Class) {
                    return ((Class<T>) arg).newInstance();
                }
            }
        } catch (Exception e) {
            LogUtils.e("ClassUtils", "" + e);
        }
        return null;
    }

    /**
     * The class of the first type argument of callback's superclass: new Callback&lt;Bean&gt;(){}
     * gives Bean, new Callback&lt;List&lt;Bean&gt;&gt;(){} gives Bean (the element class).
     */
    public static <T> Class<T> getTClass(Object callback) {
        Type type = callback.getClass().getGenericSuperclass();
        Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (arg instanceof ParameterizedType) {
            arg = ((ParameterizedType) arg).getActualTypeArguments()[0];
        }
        if (arg instanceof ParameterizedType) {
            arg = ((ParameterizedType) arg).getRawType();
        }
        return (Class<T>) arg;
    }
}
