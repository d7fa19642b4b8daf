package com.galveno.discover.lock.view;

import android.view.View;
import android.widget.TextView;

import com.mindorks.placeholderview.SwipeDecor;
import com.mindorks.placeholderview.SwipePlaceHolderView;
import com.mindorks.placeholderview.SwipeViewBinder;
import com.mindorks.placeholderview.annotations.Keep;
import com.galveno.discover.R;

/**
 * View binder for Swipe integrations
 * This class will be used for binding view to the SwipePlaceHolderViews.
 */
@Keep
public class WordView$SwipeViewBinder extends SwipeViewBinder<WordView, SwipePlaceHolderView.FrameView, SwipePlaceHolderView.SwipeOption, SwipeDecor> {

    /**
     * Like the directional binder, but without bindSwipeTouch, so the card is never faded while
     * dragged. Only the reset on cancel applies.
     */
    public WordView$SwipeViewBinder(WordView resolver) {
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
        // Views are released only when isNullable() is true. After setResolver(null),
        // bindSwipeCancelState would fail on getResolver(), so it must not run later.
        if(resolver!=null&& nullable){

            resolver.wordTextView = null;
            resolver.mSwipeView = null;
            setResolver(null);
            setAnimationResolver(null);
        }

    }


    // This method is called when views are not loaded yet, ViewBinder caches the parsed data
    // then when the view is loaded and available, this method is called and all the views
    // bindings are recovered
    @Override
    protected void bindViews(WordView resolver, SwipePlaceHolderView.FrameView frameView) {

        // Needed before resolveView, because onResolve sets the text without checking for null.
        resolver.wordTextView = (TextView) frameView.findViewById(R.id.word);
    }

    // This method is used to bind onClick events to the corresponding methods.
    @Override
    protected void bindClick(final WordView resolver, SwipePlaceHolderView.FrameView frameView) {

        // The click listener is on the word text only, and it holds the resolver for as long as
        // the view keeps the listener.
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
     * Gives WordView the card's frame so that its alpha can be reset on cancel.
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

        getResolver().onSwipeCancelState();
    }
}
