/*
 * Checks that name and profession are filled in on MobileLoginBindView, then sends them with the
 * view's id through MobileLoginBindModuleImpl. The profession list is requested without checks.
 * Replies are dispatched by request code. The bind reply is parsed into TrueFalseBean, and its
 * flag picks success or error. The profession reply is parsed into ProfessionBean and handed over
 * as is.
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
import com.garvoto.masterofnotification.login.module.MobileLoginBindModule;
import com.garvoto.masterofnotification.login.module.MobileLoginBindModuleImpl;
import com.garvoto.masterofnotification.login.view.MobileLoginBindView;

public class MobileLoginBindPresenterImpl extends BasePresenterImpl<MobileLoginBindView> implements MobileLoginBindPresenter {

    public MobileLoginBindPresenterImpl(MobileLoginBindView view) {
        super(view);
    }

    private MobileLoginBindModule module = new MobileLoginBindModuleImpl();

    @Override
    public void mobileLoginBind() {
        String name = view.getName();
        if (TextUtils.isEmpty(name)) {
            UIUtils.showToast("请输入姓名");
            return;
        }
        // Name is checked before profession, so when both are empty the user is asked for the name
        // first.
        String profession = view.getProfession();
        if (TextUtils.isEmpty(profession)) {
            UIUtils.showToast("请输入从事的行业");
            return;
        }
        // id is sent as the view returns it. The module adds user and token itself.
        module.mobileLoginBind(view.getId(), view.getName(), view.getProfession(), this);
    }

    @Override
    public void getProfession() {
        module.getProfession(this);
    }

    @Override
    public void requestSuccess(JsonObject jsonObject, int requestCode) {
        super.requestSuccess(jsonObject, requestCode);
        switch (requestCode) {
            case Constants.RequestCode_MobileLoginBind:
                TrueFalseBean bindBean = new Gson().fromJson(jsonObject, TrueFalseBean.class);
                if (bindBean.isSuccess()) {
                    view.mobileLoginBindSuccess(bindBean);
                } else {
                    view.mobileLoginBindError(bindBean.getError());
                }
                break;
            case Constants.RequestCode_GetProfession:
                // No success flag is inspected here, so any parsed reply reaches
                // getProfessionSuccess. Only requestError leads to getProfessionError.
                view.getProfessionSuccess(new Gson().fromJson(jsonObject, ProfessionBean.class));
                break;
        }
    }

    @Override
    public void requestError(String message, int requestCode) {
        super.requestError(message, requestCode);
        switch (requestCode) {
            case Constants.RequestCode_MobileLoginBind:
                view.mobileLoginBindError(message);
                break;
            case Constants.RequestCode_GetProfession:
                view.getProfessionError(message);
                break;
        }
    }
}
