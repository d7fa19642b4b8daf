// Stand-in for PlaceHolderView's SwipeDecor (com.mindorks.placeholderview, not served by the
// registry), written from this app's caller, LockScreenActivityFragment: how the deck's cards look.
package com.mindorks.placeholderview;

import android.view.Gravity;
import android.view.ViewGroup;

public class SwipeDecor {

    private int mViewWidth = ViewGroup.LayoutParams.MATCH_PARENT;
    private int mViewHeight = ViewGroup.LayoutParams.MATCH_PARENT;
    private int mViewGravity = Gravity.CENTER;
    private int mSwipeAnimTime = 200;
    private float mRelativeScale = 0;

    public SwipeDecor setViewWidth(int viewWidth) {
        mViewWidth = viewWidth;
        return this;
    }

    public SwipeDecor setViewHeight(int viewHeight) {
        mViewHeight = viewHeight;
        return this;
    }

    public SwipeDecor setViewGravity(int viewGravity) {
        mViewGravity = viewGravity;
        return this;
    }

    /**
     * Milliseconds a thrown card takes to leave, or a let-go card to return.
     */
    public SwipeDecor setSwipeAnimTime(int swipeAnimTime) {
        mSwipeAnimTime = swipeAnimTime;
        return this;
    }

    /**
     * Each card below the top one is drawn smaller by this fraction per level (0: all the same).
     */
    public SwipeDecor setRelativeScale(float relativeScale) {
        mRelativeScale = relativeScale;
        return this;
    }

    int getViewWidth() {
        return mViewWidth;
    }

    int getViewHeight() {
        return mViewHeight;
    }

    int getViewGravity() {
        return mViewGravity;
    }

    int getSwipeAnimTime() {
        return mSwipeAnimTime;
    }

    float getRelativeScale() {
        return mRelativeScale;
    }
}
