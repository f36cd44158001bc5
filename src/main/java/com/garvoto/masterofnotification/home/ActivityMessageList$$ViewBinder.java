/*
 * Wires the list screen's views: bind stores the recycler view, refresh layout, phone icon and
 * send row on the target. It also sends taps on the phone icon, the send row and the back button
 * to onViewClicked, which switches on the view id. unbind clears the four fields. Every lookup is
 * required, so the layout must contain all five ids or binding fails.
 */
package com.garvoto.masterofnotification.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvoto.masterofnotification.R;

public class ActivityMessageList$$ViewBinder<T extends com.garvoto.masterofnotification.home.ActivityMessageList> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_notificationList, "field 'recyclerNotificationList'");
    target.recyclerNotificationList = finder.castView(view, R.id.recycler_notificationList, "field 'recyclerNotificationList'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.iv_phone, "field 'iv_phone' and method 'onViewClicked'");
    target.iv_phone = finder.castView(view, R.id.iv_phone, "field 'iv_phone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_send_msg, "field 'rl_send_msg' and method 'onViewClicked'");
    target.rl_send_msg = finder.castView(view, R.id.rl_send_msg, "field 'rl_send_msg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // Back has no field, so it only gets a listener here and has nothing to clear in unbind.
    view = finder.findRequiredView(source, R.id.fl_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.recyclerNotificationList = null;
    target.refreshLayout = null;
    target.iv_phone = null;
    target.rl_send_msg = null;
  }
}
