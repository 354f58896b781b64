/*
 * Authentication Model that declares no methods of its own.
 */
package com.rensavio.yuduoduo.mine.model;

import com.rensavio.yuduoduo.mine.contract.AuthenticationContract;

public class AuthenticationModel implements AuthenticationContract.Model {
}
