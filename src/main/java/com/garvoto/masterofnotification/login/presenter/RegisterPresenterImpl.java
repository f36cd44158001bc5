/*
 * Drives the registration screen, sending RegisterView input through RegisterModuleImpl with
 * itself as the callback. getVerificationCode checks the phone number first, while register passes
 * phone, code and password straight from the view. Replies are parsed into TrueFalseBean and
 * dispatched by request code to the view's success or error methods.
 */
package com.garvoto.masterofnotification.login.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.garvoto.chinesetoughguybaseproject.base.BasePresenterImpl;
import com.garvoto.chinesetoughguybaseproject.utils.UIUtils;
import com.garvoto.masterofnotification.Constants;
import com.garvoto.masterofnotification.bean.TrueFalseBean;
import com.garvoto.masterofnotification.login.module.RegisterModule;
import com.garvoto.masterofnotification.login.module.RegisterModuleImpl;
import com.garvoto.masterofnotification.login.view.RegisterView;

public class RegisterPresenterImpl extends BasePresenterImpl<RegisterView> implements RegisterPresenter {

    public RegisterPresenterImpl(RegisterView view) {
        super(view);
    }

    private RegisterModule module = new RegisterModuleImpl();

    @Override
    public void getVerificationCode() {
        String account = view.getAccount();
        if (TextUtils.isEmpty(account)) {
            UIUtils.showToast("请输入手机号");
            return;
        }
        // Length is the only format rule. An 11-character entry is accepted; anything shorter or
        // longer stops with a toast and no request is sent.
        if (account.length() != 11) {
            UIUtils.showToast("请输入正确手机号");
            return;
        }
        // source is read from the view and forwarded unchanged by the module.
        module.getVerificationCode(view.getAccount(), view.getSource(), this);
    }

    @Override
    public void register() {
        module.register(view.getAccount(), view.getVerificationCode(), view.getPassword(), this);
    }

    @Override
    public void requestSuccess(JsonObject jsonObject, int requestCode) {
        super.requestSuccess(jsonObject, requestCode);
        switch (requestCode) {
            case Constants.RequestCode_GetVerificationCode:
                TrueFalseBean codeBean = new Gson().fromJson(jsonObject, TrueFalseBean.class);
                if (codeBean.isSuccess()) {
                    view.getVerificationCodeSuccess();
                } else {
                    view.getVerificationCodeError(codeBean.getError());
                }
                break;
            case Constants.RequestCode_Register:
                TrueFalseBean registerBean = new Gson().fromJson(jsonObject, TrueFalseBean.class);
                if (registerBean.isSuccess()) {
                    view.registerSuccess(registerBean);
                } else {
                    // A reply with success false shows a fixed registration-failed toast instead
                    // of the server's error text. registerError is reached only through
                    // requestError.
                    UIUtils.showToast("注册失败");
                }
                break;
        }
    }

    @Override
    public void requestError(String message, int requestCode) {
        super.requestError(message, requestCode);
        // Other codes get nothing here beyond the base handler.
        switch (requestCode) {
            case Constants.RequestCode_GetVerificationCode:
                view.getVerificationCodeError(message);
                break;
            case Constants.RequestCode_Register:
                view.registerError(message);
                break;
        }
    }
}
