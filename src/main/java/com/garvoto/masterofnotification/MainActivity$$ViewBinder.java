/*
 * Binds MainActivity's views for ButterKnife. bind looks up each required view in the source,
 * casts it into the matching activity field, and routes clicks on the back, search, add and about
 * views to the single onViewClicked method. unbind clears the field references again. The fields
 * it writes are package-visible in MainActivity, so this class, in the same package, can assign
 * them directly.
 */
package com.garvoto.masterofnotification;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the description text if the layout lacks the id,
    // so a renamed id shows up at bind time.
    view = finder.findRequiredView(source, R.id.recycler_notificationList, "field 'recyclerNotificationList'");
    target.recyclerNotificationList = finder.castView(view, R.id.recycler_notificationList, "field 'recyclerNotificationList'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.fl_back, "field 'fl_back' and method 'onViewClicked'");
    target.fl_back = finder.castView(view, R.id.fl_back, "field 'fl_back'");
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself after
    // a click, so a fast double tap fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_go_search_bar, "field 'll_go_search_bar' and method 'onViewClicked'");
    target.ll_go_search_bar = finder.castView(view, R.id.ll_go_search_bar, "field 'll_go_search_bar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.drawerLayout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawerLayout, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.nav_view, "field 'nav_view'");
    target.nav_view = finder.castView(view, R.id.nav_view, "field 'nav_view'");
    view = finder.findRequiredView(source, R.id.iv_add_message, "field 'iv_add_message' and method 'onViewClicked'");
    target.iv_add_message = finder.castView(view, R.id.iv_add_message, "field 'iv_add_message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // fl_about has a click handler but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.fl_about, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only the field references are nulled; the click listeners set in bind stay attached to the
   * views.
   */
  @Override public void unbind(T target) {
    target.recyclerNotificationList = null;
    target.refreshLayout = null;
    target.fl_back = null;
    target.ll_go_search_bar = null;
    target.drawerLayout = null;
    target.nav_view = null;
    target.iv_add_message = null;
  }
}
