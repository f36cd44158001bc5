package com.garvoto.masterofnotification.presenter;

import com.garvoto.chinesetoughguybaseproject.base.IBasePresenter;

/**
 * Presenter contract for the splash screen's single user-info step.
 */
public interface SplashPresenter extends IBasePresenter {
    void getUserInfo();
}
