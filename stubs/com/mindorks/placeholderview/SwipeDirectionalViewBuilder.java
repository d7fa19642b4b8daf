// Stand-in for PlaceHolderView's SwipeDirectionalViewBuilder (com.mindorks.placeholderview, not
// served by the registry), written from this app's caller, LockScreenActivityFragment: sets up a
// SwipeDirectionalView; each setter acts on the view at once and returns the builder.
package com.mindorks.placeholderview;

public class SwipeDirectionalViewBuilder {

    private final SwipeDirectionalView mView;

    SwipeDirectionalViewBuilder(SwipeDirectionalView view) {
        mView = view;
    }

    /** How many cards of the deck are inflated and stacked at a time. */
    public SwipeDirectionalViewBuilder setDisplayViewCount(int count) {
        mView.setDisplayViewCount(count);
        return this;
    }

    /**
     * Undoing a swipe has no caller in this app and is not part of this stand-in: a swiped card
     * is always let go, as with false.
     */
    public SwipeDirectionalViewBuilder setIsUndoEnabled(boolean undoEnabled) {
        return this;
    }

    /** Pixels a drag must pass vertically to count as up or down. */
    public SwipeDirectionalViewBuilder setSwipeVerticalThreshold(int threshold) {
        mView.getDirectionalOption().setVerticalThreshold(threshold);
        return this;
    }

    /** Pixels a drag must pass horizontally to count as left or right. */
    public SwipeDirectionalViewBuilder setSwipeHorizontalThreshold(int threshold) {
        mView.getDirectionalOption().setHorizontalThreshold(threshold);
        return this;
    }

    /** A let-go card leaves once moved farther than its height divided by this. */
    public SwipeDirectionalViewBuilder setHeightSwipeDistFactor(float factor) {
        mView.getDirectionalOption().setHeightSwipeDistFactor(factor);
        return this;
    }

    /** A let-go card leaves once moved farther than its width divided by this. */
    public SwipeDirectionalViewBuilder setWidthSwipeDistFactor(float factor) {
        mView.getDirectionalOption().setWidthSwipeDistFactor(factor);
        return this;
    }

    public SwipeDirectionalViewBuilder setSwipeDecor(SwipeDecor decor) {
        mView.setSwipeDecor(decor);
        return this;
    }
}
