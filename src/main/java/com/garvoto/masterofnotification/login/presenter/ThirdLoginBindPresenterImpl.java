/*
 * Presenter for binding a phone number to a third-party login: it checks the form values read from
 * ThirdLoginBindView, starts requests through ThirdLoginBindModuleImpl, and turns their results
 * into view callbacks. Each module call passes this presenter as the callback. Replies return to
 * requestSuccess or requestError tagged with a request id from Constants, and that id selects the
 * view method to call. A failed field check shows a toast and sends no request.
 */
package com.garvoto.masterofnotification.login.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.garvoto.chinesetoughguybaseproject.base.BasePresenterImpl;
import com.garvoto.chinesetoughguybaseproject.utils.UIUtils;
import com.garvoto.masterofnotification.Constants;
import com.garvoto.masterofnotification.bean.ProfessionBean;
import com.garvoto.masterofnotification.bean.TrueFalseBean;
import com.garvoto.masterofnotification.login.module.ThirdLoginBindModule;
import com.garvoto.masterofnotification.login.module.ThirdLoginBindModuleImpl;
import com.garvoto.masterofnotification.login.view.ThirdLoginBindView;

/**
 * 类描述:第三方登录绑定手机P层
 */

public class ThirdLoginBindPresenterImpl extends BasePresenterImpl<ThirdLoginBindView> implements ThirdLoginBindPresenter {
    /**
     * One module per presenter; its methods take this presenter as the callback, so every reply
     * lands in requestSuccess or requestError below.
     */
    private ThirdLoginBindModule module = new ThirdLoginBindModuleImpl();

    /**
     * The base class keeps the view, and every later read of form values and every result callback
     * goes through it.
     */
    public ThirdLoginBindPresenterImpl(ThirdLoginBindView view) {
        super(view);
    }

    /**
     * 获取验证码
     */
    @Override
    public void getVerificationCode() {
        String mobile = view.getMobile();
        if (TextUtils.isEmpty(mobile)) {
            UIUtils.showToast("请输入手机号");
            return;
        }

        // The length test counts characters only, so any 11 characters pass, while a 12-character
        // entry such as 138001380000 stops here with a toast.
        if (mobile.length() != 11) {
            UIUtils.showToast("请输入正确手机号");
            return;
        }
        module.getVerificationCode(view.getMobile(), view.getSource(), this);
    }

    /**
     * 第三方登录绑定手机
     */
    @Override
    public void thirdLoginBind() {
        // Fields are checked in form order (name, profession, mobile, its length, code), and only
        // the first failure is shown; the view is read again when the request is built.
        if (TextUtils.isEmpty(view.getName())) {
            UIUtils.showToast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(view.getProfession())) {
            UIUtils.showToast("请输入从事的行业");
            return;
        }
        String mobile = view.getMobile();
        if (TextUtils.isEmpty(mobile)) {
            UIUtils.showToast("请输入手机号");
            return;
        }

        if (mobile.length() != 11) {
            UIUtils.showToast("请输入正确手机号");
            return;
        }
        if (TextUtils.isEmpty(view.getCode())) {
            UIUtils.showToast("请输入验证码");
            return;
        }
        module.thirdLoginBind(view.getId(), view.getName(), view.getProfession(), view.getMobile(), view.getCode(), this);
    }

    @Override
    public void getProfession() {
        module.getProfession(this);
    }

    @Override
    public void requestSuccess(JsonObject jsonObject, int id) {
        super.requestSuccess(jsonObject, id);
        // Ids not listed here fall through, and nothing is sent to the view.
        switch (id) {
            case Constants.RequestCode_ThirdLoginBind: // 第三方登录绑定
                TrueFalseBean bindBean = new Gson().fromJson(jsonObject, TrueFalseBean.class);
                // A reply that parses but has success false goes to the error callback with the
                // server's message, the same callback a transport failure reaches.
                if (bindBean.isSuccess()) {
                    view.thirdLoginBindSuccess(bindBean);
                } else {
                    view.thirdLoginBindError(bindBean.getError());
                }
                break;
            case Constants.RequestCode_GetVerificationCode: // 获取验证码
                TrueFalseBean codeBean = new Gson().fromJson(jsonObject, TrueFalseBean.class);
                if (codeBean.isSuccess()) {
                    view.getVerificationCodeSuccess();
                } else {
                    view.getVerificationCodeError(codeBean.getError());
                }
                break;
            case Constants.RequestCode_GetProfession: // 获取行业列表
                // The profession list is handed over without checking a success flag.
                view.getProfessionSuccess(new Gson().fromJson(jsonObject, ProfessionBean.class));
                break;

        }
    }

    @Override
    public void requestError(String error, int id) {
        super.requestError(error, id);
        switch (id) {
            case Constants.RequestCode_ThirdLoginBind: // 第三方登录绑定
                view.thirdLoginBindError(error);
                break;
            case Constants.RequestCode_GetVerificationCode: // 获取验证码
                view.getVerificationCodeError(error);
                break;
            case Constants.RequestCode_GetProfession: // 获取行业列表
                view.getProfessionError(error);
                break;

        }
    }
}
