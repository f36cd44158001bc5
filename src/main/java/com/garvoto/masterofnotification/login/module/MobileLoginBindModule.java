/*
 * Declares the bind request carrying id, name and profession, and the parameterless
 * profession-list request, both answered through the callback.
 */
package com.garvoto.masterofnotification.login.module;

import com.garvoto.chinesetoughguybaseproject.base.IBaseRequestCallBack;

import rx.Subscription;

public interface MobileLoginBindModule {
    Subscription mobileLoginBind(String id, String name, String profession, IBaseRequestCallBack iBaseRequestCallBack);

    Subscription getProfession(IBaseRequestCallBack iBaseRequestCallBack);
}
