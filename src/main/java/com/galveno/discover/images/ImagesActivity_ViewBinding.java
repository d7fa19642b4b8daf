/*
 * Binds ImagesActivity's toolbar field to the R.id.toolbar view and nulls it in unbind. The
 * one-argument constructor searches the whole window through its decor view, so the content view
 * must already be set.
 */
package com.galveno.discover.images;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveno.discover.R;

public class ImagesActivity_ViewBinding implements Unbinder {
  private ImagesActivity target;

  @UiThread
  public ImagesActivity_ViewBinding(ImagesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImagesActivity_ViewBinding(ImagesActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagesActivity target = this.target;
    // The first unbind nulls target, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
