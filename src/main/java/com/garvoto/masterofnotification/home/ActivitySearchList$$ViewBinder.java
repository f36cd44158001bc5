/*
 * Binds the search result screen's list and refresh layout onto its fields by id, and clears them
 * again on unbind. A missing id fails in bind, because findRequiredView is used for both views.
 */
package com.garvoto.masterofnotification.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.garvoto.masterofnotification.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivitySearchList$$ViewBinder<T extends ActivitySearchList> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view id and the field name differ in case style, and the message string names the field.
    view = finder.findRequiredView(source, R.id.recycler_notificationList, "field 'recyclerNotificationList'");
    target.recyclerNotificationList = finder.castView(view, R.id.recycler_notificationList, "field 'recyclerNotificationList'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // After unbind both fields are null, so later callbacks that touch the list or layout must not
    // run.
    target.recyclerNotificationList = null;
    target.refreshLayout = null;
  }
}
