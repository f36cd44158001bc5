/*
 * Validates the add-reminder form read from the view, then hands the request to an
 * AddMessageModuleImpl with this presenter as the callback. Two requests share this path, template
 * loading and reminder creation, and requestSuccess and requestError tell their replies apart by
 * request code. A success reply is parsed with Gson into a bean. If the bean's success flag is
 * set, the view's success callback receives it; otherwise the bean's error text is only shown as a
 * toast, and the view's error callback is reached only through requestError.
 */
package com.garvoto.masterofnotification.home.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.garvoto.chinesetoughguybaseproject.base.BasePresenterImpl;
import com.garvoto.chinesetoughguybaseproject.utils.UIUtils;
import com.garvoto.masterofnotification.Constants;
import com.garvoto.masterofnotification.bean.AddMessageBean;
import com.garvoto.masterofnotification.bean.TrueFalseBean;
import com.garvoto.masterofnotification.home.module.AddMessageModule;
import com.garvoto.masterofnotification.home.module.AddMessageModuleImpl;
import com.garvoto.masterofnotification.home.view.AddMessageView;

public class AddMessagePresenterImpl extends BasePresenterImpl<AddMessageView> implements AddMessagePresenter {

    /**
     * Created once in the constructor and reused for both requests.
     */
    private AddMessageModule module;

    public AddMessagePresenterImpl(AddMessageView view) {
        super(view);
        module = new AddMessageModuleImpl();
    }

    @Override
    public void initTemplate() {
        // Checks run in order, and the first one that fails shows its toast and stops, so nothing
        // is sent until all four pass.
        if (TextUtils.isEmpty(view.getName())) {
            UIUtils.showToast("请填写对方姓名");
        } else if (TextUtils.isEmpty(view.getMobile())) {
            UIUtils.showToast("请填写对方电话");
        } else if (view.getMobile().length() != 11) {
            UIUtils.showToast("请输入正确的手机号");
        } else if (TextUtils.isEmpty(view.getTimes())) {
            UIUtils.showToast("请选择提醒时间");
        } else {
            module.initTemplate(this);
        }
    }

    @Override
    public void addRemind() {
        // Repeats the four checks of initTemplate, then also requires a chosen template and both
        // content fields; one empty content field is enough to block sending.
        if (TextUtils.isEmpty(view.getName())) {
            UIUtils.showToast("请填写对方姓名");
        } else if (TextUtils.isEmpty(view.getMobile())) {
            UIUtils.showToast("请填写对方电话");
        } else if (view.getMobile().length() != 11) {
            UIUtils.showToast("请输入正确的手机号");
        } else if (TextUtils.isEmpty(view.getTimes())) {
            UIUtils.showToast("请选择提醒时间");
        } else if (TextUtils.isEmpty(view.getTemplet())) {
            UIUtils.showToast("请选择短信模板");
        } else if (TextUtils.isEmpty(view.getContent1()) || TextUtils.isEmpty(view.getContent2())) {
            UIUtils.showToast("短信内容不能为空");
        } else {
            // Arguments are passed straight from the view's getters, without trimming or
            // conversion.
            module.addRemind(view.getObject(), view.getName(), view.getMobile(), view.getTimes(),
                    view.getTemplet(), view.getContent1(), view.getContent2(), view.getPrice(),
                    view.getPayType(), this);
        }
    }

    @Override
    public void requestSuccess(JsonObject jsonObject, int requestCode) {
        super.requestSuccess(jsonObject, requestCode);

        switch (requestCode) {
            case Constants.RequestCode_initTemplate:
                AddMessageBean bean = new Gson().fromJson(jsonObject, AddMessageBean.class);
                if (bean.getSuccess()) {
                    view.initTemplateSuccess(bean);
                } else {
                    UIUtils.showToast(bean.getError());
                }
                break;
            case Constants.RequestCode_addRemind:
                TrueFalseBean remindBean = new Gson().fromJson(jsonObject, TrueFalseBean.class);
                if (remindBean.isSuccess()) {
                    view.addRemindSuccess(remindBean);
                } else {
                    UIUtils.showToast(remindBean.getError());
                }
                break;
        }
    }

    @Override
    public void requestError(String errorMsg, int requestCode) {
        super.requestError(errorMsg, requestCode);

        switch (requestCode) {
            case Constants.RequestCode_initTemplate:
                view.initTemplateError(errorMsg);
                break;
            case Constants.RequestCode_addRemind:
                view.addRemindError(errorMsg);
                break;
        }
    }
}
