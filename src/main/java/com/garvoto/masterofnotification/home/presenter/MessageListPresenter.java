/*
 * Contract for the presenter that loads the message list.
 */
package com.garvoto.masterofnotification.home.presenter;

import com.garvoto.chinesetoughguybaseproject.base.IBasePresenter;

public interface MessageListPresenter extends IBasePresenter {

    /**
     * 拿到短信列表
     */
    void initMessageList();
}
