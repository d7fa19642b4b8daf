/*
 * Connects a ScreenImageView to a directional swipe card in the PlaceHolderView library, using the
 * screen_image_view layout. It stores the image view and the card frame on the resolver's
 * package-private fields. It then forwards touch, direction and cancel events to the resolver's
 * methods, so the card fades while it is dragged. Image loading starts from resolveView through
 * onResolve, which draws into the ImageView that bindViews set. unbind clears the same fields the
 * bind methods fill, so the resolver no longer holds views.
 */
package com.galveno.discover.lock.view;

import android.view.View;
import android.widget.ImageView;

import com.mindorks.placeholderview.SwipeDecor;
import com.mindorks.placeholderview.SwipeDirection;
import com.mindorks.placeholderview.SwipeDirectionalView;
import com.mindorks.placeholderview.SwipeDirectionalViewBinder;
import com.mindorks.placeholderview.SwipePlaceHolderView;
import com.mindorks.placeholderview.annotations.Keep;
import com.galveno.discover.R;

@Keep
public class ScreenImageView$DirectionalViewBinder extends SwipeDirectionalViewBinder<ScreenImageView, SwipePlaceHolderView.FrameView, SwipeDirectionalView.SwipeDirectionalOption, SwipeDecor> {
  public ScreenImageView$DirectionalViewBinder(ScreenImageView resolver) {
    super(resolver, R.layout.screen_image_view, true);
  }

  /**
   * Starts the image load; onResolve writes into screenImageView, so it depends on bindViews
   * having run for this frame.
   */
  protected void resolveView(ScreenImageView resolver) {
    resolver.onResolve();
  }

  protected void recycleView() {
    ScreenImageView resolver = (ScreenImageView)this.getResolver();
  }

  protected void bindViewPosition(ScreenImageView resolver, int position) {
  }

  /**
   * Tears down only when a resolver is still attached and isNullable() is true; otherwise the
   * resolver keeps its views and options. Because it clears the fields and then drops both
   * resolver references, a repeated call finds a null resolver and does nothing.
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

  protected void bindViews(ScreenImageView resolver, SwipePlaceHolderView.FrameView frameView) {
    // Fills the field that loadImage targets, looking up R.id.screen_image inside the inflated
    // screen_image_view layout.
    resolver.screenImageView = (ImageView)frameView.findViewById(R.id.screen_image);
  }

  protected void bindClick(final ScreenImageView resolver, SwipePlaceHolderView.FrameView frameView) {
    // The listener goes on the image child rather than the frame, so only taps on the image reach
    // resolver.onClick.
    frameView.findViewById(R.id.screen_image).setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        resolver.onClick();
      }
    });
  }

  protected void bindLongClick(ScreenImageView resolver, SwipePlaceHolderView.FrameView frameView) {
  }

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

  /**
   * The event hooks pass straight through to the resolver: cancel restores full opacity, and touch
   * positions set opacity by drag distance. The three direction hooks reach resolver methods that
   * have empty bodies.
   */
  protected void bindSwipeTouch(float xStart, float yStart, float xCurrent, float yCurrent) {
    this.getResolver().onSwipeTouch(xStart, yStart, xCurrent, yCurrent);
  }

  protected void bindSwipingDirection(SwipeDirection direction) {
    this.getResolver().onSwipingDirection(direction);
  }

  protected void bindSwipeInDirectional(SwipeDirection direction) {
    this.getResolver().onSwipeInDirectional(direction);
  }

  protected void bindSwipeOutDirectional(SwipeDirection direction) {
    this.getResolver().onSwipeOutDirectional(direction);
  }
}
