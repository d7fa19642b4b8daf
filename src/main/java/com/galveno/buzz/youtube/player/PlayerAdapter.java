/*
 * Backs the player's RecyclerView with one list of PlayInfo entries, followed by a null item that
 * shows the loading row. replace and addData both keep that trailing null in place,
 * removeLoadingView drops it, and getEntryCount leaves it out of the count. A click on a row goes
 * to the presenter, and onItemClick then highlights the chosen row and clears the highlight on the
 * one before.
 */
package com.galveno.buzz.youtube.player;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.galveno.buzz.R;
import com.galveno.buzz.data.youtube.PlayInfo;

import java.util.ArrayList;

/**
 * The player's entry list. While more pages may come, a trailing null item is the loading row.
 */
class PlayerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements PlayerAdapterContract.AdapterModel, PlayerAdapterContract.AdapterView {
    /**
     * getItemViewType returns this for every non-null entry and TYPE_LOADING for null.
     */
    private static final int TYPE_ENTRY = 0;
    private static final int TYPE_LOADING = 1;

    private final ArrayList<PlayInfo> entries = new ArrayList<>();
    private final PlayerPresenter presenter;
    private final RequestManager glide;
    /**
     * Position of the highlighted row; NO_POSITION until a row is first chosen.
     */
    private int selected = RecyclerView.NO_POSITION;

    PlayerAdapter(PlayerPresenter presenter, RequestManager glide) {
        this.presenter = presenter;
        this.glide = glide;
    }

    @Override
    public void replace(ArrayList<PlayInfo> list) {
        entries.clear();
        entries.addAll(list);
        // A null is appended even when list is empty, so the list then holds only the loading row.
        entries.add(null);
        notifyDataSetChanged();
    }

    @Override
    public void addData(ArrayList<PlayInfo> list, String nextToken) {
        // Appending a page first drops the old loading row and then adds a new one at the end. For
        // example, 10 entries plus the null give 11 items; after adding 5, start is 10 and 6 items
        // (5 entries and the new null) are reported inserted at 10 to 15.
        removeLoadingView();
        int start = entries.size();
        entries.addAll(list);
        entries.add(null);
        notifyItemRangeInserted(start, list.size() + 1);
    }

    @Override
    public PlayInfo getItem(int position) {
        // Returns null when position is the loading row.
        return entries.get(position);
    }

    @Override
    public void removeLoadingView() {
        int last = entries.size() - 1;
        // Removes the last item only if it is the null loading row, so calling this twice is
        // harmless.
        if (last >= 0 && entries.get(last) == null) {
            entries.remove(last);
            notifyItemRemoved(last);
        }
    }

    /**
     * Number of entries, the loading row left out.
     */
    int getEntryCount() {
        int count = entries.size();
        // With 20 entries and the loading row this returns 20; with only the loading row it
        // returns 0.
        return count > 0 && entries.get(count - 1) == null ? count - 1 : count;
    }

    @Override
    public void onItemClick(int position) {
        int old = selected;
        selected = position;
        // Both the old and the new row are rebound, so onBindViewHolder clears one highlight and
        // sets the other.
        if (old != RecyclerView.NO_POSITION) notifyItemChanged(old);
        notifyItemChanged(position);
    }

    @Override
    public int getItemViewType(int position) {
        return entries.get(position) == null ? TYPE_LOADING : TYPE_ENTRY;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_LOADING) {
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_bottom_loading_view, parent, false)) {
            };
        }
        return new EntryViewHolder(inflater.inflate(R.layout.item_youtube_video, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The loading row's holder is an anonymous plain ViewHolder, so it is never bound to data.
        if (holder instanceof EntryViewHolder) {
            ((EntryViewHolder) holder).bind(entries.get(position), position == selected);
        }
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    class EntryViewHolder extends RecyclerView.ViewHolder {
        private final ImageView thumbnail;
        private final TextView title;
        private final TextView duration;

        EntryViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.thumbnail);
            title = itemView.findViewById(R.id.title);
            duration = itemView.findViewById(R.id.duration);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While the adapter is being updated, getAdapterPosition can be NO_POSITION;
                    // such a click is ignored instead of passing -1 to the presenter.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        presenter.itemClick(getAdapterPosition());
                    }
                }
            });
        }

        void bind(PlayInfo info, boolean playing) {
            title.setText(info.title);
            duration.setText(info.totalPlayTime);
            // The selected state is what marks the row of the entry currently playing.
            itemView.setSelected(playing);
            glide.load(info.thumbnailUrl).into(thumbnail);
        }
    }
}
