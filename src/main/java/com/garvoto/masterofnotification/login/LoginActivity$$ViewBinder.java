/*
 * Connects LoginActivity's layout to its fields. bind looks up each required view by id in source
 * and casts it into the matching field of target. For the forget-password and register links, the
 * login button and the two image buttons, it also installs a DebouncingOnClickListener that
 * forwards to target.onViewClicked. unbind later nulls every field that bind filled. The layout
 * must already be in place when bind runs, since findRequiredView fails on a missing id.
 */
package com.garvoto.masterofnotification.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvoto.masterofnotification.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is only used in the error raised when the id is absent from source.
    view = finder.findRequiredView(source, R.id.et_account, "field 'etAccount'");
    target.etAccount = finder.castView(view, R.id.et_account, "field 'etAccount'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    // The local view is reused for each lookup, so this step must come before the listener below,
    // which attaches to whatever view currently holds.
    view = finder.findRequiredView(source, R.id.tvBtn_forgetPwd, "field 'tvBtnForgetPwd' and method 'onViewClicked'");
    target.tvBtnForgetPwd = finder.castView(view, R.id.tvBtn_forgetPwd, "field 'tvBtnForgetPwd'");
    // All five clickable views get their own debouncing listener, but every one of them calls the
    // same onViewClicked, which tells them apart by view id; rapid repeated taps are suppressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvBtn_register, "field 'tvBtnRegister' and method 'onViewClicked'");
    target.tvBtnRegister = finder.castView(view, R.id.tvBtn_register, "field 'tvBtnRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvBtn_login, "field 'tvBtnLogin' and method 'onViewClicked'");
    target.tvBtnLogin = finder.castView(view, R.id.tvBtn_login, "field 'tvBtnLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_wxLogin, "field 'ivWxLogin' and method 'onViewClicked'");
    target.ivWxLogin = finder.castView(view, R.id.iv_wxLogin, "field 'ivWxLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_qqLogin, "field 'ivQqLogin' and method 'onViewClicked'");
    target.ivQqLogin = finder.castView(view, R.id.iv_qqLogin, "field 'ivQqLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Each field assigned in bind is cleared here so the activity stops referencing its views; a
    // binding added to bind needs a matching line in this list.
    target.etAccount = null;
    target.etPassword = null;
    target.tvBtnForgetPwd = null;
    target.tvBtnRegister = null;
    target.tvBtnLogin = null;
    target.ivWxLogin = null;
    target.ivQqLogin = null;
  }
}
