/*
 * Sends the bind form and the profession-list request to the main-host Api, each tagged with its
 * own request code for BaseSubscriber. The bind uses the same thirdLoginBind endpoint as the
 * third-party flow, but without mobile or code fields. It adds the stored user and token taken
 * from AppUtils.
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

public class MobileLoginBindModuleImpl implements MobileLoginBindModule {
    @Override
    public Subscription mobileLoginBind(String id, String name, String profession, IBaseRequestCallBack iBaseRequestCallBack) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("name", name);
        map.put("profession", profession);
        // User and token are read from AppUtils when the call is made, so they reflect whatever is
        // stored at that moment.
        map.put("user", AppUtils.getUser());
        map.put("token", AppUtils.getUserToken());
        return RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit()
                .create(Api.class)
                .thirdLoginBind(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber(iBaseRequestCallBack, Constants.RequestCode_MobileLoginBind));
    }

    @Override
    public Subscription getProfession(IBaseRequestCallBack iBaseRequestCallBack) {
        // The profession list takes no parameters, so an empty map is sent.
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
