/*
 * Creates the row holders for a section's nested RecyclerView and fills them. getViewHolder picks
 * a layout and holder class from the view type, bind pushes an item into whichever holder came
 * back, and getOrientation tells the section which way its list scrolls. Video and story holders
 * keep the Glide RequestManager and the YoutubePresenter they were built with, and send taps to
 * that presenter, so the caller must pass the presenter that should receive clicks.
 */
package com.galveno.buzz.youtube.viewholder;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.galveno.buzz.R;
import com.galveno.buzz.data.StatusData;
import com.galveno.buzz.data.youtube.YoutubeViewData;
import com.galveno.buzz.youtube.YoutubePresenter;

import java.io.File;

/**
 * Makes and binds the rows of a section's nested list. View types: 0 the "No Result" section,
 * 1 and 2 video cards, 3 the loading row (a null item), 5 a status story.
 */
public class BuzzViewHolderFactory {
    /**
     * Types 1 and 2 have no constant here. They reach the default branch of getViewHolder, as does
     * any other unlisted number.
     */
    private static final int TYPE_NO_RESULT = 0;
    private static final int TYPE_LOADING = 3;
    private static final int TYPE_STATUS = 5;

    /**
     * Only video cards use parentPosition. They pass it to the presenter together with the card's
     * own position, so the click names both the section and the card.
     */
    public static RecyclerView.ViewHolder getViewHolder(int viewType, ViewGroup parent, RequestManager glide,
                                                        int parentPosition, YoutubePresenter presenter) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_LOADING:
                return new LoadingViewHolder(inflater.inflate(R.layout.item_bottom_loading_view, parent, false));
            case TYPE_STATUS:
                return new StatusViewHolder(inflater.inflate(R.layout.item_status_view, parent, false), glide, presenter);
            case TYPE_NO_RESULT:
                return new NoResultViewHolder(inflater.inflate(R.layout.item_no_result_view, parent, false));
            // Any type not matched above, such as 4, gets the same video holder with the
            // full-width item_youtube_video layout.
            default:
                // Category sections (type 2) scroll sideways, so their cards are narrow.
                int layout = viewType == 2 ? R.layout.item_youtube_card : R.layout.item_youtube_video;
                return new VideoViewHolder(inflater.inflate(layout, parent, false), glide, presenter, parentPosition);
        }
    }

    /**
     * viewType is not read; the holder's class decides the cast. Loading and No Result holders get
     * nothing, so their item may be null. A video holder needs a YoutubeViewData and a story
     * holder a StatusData, or the cast throws ClassCastException.
     */
    public static void bind(RecyclerView.ViewHolder holder, Object item, int viewType) {
        if (holder instanceof VideoViewHolder) {
            ((VideoViewHolder) holder).bind((YoutubeViewData) item);
        } else if (holder instanceof StatusViewHolder) {
            ((StatusViewHolder) holder).bind((StatusData) item);
        }
    }

    /**
     * Stories and category sections scroll sideways; a single song list and "No Result" run down.
     */
    public static int getOrientation(int viewType) {
        // For example, type 5 or 2 gives HORIZONTAL, while 1, 0 and 3 give VERTICAL.
        return viewType == TYPE_STATUS || viewType == 2 ? LinearLayoutManager.HORIZONTAL : LinearLayoutManager.VERTICAL;
    }

    static class LoadingViewHolder extends RecyclerView.ViewHolder {
        LoadingViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    static class NoResultViewHolder extends RecyclerView.ViewHolder {
        NoResultViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * A video card; a tap plays the section from this card.
     */
    static class VideoViewHolder extends RecyclerView.ViewHolder {
        private final ImageView thumbnail;
        private final TextView title;
        private final TextView channel;
        private final TextView duration;
        private final RequestManager glide;

        VideoViewHolder(@NonNull View itemView, RequestManager glide, final YoutubePresenter presenter, final int parentPosition) {
            super(itemView);
            this.glide = glide;
            thumbnail = itemView.findViewById(R.id.thumbnail);
            title = itemView.findViewById(R.id.title);
            channel = itemView.findViewById(R.id.channel_title);
            duration = itemView.findViewById(R.id.duration);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns NO_POSITION while the row is being removed, or
                    // after the data set has changed and before the next layout. A tap in that
                    // window is dropped instead of reporting -1.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        presenter.itemClick(parentPosition, getAdapterPosition());
                    }
                }
            });
        }

        void bind(YoutubeViewData data) {
            title.setText(data.title);
            channel.setText(data.channelTitle);
            duration.setText(data.duration);
            // Glide's into() replaces any earlier request on this ImageView, so a recycled card
            // shows this item's thumbnail and not the previous one's.
            glide.load(data.thumbnailUrl).into(thumbnail);
        }
    }

    /**
     * A story thumbnail from the local file; a tap opens the story viewer at this story.
     */
    static class StatusViewHolder extends RecyclerView.ViewHolder {
        private final ImageView image;
        private final TextView name;
        private final RequestManager glide;

        StatusViewHolder(@NonNull View itemView, RequestManager glide, final YoutubePresenter presenter) {
            super(itemView);
            this.glide = glide;
            image = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        presenter.goStoryDetailView(getAdapterPosition());
                    }
                }
            });
        }

        void bind(StatusData data) {
            name.setText(data.displayName);
            // filePath must not be null, because new File(null) throws NullPointerException.
            glide.load(Uri.fromFile(new File(data.filePath))).into(image);
        }
    }
}
