/*
 * Model-layer contract for the home list and logout requests; each returns the RxJava Subscription
 * of the running request.
 */
package com.garvoto.masterofnotification.module;

import com.garvoto.chinesetoughguybaseproject.base.IBaseRequestCallBack;

import rx.Subscription;

/**
 * 类描述:M模型层管理类
 */

public interface MainModule {
    Subscription initMainList(IBaseRequestCallBack callBack);

    Subscription logout(IBaseRequestCallBack callBack);
}
