/*
 * Declares the three login requests (phone and password, WeChat account, QQ account), each
 * reporting to the callback and returning its RxJava Subscription.
 */
package com.garvoto.masterofnotification.login.module;

import com.garvoto.chinesetoughguybaseproject.base.IBaseRequestCallBack;

import rx.Subscription;

public interface LoginModule {
    Subscription login(String account, String password, IBaseRequestCallBack iBaseRequestCallBack);

    Subscription wxLogin(String account, IBaseRequestCallBack iBaseRequestCallBack);

    Subscription qqLogin(String account, IBaseRequestCallBack iBaseRequestCallBack);
}
