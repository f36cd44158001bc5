package com.garvoto.chinesetoughguybaseproject.base;

import com.google.gson.JsonObject;

import rx.Subscriber;

/**
 * Hands every reply body to the callback under its request code; the callback checks the
 * body's success flag. A failed call goes to requestError with its message.
 */
public class BaseSubscriber extends Subscriber<JsonObject> {
    private IBaseRequestCallBack callBack;
    private int requestCode;

    public BaseSubscriber(IBaseRequestCallBack callBack, int requestCode) {
        this.callBack = callBack;
        this.requestCode = requestCode;
    }

    @Override
    public void onNext(JsonObject jsonObject) {
        // Every body comes here whatever its success flag, so a reply with success false does not
        // reach requestError.
        callBack.requestSuccess(jsonObject, requestCode);
    }

    @Override
    public void onError(Throwable e) {
        // getMessage() can be null, so requestError may receive a null error text.
        callBack.requestError(e.getMessage(), requestCode);
    }

    @Override
    public void onCompleted() {
    }
}
