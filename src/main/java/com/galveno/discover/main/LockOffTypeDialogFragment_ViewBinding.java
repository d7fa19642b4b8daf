/*
 * Wires up the views of LockOffTypeDialogFragment. The constructor copies the OK and Cancel text
 * views into the target's fields and gives each of the four radio views a click listener that
 * calls the matching handler. The radio views are kept in fields only so that unbind can detach
 * their listeners.
 */
package com.galveno.discover.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galveno.discover.R;

public class LockOffTypeDialogFragment_ViewBinding implements Unbinder {
  private LockOffTypeDialogFragment target;

  private View radio2HourView;

  private View radio6HourView;

  private View radio24HourView;

  private View radioForeverView;

  @UiThread
  public LockOffTypeDialogFragment_ViewBinding(final LockOffTypeDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is absent or the view has the wrong type; the quoted string
    // names the field in that error.
    target.okTextView = Utils.findRequiredViewAsType(source, R.id.ok_btn, "field 'okTextView'", TextView.class);
    target.cancelTextView = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.radio_2_hour, "method 'onRadio2HourClicked'");
    radio2HourView = view;
    // A debouncing listener drops clicks that come too soon after an earlier one, so rapid taps
    // run the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRadio2HourClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_6_hour, "method 'onRadio6HourClicked'");
    radio6HourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRadio6HourClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_24_hour, "method 'onRadio24HourClicked'");
    radio24HourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRadio24HourClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_forever, "method 'onRadioForeverHourClicked'");
    radioForeverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRadioForeverHourClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LockOffTypeDialogFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared once
    // only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.okTextView = null;
    target.cancelTextView = null;

    // Each listener captures target, so it is removed before the view reference is dropped.
    radio2HourView.setOnClickListener(null);
    radio2HourView = null;
    radio6HourView.setOnClickListener(null);
    radio6HourView = null;
    radio24HourView.setOnClickListener(null);
    radio24HourView = null;
    radioForeverView.setOnClickListener(null);
    radioForeverView = null;
  }
}
