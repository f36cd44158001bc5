/*
 * Loads the messages of one group from the main host. The current user, token and group id go as
 * string parameters. The request runs on the io scheduler and results arrive on the main thread.
 * They reach the callback through a BaseSubscriber tagged with the message list request code.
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

public class MessageListModuleImpl implements MessageListModule {
    @Override
    public Subscription initMessageList(String groupID,IBaseRequestCallBack callBack) {
        Map<String, String> map = new HashMap<>();
        map.put("user", AppUtils.getUser());
        map.put("token", AppUtils.getUserToken());
        // The group id is sent under "id", which ActivitySearchList fills from the tapped row.
        map.put("id", groupID);
        return RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit()
                .create(Api.class)
                .initMessageList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(callBack, Constants.RequestCode_initMessageList));
    }
}
