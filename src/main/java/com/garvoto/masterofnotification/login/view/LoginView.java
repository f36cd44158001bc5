/*
 * Contract for the login screen: it supplies the account, password and open id, and it receives
 * success or error for password login and for each of two third-party logins, with every success
 * carrying a LoginBean.
 */
package com.garvoto.masterofnotification.login.view;

import com.garvoto.chinesetoughguybaseproject.base.IBaseView;
import com.garvoto.masterofnotification.bean.LoginBean;

/**
 * 类描述:登录View
 */

public interface LoginView extends IBaseView {
    String getAccount();

    String getPassword();

    String getOpenId();

    void loginSuccess(LoginBean result);

    void loginError(String error);

    /**
     * 微信登录
     */
    void wxLoginSuccess(LoginBean result);

    void wxLoginError(String error);

    void qqLoginSuccess(LoginBean result);

    void qqLoginError(String error);
}
