// Stand-in for PlaceHolderView's ViewBinder (com.mindorks.placeholderview, not served by the
// registry), written from this app's generated binders in lock/view: joins a resolver (the card's
// model, e.g. WordView) to the view inflated from the binder's layout.
package com.mindorks.placeholderview;

import android.view.View;

public abstract class ViewBinder<T, V extends View> {

    private final int mLayoutId;
    private final boolean mNullable;
    private T mResolver;

    public ViewBinder(T resolver, int layoutId, boolean nullable) {
        mResolver = resolver;
        mLayoutId = layoutId;
        mNullable = nullable;
    }

    protected abstract void resolveView(T resolver);

    protected abstract void recycleView();

    protected abstract void bindViewPosition(T resolver, int position);

    /**
     * Releases the resolver's view references (the generated binders do so only when nullable).
     */
    protected abstract void unbind();

    protected abstract void bindViews(T resolver, V view);

    protected abstract void bindClick(T resolver, V view);

    protected abstract void bindLongClick(T resolver, V view);

    protected T getResolver() {
        return mResolver;
    }

    protected void setResolver(T resolver) {
        mResolver = resolver;
    }

    protected boolean isNullable() {
        return mNullable;
    }

    /**
     * Item animations of list views are not part of this stand-in; the binders only clear it, with
     * null (typed or not), so it takes any value.
     */
    protected void setAnimationResolver(Object animationResolver) {
    }

    int getLayoutId() {
        return mLayoutId;
    }

    /**
     * Binds the inflated view: views first (resolveView reads them), then data, clicks, position.
     */
    void bindView(V view, int position) {
        T resolver = mResolver;
        bindViews(resolver, view);
        resolveView(resolver);
        bindClick(resolver, view);
        bindLongClick(resolver, view);
        bindViewPosition(resolver, position);
    }
}
