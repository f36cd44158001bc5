/*
 * Declares the phone-account bind action and the profession-list request.
 */
package com.garvoto.masterofnotification.login.presenter;

import com.garvoto.chinesetoughguybaseproject.base.IBasePresenter;

public interface MobileLoginBindPresenter extends IBasePresenter {
    void mobileLoginBind();

    void getProfession();
}
