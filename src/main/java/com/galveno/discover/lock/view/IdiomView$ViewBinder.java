/*
 * Binds an IdiomView to a plain row inflated from screen_word_view. It sets wordTextView, shows
 * the idiom through onResolve and sends word taps to IdiomView.onClick. unbind clears the view
 * references and detaches the resolver when the binder is nullable. This binder never sets
 * mSwipeView itself.
 */
package com.galveno.discover.lock.view;

import android.view.View;
import android.widget.TextView;

import com.mindorks.placeholderview.ViewBinder;
import com.mindorks.placeholderview.annotations.Keep;
import com.galveno.discover.R;

@Keep
public class IdiomView$ViewBinder extends ViewBinder<IdiomView, View> {

    public IdiomView$ViewBinder(IdiomView idiomView) {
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
        if (fragment != null && nullable) {
            // Dropping the view references means a later onResolve on this IdiomView would fail
            // until bindViews runs again.
            fragment.wordTextView = null;
            fragment.mSwipeView = null;
            setResolver(null);
            setAnimationResolver(null);
        }
    }

    @Override
    protected void bindViews(IdiomView resolver, View itemView) {
        // The cast requires the R.id.word view to be a TextView.
        resolver.wordTextView = (TextView) itemView.findViewById(R.id.word);
    }

    @Override
    protected void bindLongClick(IdiomView resolver, View itemView) {

    }

    @Override
    protected void bindClick(final IdiomView resolver, View itemView) {
        itemView.findViewById(R.id.word).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                resolver.onClick();
            }
        });
    }

}
