/*
 * Declares no members, so all behaviour comes from AuthenticationContract.Presenter.
 */
package com.rensavio.yuduoduo.mine.presenter;

import com.rensavio.yuduoduo.mine.contract.AuthenticationContract;

public class AuthenticationPresenter extends AuthenticationContract.Presenter {
}
