/*
 * Contract for a forgot-password screen: it supplies the account, the code, the new password twice
 * and a source value, and it receives the results of the code request and the reset.
 */
package com.garvoto.masterofnotification.login.view;

import com.garvoto.chinesetoughguybaseproject.base.IBaseView;

/**
 * 类描述:忘记密码View
 */

public interface ForgetPasswordView extends IBaseView {
    String getAccount();

    String getVerificationCode();

    String getPassword();

    String getPasswordAgain();

    String getSource();

    void getVerificationCodeSuccess();

    void getVerificationCodeError(String error);

    void resetPasswordSuccess();

    void resetPasswordError(String error);
}
