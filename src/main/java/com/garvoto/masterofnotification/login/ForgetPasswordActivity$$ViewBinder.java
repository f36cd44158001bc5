/*
 * Connects ForgetPasswordActivity's views to fields and clicks. bind finds each id in the source,
 * casts it to the field's type and stores it. It gives the send-code button, confirm button and
 * back icon click listeners that all call onViewClicked. unbind nulls the stored fields; the back
 * icon is never stored, so it has no field to clear.
 */
package com.garvoto.masterofnotification.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvoto.masterofnotification.R;

public class ForgetPasswordActivity$$ViewBinder<T extends ForgetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error quoting this description when the id is missing from
    // the layout, so each listed id must exist there.
    view = finder.findRequiredView(source, R.id.et_user_name, "field 'et_user_name'");
    target.et_user_name = finder.castView(view, R.id.et_user_name, "field 'et_user_name'");
    view = finder.findRequiredView(source, R.id.et_auth_code, "field 'et_auth_code'");
    target.et_auth_code = finder.castView(view, R.id.et_auth_code, "field 'et_auth_code'");
    view = finder.findRequiredView(source, R.id.tv_send_auth_code, "field 'tv_send_auth_code' and method 'onViewClicked'");
    target.tv_send_auth_code = finder.castView(view, R.id.tv_send_auth_code, "field 'tv_send_auth_code'");
    // ButterKnife's debouncing listener ignores a tap arriving before the last accepted one has
    // been handled, so a fast second tap does not send a second code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_user_password, "field 'et_user_password'");
    target.et_user_password = finder.castView(view, R.id.et_user_password, "field 'et_user_password'");
    view = finder.findRequiredView(source, R.id.et_password_confirm, "field 'et_password_confirm'");
    target.et_password_confirm = finder.castView(view, R.id.et_password_confirm, "field 'et_password_confirm'");
    view = finder.findRequiredView(source, R.id.button_confirm, "field 'button_confirm' and method 'onViewClicked'");
    target.button_confirm = finder.castView(view, R.id.button_confirm, "field 'button_confirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_back, "field 'fl_back'");
    target.fl_back = finder.castView(view, R.id.fl_back, "field 'fl_back'");
    view = finder.findRequiredView(source, R.id.bottom_line, "field 'bottom_line'");
    // Kept as a plain View, matching the field's type, so no cast.
    target.bottom_line = view;
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only fields are nulled; listeners attached in bind remain on their views.
   */
  @Override public void unbind(T target) {
    target.et_user_name = null;
    target.et_auth_code = null;
    target.tv_send_auth_code = null;
    target.et_user_password = null;
    target.et_password_confirm = null;
    target.button_confirm = null;
    target.fl_back = null;
    target.bottom_line = null;
  }
}
