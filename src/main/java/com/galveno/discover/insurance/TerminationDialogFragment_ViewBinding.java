/*
 * Uses ButterKnife to bind four TextViews from the dialog layout into TerminationDialogFragment
 * fields, and clears them again. The constructor runs on the UI thread with a view that must
 * contain all four ids, because findRequiredViewAsType throws if an id is missing or names a view
 * of another type. unbind sets the fields to null so the fragment stops holding the views.
 */
package com.galveno.discover.insurance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveno.discover.R;

public class TerminationDialogFragment_ViewBinding implements Unbinder {
	@Override @CallSuper
	public void unbind() {
		TerminationDialogFragment target = this.target;
		// unbind works only once: target is cleared on the next line, so a second call fails fast
		// here instead of doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.titleTextView = null;
		target.descriptionTextView = null;
		target.okTextView = null;
		target.cancelTextView = null;

	}

	private TerminationDialogFragment target;

	@UiThread
	public TerminationDialogFragment_ViewBinding(TerminationDialogFragment target, View source) {
		this.target = target;
		target.titleTextView = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'titleTextView'", TextView.class);
		target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.dialog_description, "field 'descriptionTextView'", TextView.class);
		target.okTextView = Utils.findRequiredViewAsType(source, R.id.ok_btn, "field 'okTextView'", TextView.class);
		target.cancelTextView = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelTextView'", TextView.class);
	}
}
