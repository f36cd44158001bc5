/*
 * Declares the three login actions: phone and password, WeChat, and QQ.
 */
package com.garvoto.masterofnotification.login.presenter;

import com.garvoto.chinesetoughguybaseproject.base.IBasePresenter;

public interface LoginPresenter extends IBasePresenter {
    void login();

    void wxLogin();

    void qqLogin();
}
