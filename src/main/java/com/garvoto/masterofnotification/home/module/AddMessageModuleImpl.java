/*
 * Sends the template and add-reminder requests to the main host. Each method puts its parameters
 * in a map of strings and calls the matching Api method. It runs the request on the io scheduler
 * and delivers results on the main thread. A BaseSubscriber tagged with a request code passes the
 * outcome to the callback. The caller gets the Subscription and can cancel the request with it.
 */
package com.garvoto.masterofnotification.home.module;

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

public class AddMessageModuleImpl implements AddMessageModule {
    @Override
    public Subscription initTemplate(IBaseRequestCallBack callBack) {
        // The template request sends an empty map, with neither user nor token.
        Map<String,String> map = new HashMap<>();
        return RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit()
                .create(Api.class)
                .initTemplate(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(callBack, Constants.RequestCode_initTemplate));
    }

    @Override
    public Subscription addRemind(String object, String name, String mobile,String times, String templet,String content1, String content2, String price, String payType,IBaseRequestCallBack callBack) {
        Map<String,String> map = new HashMap<>();
        // User and token are read at call time, so a request made before login sends whatever
        // AppUtils holds then.
        map.put("user", AppUtils.getUser());
        map.put("token", AppUtils.getUserToken());
        map.put("object", object);
        map.put("name",name);
        map.put("mobile", mobile);
        map.put("times",times);
        map.put("templet",templet);
        map.put("content1",content1);
        map.put("content2",content2);
        map.put("price",price);
        // All values go as strings, price and payType included, so any formatting is the caller's
        // job.
        map.put("payType",payType);
        return RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit()
                .create(Api.class)
                .addRemind(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(callBack, Constants.RequestCode_addRemind));
    }
}
