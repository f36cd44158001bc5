/*
 * Drives the login screen. login validates phone and password from LoginView before calling
 * LoginModuleImpl. The WeChat and QQ actions send the view's openId with no local checks. Each
 * reply is routed by request code. A LoginBean with success set goes to the matching success
 * method, a server-side failure only shows its error text as a toast, and a transport error goes
 * to the matching view error method.
 */
package com.garvoto.masterofnotification.login.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.garvoto.chinesetoughguybaseproject.base.BasePresenterImpl;
import com.garvoto.chinesetoughguybaseproject.utils.UIUtils;
import com.garvoto.masterofnotification.Constants;
import com.garvoto.masterofnotification.bean.LoginBean;
import com.garvoto.masterofnotification.login.module.LoginModule;
import com.garvoto.masterofnotification.login.module.LoginModuleImpl;
import com.garvoto.masterofnotification.login.view.LoginView;

public class LoginPresenterImpl extends BasePresenterImpl<LoginView> implements LoginPresenter {
    public LoginPresenterImpl(LoginView view) {
        super(view);
    }

    private LoginModule module = new LoginModuleImpl();

    @Override
    public void login() {
        String account = view.getAccount();
        if (TextUtils.isEmpty(account)) {
            UIUtils.showToast("请输入手机号");
            return;
        }
        // Length alone decides validity. An empty field hits the earlier toast instead, and any
        // 11-character string moves on to the password check.
        if (account.length() != 11) {
            UIUtils.showToast("请输入正确手机号");
            return;
        }
        String password = view.getPassword();
        if (TextUtils.isEmpty(password)) {
            UIUtils.showToast("请输入密码");
            return;
        }
        module.login(view.getAccount(), view.getPassword(), this);
    }

    @Override
    public void wxLogin() {
        // The same openId getter feeds both third-party logins; the module puts it under the
        // wechat or qq key.
        module.wxLogin(view.getOpenId(), this);
    }

    @Override
    public void qqLogin() {
        module.qqLogin(view.getOpenId(), this);
    }

    @Override
    public void requestSuccess(JsonObject jsonObject, int requestCode) {
        super.requestSuccess(jsonObject, requestCode);
        switch (requestCode) {
            case Constants.RequestCode_Login:
                // Each case builds its own Gson and parses the whole reply body into LoginBean.
                LoginBean loginBean = new Gson().fromJson(jsonObject, LoginBean.class);
                // A false success flag does not call loginError; the user sees only a toast. The
                // view's error handlers run only from requestError.
                if (loginBean.getSuccess()) {
                    view.loginSuccess(loginBean);
                } else {
                    UIUtils.showToast(loginBean.getError());
                }
                break;
            case Constants.RequestCode_WxLogin:
                LoginBean wxLoginBean = new Gson().fromJson(jsonObject, LoginBean.class);
                if (wxLoginBean.getSuccess()) {
                    view.wxLoginSuccess(wxLoginBean);
                } else {
                    UIUtils.showToast(wxLoginBean.getError());
                }
                break;
            case Constants.RequestCode_QQLogin:
                LoginBean qqLoginBean = new Gson().fromJson(jsonObject, LoginBean.class);
                if (qqLoginBean.getSuccess()) {
                    view.qqLoginSuccess(qqLoginBean);
                } else {
                    UIUtils.showToast(qqLoginBean.getError());
                }
                break;
        }
    }

    @Override
    public void requestError(String message, int requestCode) {
        super.requestError(message, requestCode);
        // Other request codes get nothing here beyond the base class handler.
        switch (requestCode) {
            case Constants.RequestCode_Login:
                view.loginError(message);
                break;
            case Constants.RequestCode_WxLogin:
                view.wxLoginError(message);
                break;
            case Constants.RequestCode_QQLogin:
                view.qqLoginError(message);
                break;
        }
    }
}
