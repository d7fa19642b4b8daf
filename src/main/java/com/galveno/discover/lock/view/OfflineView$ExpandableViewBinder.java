/*
 * Binds an OfflineView card into an expandable list item. bindViews and bindClick wire the offline
 * image and its tap into the card, bindToggle makes a tap on the whole item switch between
 * expanded and collapsed, and resolveView starts the image load. The expand, collapse, position
 * and animation hooks do nothing.
 */
package com.galveno.discover.lock.view;

import android.view.View;
import android.widget.ImageView;

import com.mindorks.placeholderview.ExpandableViewBinder;
import com.mindorks.placeholderview.annotations.Keep;
import com.galveno.discover.R;

@Keep
public class OfflineView$ExpandableViewBinder extends ExpandableViewBinder<OfflineView, View> {

    public OfflineView$ExpandableViewBinder(OfflineView offlineView) {
        super(offlineView, R.layout.screen_image_offline_view, true, false, false);

    }


    protected void bindViews(final OfflineView offlineView, View view) {
        // This sets the same field that OfflineView.onResolve loads into, so it has to be set
        // before resolveView runs.
        offlineView.screenImageView = (ImageView) view.findViewById(R.id.offline_image);
    }


    protected void bindClick(final OfflineView offlineView, View view) {
        view.findViewById(R.id.offline_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                offlineView.onClick();
            }
        });
    }




    @Deprecated
    protected void bindAnimation(int animationType, int position, View frameView) {
    }


    protected void bindChildPosition(int position) {
    }


    protected void bindCollapse(OfflineView offlineView) {
    }


    protected void bindExpand(OfflineView offlineView) {
    }


    protected void bindLongClick(final OfflineView offlineView, View view) {
    }


    protected void bindParentPosition(int position) {
    }


    protected void bindToggle(OfflineView offlineView, View view) {
        // The listener sits on the whole item view and reads isExpanded() on each tap to pick
        // collapse or expand. Taps on the image itself go to the image's own listener set in
        // bindClick.
        view.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isExpanded()) {
                    collapse();
                } else {
                    expand();
                }
            }
        });
    }


    protected void bindViewPosition(OfflineView offlineView, int position) {
    }


    protected void resolveView(OfflineView offlineView) {
        // The card loads its bundled offline drawable into the bound image view.
        offlineView.onResolve();
    }


    protected void recycleView() {
        OfflineView offlineView = (OfflineView) getResolver();
    }


    /**
     * Unlike the other binders, this unbind is empty, so the card keeps its view references and
     * request options.
     */
    @Deprecated
    protected void unbind() {
    }
}
