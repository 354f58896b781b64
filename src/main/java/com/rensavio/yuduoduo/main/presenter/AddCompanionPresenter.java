/*
 * Supplies the add-companion screen's gender tag list, built fresh on each call with the female
 * label first and the male label second.
 */
package com.rensavio.yuduoduo.main.presenter;

import com.rensavio.yuduoduo.main.contract.AddCompanionContract;

import java.util.ArrayList;
import java.util.List;

public class AddCompanionPresenter extends AddCompanionContract.Presenter {

    @Override
    public List<String> getTags() {
        List<String> tags = new ArrayList<>();
        tags.add("女");
        tags.add("男");
        return tags;
    }
}
