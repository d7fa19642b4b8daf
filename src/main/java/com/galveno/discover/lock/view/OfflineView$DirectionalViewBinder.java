/*
 * Binds an OfflineView card to the swipe-directional placeholder view. bindViews points the card's
 * image field at the layout's offline_image, bindClick routes taps on it to OfflineView.onClick,
 * and bindSwipeView hands the card frame to the card so it can change the frame's opacity.
 * Directional swipe events and raw touch coordinates are passed straight to the matching
 * OfflineView handlers, while the per-card swipe head, in and out hooks do nothing. resolveView
 * starts the image load, and unbind drops the card's view references and detaches it from this
 * binder.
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
public class OfflineView$DirectionalViewBinder extends SwipeDirectionalViewBinder<OfflineView, SwipePlaceHolderView.FrameView, SwipeDirectionalView.SwipeDirectionalOption, SwipeDecor> {

    public OfflineView$DirectionalViewBinder(OfflineView offlineView) {
        super(offlineView, R.layout.screen_image_offline_view, true);

    }


    protected void bindViews(final OfflineView offlineView, SwipePlaceHolderView.FrameView frameView) {
        // The cast expects offline_image in this layout to be an ImageView; OfflineView.onResolve
        // loads its bitmap into this field, so the field must be set before the card resolves.
        offlineView.screenImageView = (ImageView) frameView.findViewById(R.id.offline_image);
    }


    protected void bindClick(final OfflineView offlineView, SwipePlaceHolderView.FrameView frameView) {
        // Only the image itself gets the listener, so a tap elsewhere on the frame does not reach
        // the card's callback.
        frameView.findViewById(R.id.offline_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                offlineView.onClick();
            }
        });
    }




    protected void bindLongClick(final OfflineView offlineView, SwipePlaceHolderView.FrameView frameView) {
    }


    protected void bindSwipeView(SwipePlaceHolderView.FrameView frameView) {
        // Storing the frame lets OfflineView reset its alpha on resolve and cancel and fade it
        // during a drag; unbind sets it back to null.
        getResolver().mSwipeView = frameView;
    }


    protected void bindSwipeHead(OfflineView offlineView) {
    }


    protected void bindSwipeIn(OfflineView offlineView) {
    }


    protected void bindSwipeInState() {
    }


    protected void bindSwipeOut(OfflineView offlineView) {
    }


    protected void bindSwipeOutState() {
    }


    protected void bindViewPosition(OfflineView offlineView, int position) {
    }


    protected void resolveView(OfflineView offlineView) {
        offlineView.onResolve();
    }


    protected void bindSwipeCancelState() {
        // A cancelled swipe returns the card to full opacity in OfflineView.
        getResolver().onSwipeCancelState();
    }


    protected void bindSwipingDirection(SwipeDirection getdirection) {
        getResolver().onSwipingDirection(getdirection);
    }


    protected void bindSwipeInDirectional(SwipeDirection getdirection) {
        getResolver().onSwipeInDirectional(getdirection);
    }


    protected void bindSwipeOutDirectional(SwipeDirection getdirection) {
        getResolver().onSwipeOutDirectional(getdirection);
    }


    protected void bindSwipeTouch(float xStart, float yStart, float xCurrent, float yCurrent) {
        // Start and current coordinates go through unchanged; OfflineView turns the straight-line
        // distance between them into the frame's alpha.
        getResolver().onSwipeTouch(xStart, yStart, xCurrent, yCurrent);
    }


    protected void recycleView() {
        OfflineView offlineView = (OfflineView) getResolver();
    }


    protected void unbind() {
        OfflineView offlineView = (OfflineView) getResolver();
        boolean isNullable = isNullable();
        boolean isResolverSet = offlineView != null;
        // Clearing happens only when a card is still attached and the binder reports itself
        // nullable. Otherwise the card keeps its image view, swipe frame and request options. When
        // it does clear, both resolvers are detached, so later getResolver() calls on this binder
        // return null.
        if (isResolverSet && isNullable) {
            offlineView.screenImageView = null;
            offlineView.mSwipeView = null;
            offlineView.requestOptions = null;
            setResolver(null);
            setAnimationResolver(null);
        }
    }
}
