/*
 * Binds a ScreenImageView into an expandable list row built from screen_image_view. bindViews
 * stores the ImageView on the resolver, resolveView starts the image load, and taps on the image
 * reach resolver.onClick. bindToggle puts a second listener on the whole row, which flips between
 * expand and collapse using the base class's expanded state. The expand, collapse and position
 * hooks have empty bodies, and unbind leaves the resolver's fields in place.
 */
package com.galveno.discover.lock.view;

import android.view.View;
import android.widget.ImageView;

import com.mindorks.placeholderview.ExpandableViewBinder;
import com.mindorks.placeholderview.annotations.Keep;
import com.galveno.discover.R;

@Keep
public class ScreenImageView$ExpandableViewBinder extends ExpandableViewBinder<ScreenImageView, View> {
  public ScreenImageView$ExpandableViewBinder(ScreenImageView resolver) {
    super(resolver, R.layout.screen_image_view, true, false, false);
  }

  protected void resolveView(ScreenImageView resolver) {
    resolver.onResolve();
  }

  protected void recycleView() {
    ScreenImageView resolver = (ScreenImageView)this.getResolver();
  }

  @Deprecated
  protected void unbind() {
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

  protected void bindViewPosition(ScreenImageView resolver, int position) {
  }

  @Deprecated
  protected void bindAnimation(int from, int duration, View view) {
  }

  protected void bindToggle(ScreenImageView resolver, View view) {
    // The row's listener and the image's listener are separate. A tap on the clickable image runs
    // onClick without toggling, while taps elsewhere in the row toggle.
    view.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        if(ScreenImageView$ExpandableViewBinder.this.isExpanded()) {
          ScreenImageView$ExpandableViewBinder.this.collapse();
        } else {
          ScreenImageView$ExpandableViewBinder.this.expand();
        }

      }
    });
  }

  protected void bindParentPosition(int position) {
  }

  protected void bindChildPosition(int position) {
  }

  protected void bindExpand(ScreenImageView resolver) {
  }

  protected void bindCollapse(ScreenImageView resolver) {
  }
}
