/*
 * Shows the repository's recommended keywords in a RecyclerView inside an AlertDialog.
 * onCreateDialog returns the dialog at once, and the list stays empty until loadRecKeywords calls
 * back with the keywords. A tapped row passes its Keyword to the listener set through
 * setClickListener and then dismisses the dialog. If no listener is set, a tap only closes the
 * dialog.
 */
package com.galveno.discover.lock;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galveno.discover.R;
import com.galveno.discover.data.Keyword;
import com.galveno.discover.data.source.LockScreenDataSource;
import com.galveno.discover.data.source.LockScreenRepository;
import com.galveno.discover.di.ActivityScoped;
import com.galveno.discover.listener.OnItemClickListener;

import java.util.List;

import javax.inject.Inject;

/**
 * Lists the keywords; a pick is handed to the OnClickListener and closes the dialog.
 */
@ActivityScoped
public class KeywordDialogFragment extends DialogFragment {

    public static final String TAG = "KeywordDialogFragment";

    @Inject
    LockScreenRepository repository;

    private OnClickListener listener;
    /**
     * The adapter is created only when the keywords arrive; row clicks can come only after that,
     * since the rows are drawn from it.
     */
    private KeywordAdapter adapter;

    @Inject
    public KeywordDialogFragment() {
    }

    public void setClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_keyword, null);
        final RecyclerView recyclerView = dialogView.findViewById(R.id.keyword_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        repository.loadRecKeywords(new LockScreenDataSource.Callback<List<Keyword>>() {
            @Override
            public void onDataLoaded(List<Keyword> keywords) {
                adapter = new KeywordAdapter(keywords, new OnItemClickListener() {
                    @Override
                    public void onItemClicked(int position) {
                        if (listener != null) {
                            // The Keyword is looked up from the adapter by the clicked position at
                            // the moment of the click.
                            listener.onClicked(adapter.getItem(position));
                        }
                        dismiss();
                    }
                });
                recyclerView.setAdapter(adapter);
            }
        });

        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.keyword_dialog_title)
                .setView(dialogView)
                .create();
    }

    public interface OnClickListener {
        void onClicked(Keyword keyword);
    }
}
