// Stand-in for PlaceHolderView's SwipeViewBinder (com.mindorks.placeholderview, not served by the
// registry), written from this app's generated lock/view/*$SwipeViewBinder classes: the binder of a
// card in a SwipePlaceHolderView deck, told when it becomes the top card, is dragged or leaves.
package com.mindorks.placeholderview;

public abstract class SwipeViewBinder<T, S extends SwipePlaceHolderView.FrameView,
        P extends SwipePlaceHolderView.SwipeOption, Q extends SwipeDecor> extends ViewBinder<T, S> {

    public SwipeViewBinder(T resolver, int layoutId, boolean nullable) {
        super(resolver, layoutId, nullable);
    }

    /** Gives the resolver the card's frame (the view that moves and fades). */
    protected abstract void bindSwipeView(S swipeView);

    /** The card left the deck on the "in" side (right or up). */
    protected abstract void bindSwipeIn(T resolver);

    /** The card left the deck on the "out" side (left or down). */
    protected abstract void bindSwipeOut(T resolver);

    /** While dragged, the card is past the threshold on the "in" side. */
    protected abstract void bindSwipeInState();

    /** While dragged, the card is past the threshold on the "out" side. */
    protected abstract void bindSwipeOutState();

    /** The card was let go short of leaving and goes back. */
    protected abstract void bindSwipeCancelState();

    /** The card became the top of the deck. */
    protected abstract void bindSwipeHead(T resolver);

    @Override
    void bindView(S view, int position) {
        bindSwipeView(view);
        super.bindView(view, position);
    }
}
