/*
 * Fills the four text fields of a message row holder by looking up each view id in the supplied
 * source through the finder, and clears the same fields on unbind. Because every lookup uses
 * findRequiredView, the row layout must contain all four ids. If one is missing, binding fails
 * instead of leaving a null field for the adapter to use.
 */
package com.garvoto.masterofnotification.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.garvoto.masterofnotification.R;

public class MessageListAdapter$ViewHolder$$ViewBinder<T extends MessageListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the target field, so a failed lookup or cast can be traced back
    // to tv_date_time.
    view = finder.findRequiredView(source, R.id.tv_date_time, "field 'tv_date_time'");
    target.tv_date_time = finder.castView(view, R.id.tv_date_time, "field 'tv_date_time'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.tv_pay_status, "field 'tv_pay_status'");
    target.tv_pay_status = finder.castView(view, R.id.tv_pay_status, "field 'tv_pay_status'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the references on unbind lets the row's views be released while the holder object
    // itself may still be referenced.
    target.tv_date_time = null;
    target.tv_content = null;
    target.tv_date = null;
    target.tv_pay_status = null;
  }
}
