/*
 * Declares the third-party bind actions: requesting an SMS code, binding the account, and loading
 * the profession list.
 */
package com.garvoto.masterofnotification.login.presenter;

import com.garvoto.chinesetoughguybaseproject.base.IBasePresenter;

public interface ThirdLoginBindPresenter extends IBasePresenter {
    void getVerificationCode();

    void thirdLoginBind();

    void getProfession();
}
