/*
 * Shows a fixed offline image on a card and reports taps on it. The constructor builds Glide
 * request options sized to the card holder. onResolve loads the bundled drawable into
 * screenImageView and records when that load ends. Swipe touch events fade the card frame
 * according to drag distance, and resolve or cancel set it back to full opacity. The binders in
 * this package fill in screenImageView and mSwipeView before these calls and may null them on
 * unbind.
 */
package com.galveno.discover.lock.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.mindorks.placeholderview.SwipeDirection;
import com.mindorks.placeholderview.annotations.Layout;
import com.galveno.discover.R;
import com.galveno.discover.util.Utils;

import timber.log.Timber;

@Layout(R.layout.screen_image_offline_view)
public class OfflineView {
    private final Context mContext;
    private final Callback mCallback;
    private final Point mCardViewHolderSize;
    /**
     * These fields are package-private so the binder classes can set them and clear them.
     */
    RequestOptions requestOptions;

    ImageView screenImageView;

    public void onClick() {
        // With a null callback, taps are ignored.
        if (mCallback != null) {
            mCallback.onOfflineImageClicked();
        }
    }

    View mSwipeView;

    /**
     * Set on success and on failure alike and never reset, so it means the load has finished, not
     * that the image is showing.
     */
    private boolean isLoaded;

    public boolean isLoaded() {
        return isLoaded;
    }

    public OfflineView(Context context, Point cardViewHolderSize, Callback callback) {
        mContext = context;
        this.mCardViewHolderSize = cardViewHolderSize;
        mCallback = callback;
        try {
            requestOptions = new RequestOptions();
            // The target height is the holder height plus 48 dp; for example, a 1080 by 1500
            // holder requests 1080 by 1500 + dpToPx(48) pixels.
            requestOptions.override(mCardViewHolderSize.x, mCardViewHolderSize.y + Utils.dpToPx(48));
            // ALL keeps both the original data and the resized result in Glide's disk cache.
            requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        } catch (Exception e) {

        }
    }

    public void onResolve() {
        Glide.with(mContext)
                .asBitmap()
                .apply(requestOptions)
                .load(R.drawable.img_offline)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        isLoaded = true;
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        isLoaded = true;
                        // Returning false lets Glide still put the bitmap into screenImageView.
                        return false;
                    }

                })
                .into(screenImageView);
        // Resolving resets any fade left on the frame by an earlier drag.
        if (mSwipeView != null) {
            mSwipeView.setAlpha(1);
        }

    }

    public void onSwipeInDirectional(SwipeDirection direction) {
    }

    public void onSwipeOutDirectional(SwipeDirection direction) {
        Timber.d( "onSwipeOutDirectional");
    }

    public void onSwipingDirection(SwipeDirection direction) {
    }

    public void onSwipeCancelState() {
        // A drag that does not complete the swipe brings the frame back to full opacity.
        if (mSwipeView != null) {
            mSwipeView.setAlpha(1);
        }
    }

    public void onSwipeTouch(float xStart, float yStart, float xCurrent, float yCurrent) {
        // The fade uses the holder's diagonal as its full scale. With a 300 by 400 holder the
        // diagonal is 500, so a drag from (0,0) to (150,200) covers 250 and gives an alpha of 0.5.
        // Drags longer than the diagonal produce values below 0.
        float distanceMax = (float) Math.sqrt(Math.pow(mCardViewHolderSize.x, 2) + Math.pow(mCardViewHolderSize.y, 2));
        float distanceCurrent = (float) Math.sqrt(Math.pow(xCurrent-xStart, 2) + Math.pow(yCurrent-yStart, 2));
        // Fade the card out as it is dragged away from its start point
        float alpha = 1 - distanceCurrent / distanceMax;
        if (mSwipeView != null) {
            mSwipeView.setAlpha(alpha);
        }
    }

    /**
     * The host implements this to react when the offline image is tapped.
     */
    public interface Callback {
        void onOfflineImageClicked();
    }
}
