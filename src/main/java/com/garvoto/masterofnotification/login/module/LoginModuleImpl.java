/*
 * Builds one form map per login kind and sends each through the same doLogin call of the main-host
 * Retrofit Api. The request runs on the io scheduler and results are delivered on the Android main
 * thread. The three methods differ only in the map key and the request code handed to
 * BaseSubscriber. That code is what lets one shared callback tell the three replies apart.
 */
package com.garvoto.masterofnotification.login.module;

import com.garvoto.chinesetoughguybaseproject.base.BaseSubscriber;
import com.garvoto.chinesetoughguybaseproject.base.IBaseRequestCallBack;
import com.garvoto.chinesetoughguybaseproject.http.HostType;
import com.garvoto.chinesetoughguybaseproject.http.RetrofitManager;
import com.garvoto.masterofnotification.Api;
import com.garvoto.masterofnotification.Constants;

import java.util.HashMap;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginModuleImpl implements LoginModule {
    @Override
    public Subscription login(String account, String password, IBaseRequestCallBack iBaseRequestCallBack) {
        HashMap<String, String> map = new HashMap<>();
        // The phone number goes under "mobile". LoginPresenterImpl has already checked that it is
        // non-empty and 11 characters long before calling.
        map.put("mobile", account);
        map.put("password", password);
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(Api.class)
                .doLogin(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(iBaseRequestCallBack, Constants.RequestCode_Login));
    }

    @Override
    public Subscription wxLogin(String account, IBaseRequestCallBack iBaseRequestCallBack) {
        HashMap<String, String> map = new HashMap<>();
        // Only the account goes in, under "wechat". No password is sent for this login.
        map.put("wechat", account);
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(Api.class)
                .doLogin(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(iBaseRequestCallBack, Constants.RequestCode_WxLogin));
    }

    @Override
    public Subscription qqLogin(String account, IBaseRequestCallBack iBaseRequestCallBack) {
        HashMap<String, String> map = new HashMap<>();
        // This uses the same endpoint as login and wxLogin. The "qq" key and RequestCode_QQLogin
        // are the only differences.
        map.put("qq", account);
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(Api.class)
                .doLogin(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(iBaseRequestCallBack, Constants.RequestCode_QQLogin));
    }
}
