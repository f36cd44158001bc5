/*
 * Issues the home-list and logout calls through the Retrofit Api interface on the main host, each
 * sent with the stored user and token. Both requests run on the io scheduler and deliver on the
 * Android main thread. A BaseSubscriber tagged with a request code from Constants routes each
 * result to the callback, so the presenter can tell the replies apart.
 */
package com.garvoto.masterofnotification.module;

import com.garvoto.chinesetoughguybaseproject.base.BaseSubscriber;
import com.garvoto.chinesetoughguybaseproject.base.IBaseRequestCallBack;
import com.garvoto.chinesetoughguybaseproject.http.HostType;
import com.garvoto.chinesetoughguybaseproject.http.RetrofitManager;
import com.garvoto.masterofnotification.Api;
import com.garvoto.masterofnotification.AppUtils;
import com.garvoto.masterofnotification.Constants;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 类描述:M模型层实现类
 */

public class MainModuleImpl implements MainModule {


    @Override
    public Subscription initMainList(IBaseRequestCallBack callBack) {
        // User and token are read at call time, so each request carries the values stored at that
        // moment.
        Map<String, String> params = new HashMap<>();
        params.put("user", AppUtils.getUser());
        params.put("token", AppUtils.getUserToken());
        // 请求id 10: 首页列表
        return RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit().create(Api.class)
                .initMainList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(callBack, Constants.RequestCode_InitMainList));
    }

    /**
     * Same parameters and threading as initMainList; only the Api method and the request code
     * differ.
     */
    @Override
    public Subscription logout(IBaseRequestCallBack callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("user", AppUtils.getUser());
        params.put("token", AppUtils.getUserToken());
        // 请求id 11: 退出登录
        return RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit().create(Api.class)
                .logout(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(callBack, Constants.RequestCode_Logout));
    }
}
