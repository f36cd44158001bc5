/*
 * Splash-screen presenter: getUserInfo hands the request to SplashModuleImpl with itself as the
 * callback. Both result methods only pass the reply on to the base class, so nothing here reaches
 * SplashView.
 */
package com.garvoto.masterofnotification.presenter;

import com.google.gson.JsonObject;
import com.garvoto.chinesetoughguybaseproject.base.BasePresenterImpl;
import com.garvoto.masterofnotification.module.SplashModuleImpl;
import com.garvoto.masterofnotification.view.SplashView;

public class SplashPresenterImpl extends BasePresenterImpl<SplashView> implements SplashPresenter {
    private SplashModuleImpl module = new SplashModuleImpl();

    public SplashPresenterImpl(SplashView view) {
        super(view);
    }

    @Override
    public void getUserInfo() {
        // The returned Subscription is discarded.
        module.getUserInfo(this);
    }

    @Override
    public void requestSuccess(JsonObject jsonObject, int id) {
        super.requestSuccess(jsonObject, id);
    }

    @Override
    public void requestError(String error, int id) {
        super.requestError(error, id);
    }
}
