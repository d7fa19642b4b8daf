/*
 * Binds an OfflineView card to the swipe placeholder view without direction reporting. The card's
 * image field and tap handling are wired here, and the frame is stored on the card for alpha
 * changes. resolveView starts the image load, and a cancelled swipe restores full opacity through
 * the card. Touch-distance fading is not forwarded here, so in this mode the frame's alpha changes
 * only on resolve and cancel. unbind clears the card's references when the binder is nullable.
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
public class OfflineView$SwipeViewBinder extends SwipeViewBinder<OfflineView, SwipePlaceHolderView.FrameView, SwipePlaceHolderView.SwipeOption, SwipeDecor> {

    public OfflineView$SwipeViewBinder(OfflineView offlineView) {
        super(offlineView, R.layout.screen_image_offline_view, true);

    }


    protected void bindViews(final OfflineView offlineView, SwipePlaceHolderView.FrameView frameView) {
        // The cast expects offline_image to be an ImageView; onResolve needs this field before it
        // can load the image.
        offlineView.screenImageView = (ImageView) frameView.findViewById(R.id.offline_image);
    }


    protected void bindClick(final OfflineView offlineView, SwipePlaceHolderView.FrameView frameView) {
        // Taps are caught only on the image and forwarded to OfflineView.onClick, which calls the
        // callback if there is one.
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
        // The frame is kept so onResolve and onSwipeCancelState can set its alpha back to 1.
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
        // Resolving loads the offline drawable and resets the frame to full opacity.
        offlineView.onResolve();
    }


    protected void bindSwipeCancelState() {
        // The cancel state is the only swipe state passed on to the card here.
        getResolver().onSwipeCancelState();
    }


    protected void recycleView() {
        OfflineView offlineView = (OfflineView) getResolver();
    }


    protected void unbind() {
        OfflineView offlineView = (OfflineView) getResolver();
        boolean isNullable = isNullable();
        boolean isResolverSet = offlineView != null;
        // References are dropped only when a card is attached and the binder is nullable;
        // afterwards getResolver() returns null, so any later call that reads the card through it
        // would not reach a card.
        if (isResolverSet && isNullable) {
            offlineView.screenImageView = null;
            offlineView.mSwipeView = null;
            offlineView.requestOptions = null;
            setResolver(null);
            setAnimationResolver(null);
        }
    }
}
