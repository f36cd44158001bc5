/*
 * Declares the forgot-password actions: request an SMS code, then reset the password.
 */
package com.garvoto.masterofnotification.login.presenter;

import com.garvoto.chinesetoughguybaseproject.base.IBasePresenter;

public interface ForgetPasswordPresenter extends IBasePresenter {
    void getVerificationCode();

    void resetPassword();
}
