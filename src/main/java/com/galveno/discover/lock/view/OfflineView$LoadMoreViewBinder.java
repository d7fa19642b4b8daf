/*
 * Gives an OfflineView card the plain item binding inherited from OfflineView$ViewBinder, plus a
 * load-more hook that does nothing, so load-more requests leave the card unchanged.
 */
package com.galveno.discover.lock.view;

import com.mindorks.placeholderview.LoadMoreCallbackBinder;
import com.mindorks.placeholderview.annotations.Keep;

@Keep
public class OfflineView$LoadMoreViewBinder extends OfflineView$ViewBinder implements LoadMoreCallbackBinder<OfflineView> {

    public OfflineView$LoadMoreViewBinder(OfflineView offlineView) {
        super(offlineView);

    }


    public void bindLoadMore(OfflineView offlineView) {
    }
}
