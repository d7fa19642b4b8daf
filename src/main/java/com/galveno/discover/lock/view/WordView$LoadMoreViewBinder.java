/*
 * Adds the load-more callback to the plain WordView binder; bindLoadMore does nothing, so only the
 * inherited binding, click and unbind behaviour runs.
 */
package com.galveno.discover.lock.view;

import com.mindorks.placeholderview.LoadMoreCallbackBinder;
import com.mindorks.placeholderview.annotations.Keep;

@Keep
public class WordView$LoadMoreViewBinder extends WordView$ViewBinder implements LoadMoreCallbackBinder<WordView> {

    public WordView$LoadMoreViewBinder(WordView resolver) {
        super(resolver);
    }

    @Override
    public void bindLoadMore(WordView loadMoreResolver) {

    }
}
