package com.garvoto.chinesetoughguybaseproject.base;

import com.google.gson.JsonObject;

/**
 * Receives the result of a request, tagged with the request code the module gave it.
 */
public interface IBaseRequestCallBack {
    /**
     * requestCode is the one given to BaseSubscriber, so one callback can serve several requests.
     */
    void requestSuccess(JsonObject jsonObject, int requestCode);

    void requestError(String error, int requestCode);
}
