/*
 * Uses IdiomView$ViewBinder's layout, view lookup and click wiring, and adds a load-more hook that
 * takes no action.
 */
package com.galveno.discover.lock.view;

import com.mindorks.placeholderview.LoadMoreCallbackBinder;
import com.mindorks.placeholderview.annotations.Keep;

@Keep
public class IdiomView$LoadMoreViewBinder extends IdiomView$ViewBinder implements LoadMoreCallbackBinder<IdiomView> {

    public IdiomView$LoadMoreViewBinder(IdiomView idiomView) {
        super(idiomView);
    }

    @Override
    public void bindLoadMore(IdiomView resolver) {
    }

}
