/*
 * Reuses the plain ScreenImageView binding and adds the load-more hook, whose body is empty, so no
 * load-more event reaches the resolver.
 */
package com.galveno.discover.lock.view;

import com.mindorks.placeholderview.LoadMoreCallbackBinder;
import com.mindorks.placeholderview.annotations.Keep;

@Keep
public class ScreenImageView$LoadMoreViewBinder extends ScreenImageView$ViewBinder implements LoadMoreCallbackBinder<ScreenImageView> {
  public ScreenImageView$LoadMoreViewBinder(ScreenImageView resolver) {
    super(resolver);
  }

  public void bindLoadMore(ScreenImageView resolver) {
  }
}
