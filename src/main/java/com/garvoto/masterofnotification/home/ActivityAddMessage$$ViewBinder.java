/*
 * Connects the add-reminder screen's layout to an ActivityAddMessage and routes the layout's
 * events back into it. For each view, bind looks the view up by resource id through the finder,
 * casts it to the field's declared type and stores it on the target. Clickable views get a
 * debouncing listener that forwards to target.onViewClicked, and the two message boxes get text
 * watchers that forward to the activity's character-counter methods. bind has to run after the
 * layout is in place, because every lookup is required. unbind later clears the stored view
 * fields.
 */
package com.garvoto.masterofnotification.home;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvoto.masterofnotification.R;

/**
 * T is bounded to ActivityAddMessage so the binder can assign the activity's view fields and call
 * its handlers directly, which means those members must stay non-private.
 */
public class ActivityAddMessage$$ViewBinder<T extends com.garvoto.masterofnotification.home.ActivityAddMessage> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener below is attached to whatever view
    // the lookup just before it returned.
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted text names the
    // field in that failure.
    view = finder.findRequiredView(source, R.id.type_recycler, "field 'type_recycler'");
    // castView converts to the field's declared type, here RecyclerView; if the layout used
    // another widget type, the cast would fail at bind time instead of later.
    target.type_recycler = finder.castView(view, R.id.type_recycler, "field 'type_recycler'");
    view = finder.findRequiredView(source, R.id.type_recycler_inner, "field 'type_recycler_inner'");
    target.type_recycler_inner = finder.castView(view, R.id.type_recycler_inner, "field 'type_recycler_inner'");
    view = finder.findRequiredView(source, R.id.rl_template, "field 'rl_template' and method 'onViewClicked'");
    target.rl_template = finder.castView(view, R.id.rl_template, "field 'rl_template'");
    // The debouncing listener drops extra clicks that arrive in quick succession, so a double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same onViewClicked, which switches on the view id,
        // so the id of the passed view decides the action.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_remind_time, "field 'rl_remind_time' and method 'onViewClicked'");
    target.rl_remind_time = finder.castView(view, R.id.rl_remind_time, "field 'rl_remind_time'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No listener here, because the activity only writes the chosen time into this label.
    view = finder.findRequiredView(source, R.id.tv_remind_time, "field 'tv_remind_time'");
    target.tv_remind_time = finder.castView(view, R.id.tv_remind_time, "field 'tv_remind_time'");
    view = finder.findRequiredView(source, R.id.tv_other_side, "field 'tv_other_side' and method 'onViewClicked'");
    target.tv_other_side = finder.castView(view, R.id.tv_other_side, "field 'tv_other_side'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_side, "field 'tv_my_side' and method 'onViewClicked'");
    target.tv_my_side = finder.castView(view, R.id.tv_my_side, "field 'tv_my_side'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_multiple_side, "field 'tv_multiple_side' and method 'onViewClicked'");
    target.tv_multiple_side = finder.castView(view, R.id.tv_multiple_side, "field 'tv_multiple_side'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description mentions both the field and the method because this one view feeds both.
    view = finder.findRequiredView(source, R.id.et_my_side, "field 'et_my_side' and method 'editTextDetailChangeMy'");
    target.et_my_side = finder.castView(view, R.id.et_my_side, "field 'et_my_side'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
        // afterTextChanged also fires on programmatic setText, so the counter updates when a
        // template fills the box, not just when the user types.
        target.editTextDetailChangeMy(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
    });
    // Pairing to keep straight: et_other_side goes to editTextDetailChange, while et_my_side goes
    // to the "My" variant.
    view = finder.findRequiredView(source, R.id.et_other_side, "field 'et_other_side' and method 'editTextDetailChange'");
    target.et_other_side = finder.castView(view, R.id.et_other_side, "field 'et_other_side'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
        target.editTextDetailChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
    });
    view = finder.findRequiredView(source, R.id.rl_edit_other_side, "field 'rl_edit_other_side'");
    target.rl_edit_other_side = finder.castView(view, R.id.rl_edit_other_side, "field 'rl_edit_other_side'");
    view = finder.findRequiredView(source, R.id.rl_edit_my_side, "field 'rl_edit_my_side'");
    target.rl_edit_my_side = finder.castView(view, R.id.rl_edit_my_side, "field 'rl_edit_my_side'");
    view = finder.findRequiredView(source, R.id.tv_other_side_font_counter, "field 'tv_other_side_font_counter'");
    target.tv_other_side_font_counter = finder.castView(view, R.id.tv_other_side_font_counter, "field 'tv_other_side_font_counter'");
    view = finder.findRequiredView(source, R.id.tv_my_side_font_counter, "field 'tv_my_side_font_counter'");
    target.tv_my_side_font_counter = finder.castView(view, R.id.tv_my_side_font_counter, "field 'tv_my_side_font_counter'");
    view = finder.findRequiredView(source, R.id.tv_template_name, "field 'tv_template_name'");
    target.tv_template_name = finder.castView(view, R.id.tv_template_name, "field 'tv_template_name'");
    view = finder.findRequiredView(source, R.id.iv_get_mobile, "field 'iv_get_mobile' and method 'onViewClicked'");
    target.iv_get_mobile = finder.castView(view, R.id.iv_get_mobile, "field 'iv_get_mobile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The name box gets no listener from the binder; the activity adds its own watcher to update
    // the "To" label.
    view = finder.findRequiredView(source, R.id.et_mobile_name, "field 'et_mobile_name'");
    target.et_mobile_name = finder.castView(view, R.id.et_mobile_name, "field 'et_mobile_name'");
    view = finder.findRequiredView(source, R.id.et_mobile_num, "field 'et_mobile_num'");
    target.et_mobile_num = finder.castView(view, R.id.et_mobile_num, "field 'et_mobile_num'");
    // Tapping pay reaches onViewClicked, which submits the reminder and can lead to the payment
    // flow.
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'onViewClicked'");
    target.tv_pay = finder.castView(view, R.id.tv_pay, "field 'tv_pay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_to_name, "field 'tv_to_name'");
    target.tv_to_name = finder.castView(view, R.id.tv_to_name, "field 'tv_to_name'");
    // fl_back is bound only for its click and has no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.fl_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Each field set in bind is nulled here so the activity no longer holds the views; the
    // listeners attached in bind are not removed.
    target.type_recycler = null;
    target.type_recycler_inner = null;
    target.rl_template = null;
    target.rl_remind_time = null;
    target.tv_remind_time = null;
    target.tv_other_side = null;
    target.tv_my_side = null;
    target.tv_multiple_side = null;
    target.et_my_side = null;
    target.et_other_side = null;
    target.rl_edit_other_side = null;
    target.rl_edit_my_side = null;
    target.tv_other_side_font_counter = null;
    target.tv_my_side_font_counter = null;
    target.tv_template_name = null;
    target.iv_get_mobile = null;
    target.et_mobile_name = null;
    target.et_mobile_num = null;
    target.tv_pay = null;
    target.tv_to_name = null;
  }
}
