/*
 * Shows the privacy policy page in a web view inside a pull-to-refresh layout. initView sets up
 * refresh and the title, then prepares the web view. initData posts a request for the page and
 * ends the refresh indicator. A pull-down refresh runs initData again, so each refresh reloads the
 * page the same way.
 */
package com.garvoto.masterofnotification.home;

import android.webkit.WebView;

import butterknife.Bind;

import com.garvoto.masterofnotification.R;
import com.garvoto.masterofnotification.base.QMBaseWebViewActivity;
import com.garvoto.masterofnotification.home.presenter.PrivacyPolicyPresenterImpl;
import com.garvoto.masterofnotification.home.view.PrivacyPolicyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 隐私政策
 */
public class ActivityPrivacyPolicy extends QMBaseWebViewActivity<PrivacyPolicyPresenterImpl> implements PrivacyPolicyView {
    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * @Description 必须返回一个可用的WebView
     */
    @Override
    protected WebView setWebView() {
        // The field is only set once the view binder has run, so this returns null if called
        // before binding.
        return webView;
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_privacy_policy;
    }

    @Override
    protected void initView() {
        super.initView();
        initRefreshLayout(refreshLayout, true, false);
        setTitleText("隐私政策");
        //初始化WebView
        initWebView();
    }

    @Override
    public void initData() {
        super.initData();
        // Posts with an empty request body rather than issuing a plain GET.
        postUrl("http://notify.example/index.html", "".getBytes());
        // Called as soon as postUrl returns, not from a page-load callback, so the indicator can
        // stop before the page has finished loading.
        refreshCompleted();
    }

    @Override
    public void onPullDownRefresh() {
        super.onPullDownRefresh();
        // Refreshing just reruns initData, which posts the page again and ends the indicator.
        initData();
    }
}
