/*
 * Turns each registration-screen action into a form map and posts it through the main-host
 * Retrofit Api. Requests run on the io scheduler, with results on the main thread. Every request
 * is tagged with a request code, so presenters sharing one callback can dispatch the reply.
 * resetPassword and register send the same three fields and differ only in endpoint and code.
 */
package com.garvoto.masterofnotification.login.module;

import com.garvoto.chinesetoughguybaseproject.base.BaseSubscriber;
import com.garvoto.chinesetoughguybaseproject.base.IBaseRequestCallBack;
import com.garvoto.chinesetoughguybaseproject.http.HostType;
import com.garvoto.chinesetoughguybaseproject.http.RetrofitManager;
import com.garvoto.masterofnotification.Api;
import com.garvoto.masterofnotification.Constants;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterModuleImpl implements RegisterModule {
    @Override
    public Subscription getVerificationCode(String account, String source, IBaseRequestCallBack iBaseRequestCallBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", account);
        // source is passed through unchanged; both presenters read it from their view.
        map.put("source", source);
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(Api.class)
                .sendCode(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber(iBaseRequestCallBack, Constants.RequestCode_GetVerificationCode));
    }

    @Override
    public Subscription resetPassword(String account, String verificationCode, String password, IBaseRequestCallBack iBaseRequestCallBack) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", account);
        map.put("code", verificationCode);
        map.put("password", password);
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(Api.class)
                .resetPassword(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(iBaseRequestCallBack, Constants.RequestCode_ResetPassword));
    }

    @Override
    public Subscription register(String account, String verificationCode, String password,IBaseRequestCallBack iBaseRequestCallBack) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", account);
        map.put("code", verificationCode);
        map.put("password", password);
        // This is the same mobile, code and password map as resetPassword, sent to register under
        // RequestCode_Register.
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(Api.class)
                .register(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(iBaseRequestCallBack, Constants.RequestCode_Register));
    }
}
