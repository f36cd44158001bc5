/*
 * Form and callbacks of the add-reminder screen: the presenter reads name, mobile, time, template,
 * both content fields, key, price and payment type through the getters, and answers through one
 * success and one error callback per request.
 */
package com.garvoto.masterofnotification.home.view;

import com.garvoto.chinesetoughguybaseproject.base.IBaseView;
import com.garvoto.masterofnotification.bean.AddMessageBean;
import com.garvoto.masterofnotification.bean.TrueFalseBean;

/**
 * A getter may be called more than once per submit, because the presenter rereads values for each
 * check.
 */
public interface AddMessageView extends IBaseView {

    /**
     * 拿到短信模板成功
     * @param bean
     */
    void initTemplateSuccess(AddMessageBean bean);

    /**
     * 拿到短信模板失败
     * @param errorMsg
     */
    void initTemplateError(String errorMsg);

    /**
     * 拿到对方姓名
     */
    String getName();

    /**
     * 拿到对方手机号
     */
    String getMobile();

    /**
     * 拿到提醒时间
     */
    String getTimes();

    /**
     * 拿到短信模板
     */
    String getTemplet();

    /**
     * 拿到KEY值
     */
    String getObject();

    /**
     * 拿到支付
     */
    String getPayType();

    /**
     * 拿到价格
     */
    String getPrice();

    /**
     * 拿到短信内容1
     */
    String getContent1();

    /**
     * 拿到短信内容2
     */
    String getContent2();

    /**
     * 添加提醒成功
     * @param trueFalseBean
     */
    void addRemindSuccess(TrueFalseBean trueFalseBean);

    /**
     * 添加提醒失败
     */
    void addRemindError(String errorMsg);
}
