/*
 * Contract for the presenter that loads one message's details by key.
 */
package com.garvoto.masterofnotification.home.presenter;

import com.garvoto.chinesetoughguybaseproject.base.IBasePresenter;

public interface MessageDetailsPresenter extends IBasePresenter {

    /**
     * 拿到短信详情
     */
    void initMessageDetails();
}
