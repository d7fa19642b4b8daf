/*
 * Binds an IdiomView to a swipe card stack without direction tracking. It inflates
 * screen_word_view, sets wordTextView and mSwipeView, calls onResolve to show the idiom text and
 * make the card opaque, and sends word taps to IdiomView.onClick. It forwards no touch-movement
 * events, so cards bound here do not fade while dragged. Only a cancelled swipe resets their
 * alpha.
 */
package com.galveno.discover.lock.view;

import android.widget.TextView;

import com.mindorks.placeholderview.SwipeDecor;
import com.mindorks.placeholderview.SwipePlaceHolderView;
import com.mindorks.placeholderview.SwipeViewBinder;
import com.mindorks.placeholderview.annotations.Keep;
import com.galveno.discover.R;

@Keep
public class IdiomView$SwipeViewBinder extends SwipeViewBinder<IdiomView, SwipePlaceHolderView.FrameView, SwipePlaceHolderView.SwipeOption, SwipeDecor> {


    public IdiomView$SwipeViewBinder(IdiomView idiomView) {
        super(idiomView, R.layout.screen_word_view, true);
    }

    @Override
    protected void resolveView(IdiomView resolver) {
        resolver.onResolve();
    }

    @Override
    protected void bindViewPosition(IdiomView resolver, int position) {

    }

    @Override
    protected void recycleView() {
        IdiomView resolver = getResolver();
    }

    @Override
    protected void unbind() {
        IdiomView fragment =
                getResolver();
        boolean nullable = isNullable();
        // Fields are cleared only for a nullable binder whose resolver is still attached.
        if (fragment != null && nullable) {
            fragment.wordTextView = null;
            fragment.mSwipeView = null;
            setResolver(null);
            // getResolver() is null from here on, so bindSwipeCancelState and bindSwipeView must
            // not run after unbind.
            setAnimationResolver(null);
        }
    }

    @Override
    protected void bindViews(IdiomView resolver, SwipePlaceHolderView.FrameView itemView) {
        // The cast requires the R.id.word view to be a TextView.
        resolver.wordTextView = (TextView) itemView.findViewById(R.id.word);
    }

    @Override
    protected void bindLongClick(IdiomView resolver, SwipePlaceHolderView.FrameView itemView) {

    }

    @Override
    protected void bindClick(final IdiomView resolver, SwipePlaceHolderView.FrameView itemView) {
        itemView.findViewById(R.id.word).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                resolver.onClick();
            }
        });
    }

    @Override
    protected void bindSwipeHead(IdiomView resolver) {

    }

    @Override
    protected void bindSwipeIn(IdiomView resolver) {

    }

    @Override
    protected void bindSwipeInState() {

    }

    @Override
    protected void bindSwipeOut(IdiomView resolver) {

    }

    @Override
    protected void bindSwipeOutState() {

    }

    @Override
    protected void bindSwipeCancelState() {
        // Restores full opacity when the user lets go of a card without completing the swipe.
        getResolver().onSwipeCancelState();
    }

    @Override
    protected void bindSwipeView(SwipePlaceHolderView.FrameView frameView) {
        // Keeps the frame on the IdiomView so its alpha can be changed later.
        getResolver().mSwipeView = frameView;
    }
}
