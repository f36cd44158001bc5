/*
 * Declares the calls for loading templates and adding a reminder. Each returns the subscription of
 * a request whose result goes to the callback.
 */
package com.garvoto.masterofnotification.home.module;

import com.garvoto.chinesetoughguybaseproject.base.IBaseRequestCallBack;

import rx.Subscription;

public interface AddMessageModule {
    Subscription initTemplate(IBaseRequestCallBack callBack);

    Subscription addRemind(String object, String name, String mobile,String times,String templet, String content1, String content2,String price,String payType,IBaseRequestCallBack callBack);
}
