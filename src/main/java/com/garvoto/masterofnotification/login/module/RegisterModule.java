/*
 * Declares the SMS code request, the password reset and registration. Each takes the phone number
 * as account and answers through the callback.
 */
package com.garvoto.masterofnotification.login.module;

import com.garvoto.chinesetoughguybaseproject.base.IBaseRequestCallBack;

import rx.Subscription;

public interface RegisterModule {
    Subscription getVerificationCode(String account, String source, IBaseRequestCallBack iBaseRequestCallBack);

    Subscription resetPassword(String account, String verificationCode, String password, IBaseRequestCallBack iBaseRequestCallBack);

    Subscription register(String account, String verificationCode, String password, IBaseRequestCallBack iBaseRequestCallBack);
}
