/*
 * Hosts the home list: it builds a vertical RecyclerView whose HomeAdapter registers itself with
 * the injected presenter, then asks the presenter to load data. The presenter is attached to this
 * view on each resume and dropped on destroy. The presenter's navigation calls open the images
 * screen for a keyword or a web screen for a content link.
 */
package com.galveno.discover.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.galveno.discover.BaseFragment;
import com.galveno.discover.R;
import com.galveno.discover.data.Contents;
import com.galveno.discover.data.Keyword;
import com.galveno.discover.di.ActivityScoped;
import com.galveno.discover.images.ImagesActivity;
import com.galveno.discover.third_party.glide.GlideWrapper;
import com.galveno.discover.web.WebActivity;
import com.galveno.discover.web.WebInfo;

import javax.inject.Inject;

@ActivityScoped
public class HomeFragment extends BaseFragment implements HomeContract.View {

    @Inject
    HomeContract.Presenter mPresenter;

    @Inject
    public HomeFragment() {
    }

    HomeAdapter homeAdapter;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Inject
    GlideWrapper glideWrapper;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Logs a custom analytics event named after this class each time the view is created.
        Answers.getInstance().logCustom(new CustomEvent(HomeFragment.class.getSimpleName()));
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Must come first: mRecyclerView stays null until ButterKnife fills it from the inflated
        // view.
        ButterKnife.bind(this, view);

        LinearLayoutManager linearLayoutManger = new LinearLayoutManager(getActivity());
        linearLayoutManger.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManger);
        // The adapter constructor hands itself to the presenter, so it must exist before loadDatas
        // runs.
        homeAdapter = new HomeAdapter(mPresenter, getFragmentManager());
        mRecyclerView.setAdapter(homeAdapter);

        mPresenter.loadDatas();

        return view;
    }

    @Override
    public void goImagesActivity(Keyword keyword) {
        ImagesActivity.startActivity(getActivity(), keyword);
    }

    @Override
    public void goWeb(Contents contents) {
        // The link and title come from the content; the first WebInfo argument is empty and both
        // flags are false.
        WebActivity.startActivity(getActivity()
                , new WebInfo("", contents.getLinkTo(), contents.getTitle(), false, false));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attaching in onResume re-attaches the view each time the screen comes back into the
        // foreground.
        mPresenter.initView(this);
    }

    @Override
    public void onDestroy() {
        // Frees Glide's memory cache before the presenter lets go of the view.
        glideWrapper.clearMemory();
        super.onDestroy();
        mPresenter.dropView();
    }
}
