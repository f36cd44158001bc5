/*
 * Declares the third-party bind flow: requesting an SMS code, binding identity, profession and
 * phone with that code, and fetching the profession list.
 */
package com.garvoto.masterofnotification.login.module;

import com.garvoto.chinesetoughguybaseproject.base.IBaseRequestCallBack;

import rx.Subscription;

public interface ThirdLoginBindModule {
    Subscription getVerificationCode(String account, String source, IBaseRequestCallBack iBaseRequestCallBack);

    Subscription thirdLoginBind(String id, String name, String profession, String mobile, String verificationCode, IBaseRequestCallBack iBaseRequestCallBack);

    Subscription getProfession(IBaseRequestCallBack iBaseRequestCallBack);
}
