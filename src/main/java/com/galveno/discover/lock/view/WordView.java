/*
 * Holds one Word as a card item for the placeholder-view binders, which fill wordTextView and
 * mSwipeView and then call its hooks. onResolve shows the word and restores full opacity, touch
 * movement fades the card by drag distance, a cancelled swipe restores opacity, and a click hands
 * the word to the Callback. The three direction hooks do nothing.
 */
package com.galveno.discover.lock.view;

import android.graphics.Point;
import android.view.View;
import android.widget.TextView;

import com.mindorks.placeholderview.SwipeDirection;
import com.mindorks.placeholderview.annotations.Layout;
import com.galveno.discover.R;
import com.galveno.discover.data.Word;

@Layout(R.layout.screen_word_view)
public class WordView {

    private final Word mWord;

    TextView wordTextView;

    View mSwipeView;

    private final Point mCardViewHolderSize;

    private final Callback mCallback;

    public WordView(Word word, Point cardViewHolderSize, Callback callback) {
        this.mWord = word;
        this.mCardViewHolderSize = cardViewHolderSize;
        this.mCallback = callback;
    }

    public void onResolve() {
        // wordTextView must already be set by a binder's bindViews; mSwipeView is set only by the
        // swipe binders' bindSwipeView, so under the other binders it stays null and the alpha
        // steps are skipped.
        this.wordTextView.setText(this.mWord.getWord());
        if(mSwipeView != null)
            mSwipeView.setAlpha(1.0f);
    }

    public Word getWord() {
        return this.mWord;
    }

    public int getId() {
        return this.mWord.getId();
    }

    public void onClick() {
        mCallback.onTextClicked(mWord);
    }

    public void onSwipeCancelState() {
        if(mSwipeView != null)
            mSwipeView.setAlpha(1.0f);
    }

    // Fades the card out the further it is dragged from where the touch started.
    public void onSwipeTouch(float xStart, float yStart, float xCurrent, float yCurrent) {
        float maxDistance = (float)
                Math.sqrt(Math.pow(mCardViewHolderSize.x, 2.0) + Math.pow(mCardViewHolderSize.y,2.0));
        // Alpha falls linearly with drag distance over the holder's diagonal: a 300 by 400 holder
        // gives a diagonal of 500, so a drag of 150 across and 200 down (distance 250) gives alpha
        // 0.5.
        float newAlpha = 1.0f - (float) Math.sqrt(Math.pow(xCurrent-xStart, 2.0) + Math.pow(yCurrent-yStart,2.0))/maxDistance;
        if(mSwipeView != null)
            mSwipeView.setAlpha(newAlpha);
    }

    public void onSwipingDirection(SwipeDirection direction) {
    }

    public void onSwipeInDirectional(SwipeDirection direction) {
    }

    public void onSwipeOutDirectional(SwipeDirection direction) {
    }

    public interface Callback {
        void onTextClicked(Word word);
    }
}
