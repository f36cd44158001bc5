/*
 * Attaches RegisterActivity's views. bind finds each required view by id in source and casts it
 * into target's field. It also gives the send-code button, the confirm button and the back frame a
 * DebouncingOnClickListener that calls target.onViewClicked. unbind nulls the same six fields. The
 * layout must hold all six ids, or findRequiredView fails.
 */
package com.garvoto.masterofnotification.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvoto.masterofnotification.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_user_name, "field 'et_user_name'");
    target.et_user_name = finder.castView(view, R.id.et_user_name, "field 'et_user_name'");
    view = finder.findRequiredView(source, R.id.et_auth_code, "field 'et_auth_code'");
    target.et_auth_code = finder.castView(view, R.id.et_auth_code, "field 'et_auth_code'");
    // castView converts to the type declared on the field, so a layout view of a different type
    // fails here with this description.
    view = finder.findRequiredView(source, R.id.tv_send_auth_code, "field 'tv_send_auth_code' and method 'onViewClicked'");
    target.tv_send_auth_code = finder.castView(view, R.id.tv_send_auth_code, "field 'tv_send_auth_code'");
    // The three clickable views share onViewClicked, which switches on the id; rapid repeated taps
    // are suppressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_user_password, "field 'et_user_password'");
    target.et_user_password = finder.castView(view, R.id.et_user_password, "field 'et_user_password'");
    view = finder.findRequiredView(source, R.id.button_confirm, "field 'button_confirm' and method 'onViewClicked'");
    target.button_confirm = finder.castView(view, R.id.button_confirm, "field 'button_confirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_back, "field 'fl_back' and method 'onViewClicked'");
    target.fl_back = finder.castView(view, R.id.fl_back, "field 'fl_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Every field bound above is cleared; a new binding needs adding to both methods.
    target.et_user_name = null;
    target.et_auth_code = null;
    target.tv_send_auth_code = null;
    target.et_user_password = null;
    target.button_confirm = null;
    target.fl_back = null;
  }
}
