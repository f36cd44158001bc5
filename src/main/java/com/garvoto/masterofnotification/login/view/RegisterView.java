/*
 * Contract for the registration screen: it supplies the account, password, code and source, and it
 * receives the results of the code request and of registration.
 */
package com.garvoto.masterofnotification.login.view;

import com.garvoto.chinesetoughguybaseproject.base.IBaseView;
import com.garvoto.masterofnotification.bean.TrueFalseBean;

/**
 * 类描述:注册View
 */

public interface RegisterView extends IBaseView {
    void getVerificationCodeSuccess();

    void getVerificationCodeError(String error);

    String getAccount();

    String getPassword();

    String getVerificationCode();

    void registerSuccess(TrueFalseBean result);

    void registerError(String error);

    String getSource();

}
