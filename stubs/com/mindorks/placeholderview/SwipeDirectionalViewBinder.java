// Stand-in for PlaceHolderView's SwipeDirectionalViewBinder (com.mindorks.placeholderview, not
// served by the registry), written from this app's generated lock/view/*$DirectionalViewBinder
// classes: a SwipeViewBinder that is also told the drag's points and direction.
package com.mindorks.placeholderview;

public abstract class SwipeDirectionalViewBinder<T, S extends SwipePlaceHolderView.FrameView,
        P extends SwipeDirectionalView.SwipeDirectionalOption, Q extends SwipeDecor>
        extends SwipeViewBinder<T, S, P, Q> {

    public SwipeDirectionalViewBinder(T resolver, int layoutId, boolean nullable) {
        super(resolver, layoutId, nullable);
    }

    /** While dragged, the way the card is being pulled (past the deck's thresholds). */
    protected abstract void bindSwipingDirection(SwipeDirection direction);

    /** The card left the deck on the "in" side, in this direction. */
    protected abstract void bindSwipeInDirectional(SwipeDirection direction);

    /** The card left the deck on the "out" side, in this direction. */
    protected abstract void bindSwipeOutDirectional(SwipeDirection direction);

    /** Each move of a drag: where it started and where the touch is now (deck coordinates). */
    protected abstract void bindSwipeTouch(float xStart, float yStart, float xCurrent, float yCurrent);
}
