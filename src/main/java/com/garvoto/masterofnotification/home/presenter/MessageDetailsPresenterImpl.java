/*
 * Loads one message's details: initMessageDetails passes the key from the view to a
 * MessageDetailsModuleImpl, with this presenter as the callback. A reply carrying the details
 * request code is parsed by Gson. If its success flag is set, the bean goes to the view; otherwise
 * the error text is only toasted.
 */
package com.garvoto.masterofnotification.home.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.garvoto.chinesetoughguybaseproject.base.BasePresenterImpl;
import com.garvoto.chinesetoughguybaseproject.utils.UIUtils;
import com.garvoto.masterofnotification.Constants;
import com.garvoto.masterofnotification.bean.MessageDetailsBean;
import com.garvoto.masterofnotification.home.module.MessageDetailsModule;
import com.garvoto.masterofnotification.home.module.MessageDetailsModuleImpl;
import com.garvoto.masterofnotification.home.view.MessageDetailsView;

public class MessageDetailsPresenterImpl extends BasePresenterImpl<MessageDetailsView> implements MessageDetailsPresenter {

    private MessageDetailsModule module;

    public MessageDetailsPresenterImpl(MessageDetailsView view) {
        super(view);
        module = new MessageDetailsModuleImpl();
    }

    @Override
    public void initMessageDetails() {
        // The key is read from the view at call time, so the view must have it ready before this
        // runs.
        module.initMessageDetails(view.getId(), this);
    }

    @Override
    public void requestSuccess(JsonObject jsonObject, int requestCode) {
        super.requestSuccess(jsonObject, requestCode);

        if (requestCode == Constants.RequestCode_initMessageDetails) {
            MessageDetailsBean bean = new Gson().fromJson(jsonObject, MessageDetailsBean.class);
            if (bean.getSuccess()) {
                view.initMessageDetailsSuccess(bean);
            } else {
                UIUtils.showToast(bean.getError());
            }
        }
    }

    @Override
    public void requestError(String errorMsg, int requestCode) {
        super.requestError(errorMsg, requestCode);

        // After the base class has handled them, other request codes are ignored here.
        if (requestCode == Constants.RequestCode_initMessageDetails) {
            view.initMessageDetailsError(errorMsg);
        }
    }
}
