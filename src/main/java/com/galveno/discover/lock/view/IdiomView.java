/*
 * Shows one Idiom's text on a card and reports taps on the text to a Callback. The binders write
 * wordTextView and mSwipeView before onResolve runs. onResolve and onSwipeCancelState reset the
 * card to full opacity. onSwipeTouch fades it as a drag moves away from its start point.
 */
package com.galveno.discover.lock.view;

import android.graphics.Point;
import android.view.View;
import android.widget.TextView;

import com.mindorks.placeholderview.SwipeDirection;
import com.mindorks.placeholderview.annotations.Layout;
import com.galveno.discover.R;
import com.galveno.discover.data.Idiom;

@Layout(R.layout.screen_word_view)
public class IdiomView {

    /**
     * Package-private so the binders in this package can assign it; it must be set before
     * onResolve.
     */
    TextView wordTextView;

    private final Idiom mIdiom;
    private final Callback mCallback;
    private final Point mCardViewHolderSize;
    /**
     * Null unless a swipe binder has stored the card frame; every alpha change checks for null
     * first.
     */
    View mSwipeView;

    public IdiomView(Idiom idiom, Point cardViewHolderSize, Callback callback) {
        mIdiom = idiom;
        mCardViewHolderSize = cardViewHolderSize;
        mCallback = callback;
    }

    public Idiom getIdiom() {
        return mIdiom;
    }

    public int getId() {
        return mIdiom.getId();
    }

    public void onClick() {
        mCallback.onTextClicked(mIdiom);
    }

    public void onResolve() {
        // Throws if wordTextView has not been bound yet.
        wordTextView.setText(mIdiom.getIdiom());
        if (mSwipeView != null) {
            mSwipeView.setAlpha(1f);
        }
    }

    public void onSwipeCancelState() {
        if (mSwipeView != null) {
            mSwipeView.setAlpha(1f);
        }
    }

    public void onSwipingDirection(SwipeDirection direction) {

    }

    public void onSwipeInDirectional(SwipeDirection direction) {

    }

    public void onSwipeOutDirectional(SwipeDirection direction) {

    }

    public void onSwipeTouch(float xStart, float yStart, float xCurrent, float yCurrent) {
        // Fade the card out in proportion to how far it has moved relative to the card diagonal
        float distance = (float) Math.sqrt(Math.pow(mCardViewHolderSize.x, 2) + Math.pow(mCardViewHolderSize.y, 2));
        // The max minus min of each coordinate is its absolute difference. Example: a 300x400
        // holder has a diagonal of 500; a drag from (0,0) to (150,200) moves 250, so alpha becomes
        // 1 - 250/500 = 0.5.
        float moved = (float) Math.sqrt(Math.pow(Math.max(xStart, xCurrent) - Math.min(xStart, xCurrent), 2) + Math.pow(Math.max(yStart, yCurrent) - Math.min(yStart, yCurrent), 2));
        float alpha = 1 - moved / distance;
        if (mSwipeView != null) {
            mSwipeView.setAlpha(alpha);
        }
    }

    public interface Callback {
        void onTextClicked(Idiom idiom);
    }
}
