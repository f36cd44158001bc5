package com.garvoto.masterofnotification.base;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garvoto.chinesetoughguybaseproject.base.IBasePresenter;

/**
 * Base screen around a WebView that the subclass binds and returns from setWebView().
 */
public abstract class QMBaseWebViewActivity<T extends IBasePresenter> extends QMBaseActivity<T> {
    private WebView webView;

    protected abstract WebView setWebView();

    /**
     * Pages open inside the WebView, with JavaScript on.
     */
    protected void initWebView() {
        // Must run after the layout is bound, because setWebView returns a bound view; loadUrl and
        // postUrl before this throw NullPointerException.
        webView = setWebView();
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to a browser.
        webView.setWebViewClient(new WebViewClient());
    }

    protected void loadUrl(String url) {
        webView.loadUrl(url);
    }

    protected void postUrl(String url, byte[] postData) {
        webView.postUrl(url, postData);
    }
}
