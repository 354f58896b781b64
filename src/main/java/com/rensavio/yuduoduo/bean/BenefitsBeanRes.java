/*
 * Pairs a Sum String with a list of BenefitsBean entries. Both are stored and returned by
 * reference, and Sum is never computed from the list.
 */
package com.rensavio.yuduoduo.bean;

import java.util.List;

public class BenefitsBeanRes {

    private String Sum;
    private List<BenefitsBean> List;

    public String getSum() {
        return Sum;
    }

    public void setSum(String Sum) {
        this.Sum = Sum;
    }

    public java.util.List<BenefitsBean> getList() {
        return List;
    }

    public void setList(java.util.List<BenefitsBean> List) {
        this.List = List;
    }

}
