/*
 * ButterKnife binder for ActivityAboutUs: bind finds the required view with id webView, casts it
 * and stores it in the target's field, and unbind sets that field back to null.
 */
package com.garvoto.masterofnotification.home;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.garvoto.masterofnotification.R;

public class ActivityAboutUs$$ViewBinder<T extends ActivityAboutUs> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout lacks this id, rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
  }

  @Override public void unbind(T target) {
    target.webView = null;
  }
}
