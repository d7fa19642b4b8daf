/*
 * Binds an IdiomView into an expandable list row built from screen_word_view. It fills
 * wordTextView, sends word taps to IdiomView.onClick, and makes the toggle view switch between
 * expanded and collapsed. It never sets mSwipeView, so IdiomView's alpha updates skip this row.
 */
package com.galveno.discover.lock.view;

import android.widget.TextView;

import com.mindorks.placeholderview.ExpandableViewBinder;
import com.mindorks.placeholderview.annotations.Keep;
import com.galveno.discover.R;

@Keep
public class IdiomView$ExpandableViewBinder extends ExpandableViewBinder<IdiomView, android.view.View> {

    public IdiomView$ExpandableViewBinder(IdiomView idiomView) {
        super(idiomView, R.layout.screen_word_view, true, false, false);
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
    protected void bindViews(IdiomView resolver, android.view.View itemView) {
        // The cast requires R.id.word to be a TextView; onResolve needs this field to be set
        // first.
        resolver.wordTextView = (TextView) itemView.findViewById(R.id.word);
    }

    @Override
    protected void bindLongClick(IdiomView resolver, android.view.View itemView) {

    }

    @Override
    protected void bindClick(final IdiomView resolver, android.view.View itemView) {
        itemView.findViewById(R.id.word).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                resolver.onClick();
            }
        });
    }

    @Override
    protected void bindToggle(IdiomView resolver, android.view.View childView) {
        // Each tap reads the current state through isExpanded() and does the opposite, so repeated
        // taps alternate between collapse and expand.
        childView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (isExpanded()) {
                    collapse();
                } else {
                    expand();
                }
            }
        });
    }

    @Override
    protected void bindParentPosition(int parentPosition) {

    }

    @Override
    protected void bindChildPosition(int childPosition) {

    }

    @Override
    protected void bindExpand(IdiomView resolver) {

    }

    @Override
    protected void bindCollapse(IdiomView resolver) {

    }

    @Override
    @Deprecated
    protected void bindAnimation(int fromPosition, int toPosition, android.view.View childView) {

    }

    /**
     * Unlike the other IdiomView binders, this unbind leaves wordTextView and the resolver in
     * place.
     */
    @Override
    @Deprecated
    protected void unbind() {

    }
}
