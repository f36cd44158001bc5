/*
 * Runs a keyword search: initSearchList reads the keyword from the view and passes it to a
 * SearchListModuleImpl, with this presenter as the callback. A reply carrying the search request
 * code is parsed by Gson. Both success=false replies and transport errors go to
 * initSearchListError with their message.
 */
package com.garvoto.masterofnotification.home.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.garvoto.chinesetoughguybaseproject.base.BasePresenterImpl;
import com.garvoto.masterofnotification.Constants;
import com.garvoto.masterofnotification.bean.SearchListBean;
import com.garvoto.masterofnotification.home.module.SearchListModule;
import com.garvoto.masterofnotification.home.module.SearchListModuleImpl;
import com.garvoto.masterofnotification.home.view.SearchListView;

public class SearchListPresenterImpl extends BasePresenterImpl<SearchListView> implements SearchListPresenter {

    private SearchListModule module;

    public SearchListPresenterImpl(SearchListView view) {
        super(view);
        module = new SearchListModuleImpl();
    }

    @Override
    public void initSearchList() {
        // The keyword is sent as the view returns it; unlike the add-reminder form, no emptiness
        // check is made here.
        module.initSearchList(view.getKeyword(), this);
    }

    @Override
    public void requestSuccess(JsonObject jsonObject, int requestCode) {
        super.requestSuccess(jsonObject, requestCode);

        if (requestCode == Constants.RequestCode_initSearchList) {
            SearchListBean bean = new Gson().fromJson(jsonObject, SearchListBean.class);
            // A reply with success=false is a failed search.
            if (bean.getSuccess()) {
                view.initSearchListSuccess(bean);
            } else {
                view.initSearchListError(bean.getError());
            }
        }
    }

    @Override
    public void requestError(String errorMsg, int requestCode) {
        super.requestError(errorMsg, requestCode);

        if (requestCode == Constants.RequestCode_initSearchList) {
            // Transport errors use the same callback as failed replies from the server.
            view.initSearchListError(errorMsg);
        }
    }
}
