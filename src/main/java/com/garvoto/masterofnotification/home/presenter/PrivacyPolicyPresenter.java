/*
 * Presenter contract for the privacy-policy screen; it adds no methods.
 */
package com.garvoto.masterofnotification.home.presenter;

import com.garvoto.chinesetoughguybaseproject.base.IBasePresenter;

public interface PrivacyPolicyPresenter extends IBasePresenter {
}
