/*
 * Shows keywords in a RecyclerView, one inflated row per entry, and reports row taps to a listener
 * as adapter positions. Each holder finds its views once when it is created. On every bind it
 * fills the texts, passes the display name through Utils.toCAP and recolors the label. Only the
 * row at position 0 shows its divider line.
 */
package com.galveno.discover.lock;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galveno.discover.R;
import com.galveno.discover.data.Keyword;
import com.galveno.discover.listener.OnItemClickListener;
import com.galveno.discover.util.Utils;

import java.util.List;

public class KeywordAdapter extends RecyclerView.Adapter<KeywordAdapter.KeywordViewHolder> {

    /**
     * The list is kept as passed. A null list gives a count of zero, but getItem and
     * onBindViewHolder index it directly, so positions must lie below getItemCount.
     */
    List<Keyword> keywords;
    private OnItemClickListener listener;

    public KeywordAdapter(List<Keyword> keywords, OnItemClickListener listener) {
        this.keywords = keywords;
        this.listener = listener;
    }

    public Keyword getItem(int position) {
        return keywords.get(position);
    }

    @Override
    public KeywordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new KeywordViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_keyword, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(KeywordViewHolder holder, int position) {
        // Position 0 shows the line; every other row sets it to GONE, so it takes no space.
        holder.onBind(keywords.get(position), position == 0);
    }

    @Override
    public int getItemCount() {
        return keywords == null ? 0 : keywords.size();
    }

    static class KeywordViewHolder extends RecyclerView.ViewHolder {
        View lineView;
        TextView keywordTextView;
        TextView labelTextView;
        ColorStateList labelDefaultColors;

        /**
         * The position is read at click time, so a row that moved since binding reports its
         * current index. A row being removed reports NO_POSITION and is ignored.
         */
        KeywordViewHolder(View itemView, final OnItemClickListener listener) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        listener.onItemClicked(getAdapterPosition());
                    }
                }
            });

            lineView = itemView.findViewById(R.id.line);
            keywordTextView = itemView.findViewById(R.id.keyword);
            labelTextView = itemView.findViewById(R.id.label);
            // Read before any bind changes the color, so it keeps the layout's colors for the
            // reset in onBind.
            labelDefaultColors = labelTextView.getTextColors();

        }

        void onBind(@NonNull Keyword keyword, boolean visibilityForLineView) {
            lineView.setVisibility(visibilityForLineView ? View.VISIBLE : View.GONE);
            keywordTextView.setText(Utils.toCAP(keyword.getDisplayName()));
            labelTextView.setText(keyword.getLabel());
            // Reset on every bind, so an empty color, or one Color.parseColor cannot read (caught
            // below), shows the layout's color and not a recycled holder's previous color.
            labelTextView.setTextColor(labelDefaultColors);
            try {
                if(!TextUtils.isEmpty(keyword.getLabelColor())) {
                    // For example "#FF0000" turns the label red; "FF0000" without the '#' cannot
                    // be parsed and leaves the default color.
                    labelTextView.setTextColor(Color.parseColor(keyword.getLabelColor()));
                }
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
    }
}
