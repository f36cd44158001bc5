/*
 * Wires ActivityMobileLoginBind's views to its fields and clicks. bind looks each id up in the
 * source, casts it to the field's type and stores it. It gives the profession label, confirm
 * button and back icon click listeners that all forward to the one onViewClicked handler. unbind
 * clears the stored fields again; the back icon is never stored, so it has no field to clear.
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

public class ActivityMobileLoginBind$$ViewBinder<T extends ActivityMobileLoginBind> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted description if the layout lacks this
    // id, so every id listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.et_user_name, "field 'et_user_name'");
    target.et_user_name = finder.castView(view, R.id.et_user_name, "field 'et_user_name'");
    view = finder.findRequiredView(source, R.id.tv_profession, "field 'tv_profession' and method 'onViewClicked'");
    target.tv_profession = finder.castView(view, R.id.tv_profession, "field 'tv_profession'");
    // ButterKnife's debouncing listener drops a tap that arrives before the previously accepted
    // tap has been handled, so a quick double tap is not dispatched twice.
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
    // No cast is needed here because the field is declared as a plain View.
    target.bottom_line = view;
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.et_user_name = null;
    target.tv_profession = null;
    target.button_confirm = null;
    target.fl_back = null;
    target.bottom_line = null;
  }
}
