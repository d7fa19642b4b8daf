package com.galveno.discover.lock.view;

import android.view.View;
import android.widget.TextView;

import com.mindorks.placeholderview.SwipeDecor;
import com.mindorks.placeholderview.SwipeDirection;
import com.mindorks.placeholderview.SwipeDirectionalView;
import com.mindorks.placeholderview.SwipeDirectionalViewBinder;
import com.mindorks.placeholderview.SwipePlaceHolderView;
import com.mindorks.placeholderview.annotations.Keep;
import com.galveno.discover.R;

/**
 * View binder for Directional integrations
 * This class will be used for binding view to the SwipePlaceHolderViews.
 */
@Keep
public class WordView$DirectionalViewBinder extends SwipeDirectionalViewBinder<WordView, SwipePlaceHolderView.FrameView, SwipeDirectionalView.SwipeDirectionalOption,SwipeDecor> {

    public WordView$DirectionalViewBinder(WordView resolver) {
        super(resolver, R.layout.screen_word_view, true);
    }

    // This method is called whenever the Resolve attributes are to be parsed.
    @Override
    protected void resolveView(WordView resolver) {
        resolver.onResolve();
    }

    // This method is called whenever we recycle a view or reset the view to its initial state.
    // most of the cases, this method can be empty but when the View is a recycle list view, then
    // this is very important to reset its state;
    @Override
    protected void recycleView() {

        WordView resolver = getResolver();

    }

    // This method must be important otherwise the activity or fragment context might
    // get leaked. So this method must be called for any release on destroy event.
    @Override
    protected void unbind() {
        WordView resolver = getResolver();

        boolean nullable = isNullable();
        // Nothing is released unless isNullable() is true; otherwise the resolver keeps its view
        // references.
        if(resolver!=null&& nullable){

            resolver.wordTextView = null;
            resolver.mSwipeView = null;
            // After this, getResolver() is null, and the swipe callbacks below dereference it
            // without a check, so none of them may run after unbind.
            setResolver(null);
            setAnimationResolver(null);
        }

    }


    // This method is called when views are not loaded yet, ViewBinder caches the parsed data
    // then when the view is loaded and available, this method is called and all the views
    // bindings are recovered
    @Override
    protected void bindViews(WordView resolver, SwipePlaceHolderView.FrameView frameView) {

        // Must be set before resolveView runs, since onResolve writes to wordTextView without a
        // null check.
        resolver.wordTextView = (TextView) frameView.findViewById(R.id.word);
    }

    // This method is used to bind onClick events to the corresponding methods.
    @Override
    protected void bindClick(final WordView resolver, SwipePlaceHolderView.FrameView frameView) {

        // Only the word text is clickable, not the whole card. The listener keeps a reference to
        // the resolver.
        frameView.findViewById(R.id.word).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resolver.onClick();
            }
        });

    }

    // This method is used to bind onLongClick events to the corresponding methods.
    @Override
    protected void bindLongClick(final WordView resolver, SwipePlaceHolderView.FrameView frameView) {

    }

    @Override
    protected void bindViewPosition(WordView resolver, int viewPositon) {
    }


    /**
     * Setting mSwipeView is what lets onSwipeTouch and onSwipeCancelState change the card's alpha.
     */
    @Override
    protected void bindSwipeView(SwipePlaceHolderView.FrameView swipeView) {
        ((WordView)getResolver()).mSwipeView = swipeView;
    }

    @Override
    protected void bindSwipeHead(WordView resolver) {
    }


    @Override
    protected void bindSwipeIn(WordView resolver) {
    }

    @Override
    protected void bindSwipeOut(WordView resolver) {
    }


    @Override
    protected void bindSwipeInState() {

    }

    @Override
    protected void bindSwipeOutState() {

    }

    @Override
    protected void bindSwipeCancelState() {

        // Restores full opacity after a drag that faded the card but did not swipe it out.
        getResolver().onSwipeCancelState();
    }

    @Override
    protected void bindSwipingDirection(SwipeDirection swipeDirection) {
        // Direction callbacks are forwarded, but WordView's handlers are empty, so they have no
        // effect.
        getResolver().onSwipingDirection(swipeDirection);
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
    protected void bindSwipeTouch(float xStart, float yStart, float xCurrent, float yCurrent) {
        // Called repeatedly during a drag. Each call sets alpha from the distance between the
        // start and current points.
        getResolver().onSwipeTouch(xStart, yStart, xCurrent, yCurrent);
    }

}
