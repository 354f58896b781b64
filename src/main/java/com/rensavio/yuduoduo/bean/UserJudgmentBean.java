/*
 * Holds one boolean, Type, which defaults to false until set.
 */
package com.rensavio.yuduoduo.bean;

public class UserJudgmentBean {

    private boolean Type;

    public boolean isType() {
        return Type;
    }

    public void setType(boolean Type) {
        this.Type = Type;
    }
}
