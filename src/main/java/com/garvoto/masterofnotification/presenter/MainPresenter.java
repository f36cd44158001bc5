/*
 * Presenter contract for the home screen: load the main list and log out.
 */
package com.garvoto.masterofnotification.presenter;

import com.garvoto.chinesetoughguybaseproject.base.IBasePresenter;

/**
 * 类描述:P层管理类
 */
public interface MainPresenter extends IBasePresenter {
    void initMainList();
    void logout();
}
