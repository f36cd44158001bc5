/*
 * Validates the forgot-password form read from ForgetPasswordView, then hands requests to a
 * RegisterModuleImpl with itself as the callback. Replies come back through requestSuccess or
 * requestError, keyed by request code. Success bodies are parsed with Gson into TrueFalseBean, and
 * the success flag chooses between the view's success and error methods. Transport errors pass the
 * message straight to the matching error method.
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
import com.garvoto.masterofnotification.login.view.ForgetPasswordView;

public class ForgetPasswordPresenterImpl extends BasePresenterImpl<ForgetPasswordView> implements ForgetPasswordPresenter {
    public ForgetPasswordPresenterImpl(ForgetPasswordView view) {
        super(view);
    }

    /**
     * Field initializers run right after super(view), so module is ready before any action method
     * can be called.
     */
    private RegisterModule module = new RegisterModuleImpl();

    @Override
    public void getVerificationCode() {
        String account = view.getAccount();
        if (TextUtils.isEmpty(account)) {
            UIUtils.showToast("请输入手机号");
            return;
        }
        // Only length is checked. A 10-character entry gets the wrong-number toast, while any
        // 11-character entry passes, whatever characters it holds.
        if (account.length() != 11) {
            UIUtils.showToast("请输入正确手机号");
            return;
        }
        module.getVerificationCode(view.getAccount(), view.getSource(), this);
    }

    @Override
    public void resetPassword() {
        String account = view.getAccount();
        if (TextUtils.isEmpty(account)) {
            UIUtils.showToast("请输入手机号");
            return;
        }
        if (account.length() != 11) {
            UIUtils.showToast("请输入正确手机号");
            return;
        }
        String verificationCode = view.getVerificationCode();
        if (TextUtils.isEmpty(verificationCode)) {
            UIUtils.showToast("请输入验证码");
            return;
        }
        String password = view.getPassword();
        if (TextUtils.isEmpty(password)) {
            UIUtils.showToast("请输入新密码");
            return;
        }
        String passwordAgain = view.getPasswordAgain();
        if (TextUtils.isEmpty(passwordAgain)) {
            UIUtils.showToast("请确认新密码");
            return;
        }
        // Checks run in field order and stop at the first failure, so a mismatch is reported only
        // once both passwords are filled in. TextUtils.equals compares content.
        if (!TextUtils.equals(password, passwordAgain)) {
            UIUtils.showToast("两次输入密码不一样");
            return;
        }
        // Only the first password is sent; passwordAgain serves just the local match check.
        module.resetPassword(view.getAccount(), view.getVerificationCode(), view.getPassword(), this);
    }

    @Override
    public void requestSuccess(JsonObject jsonObject, int requestCode) {
        super.requestSuccess(jsonObject, requestCode);
        // After the base handler runs, request codes with no case here are ignored by this
        // presenter.
        switch (requestCode) {
            case Constants.RequestCode_GetVerificationCode:
                TrueFalseBean codeBean = new Gson().fromJson(jsonObject, TrueFalseBean.class);
                if (codeBean.isSuccess()) {
                    view.getVerificationCodeSuccess();
                } else {
                    view.getVerificationCodeError(codeBean.getError());
                }
                break;
            case Constants.RequestCode_ResetPassword:
                TrueFalseBean resetBean = new Gson().fromJson(jsonObject, TrueFalseBean.class);
                if (resetBean.isSuccess()) {
                    view.resetPasswordSuccess();
                } else {
                    view.resetPasswordError(resetBean.getError());
                }
                break;
        }
    }

    @Override
    public void requestError(String message, int requestCode) {
        super.requestError(message, requestCode);
        switch (requestCode) {
            case Constants.RequestCode_GetVerificationCode:
                view.getVerificationCodeError(message);
                break;
            case Constants.RequestCode_ResetPassword:
                view.resetPasswordError(message);
                break;
        }
    }
}
