/*
 * Declares the registration actions: request an SMS code, then register.
 */
package com.garvoto.masterofnotification.login.presenter;

import com.garvoto.chinesetoughguybaseproject.base.IBasePresenter;

public interface RegisterPresenter extends IBasePresenter{
    void getVerificationCode();

    void register();
}
