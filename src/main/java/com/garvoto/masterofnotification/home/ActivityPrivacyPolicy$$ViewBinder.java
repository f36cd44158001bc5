/*
 * Binds the privacy policy screen's views onto its fields. bind looks up the web view and the
 * refresh layout in source by id, and unbind clears both fields.
 */
package com.garvoto.masterofnotification.home;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.garvoto.masterofnotification.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityPrivacyPolicy$$ViewBinder<T extends ActivityPrivacyPolicy> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is missing, so the layout must
    // hold both views.
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields keeps the target from holding views after unbind, and any later use of
    // them is a null dereference.
    target.webView = null;
    target.refreshLayout = null;
  }
}
