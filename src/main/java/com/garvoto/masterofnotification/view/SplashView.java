/*
 * Callbacks telling the splash screen whether fetching user info succeeded or failed.
 */
package com.garvoto.masterofnotification.view;

import com.garvoto.chinesetoughguybaseproject.base.IBaseView;

public interface SplashView extends IBaseView {
    void getUserInfoSuccess();

    void getUserInfoError();
}
