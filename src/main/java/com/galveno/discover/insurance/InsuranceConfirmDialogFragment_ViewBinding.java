/*
 * Binds the four TextViews of an InsuranceConfirmDialogFragment's layout to its fields and later
 * clears them. The constructor looks up each view by id in the given root and fails if one is
 * missing or has another type. unbind nulls the fields and may run only once.
 */
package com.galveno.discover.insurance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveno.discover.R;

public class InsuranceConfirmDialogFragment_ViewBinding implements Unbinder {
  private InsuranceConfirmDialogFragment target;

  @UiThread
  public InsuranceConfirmDialogFragment_ViewBinding(InsuranceConfirmDialogFragment target,
      View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.dialog_description, "field 'descriptionTextView'", TextView.class);
    target.okTextView = Utils.findRequiredViewAsType(source, R.id.ok_btn, "field 'okTextView'", TextView.class);
    target.cancelTextView = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsuranceConfirmDialogFragment target = this.target;
    // A second unbind finds target already null and throws, so double unbinding fails instead of
    // passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.descriptionTextView = null;
    target.okTextView = null;
    target.cancelTextView = null;
  }
}
