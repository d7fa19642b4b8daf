/*
 * Binds an OfflineView card as a plain list item. bindViews gives the card its image view,
 * bindClick sends taps on the image to the card's callback, and resolveView loads the offline
 * drawable. unbind clears the card's view fields and request options and detaches the card when
 * the binder is nullable. The long-click and position hooks do nothing.
 */
package com.galveno.discover.lock.view;

import android.view.View;
import android.widget.ImageView;

import com.mindorks.placeholderview.ViewBinder;
import com.mindorks.placeholderview.annotations.Keep;
import com.galveno.discover.R;

@Keep
public class OfflineView$ViewBinder extends ViewBinder<OfflineView, View> {

    public OfflineView$ViewBinder(OfflineView offlineView) {
        super(offlineView, R.layout.screen_image_offline_view, true);

    }


    protected void bindViews(final OfflineView offlineView, View view) {
        // onResolve loads into this field, so it has to be bound first.
        offlineView.screenImageView = (ImageView) view.findViewById(R.id.offline_image);
    }


    protected void bindClick(final OfflineView offlineView, View view) {
        // Only taps on the image reach OfflineView.onClick.
        view.findViewById(R.id.offline_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                offlineView.onClick();
            }
        });
    }




    protected void bindLongClick(final OfflineView offlineView, View view) {
    }


    protected void bindViewPosition(OfflineView offlineView, int position) {
    }


    protected void resolveView(OfflineView offlineView) {
        // The image load starts here, using the request options the card built in its constructor.
        offlineView.onResolve();
    }


    protected void recycleView() {
        OfflineView offlineView = (OfflineView) getResolver();
    }


    protected void unbind() {
        OfflineView offlineView = (OfflineView) getResolver();
        boolean isNullable = isNullable();
        boolean isResolverSet = offlineView != null;
        // Nothing is cleared unless a card is attached and the binder is nullable. mSwipeView is
        // nulled here as well, even though this binder never sets it.
        if (isResolverSet && isNullable) {
            offlineView.screenImageView = null;
            offlineView.mSwipeView = null;
            offlineView.requestOptions = null;
            setResolver(null);
            setAnimationResolver(null);
        }
    }
}
