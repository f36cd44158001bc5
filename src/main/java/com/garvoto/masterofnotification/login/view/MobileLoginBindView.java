/*
 * Contract for a phone-binding screen that supplies source, id, name and profession, and receives
 * the bind result as a TrueFalseBean and the profession list as a ProfessionBean, each with an
 * error counterpart.
 */
package com.garvoto.masterofnotification.login.view;

import com.garvoto.chinesetoughguybaseproject.base.IBaseView;
import com.garvoto.masterofnotification.bean.ProfessionBean;
import com.garvoto.masterofnotification.bean.TrueFalseBean;

/**
 * 类描述:绑定手机View
 */

public interface MobileLoginBindView extends IBaseView {
    String getSource();

    String getId();

    String getName();

    String getProfession();

    void mobileLoginBindSuccess(TrueFalseBean result);

    void mobileLoginBindError(String error);

    void getProfessionSuccess(ProfessionBean result);

    void getProfessionError(String error);
}
