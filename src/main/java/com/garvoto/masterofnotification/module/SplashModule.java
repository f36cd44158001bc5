/*
 * Model-layer contract for the splash screen's user-info step, returning an RxJava Subscription.
 */
package com.garvoto.masterofnotification.module;

import com.garvoto.chinesetoughguybaseproject.base.IBaseRequestCallBack;

import rx.Subscription;

public interface SplashModule {
    Subscription getUserInfo(IBaseRequestCallBack callBack);
}
