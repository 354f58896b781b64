// Stand-in for TakePhoto's TakePhotoInvocationHandler: wraps a TakePhoto so that the InvokeListener is asked before
// each call, and a call that has to wait for a permission is held back (the listener keeps its InvokeParam).
package org.devio.takephoto.permission;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.model.InvokeParam;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class TakePhotoInvocationHandler implements InvocationHandler {
    private final InvokeListener listener;
    private TakePhoto delegate;

    private TakePhotoInvocationHandler(InvokeListener listener) {
        this.listener = listener;
    }

    public static TakePhotoInvocationHandler of(InvokeListener listener) {
        return new TakePhotoInvocationHandler(listener);
    }

    public Object bind(TakePhoto delegate) {
        this.delegate = delegate;
        return Proxy.newProxyInstance(TakePhoto.class.getClassLoader(), new Class<?>[]{TakePhoto.class}, this);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getDeclaringClass() == TakePhoto.class) {
            PermissionManager.TPermissionType type = listener.invoke(new InvokeParam(delegate, method, args));
            if (type == PermissionManager.TPermissionType.WAIT || type == PermissionManager.TPermissionType.DENIED) {
                return null;
            }
        }
        try {
            return method.invoke(delegate, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
