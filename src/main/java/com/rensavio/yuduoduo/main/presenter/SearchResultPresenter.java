/*
 * Loads the query condition for the search result screen and passes it to the view as received,
 * with no leading entries added. Errors of any status are dropped, so the view only hears back on
 * success.
 */
package com.rensavio.yuduoduo.main.presenter;

import com.rensavio.yuduoduo.bean.HouseQueryCondition;
import com.rensavio.yuduoduo.main.contract.SearchResultContract;
import com.rensavio.yuduoduo.network.OnRequestCallback;

public class SearchResultPresenter extends SearchResultContract.Presenter {

    @Override
    public void loadQueryCondition() {
        mModel.requestQueryCondition(mContext, new OnRequestCallback<HouseQueryCondition>() {
            @Override
            public void onSuccess(HouseQueryCondition data) {
                showSearchCondition(data);
            }

            public void showSearchCondition(HouseQueryCondition res) {
                mView.showQueryCondition(res);
            }

            @Override
            public void onError(int status, String msg) {

            }
        });
    }
}
