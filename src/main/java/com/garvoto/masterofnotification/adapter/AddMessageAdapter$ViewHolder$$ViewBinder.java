/*
 * Binds AddMessageAdapter.ViewHolder's single text field to R.id.tv_item, failing with the quoted
 * field name if the row lacks that id, and unbind nulls the field so the holder drops the view.
 */
package com.garvoto.masterofnotification.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garvoto.masterofnotification.R;

public class AddMessageAdapter$ViewHolder$$ViewBinder<T extends AddMessageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_item, "field 'tv_item'");
    target.tv_item = finder.castView(view, R.id.tv_item, "field 'tv_item'");
  }

  @Override public void unbind(T target) {
    target.tv_item = null;
  }
}
