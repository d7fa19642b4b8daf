/*
 * Shows one Contents item as an image page and reports taps to the presenter. newInstance stores
 * the contents in the argument bundle, onCreate reads it back, and onCreateView loads its image
 * URL with Glide. The presenter comes through a plain setter, not the arguments, so a page that
 * Android recreates has a null presenter and its taps are ignored.
 */
package com.galveno.discover.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galveno.discover.R;
import com.galveno.discover.data.Contents;

public class PageFragment extends Fragment {
    public static final String ARG_CONTENTS = "ARG_CONTENTS";

    private Contents contents;
    private HomeContract.Presenter presenter;

    /**
     * Contents must be Serializable; null is accepted here but breaks onCreateView.
     */
    public static PageFragment newInstance(Contents contents) {
        PageFragment fragment = new PageFragment();
        Bundle args = new Bundle();
        // Arguments are restored when Android recreates the fragment, so the contents survive
        // that, unlike the presenter field.
        args.putSerializable(ARG_CONTENTS, contents);
        fragment.setArguments(args);
        return fragment;
    }

    public void setPresenter(HomeContract.Presenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            contents = (Contents) getArguments().getSerializable(ARG_CONTENTS);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_page, container, false);
        ImageView image = root.findViewById(R.id.image);

        // Relies on onCreate having read a non-null contents from the arguments.
        Glide.with(getActivity()).load(contents.getImgUrl()).into(image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) {
                    presenter.onItemClicked(contents);
                }

            }
        });

        return root;
    }
}
