/*
 * Home-screen presenter: it forwards list and logout requests to MainModuleImpl with itself as the
 * callback. It parses each reply with Gson according to its request id and calls the matching
 * MainView success or error method. A parsed reply whose success flag is false is handled as an
 * error and carries the server's message.
 */
package com.garvoto.masterofnotification.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.garvoto.chinesetoughguybaseproject.base.BasePresenterImpl;
import com.garvoto.masterofnotification.Constants;
import com.garvoto.masterofnotification.bean.BeanMain;
import com.garvoto.masterofnotification.bean.TrueFalseBean;
import com.garvoto.masterofnotification.module.MainModule;
import com.garvoto.masterofnotification.module.MainModuleImpl;
import com.garvoto.masterofnotification.view.MainView;

/**
 * 类描述:P层实现类
 */

public class MainPresenterImpl extends BasePresenterImpl<MainView> implements MainPresenter{
    /**
     * Created with the presenter and shared by both requests.
     */
    private MainModule module = new MainModuleImpl();

    public MainPresenterImpl(MainView view) {
        super(view);
    }

    @Override
    public void initMainList() {
        // The returned Subscription is not kept, so this presenter holds no handle to cancel the
        // request.
        module.initMainList(this);
    }

    @Override
    public void logout() {
        module.logout(this);
    }

    /**
     * 成功
     * @param jsonObject json
     * @param id 请求id
     */
    @Override
    public void requestSuccess(JsonObject jsonObject, int id) {
        // The base class sees every reply before the view-specific handling below.
        super.requestSuccess(jsonObject, id);
        // Ids not handled here are ignored.
        switch (id){
            // The reply is parsed into BeanMain, and its getSuccess flag decides between
            // delivering the list and delivering the error message.
            case Constants.RequestCode_InitMainList: // 首页列表
                BeanMain mainBean = new Gson().fromJson(jsonObject, BeanMain.class);
                if (mainBean.getSuccess()) {
                    view.initMainListSuccess(mainBean);
                } else {
                    view.initMainListError(mainBean.getError());
                }
                break;
            case Constants.RequestCode_Logout: // 退出登录
                // A reply with success=false, such as for an ended token, is a failed logout.
                TrueFalseBean logoutBean = new Gson().fromJson(jsonObject, TrueFalseBean.class);
                if (logoutBean.isSuccess()) {
                    view.logoutSuccess(logoutBean);
                } else {
                    view.logoutError(logoutBean.getError());
                }
                break;

        }
    }

    /**
     * 失败
     * @param error 错误信息
     * @param id 请求id
     */
    @Override
    public void requestError(String error, int id) {
        super.requestError(error, id);
        // Each id reports to its own error callback.
        switch (id){
            case Constants.RequestCode_InitMainList: // 首页列表
                view.initMainListError(error);
                break;
            case Constants.RequestCode_Logout: // 退出登录
                view.logoutError(error);
                break;

        }
    }
}
