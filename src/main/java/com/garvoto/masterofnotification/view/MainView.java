/*
 * Callbacks reporting the main list load and logout back to the screen, each as a success variant
 * carrying data or an error variant carrying a message.
 */
package com.garvoto.masterofnotification.view;

import com.garvoto.chinesetoughguybaseproject.base.IBaseView;
import com.garvoto.masterofnotification.bean.BeanMain;
import com.garvoto.masterofnotification.bean.TrueFalseBean;

public interface MainView extends IBaseView {
    void initMainListSuccess(BeanMain main);

    void initMainListError(String res);

    void logoutSuccess(TrueFalseBean data);

    void logoutError(String msg);
}
