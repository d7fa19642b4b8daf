/*
 * Binds an InsuranceFragment to a view tree. The constructor looks up four optional text views and
 * writes them straight into the fragment's fields. It then attaches click handlers to five
 * optional views, each forwarding to the matching click method on the fragment, and keeps each
 * clicked view in its own field. unbind clears the fragment's fields and detaches those listeners,
 * and it may run only once per binding. A view missing from the layout is skipped in both steps.
 */
package com.galveno.discover.insurance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galveno.discover.R;

public class InsuranceFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a second unbind sees null and throws.
   */
  private InsuranceFragment target;

  /**
   * Kept only so unbind can remove the listener; stays null when the layout has no guide_1 view.
   */
  private View guide1View;

  private View guide2View;

  private View guide3View;

  private View terminationView;

  private View confirmView;

  @UiThread
  public InsuranceFragment_ViewBinding(final InsuranceFragment target, View source) {
    this.target = target;

    View view;
    // An optional lookup leaves the field null when the id is not in the layout, where a required
    // lookup would fail.
    target.insuranceDateTextView = Utils.findOptionalViewAsType(source, R.id.insurance_date, "field 'insuranceDateTextView'", TextView.class);
    target.insuranceUidTextView = Utils.findOptionalViewAsType(source, R.id.insurance_uid, "field 'insuranceUidTextView'", TextView.class);
    target.sponsoredTextView = Utils.findOptionalViewAsType(source, R.id.sponsored, "field 'sponsoredTextView'", TextView.class);
    target.durationTextView = Utils.findOptionalViewAsType(source, R.id.insurance_duration, "field 'durationTextView'", TextView.class);
    // The same pattern repeats below: a missing view gets no listener and its field stays null, so
    // unbind skips it.
    view = source.findViewById(R.id.guide_1);
    if (view != null) {
      guide1View = view;
      // The debouncing listener drops repeat clicks that arrive before it re-enables itself, so a
      // quick double tap reaches the fragment once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onGuide1Clicked();
        }
      });
    }
    view = source.findViewById(R.id.guide_2);
    if (view != null) {
      guide2View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onGuide2Clicked();
        }
      });
    }
    view = source.findViewById(R.id.guide_3);
    if (view != null) {
      guide3View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onGuide3Clicked();
        }
      });
    }
    view = source.findViewById(R.id.termination);
    if (view != null) {
      terminationView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onTerminationClicked();
        }
      });
    }
    view = source.findViewById(R.id.confirm);
    if (view != null) {
      confirmView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onConfirmClicked();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets the check and the clearing of this.target happen before the
    // fragment's fields are touched.
    InsuranceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.insuranceDateTextView = null;
    target.insuranceUidTextView = null;
    target.sponsoredTextView = null;
    target.durationTextView = null;

    // The listener is removed before the reference is dropped, so the view no longer holds the
    // anonymous listener that points back at the fragment.
    if (guide1View != null) {
      guide1View.setOnClickListener(null);
      guide1View = null;
    }
    if (guide2View != null) {
      guide2View.setOnClickListener(null);
      guide2View = null;
    }
    if (guide3View != null) {
      guide3View.setOnClickListener(null);
      guide3View = null;
    }
    if (terminationView != null) {
      terminationView.setOnClickListener(null);
      terminationView = null;
    }
    if (confirmView != null) {
      confirmView.setOnClickListener(null);
      confirmView = null;
    }
  }
}
