/*
 * Contract that ThirdLoginBindPresenterImpl drives: its getters feed the field checks and the
 * requests, and its callbacks receive the code, bind and profession results.
 */
package com.garvoto.masterofnotification.login.view;

import com.garvoto.chinesetoughguybaseproject.base.IBaseView;
import com.garvoto.masterofnotification.bean.ProfessionBean;
import com.garvoto.masterofnotification.bean.TrueFalseBean;

/**
 * 类描述:第三方登录绑定手机View
 */

public interface ThirdLoginBindView extends IBaseView {

    String getName();

    String getProfession();

    String getMobile();

    String getCode();

    /**
     * Sent only with the verification-code request, not with the bind.
     */
    String getSource();

    /**
     * Sent first in the bind request, ahead of the form fields.
     */
    String getId();

    void getVerificationCodeSuccess();

    void getVerificationCodeError(String error);

    void thirdLoginBindSuccess(TrueFalseBean beanTrueFalse);

    void thirdLoginBindError(String error);

    void getProfessionSuccess(ProfessionBean beanProfession);

    void getProfessionError(String error);
}
