/*
 * Declares one call that searches by keyword.
 */
package com.garvoto.masterofnotification.home.module;

import com.garvoto.chinesetoughguybaseproject.base.IBaseRequestCallBack;

import rx.Subscription;

public interface SearchListModule {
    Subscription initSearchList(String keyword, IBaseRequestCallBack callBack);
}
