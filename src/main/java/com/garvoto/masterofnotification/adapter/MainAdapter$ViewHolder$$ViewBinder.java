/*
 * Connects MainAdapter.ViewHolder's five view fields to views found by id in the row layout, and
 * clears them again on unbind. Each lookup goes through findRequiredView, so a layout missing any
 * of these ids fails at bind time with a message naming the field, rather than leaving the field
 * null.
 */
package com.garvoto.masterofnotification.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garvoto.masterofnotification.R;

public class MainAdapter$ViewHolder$$ViewBinder<T extends MainAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_first_name, "field 'll_first_name'");
    target.ll_first_name = finder.castView(view, R.id.ll_first_name, "field 'll_first_name'");
    view = finder.findRequiredView(source, R.id.tv_list_first_name, "field 'tv_list_first_name'");
    target.tv_list_first_name = finder.castView(view, R.id.tv_list_first_name, "field 'tv_list_first_name'");
    view = finder.findRequiredView(source, R.id.tv_list_name, "field 'tv_list_name'");
    target.tv_list_name = finder.castView(view, R.id.tv_list_name, "field 'tv_list_name'");
    view = finder.findRequiredView(source, R.id.tv_list_content, "field 'tv_list_content'");
    target.tv_list_content = finder.castView(view, R.id.tv_list_content, "field 'tv_list_content'");
    view = finder.findRequiredView(source, R.id.tv_date_time, "field 'tv_date_time'");
    target.tv_date_time = finder.castView(view, R.id.tv_date_time, "field 'tv_date_time'");
  }

  @Override public void unbind(T target) {
    // Nulling every bound field lets the holder release its view references after unbinding. Any
    // later access to these fields sees null.
    target.ll_first_name = null;
    target.tv_list_first_name = null;
    target.tv_list_name = null;
    target.tv_list_content = null;
    target.tv_date_time = null;
  }
}
