/*
 * Binds LockScreenActivity's rootView to the contentFrame view as a ViewGroup and its container to
 * the R.id.container view as a LinearLayout, and nulls both on unbind. The one-argument
 * constructor searches from the window's decor view, so it needs the content view already set.
 */
package com.galveno.discover.lock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveno.discover.R;

public class LockScreenActivity_ViewBinding implements Unbinder {
  private LockScreenActivity target;

  @UiThread
  public LockScreenActivity_ViewBinding(LockScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LockScreenActivity_ViewBinding(LockScreenActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if either view is absent or of another type, so the layout
    // must provide both.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.contentFrame, "field 'rootView'", ViewGroup.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LockScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.container = null;
  }
}
