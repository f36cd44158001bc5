/*
 * Loads the message list for the key from the view through a MessageListModuleImpl and reports the
 * outcome to the view. Unlike the details presenter, both a server-side failure and a transport
 * error reach the same initMessageListError callback, so the view has one place to handle any
 * failed load.
 */
package com.garvoto.masterofnotification.home.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.garvoto.chinesetoughguybaseproject.base.BasePresenterImpl;
import com.garvoto.masterofnotification.Constants;
import com.garvoto.masterofnotification.bean.MessageListBean;
import com.garvoto.masterofnotification.home.module.MessageListModule;
import com.garvoto.masterofnotification.home.module.MessageListModuleImpl;
import com.garvoto.masterofnotification.home.view.MessageListView;

public class MessageListPresenterImpl extends BasePresenterImpl<MessageListView> implements MessageListPresenter {

    private MessageListModule module;

    public MessageListPresenterImpl(MessageListView view) {
        super(view);
        module = new MessageListModuleImpl();
    }

    @Override
    public void initMessageList() {
        // This presenter is passed as the callback that receives the reply.
        module.initMessageList(view.getId(), this);
    }

    @Override
    public void requestSuccess(JsonObject jsonObject, int requestCode) {
        super.requestSuccess(jsonObject, requestCode);

        if (requestCode == Constants.RequestCode_initMessageList) {
            // Only replies carrying the list request code are parsed, and the base class handles
            // every reply before this check.
            MessageListBean bean = new Gson().fromJson(jsonObject, MessageListBean.class);
            // A reply with success=false is a failed load.
            if (bean.getSuccess()) {
                view.initMessageListSuccess(bean);
            } else {
                view.initMessageListError(bean.getError());
            }
        }
    }

    @Override
    public void requestError(String errorMsg, int requestCode) {
        super.requestError(errorMsg, requestCode);

        if (requestCode == Constants.RequestCode_initMessageList) {
            view.initMessageListError(errorMsg);
        }
    }
}
