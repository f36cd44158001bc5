/*
 * About screen that shows a fixed web page in a WebView. It uses the layout activity_about_us and
 * hands its bound WebView to the base class. initView runs the base setup, initializes the WebView
 * and then loads the page.
 */
package com.garvoto.masterofnotification.home;

import android.webkit.WebView;

import butterknife.Bind;

import com.garvoto.masterofnotification.R;
import com.garvoto.masterofnotification.base.QMBaseWebViewActivity;

public class ActivityAboutUs extends QMBaseWebViewActivity {
    @Bind(R.id.webView)
    WebView webView;

    /**
     * Gives the base class the WebView bound from R.id.webView.
     */
    @Override
    protected WebView setWebView() {
        return webView;
    }

    @Override
    protected void initView() {
        super.initView();

        initWebView();

        // The WebView is initialized before the page is loaded.
        loadUrl("http://about.example/index.html");
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_about_us;
    }
}
