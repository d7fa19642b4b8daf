/*
 * Binds a ScreenImageView to a non-directional swipe card. The image view and card frame are
 * stored on the resolver, resolveView starts the image load, and taps on the image reach onClick.
 * A cancelled swipe makes the resolver restore full opacity. Unlike the directional binder, this
 * binder forwards no touch or direction events, so it does not fade the card during a drag. unbind
 * clears the resolver's fields and its own references when the base class reports it as nullable.
 */
package com.galveno.discover.lock.view;

import android.view.View;
import android.widget.ImageView;

import com.mindorks.placeholderview.SwipeDecor;
import com.mindorks.placeholderview.SwipePlaceHolderView;
import com.mindorks.placeholderview.SwipeViewBinder;
import com.mindorks.placeholderview.annotations.Keep;
import com.galveno.discover.R;

@Keep
public class ScreenImageView$SwipeViewBinder extends SwipeViewBinder<ScreenImageView, SwipePlaceHolderView.FrameView, SwipePlaceHolderView.SwipeOption, SwipeDecor> {
  public ScreenImageView$SwipeViewBinder(ScreenImageView resolver) {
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

  protected void bindViews(ScreenImageView resolver, SwipePlaceHolderView.FrameView frameView) {
    resolver.screenImageView = (ImageView)frameView.findViewById(R.id.screen_image);
  }

  protected void bindClick(final ScreenImageView resolver, SwipePlaceHolderView.FrameView frameView) {
    frameView.findViewById(R.id.screen_image).setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        resolver.onClick();
      }
    });
  }

  protected void bindLongClick(ScreenImageView resolver, SwipePlaceHolderView.FrameView frameView) {
  }

  /**
   * The mSwipeView set here is what onResolve, onSwipeCancelState and onSwipeTouch adjust; until
   * it is set, those calls skip the alpha change.
   */
  protected void bindSwipeView(SwipePlaceHolderView.FrameView frameView) {
    ((ScreenImageView)this.getResolver()).mSwipeView = frameView;
  }

  protected void bindSwipeCancelState() {
    this.getResolver().onSwipeCancelState();
  }

  protected void bindSwipeIn(ScreenImageView resolver) {
  }

  protected void bindSwipeInState() {
  }

  protected void bindSwipeOut(ScreenImageView resolver) {
  }

  protected void bindSwipeOutState() {
  }

  protected void bindSwipeHead(ScreenImageView resolver) {
  }
}
