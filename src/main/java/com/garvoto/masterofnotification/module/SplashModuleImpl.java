/*
 * SplashModule implementation that SplashPresenterImpl creates and calls for the user-info step.
 */
package com.garvoto.masterofnotification.module;

import com.garvoto.chinesetoughguybaseproject.base.IBaseRequestCallBack;

import rx.Subscription;

public class SplashModuleImpl implements SplashModule {

    @Override
    public Subscription getUserInfo(IBaseRequestCallBack callBack) {
        return null;
    }
}
