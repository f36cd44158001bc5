/*
 * Fills the five views of a search result row holder, a circle background container and four text
 * views, by looking up each id in the source, and nulls them on unbind. Each lookup is required,
 * so the row layout must declare all five ids. The container is cast to the holder's LinearLayout
 * field, so its id must belong to a LinearLayout or the cast fails at bind time.
 */
package com.garvoto.masterofnotification.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.garvoto.masterofnotification.R;

public class SearchListAdapter$ViewHolder$$ViewBinder<T extends SearchListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ll_first_name is looked up first; it holds the circle drawn behind the initial shown in
    // tv_list_first_name.
    view = finder.findRequiredView(source, R.id.ll_first_name, "field 'll_first_name'");
    target.ll_first_name = finder.castView(view, R.id.ll_first_name, "field 'll_first_name'");
    view = finder.findRequiredView(source, R.id.tv_list_first_name, "field 'tv_list_first_name'");
    target.tv_list_first_name = finder.castView(view, R.id.tv_list_first_name, "field 'tv_list_first_name'");
    view = finder.findRequiredView(source, R.id.tv_list_name, "field 'tv_list_name'");
    target.tv_list_name = finder.castView(view, R.id.tv_list_name, "field 'tv_list_name'");
    view = finder.findRequiredView(source, R.id.tv_list_content, "field 'tv_list_content'");
    target.tv_list_content = finder.castView(view, R.id.tv_list_content, "field 'tv_list_content'");
    view = finder.findRequiredView(source, R.id.tv_date_time, "field 'tv_date_time'");
    // tv_date_time carries the record's creation time shown on the right of the row.
    target.tv_date_time = finder.castView(view, R.id.tv_date_time, "field 'tv_date_time'");
  }

  @Override
  public void unbind(T target) {
    // All five references are cleared in the same order they were bound, so none outlives unbind.
    target.ll_first_name = null;
    target.tv_list_first_name = null;
    target.tv_list_name = null;
    target.tv_list_content = null;
    target.tv_date_time = null;
  }
}
