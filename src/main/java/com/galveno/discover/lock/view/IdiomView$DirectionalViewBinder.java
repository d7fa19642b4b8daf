/*
 * Connects an IdiomView to a directional swipe card stack. It inflates screen_word_view, places
 * the word TextView and the swipe frame into the IdiomView's package-private fields, and forwards
 * resolve, click, swipe-cancel, direction and touch events to IdiomView methods. onResolve reads
 * wordTextView, so bindViews must run before resolveView. unbind reverses the field wiring, but
 * only when isNullable() is true.
 */
package com.galveno.discover.lock.view;

import android.widget.TextView;

import com.mindorks.placeholderview.SwipeDecor;
import com.mindorks.placeholderview.SwipeDirection;
import com.mindorks.placeholderview.SwipeDirectionalView;
import com.mindorks.placeholderview.SwipeDirectionalViewBinder;
import com.mindorks.placeholderview.SwipePlaceHolderView;
import com.mindorks.placeholderview.annotations.Keep;
import com.galveno.discover.R;

@Keep
public class IdiomView$DirectionalViewBinder extends
        SwipeDirectionalViewBinder<IdiomView, SwipePlaceHolderView.FrameView, SwipeDirectionalView.SwipeDirectionalOption,
                SwipeDecor> {

    public IdiomView$DirectionalViewBinder(IdiomView idiomView) {
        super(idiomView, R.layout.screen_word_view, true);
    }

    @Override
    protected void resolveView(IdiomView resolver) {
        resolver.onResolve();

    }

    @Override
    protected void bindViewPosition(IdiomView resolver, int position) {

    }

    @Override
    protected void recycleView() {
        IdiomView resolver = getResolver();
    }

    @Override
    protected void unbind() {
        IdiomView fragment =
                getResolver();
        boolean nullable = isNullable();
        // Nothing is cleared for a binder that is not nullable, or once the resolver is already
        // gone.
        if (fragment != null && nullable) {
            fragment.wordTextView = null;
            fragment.mSwipeView = null;
            // After this the forwarding methods below would dereference a null getResolver(), so
            // no swipe events may reach this binder after unbind.
            setResolver(null);
            setAnimationResolver(null);
        }
    }

    @Override
    protected void bindViews(IdiomView resolver, SwipePlaceHolderView.FrameView itemView) {
        // The cast requires the R.id.word view in screen_word_view to be a TextView.
        resolver.wordTextView = (TextView) itemView.findViewById(R.id.word);
    }

    @Override
    protected void bindLongClick(IdiomView resolver, SwipePlaceHolderView.FrameView itemView) {

    }

    @Override
    protected void bindClick(final IdiomView resolver, SwipePlaceHolderView.FrameView itemView) {
        // Only taps on the word view go to IdiomView.onClick, not taps elsewhere on the card.
        itemView.findViewById(R.id.word).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                resolver.onClick();
            }
        });
    }

    @Override
    protected void bindSwipeHead(IdiomView resolver) {

    }

    @Override
    protected void bindSwipeIn(IdiomView resolver) {

    }

    @Override
    protected void bindSwipeInState() {

    }

    @Override
    protected void bindSwipeOut(IdiomView resolver) {

    }

    @Override
    protected void bindSwipeOutState() {

    }

    @Override
    protected void bindSwipeCancelState() {
        // A cancelled swipe puts the card back at full opacity through
        // IdiomView.onSwipeCancelState.
        getResolver().onSwipeCancelState();
    }

    @Override
    protected void bindSwipingDirection(SwipeDirection swipingDirection) {
        getResolver().onSwipingDirection(swipingDirection);
    }

    @Override
    protected void bindSwipeInDirectional(SwipeDirection swipeDirection) {
        getResolver().onSwipeInDirectional(swipeDirection);
    }

    @Override
    protected void bindSwipeOutDirectional(SwipeDirection swipeDirection) {
        getResolver().onSwipeOutDirectional(swipeDirection);
    }

    @Override
    protected void bindSwipeView(SwipePlaceHolderView.FrameView frameView) {
        // Stores the card frame so IdiomView can change its alpha during touch and cancel events.
        getResolver().mSwipeView = frameView;
    }

    @Override
    protected void bindSwipeTouch(float xStart, float yStart, float xCurrent, float yCurrent) {
        // Start and current touch points go to IdiomView.onSwipeTouch, which fades the card by how
        // far it has moved.
        getResolver().onSwipeTouch(xStart, yStart, xCurrent, yCurrent);
    }

}
