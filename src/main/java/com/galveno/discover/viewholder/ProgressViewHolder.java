package com.galveno.discover.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import com.galveno.discover.R;

/**
 * The load-more footer row (layout load_more_progress): its progress bar shows while loading.
 */
public class ProgressViewHolder extends RecyclerView.ViewHolder {

    private final ProgressBar progressBar;

    public ProgressViewHolder(View itemView) {
        super(itemView);
        progressBar = itemView.findViewById(R.id.progress_bar);
    }

    public void onBind(boolean isLoading) {
        progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }
}
