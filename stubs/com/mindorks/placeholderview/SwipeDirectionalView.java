// Stand-in for PlaceHolderView's SwipeDirectionalView (com.mindorks.placeholderview, not served by
// the registry), written from this app's callers (LockScreenActivityFragment, fragment_lock_screen
// and the generated lock/view/*$DirectionalViewBinder classes): the SwipePlaceHolderView deck whose
// cards use their $DirectionalViewBinder, which also hears every move of a drag and its direction.
package com.mindorks.placeholderview;

import android.content.Context;
import android.util.AttributeSet;

public class SwipeDirectionalView extends SwipePlaceHolderView {

    /** Swipe options with the distances a drag must pass on each axis to count in that direction. */
    public static class SwipeDirectionalOption extends SwipeOption {
        private float mHorizontalThreshold;
        private float mVerticalThreshold;

        SwipeDirectionalOption(float threshold) {
            mHorizontalThreshold = threshold;
            mVerticalThreshold = threshold;
        }

        void setHorizontalThreshold(float threshold) {
            mHorizontalThreshold = threshold;
        }

        void setVerticalThreshold(float threshold) {
            mVerticalThreshold = threshold;
        }
    }

    public SwipeDirectionalView(Context context) {
        super(context);
    }

    public SwipeDirectionalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeDirectionalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SwipeDirectionalViewBuilder getBuilder() {
        return new SwipeDirectionalViewBuilder(this);
    }

    @Override
    SwipeOption createOption(int touchSlop) {
        return new SwipeDirectionalOption(touchSlop);
    }

    SwipeDirectionalOption getDirectionalOption() {
        return (SwipeDirectionalOption) getOption();
    }

    @Override
    String binderSuffix() {
        return "$DirectionalViewBinder";
    }

    @Override
    SwipeDirection directionOf(float dx, float dy) {
        SwipeDirectionalOption option = getDirectionalOption();
        return SwipeDirection.of(dx, dy, option.mHorizontalThreshold, option.mVerticalThreshold);
    }

    @Override
    void onDrag(SwipeViewBinder<Object, FrameView, ?, ?> binder, SwipeDirection direction,
                float xStart, float yStart, float x, float y) {
        SwipeDirectionalViewBinder<?, ?, ?, ?> directional = (SwipeDirectionalViewBinder<?, ?, ?, ?>) binder;
        directional.bindSwipeTouch(xStart, yStart, x, y);
        if (direction != null) {
            directional.bindSwipingDirection(direction);
        }
        super.onDrag(binder, direction, xStart, yStart, x, y);
    }

    @Override
    void onSwipedAway(SwipeViewBinder<Object, FrameView, ?, ?> binder, Object resolver,
                      SwipeDirection direction) {
        SwipeDirectionalViewBinder<?, ?, ?, ?> directional = (SwipeDirectionalViewBinder<?, ?, ?, ?>) binder;
        if (direction.isIn()) {
            directional.bindSwipeInDirectional(direction);
        } else {
            directional.bindSwipeOutDirectional(direction);
        }
        super.onSwipedAway(binder, resolver, direction);
    }
}
