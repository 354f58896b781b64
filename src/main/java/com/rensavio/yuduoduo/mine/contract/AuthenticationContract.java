/*
 * Declares empty view, presenter and model roles for authentication; they add nothing to the base
 * types they extend.
 */
package com.rensavio.yuduoduo.mine.contract;

import com.galvirix.common.base.BaseModel;
import com.galvirix.common.base.BasePresenter;
import com.galvirix.common.base.BaseView;

public interface AuthenticationContract {

    interface View extends BaseView{
    }

    abstract class Presenter extends BasePresenter<View, Model> {
    }

    interface Model extends BaseModel {
    }
}
