// Stand-in for PlaceHolderView's LoadMoreCallbackBinder (com.mindorks.placeholderview, not served
// by the registry), written from this app's generated lock/view/*$LoadMoreViewBinder classes.
package com.mindorks.placeholderview;

public interface LoadMoreCallbackBinder<T> {
    void bindLoadMore(T resolver);
}
