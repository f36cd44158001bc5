/*
 * Connects ActivityThirdLoginBind's views to fields and clicks. bind finds each id in the source,
 * casts it to the field's type and stores it. It gives the send-code button, profession label,
 * confirm button and back icon click listeners that all call onViewClicked. unbind sets the stored
 * fields back to null; the back icon is the only bound view never stored, so it is not cleared
 * there.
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

public class ActivityThirdLoginBind$$ViewBinder<T extends ActivityThirdLoginBind> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error quoting the description string when the layout has no
    // view with this id, so each id here must be present in the layout.
    view = finder.findRequiredView(source, R.id.et_user_name, "field 'et_user_name'");
    target.et_user_name = finder.castView(view, R.id.et_user_name, "field 'et_user_name'");
    view = finder.findRequiredView(source, R.id.et_auth_code, "field 'et_auth_code'");
    target.et_auth_code = finder.castView(view, R.id.et_auth_code, "field 'et_auth_code'");
    view = finder.findRequiredView(source, R.id.tv_send_auth_code, "field 'tv_send_auth_code' and method 'onViewClicked'");
    target.tv_send_auth_code = finder.castView(view, R.id.tv_send_auth_code, "field 'tv_send_auth_code'");
    // ButterKnife's debouncing listener ignores a tap that comes before the last accepted one has
    // been handled, so a quick second tap on the send-code button is not dispatched again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_profession, "field 'tv_profession' and method 'onViewClicked'");
    target.tv_profession = finder.castView(view, R.id.tv_profession, "field 'tv_profession'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    // Stored as a plain View to match the field's type, so no cast.
    target.bottom_line = view;
    view = finder.findRequiredView(source, R.id.et_user_mobile, "field 'et_user_mobile'");
    target.et_user_mobile = finder.castView(view, R.id.et_user_mobile, "field 'et_user_mobile'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.et_user_name = null;
    target.et_auth_code = null;
    target.tv_send_auth_code = null;
    target.tv_profession = null;
    target.button_confirm = null;
    target.fl_back = null;
    target.bottom_line = null;
    target.et_user_mobile = null;
  }
}
