/*
 * View contract for search: supplies the keyword and receives either the parsed results or an
 * error message.
 */
package com.garvoto.masterofnotification.home.view;

import com.garvoto.chinesetoughguybaseproject.base.IBaseView;
import com.garvoto.masterofnotification.bean.SearchListBean;

public interface SearchListView extends IBaseView {

    /**
     * 拿到搜索列表成功
     * @param bean
     */
    void initSearchListSuccess(SearchListBean bean);

    /**
     * 拿到搜索列表失败
     * @param errorMsg
     */
    void initSearchListError(String errorMsg);

    /**
     * 拿到关键字
     */
    String getKeyword();
}
