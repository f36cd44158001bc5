/*
 * Backs the third-party bind screen with three main-host requests. getVerificationCode builds
 * exactly the same call as RegisterModuleImpl does, and getProfession the same call as
 * MobileLoginBindModuleImpl does, reusing their request codes. thirdLoginBind posts the bind form
 * with phone number, SMS code and the stored user and token. It runs on io, with results delivered
 * on the main thread.
 */
package com.garvoto.masterofnotification.login.module;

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

public class ThirdLoginBindModuleImpl implements ThirdLoginBindModule {
    @Override
    public Subscription getVerificationCode(String account, String source, IBaseRequestCallBack iBaseRequestCallBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", account);
        map.put("source", source);
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(Api.class)
                .sendCode(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber(iBaseRequestCallBack, Constants.RequestCode_GetVerificationCode));
    }

    @Override
    public Subscription thirdLoginBind(String id, String name, String profession, String mobile, String verificationCode, IBaseRequestCallBack iBaseRequestCallBack) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("name", name);
        map.put("profession", profession);
        // Unlike the mobile bind, this form also carries the phone number and SMS code alongside
        // id, name and profession.
        map.put("mobile", mobile);
        map.put("code", verificationCode);
        // User and token come from AppUtils at call time, not from the caller's arguments.
        map.put("user", AppUtils.getUser());
        map.put("token", AppUtils.getUserToken());
        return RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit()
                .create(Api.class)
                .thirdLoginBind(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber(iBaseRequestCallBack, Constants.RequestCode_ThirdLoginBind));
    }

    @Override
    public Subscription getProfession(IBaseRequestCallBack iBaseRequestCallBack) {
        // The profession list needs no parameters, so an empty map is sent. The reply arrives
        // under RequestCode_GetProfession.
        HashMap<String, String> map = new HashMap<>();
        return RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit()
                .create(Api.class)
                .getProfession(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(iBaseRequestCallBack, Constants.RequestCode_GetProfession));
    }
}
