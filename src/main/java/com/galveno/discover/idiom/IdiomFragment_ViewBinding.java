/*
 * Binds IdiomFragment's view fields from an inflated layout and clears them again. The constructor
 * looks up each id and casts the view to the field's type, throwing if a view is missing or has
 * the wrong type. unbind nulls the same fields and may succeed only once.
 */
package com.galveno.discover.idiom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveno.discover.R;

public class IdiomFragment_ViewBinding implements Unbinder {
  private IdiomFragment target;

  @UiThread
  public IdiomFragment_ViewBinding(IdiomFragment target, View source) {
    this.target = target;

    target.idiomTextView = Utils.findRequiredViewAsType(source, R.id.idiom, "field 'idiomTextView'", TextView.class);
    target.meaningTextView = Utils.findRequiredViewAsType(source, R.id.meaning, "field 'meaningTextView'", TextView.class);
    target.exampleTextView = Utils.findRequiredViewAsType(source, R.id.example, "field 'exampleTextView'", TextView.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdiomFragment target = this.target;
    // target is cleared by the first unbind, so calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idiomTextView = null;
    target.meaningTextView = null;
    target.exampleTextView = null;
    target.adContainer = null;
  }
}
