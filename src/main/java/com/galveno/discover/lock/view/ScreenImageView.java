/*
 * Holds one image entry and its display. The constructor prepares Glide options sized to the card,
 * and a binder supplies the ImageView and card frame through package-private fields. onResolve
 * then loads the image URL, with the entry's HTTP headers, into that ImageView. A failed load
 * shows an offline drawable and notifies the callback. Swipe events change the card frame's
 * opacity, and taps pass the entry to the callback.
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
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.mindorks.placeholderview.SwipeDirection;
import com.mindorks.placeholderview.annotations.Layout;
import com.galveno.discover.R;
import com.galveno.discover.data.ScreenImage;
import com.galveno.discover.data.source.remote.response.ImageResponse;
import com.galveno.discover.util.Utils;

import java.util.ArrayList;

import timber.log.Timber;

@Layout(R.layout.screen_image_view)
public class ScreenImageView {

    private final Context mContext;
    private final ScreenImage mScreenImage;
    private final Point mCardViewHolderSize;
    private final Callback mCallback;
    ImageView screenImageView;
    View mSwipeView;
    RequestOptions requestOptions;

    public ScreenImageView(Context context, ScreenImage screenImage, Point cardViewHolderSize, Callback callback) {
        this.mContext = context;
        mScreenImage = screenImage;
        mCardViewHolderSize = cardViewHolderSize;
        mCallback = callback;
        initRequestOption();
    }

    public ScreenImage getScreenImage() {
        return mScreenImage;
    }

    /**
     * Sizes the decode to the card width and to the card height plus 48 dp. For a 1080x1500 card
     * where 48 dp is 144 px, the target is 1080x1644. The black placeholder shows until the bitmap
     * arrives.
     */
    private void initRequestOption() {
        try {
            requestOptions = new RequestOptions();
            requestOptions.override(mCardViewHolderSize.x, mCardViewHolderSize.y + Utils.dpToPx((48)));
            requestOptions.placeholder(R.color.black);
            requestOptions.skipMemoryCache(false);
        } catch (Exception e) {
        }
    }

    public String getEntryId() {
        return mScreenImage.getEntryId();
    }

    public int getId() {
        return mScreenImage.getId();
    }

    public void onClick() {
        mCallback.onImageClicked(mScreenImage);
    }

    public void onResolve() {
        Timber.d(mScreenImage.getId() + "///onResolve" + mScreenImage.getImageUrl());

        loadImage(getGlideUrl(mScreenImage.getImageUrl(), mScreenImage.toHeades()));
        // Resets to full opacity so a card faded by an earlier drag appears opaque again;
        // mSwipeView is null until a swipe binder has set it.
        if (mSwipeView != null) {
            mSwipeView.setAlpha(1);
        }
    }

    private void loadImage(GlideUrl url) {
        try {

            // The error request reuses the same options and loads the bundled img_offline drawable
            // when the network load fails. It renders into the same screenImageView, which must
            // already be bound.
            Glide.with(mContext)
                    .asBitmap()
                    .apply(requestOptions)
                    .error(Glide.with(mContext).asBitmap().apply(requestOptions).load(R.drawable.img_offline))
                    .load(url)
                    .addListener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {

                            // Returning false after notifying lets Glide carry on and show the
                            // error request's image.
                            if (mCallback != null) {
                                mCallback.onLoadFailed();
                            }
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            Timber.d(mScreenImage.getId() + "///onResourceReady" + mScreenImage.getEntryId());
                            return false;
                        }
                    })
                    .into(screenImageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null header list yields a GlideUrl with no extra headers; otherwise every key-value pair
     * is added in list order.
     */
    private GlideUrl getGlideUrl(String url, ArrayList<ImageResponse.Header> headers) {
        LazyHeaders.Builder builder = new LazyHeaders.Builder();
        if (headers != null) {
            for (ImageResponse.Header header : headers) {
                builder.addHeader(header.getKey(), header.getValue());
            }
        }
        return new GlideUrl(url, builder.build());
    }

    public void onSwipeCancelState() {
        if (mSwipeView != null) {
            mSwipeView.setAlpha(1);
        }
    }

    // Fades the card out in proportion to how far it has been dragged, relative to its diagonal.
    public void onSwipeTouch(float xStart, float yStart, float xCurrent, float yCurrent) {
        // Uses the card diagonal as the full-fade distance. A 300x400 card has a diagonal of 500,
        // so a drag of 100 gives alpha 0.8 and a drag of 500 gives 0.
        float maxLength = (float) Math.sqrt(Math.pow(mCardViewHolderSize.x, 2) + Math.pow(mCardViewHolderSize.y, 2));
        float alpha = 1.0f - (float) Math.sqrt(Math.pow(xCurrent - xStart, 2) + Math.pow(yCurrent - yStart, 2)) / maxLength;
        if (mSwipeView != null) {
            mSwipeView.setAlpha(alpha);
        }
    }

    public void onSwipingDirection(SwipeDirection direction) {
    }

    public void onSwipeOutDirectional(SwipeDirection direction) {
    }

    public void onSwipeInDirectional(SwipeDirection direction) {
    }


    /**
     * Receives taps and load failures; onLoadFailed carries no detail about which image failed.
     */
    public interface Callback {
        void onImageClicked(ScreenImage screenImage);

        void onLoadFailed();
    }
}
