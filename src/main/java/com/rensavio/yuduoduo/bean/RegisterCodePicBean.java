/*
 * Holds one untyped ImgBytes value; its setter returns this, so calls can be chained.
 */
package com.rensavio.yuduoduo.bean;

public class RegisterCodePicBean {

    private Object ImgBytes;

    public Object getImgBytes() {
        return ImgBytes;
    }

    public RegisterCodePicBean setImgBytes(Object ImgBytes) {
        this.ImgBytes = ImgBytes;
        return this;
    }
}
