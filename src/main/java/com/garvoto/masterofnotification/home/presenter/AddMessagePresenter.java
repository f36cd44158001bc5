/*
 * Contract for the add-reminder screen's presenter: loading message templates and submitting a new
 * reminder.
 */
package com.garvoto.masterofnotification.home.presenter;

import com.garvoto.chinesetoughguybaseproject.base.IBasePresenter;

public interface AddMessagePresenter extends IBasePresenter {

    /**
     * 拿到短信模板
     */
    void initTemplate();

    /**
     * 添加提醒
     */
    void addRemind();
}
