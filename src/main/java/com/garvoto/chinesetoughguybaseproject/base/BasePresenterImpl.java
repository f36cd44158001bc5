package com.garvoto.chinesetoughguybaseproject.base;

import com.google.gson.JsonObject;

/**
 * Holds the view and receives the module's request results; subclasses route them by code.
 */
public class BasePresenterImpl<V extends IBaseView> implements IBasePresenter, IBaseRequestCallBack {
    protected V view;

    public BasePresenterImpl(V view) {
        this.view = view;
    }

    /**
     * Both callbacks do nothing here; a presenter that sends requests overrides them and tells
     * requests apart by requestCode.
     */
    @Override
    public void requestSuccess(JsonObject jsonObject, int requestCode) {
    }

    @Override
    public void requestError(String error, int requestCode) {
    }
}
