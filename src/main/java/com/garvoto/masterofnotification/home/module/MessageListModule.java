/*
 * Declares one call that loads the messages of a group.
 */
package com.garvoto.masterofnotification.home.module;

import com.garvoto.chinesetoughguybaseproject.base.IBaseRequestCallBack;

import rx.Subscription;

public interface MessageListModule {
    Subscription initMessageList(String groupID,IBaseRequestCallBack callBack);
}
