/*
 * Presenter for the privacy-policy screen: it binds the view through the base class and creates a
 * PrivacyPolicyModuleImpl, but declares no request of its own, and both reply callbacks only
 * delegate to the base class.
 */
package com.garvoto.masterofnotification.home.presenter;

import com.google.gson.JsonObject;
import com.garvoto.chinesetoughguybaseproject.base.BasePresenterImpl;
import com.garvoto.masterofnotification.home.module.PrivacyPolicyModule;
import com.garvoto.masterofnotification.home.module.PrivacyPolicyModuleImpl;
import com.garvoto.masterofnotification.home.view.PrivacyPolicyView;

public class PrivacyPolicyPresenterImpl extends BasePresenterImpl<PrivacyPolicyView> implements PrivacyPolicyPresenter {

    private PrivacyPolicyModule module;

    public PrivacyPolicyPresenterImpl(PrivacyPolicyView view) {
        super(view);
        module = new PrivacyPolicyModuleImpl();
    }

    /**
     * Every reply code is handed to the base class, with no local handling.
     */
    @Override
    public void requestSuccess(JsonObject jsonObject, int requestCode) {
        super.requestSuccess(jsonObject, requestCode);
    }

    @Override
    public void requestError(String errorMsg, int requestCode) {
        super.requestError(errorMsg, requestCode);
    }
}
