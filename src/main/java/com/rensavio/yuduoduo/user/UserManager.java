package com.rensavio.yuduoduo.user;

import com.rensavio.yuduoduo.manager.AccountManager;

/**
 * The older name of AccountManager, still used by MineFragment.
 */
public class UserManager extends AccountManager {
}
