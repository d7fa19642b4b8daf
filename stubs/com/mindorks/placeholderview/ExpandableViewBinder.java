// Stand-in for PlaceHolderView's ExpandableViewBinder (com.mindorks.placeholderview, not served by
// the registry), written from this app's generated lock/view/*$ExpandableViewBinder classes. The
// expandable list view itself is not part of this stand-in (the app shows no such list).
package com.mindorks.placeholderview;

import android.view.View;

public abstract class ExpandableViewBinder<T, V extends View> extends ViewBinder<T, V> {

    private boolean mExpanded;

    public ExpandableViewBinder(T resolver, int layoutId, boolean nullable, boolean isParent,
                                boolean isSingleTop) {
        // isParent / isSingleTop only steer the list view's grouping, which is not rebuilt here.
        super(resolver, layoutId, nullable);
    }

    protected abstract void bindToggle(T resolver, V view);

    protected abstract void bindExpand(T resolver);

    protected abstract void bindCollapse(T resolver);

    protected abstract void bindParentPosition(int parentPosition);

    protected abstract void bindChildPosition(int childPosition);

    @Deprecated
    protected abstract void bindAnimation(int fromPosition, int toPosition, V view);

    protected boolean isExpanded() {
        return mExpanded;
    }

    protected void expand() {
        mExpanded = true;
        bindExpand(getResolver());
    }

    protected void collapse() {
        mExpanded = false;
        bindCollapse(getResolver());
    }

    @Override
    void bindView(V view, int position) {
        super.bindView(view, position);
        bindToggle(getResolver(), view);
    }
}
