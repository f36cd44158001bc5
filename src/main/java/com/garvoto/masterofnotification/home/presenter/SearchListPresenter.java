/*
 * Contract for the presenter that runs a keyword search.
 */
package com.garvoto.masterofnotification.home.presenter;

import com.garvoto.chinesetoughguybaseproject.base.IBasePresenter;

public interface SearchListPresenter extends IBasePresenter {

    /**
     * 拿到搜索列表
     */
    void initSearchList();
}
