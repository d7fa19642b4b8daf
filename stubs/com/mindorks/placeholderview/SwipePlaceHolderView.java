// Stand-in for PlaceHolderView's SwipePlaceHolderView (com.mindorks.placeholderview, not served by
// the registry), written from this app's callers (LockScreenActivityFragment and the generated
// binders in lock/view): a deck of cards. Each added resolver gets its generated binder, found by
// name; the first cards (the display count) are inflated, bound and stacked, the top one drawn last.
// The top card follows a drag and leaves when let go far enough, or by doSwipe; the listeners then
// hear how many cards are left.
package com.mindorks.placeholderview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.mindorks.placeholderview.listeners.ItemRemovedListener;

import java.util.ArrayList;
import java.util.List;

public class SwipePlaceHolderView extends FrameLayout {

    /** The frame each card is inflated into; it is what moves, scales and fades. */
    public static class FrameView extends FrameLayout {
        public FrameView(Context context) {
            super(context);
        }
    }

    /** How the deck's cards may be swiped. */
    public static class SwipeOption {
        private boolean mLocked;
        private float mWidthSwipeDistFactor = 3;
        private float mHeightSwipeDistFactor = 3;

        /** A let-go card leaves once moved farther than its width divided by this. */
        void setWidthSwipeDistFactor(float factor) {
            mWidthSwipeDistFactor = factor;
        }

        /** A let-go card leaves once moved farther than its height divided by this. */
        void setHeightSwipeDistFactor(float factor) {
            mHeightSwipeDistFactor = factor;
        }
    }

    private static final class Card {
        final Object resolver;
        final SwipeViewBinder<Object, FrameView, ?, ?> binder;
        FrameView frame;

        Card(Object resolver, SwipeViewBinder<Object, FrameView, ?, ?> binder) {
            this.resolver = resolver;
            this.binder = binder;
        }
    }

    /** Top card first. Only the first mDisplayViewCount have a frame. */
    private final List<Card> mCards = new ArrayList<>();
    private final List<ItemRemovedListener> mItemRemovedListeners = new ArrayList<>();
    private final SwipeOption mOption;
    private final int mTouchSlop;
    private SwipeDecor mDecor = new SwipeDecor();
    private int mDisplayViewCount = 20;
    private Card mHead;
    private float mDownX;
    private float mDownY;
    private boolean mDragging;

    public SwipePlaceHolderView(Context context) {
        this(context, null);
    }

    public SwipePlaceHolderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipePlaceHolderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mOption = createOption(mTouchSlop);
    }

    SwipeOption createOption(int touchSlop) {
        return new SwipeOption();
    }

    SwipeOption getOption() {
        return mOption;
    }

    /** The binder class generated for a resolver of this deck's kind: Resolver + this suffix. */
    String binderSuffix() {
        return "$SwipeViewBinder";
    }

    /** The way a move of (dx, dy) pulls the card, or null while it is too short to count. */
    SwipeDirection directionOf(float dx, float dy) {
        return SwipeDirection.of(dx, dy, mTouchSlop, mTouchSlop);
    }

    void onDrag(SwipeViewBinder<Object, FrameView, ?, ?> binder, SwipeDirection direction,
                float xStart, float yStart, float x, float y) {
        if (direction != null) {
            if (direction.isIn()) {
                binder.bindSwipeInState();
            } else {
                binder.bindSwipeOutState();
            }
        }
    }

    void onSwipedAway(SwipeViewBinder<Object, FrameView, ?, ?> binder, Object resolver,
                      SwipeDirection direction) {
        if (direction.isIn()) {
            binder.bindSwipeIn(resolver);
        } else {
            binder.bindSwipeOut(resolver);
        }
    }

    public <T> SwipePlaceHolderView addView(T resolver) {
        mCards.add(new Card(resolver, createBinder(resolver)));
        fillDeck();
        return this;
    }

    @SuppressWarnings("unchecked")
    private SwipeViewBinder<Object, FrameView, ?, ?> createBinder(Object resolver) {
        String name = resolver.getClass().getName() + binderSuffix();
        try {
            Class<?> type = Class.forName(name, true, resolver.getClass().getClassLoader());
            return (SwipeViewBinder<Object, FrameView, ?, ?>)
                    type.getConstructor(resolver.getClass()).newInstance(resolver);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("no " + name + " for " + resolver, e);
        }
    }

    public void addItemRemoveListener(ItemRemovedListener listener) {
        mItemRemovedListeners.add(listener);
    }

    /** The top card's resolver, or null when the deck is empty. */
    public Object getFirstItem() {
        return mCards.isEmpty() ? null : mCards.get(0).resolver;
    }

    /** The resolver under the top card, or null. */
    public Object getSecondItem() {
        return mCards.size() < 2 ? null : mCards.get(1).resolver;
    }

    /** Swipes the top card away: to the right ("in") when true, to the left ("out") otherwise. */
    public void doSwipe(boolean isSwipeIn) {
        if (mOption.mLocked || mCards.isEmpty() || mCards.get(0).frame == null) {
            return;
        }
        swipeAway(isSwipeIn ? SwipeDirection.RIGHT : SwipeDirection.LEFT);
    }

    /** From now on no card can be swiped, by touch or by doSwipe. */
    public void lockViews() {
        mOption.mLocked = true;
        mDragging = false;
    }

    /** Drops every card (each binder is unbound); the listeners are not called. */
    @Override
    public void removeAllViews() {
        for (Card card : mCards) {
            card.binder.unbind();
        }
        mCards.clear();
        mHead = null;
        mDragging = false;
        super.removeAllViews();
    }

    void setDisplayViewCount(int count) {
        mDisplayViewCount = count;
        fillDeck();
    }

    void setSwipeDecor(SwipeDecor decor) {
        mDecor = decor;
        for (Card card : mCards) {
            if (card.frame != null) {
                card.frame.setLayoutParams(newLayoutParams());
            }
        }
        fillDeck();
    }

    private LayoutParams newLayoutParams() {
        return new LayoutParams(mDecor.getViewWidth(), mDecor.getViewHeight(), mDecor.getViewGravity());
    }

    /** Inflates and binds the cards that came within the display count, scales them, and binds the head. */
    private void fillDeck() {
        int shown = Math.min(mCards.size(), mDisplayViewCount);
        for (int i = 0; i < shown; i++) {
            Card card = mCards.get(i);
            if (card.frame == null) {
                FrameView frame = new FrameView(getContext());
                LayoutInflater.from(getContext()).inflate(card.binder.getLayoutId(), frame, true);
                card.frame = frame;
                // Every card already shown lies above this one, so it goes to the bottom.
                super.addView(frame, 0, newLayoutParams());
                card.binder.bindView(frame, i);
            }
            float scale = Math.max(0, 1 - mDecor.getRelativeScale() * i);
            card.frame.setScaleX(scale);
            card.frame.setScaleY(scale);
        }
        if (!mCards.isEmpty() && mCards.get(0).frame != null && mHead != mCards.get(0)) {
            mHead = mCards.get(0);
            mHead.binder.bindSwipeHead(mHead.resolver);
        }
    }

    private void swipeAway(SwipeDirection direction) {
        final Card card = mCards.remove(0);
        mDragging = false;
        onSwipedAway(card.binder, card.resolver, direction);
        card.binder.unbind();

        final FrameView frame = card.frame;
        float distanceX = Math.max(getWidth(), frame.getWidth()) * 1.5f;
        float distanceY = Math.max(getHeight(), frame.getHeight()) * 1.5f;
        frame.animate()
                .translationX(direction.x == 0 ? frame.getTranslationX() : direction.x * distanceX)
                .translationY(direction.y == 0 ? frame.getTranslationY() : direction.y * distanceY)
                .setDuration(mDecor.getSwipeAnimTime())
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        removeView(frame);
                    }
                });

        fillDeck();
        int left = mCards.size();
        for (ItemRemovedListener listener : new ArrayList<>(mItemRemovedListeners)) {
            listener.onItemRemoved(left);
        }
    }

    private FrameView topFrame() {
        return mOption.mLocked || mCards.isEmpty() ? null : mCards.get(0).frame;
    }

    // Taps reach the card's own click listeners; a move past the touch slop becomes a drag here.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (topFrame() == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - mDownX) > mTouchSlop || Math.abs(ev.getY() - mDownY) > mTouchSlop) {
                    mDragging = true;
                }
                return mDragging;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        FrameView frame = topFrame();
        if (frame == null) {
            return false;
        }
        SwipeViewBinder<Object, FrameView, ?, ?> binder = mCards.get(0).binder;
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && (Math.abs(dx) > mTouchSlop || Math.abs(dy) > mTouchSlop)) {
                    mDragging = true;
                }
                if (mDragging) {
                    frame.setTranslationX(dx);
                    frame.setTranslationY(dy);
                    onDrag(binder, directionOf(dx, dy), mDownX, mDownY, ev.getX(), ev.getY());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    SwipeDirection direction = ev.getActionMasked() == MotionEvent.ACTION_UP
                            ? directionOf(dx, dy) : null;
                    if (direction != null
                            && (Math.abs(dx) > frame.getWidth() / mOption.mWidthSwipeDistFactor
                            || Math.abs(dy) > frame.getHeight() / mOption.mHeightSwipeDistFactor)) {
                        swipeAway(direction);
                    } else {
                        frame.animate().translationX(0).translationY(0).setDuration(mDecor.getSwipeAnimTime());
                        binder.bindSwipeCancelState();
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
