package com.galveno.discover.lock.view;

import android.view.View;
import android.widget.TextView;

import com.mindorks.placeholderview.ViewBinder;
import com.mindorks.placeholderview.annotations.Keep;
import com.galveno.discover.R;

/**
 * View binder for attached points
 * This class will be used for binding view to the Linear/Grid/Tindered Placeholders
 */
@Keep
public class WordView$ViewBinder extends ViewBinder<WordView, View> {

    /**
     * This binder never sets mSwipeView, so WordView's swipe methods leave alpha untouched. It is
     * also the base of WordView$LoadMoreViewBinder.
     */
    public WordView$ViewBinder(WordView resolver) {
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
        // Release happens only when isNullable() is true. The resolver is then detached, and
        // getResolver() returns null from here on.
        if(resolver!=null && nullable){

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
    protected void bindViews(WordView resolver, View view) {

        // Must be set before resolveView runs, since onResolve writes the text without a null
        // check.
        resolver.wordTextView = (TextView) view.findViewById(R.id.word);
    }

    // This method is used to bind onClick events to the corresponding methods.
    @Override
    protected void bindClick(final WordView resolver, View view) {

        // Only the word text carries the click, and the listener captures the resolver.
        view.findViewById(R.id.word).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resolver.onClick();
            }
        });

    }

    // This method is used to bind onLongClick events to the corresponding methods.
    @Override
    protected void bindLongClick(final WordView resolver, View view) {

    }

    @Override
    protected void bindViewPosition(WordView resolver, int viewPositon) {
    }


}
