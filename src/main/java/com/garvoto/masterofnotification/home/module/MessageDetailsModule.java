/*
 * Declares one call that loads a message's details by id and returns its request subscription.
 */
package com.garvoto.masterofnotification.home.module;

import com.garvoto.chinesetoughguybaseproject.base.IBaseRequestCallBack;

import rx.Subscription;

public interface MessageDetailsModule {
    Subscription initMessageDetails(String messageID, IBaseRequestCallBack callBack);
}
