/*
 * View contract for the message list: supplies the key and receives either the parsed list or an
 * error text.
 */
package com.garvoto.masterofnotification.home.view;

import com.garvoto.chinesetoughguybaseproject.base.IBaseView;
import com.garvoto.masterofnotification.bean.MessageListBean;

public interface MessageListView extends IBaseView {

    /**
     * 拿到KEY值
     */
    String getId();

    /**
     * 拿到短信列表成功
     * @param bean
     */
    void initMessageListSuccess(MessageListBean bean);

    /**
     * 拿到短信列表失败
     * @param errorMsg
     */
    void initMessageListError(String errorMsg);
}
