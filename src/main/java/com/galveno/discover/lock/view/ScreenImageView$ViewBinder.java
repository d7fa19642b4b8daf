/*
 * Binds a ScreenImageView into a plain list item inflated from screen_image_view. bindViews stores
 * the ImageView, resolveView loads the image into it, and taps on the image call resolver.onClick.
 * No method here sets mSwipeView, so the resolver's alpha changes are skipped for this item type.
 * unbind clears the resolver's fields only when a resolver is attached and isNullable() is true.
 */
package com.galveno.discover.lock.view;

import android.view.View;
import android.widget.ImageView;

import com.mindorks.placeholderview.ViewBinder;
import com.mindorks.placeholderview.annotations.Keep;
import com.galveno.discover.R;

@Keep
public class ScreenImageView$ViewBinder extends ViewBinder<ScreenImageView, View> {
  public ScreenImageView$ViewBinder(ScreenImageView resolver) {
    super(resolver, R.layout.screen_image_view, true);
  }

  protected void resolveView(ScreenImageView resolver) {
    resolver.onResolve();
  }

  protected void recycleView() {
    ScreenImageView resolver = (ScreenImageView)this.getResolver();
  }

  protected void bindViewPosition(ScreenImageView resolver, int position) {
  }

  /**
   * The load-more binder inherits this teardown unchanged.
   */
  protected void unbind() {
    ScreenImageView resolver = (ScreenImageView)this.getResolver();
    boolean nullable = this.isNullable();
    if(resolver != null && nullable) {
      resolver.requestOptions = null;
      resolver.screenImageView = null;
      resolver.mSwipeView = null;
      this.setResolver((ScreenImageView)null);
      this.setAnimationResolver((ScreenImageView)null);
    }

  }

  protected void bindViews(ScreenImageView resolver, View view) {
    resolver.screenImageView = (ImageView)view.findViewById(R.id.screen_image);
  }

  protected void bindClick(final ScreenImageView resolver, View view) {
    view.findViewById(R.id.screen_image).setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        resolver.onClick();
      }
    });
  }

  protected void bindLongClick(ScreenImageView resolver, View view) {
  }
}
