/*
 * View contract for message details: supplies the key to load and receives either the parsed
 * details or an error message.
 */
package com.garvoto.masterofnotification.home.view;

import com.garvoto.chinesetoughguybaseproject.base.IBaseView;
import com.garvoto.masterofnotification.bean.MessageDetailsBean;

public interface MessageDetailsView extends IBaseView {

    /**
     * 拿到KEY值
     */
    String getId();

    /**
     * 拿到短信详情成功
     * @param bean
     */
    void initMessageDetailsSuccess(MessageDetailsBean bean);

    /**
     * 拿到短信详情失败
     * @param errorMsg
     */
    void initMessageDetailsError(String errorMsg);
}
