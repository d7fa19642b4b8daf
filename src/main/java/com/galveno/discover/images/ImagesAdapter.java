/*
 * Feeds a RecyclerView with ImageItem rows and serves as both AdapterModel and AdapterView for the
 * images presenter, which it registers with in its constructor. Rows are image, word or idiom
 * cards. While loading, one progress row is appended after the last item. The presenter supplies
 * data through setItems and addItems and switches loading through setLoadStatus, which also
 * redraws every row. canLoad tells the presenter whether another page may be requested, and
 * view-holder clicks send adapter positions back to it.
 */
package com.galveno.discover.images;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.galveno.discover.R;
import com.galveno.discover.data.Idiom;
import com.galveno.discover.data.ScreenImage;
import com.galveno.discover.data.Word;
import com.galveno.discover.data.source.remote.response.ImageResponse;
import com.galveno.discover.viewholder.ProgressViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ImagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ImagesContract.AdapterModel, ImagesContract.AdapterView {


    private ImagesContract.Presenter presenter;
    /**
     * Null until setItems runs. getItemCount treats null as empty, but addItems, getItem and
     * getItemSize need the list set. setItems keeps the caller's list, so addItems grows that same
     * list.
     */
    List<ImageItem> images;
    /**
     * isLoad adds the trailing progress row and blocks canLoad; hasItem must also be true for
     * canLoad.
     */
    private boolean isLoad;
    private boolean hasItem;

    public ImagesAdapter(ImagesContract.Presenter presenter) {
        this.presenter = presenter;
        this.presenter.setAdapter(this, this);
    }

    @Override
    public void setLoadStatus(boolean isLoad, boolean hasItem) {
        this.isLoad = isLoad;
        this.hasItem = hasItem;
        notifyDataSetChanged();
    }

    @Override
    public boolean canLoad() {
        // Example: isLoad=false and hasItem=true give true; isLoad=true or hasItem=false give
        // false.
        return (!isLoad && hasItem);
    }

    @Override
    public void setItems(List<ImageItem> items) {
        // No redraw happens here or in addItems; the presenter must call an AdapterView notify
        // method or setLoadStatus afterwards.
        this.images = items;
    }


    @Override
    public void addItems(List<ImageItem> items) {
        this.images.addAll(items);
    }


    @Override
    public int getItemViewType(int position) {

        // Example: isLoad true with 5 items gives a count of 6, so position 5 maps to 100, the
        // progress row, and positions 0 to 4 use their item's own type.
        return (isLoad && (position == getItemCount() - 1)) ? 100 : images.get(position).getViewType();
    }

    @Override
    public ImageItem getItem(int position) {
        return images.get(position);
    }

    @Override
    public int getItemSize() {
        return images.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Types 1 and 2 share item_text and differ only in holder and click target; any other
        // type, including 100, gets the progress row.
        if (viewType == 2) {
            return new IdiomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false), presenter);
        } else if (viewType == 1) {
            return new WordViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false), presenter);
        } else if (viewType == 0) {
            return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false), presenter);
        } else {
            return new ProgressViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.load_more_progress, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The type is recomputed from the position so the trailing progress row never indexes past
        // the end of images.
        int viewType = getItemViewType(position);
        if (viewType == 2) {
            ((IdiomViewHolder) holder).onBind(images.get(position).getIdiom(), images.get(position).isLoading());
        } else if (viewType == 1) {
            ((WordViewHolder) holder).onBind(images.get(position).getWord(), images.get(position).isLoading());
        } else if (viewType == 0) {
            ((ImageViewHolder) holder).onBind(images.get(position).getScreenImage(), images.get(position).isLoading());
        } else {
            ((ProgressViewHolder) holder).onBind(isLoad);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, which also hides the progress row; otherwise there is one
        // extra row while loading.
        return images == null ? 0 : isLoad ? (images.size() + 1) : images.size();
    }


    /**
     * Card showing a ScreenImage through Glide; a tap on the picture sends its position to
     * onImageClicked.
     */
    static class ImageViewHolder extends BaseViewHolder {

        ImageView keywordImageView;
        RequestOptions requestOptions;

        ImageViewHolder(View itemView, ImagesContract.Presenter presenter) {
            super(itemView, presenter);
            keywordImageView = itemView.findViewById(R.id.keyword_image);
            keywordImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // NO_POSITION means the row has no adapter position, for example during a
                    // layout change. Such clicks are dropped.
                    if (RecyclerView.NO_POSITION != getAdapterPosition()) {
                        presenter.onImageClicked(getAdapterPosition());
                    }
                }
            });
            setRequestOption();
        }

        @SuppressLint("CheckResult")
        private void setRequestOption() {
            // Built once per holder and reused on every bind, carrying DiskCacheStrategy.NONE.
            requestOptions = new RequestOptions();
            requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);

        }

        void onBind(@NonNull ScreenImage screenImage, boolean isLoading) {
            // The ScreenImage's header list travels with the URL, so Glide sends those headers
            // with the image request.
            GlideUrl url = getGlideUrl(screenImage.getImageUrl(), screenImage.toHeades());
            Glide
                    .with(keywordImageView.getContext())
                    .load(url)
                    .apply(requestOptions)
                    .into(keywordImageView);
            // The per-item loading flag drives this card's own spinner, separate from the list's
            // trailing progress row.
            progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        }

        /**
         * 이미지 다운 로드 시 필요한 Header 값들을 셋팅한다.
         *
         * @param url http request url
         * @param headers 값이 들어 있는 arraylist
         * @return The glide URL.
         */
        private GlideUrl getGlideUrl(String url, ArrayList<ImageResponse.Header> headers) {
            LazyHeaders.Builder builder = new LazyHeaders.Builder();
            // A null header list yields a GlideUrl with no extra headers.
            if (headers != null) {
                for (ImageResponse.Header header : headers) {
                    builder.addHeader(header.getKey(), header.getValue());
                }
            }
            return new GlideUrl(url, builder.build());
        }

    }

    /**
     * Shared card parts: the progress bar and the share and apply buttons, whose clicks send the
     * adapter position to the presenter. item_text and item_image must both contain progress_bar,
     * share and apply, or setOnClickListener is called on null.
     */
    static class BaseViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;
        LinearLayout optionLinearLayout;
        ImageView shareImageView;
        ImageView applyImageView;
        BaseViewHolder(View itemView, ImagesContract.Presenter presenter) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progress_bar);
            optionLinearLayout = itemView.findViewById(R.id.option_container);
            shareImageView = itemView.findViewById(R.id.share);
            shareImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // NO_POSITION clicks are dropped here too, for the same reason as the image
                    // click.
                    if (RecyclerView.NO_POSITION != getAdapterPosition()) {
                        presenter.onShareClicked(getAdapterPosition());
                    }
                }
            });
            applyImageView = itemView.findViewById(R.id.apply);
            applyImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (RecyclerView.NO_POSITION != getAdapterPosition()) {
                        presenter.onApplyClicked(getAdapterPosition());
                    }
                }
            });


        }
    }

    /**
     * Whole-card taps go to onWordClicked, while share and apply keep the listeners set in the
     * base holder.
     */
    static class WordViewHolder extends BaseViewHolder {
        TextView wordTextView;

        WordViewHolder(View itemView, ImagesContract.Presenter presenter) {
            super(itemView, presenter);
            wordTextView = itemView.findViewById(R.id.word);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (RecyclerView.NO_POSITION != getAdapterPosition()) {
                        presenter.onWordClicked(getAdapterPosition());
                    }
                }
            });
        }

        void onBind(@NonNull Word word, boolean isLoading) {
            wordTextView.setText(word.getWord());
            progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Uses the same layout and view id as word rows but shows Idiom text and sends card taps to
     * onIdiomClicked.
     */
    static class IdiomViewHolder extends BaseViewHolder {

        TextView idiomTextView;


        IdiomViewHolder(View itemView, ImagesContract.Presenter presenter) {
            super(itemView, presenter);
            idiomTextView = itemView.findViewById(R.id.word);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (RecyclerView.NO_POSITION != getAdapterPosition()) {
                        presenter.onIdiomClicked(getAdapterPosition());
                    }
                }
            });
        }

        void onBind(@NonNull Idiom idiom, boolean isLoading) {
            idiomTextView.setText(idiom.getIdiom());
            progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        }
    }
}
