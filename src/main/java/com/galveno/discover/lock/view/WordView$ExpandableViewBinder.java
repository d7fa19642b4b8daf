package com.galveno.discover.lock.view;

import android.view.View;
import android.widget.TextView;

import com.mindorks.placeholderview.ExpandableViewBinder;
import com.mindorks.placeholderview.annotations.Keep;
import com.galveno.discover.R;

/**
 * View binder for Expandable integrations
 * This class will be used for binding view to the ExpandablePlaceHolderViews.
 */
@Keep
public class WordView$ExpandableViewBinder extends ExpandableViewBinder<WordView, View> {

    /**
     * This binder never sets mSwipeView, so WordView's swipe methods change nothing through it.
     */
    public WordView$ExpandableViewBinder(WordView resolver) {
        super(resolver, R.layout.screen_word_view, true, false, false);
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

    // This method is called when views are not loaded yet, ViewBinder caches the parsed data
    // then when the view is loaded and available, this method is called and all the views
    // bindings are recovered
    @Override
    protected void bindViews(WordView resolver, View view) {

        // Must be set before resolveView runs, since onResolve uses wordTextView without a null
        // check.
        resolver.wordTextView = (TextView) view.findViewById(R.id.word);
    }

    // This method is used to bind onClick events to the corresponding methods.
    @Override
    protected void bindClick(final WordView resolver, View view) {

        // Taps on the word go to the callback. Because this child handles its own click, those
        // taps do not toggle expansion.
        view.findViewById(R.id.word).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resolver.onClick();
            }
        });

    }

    @Override
    protected void bindToggle(WordView resolver, View view) {
        // A tap anywhere else on the row switches between expanded and collapsed.
        view.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isExpanded is read on every tap, so each tap reverses the current state.
                if(WordView$ExpandableViewBinder.this.isExpanded())
                    WordView$ExpandableViewBinder.this.collapse();
                else WordView$ExpandableViewBinder.this.expand();
            }
        });
    }

    @Override
    protected void bindViewPosition(WordView resolver, int viewPositon) {
    }

    /**
     * This method binds all the expand interactions
     * @param resolver: an instance of the resolver
     */
    @Override
    protected void bindExpand(WordView resolver) {
    }

    /**
     * This method binds all the collapse interactions
     * @param resolver: an instance of the resolver
     */
    @Override
    protected void bindCollapse(WordView resolver) {

    }

    /**
     * This will be called when the action of expand or collapse is performed for any of the
     * child of the this parent view
     */
    @Override
    @Deprecated
    protected void bindAnimation(int parentPos, int childPos, View view) {

    }

    /**
     * During the initialization of the view, this method will be called in order to bind
     * the parent position to the current context
     */
    @Override
    protected void bindParentPosition(int parentPos) {

    }

    /**
     * During the initialization of the view, this method will be called in order to bind
     * the child position to the current context
     */
    @Override
    protected void bindChildPosition(int childPos) {

    }

    /**
     * Unlike the other binders, this releases nothing, so wordTextView stays bound after unbind.
     */
    @Override
    @Deprecated
    protected void unbind() {

    }

    // This method is used to bind onLongClick events to the corresponding methods.
    @Override
    protected void bindLongClick(final WordView resolver, View view) {

    }



}
