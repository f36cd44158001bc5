package com.garvoto.masterofnotification.home.module;

import com.garvoto.chinesetoughguybaseproject.base.IBaseRequestCallBack;

import rx.Subscription;

/**
 * Network calls for adding a reminder; each returns a Subscription the caller can cancel.
 */
public interface AddMessageModule {
    Subscription initTemplate(IBaseRequestCallBack callBack);

    Subscription addRemind(String openID, String nickname, String phone,String cycle,String template, String begin, String end,String amount,String way,IBaseRequestCallBack callBack);
}
