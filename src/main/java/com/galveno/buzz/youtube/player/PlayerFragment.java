/*
 * Plays the entries of the player screen. onViewCreated reads the arguments and wires together a
 * PlayerPresenterImpl, the PlayerAdapter and a WrapContentLinearLayoutManager. It then fills the
 * list either from the ENTRIES argument, with a page token and a starting position, or by asking
 * the presenter for a playlist. When the loading row scrolls into view, loadNextPage asks for
 * more, guarded by isLoading, which onTaskStart sets and onTaskDone and onError clear. A selection
 * reaches itemClick, and play then shows the entry in the web header or the image header.
 */
package com.galveno.buzz.youtube.player;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galveno.buzz.R;
import com.galveno.buzz.buzz.BaseFragment;
import com.galveno.buzz.data.youtube.PlayInfo;
import com.galveno.buzz.views.BuzzWebViewClient;
import com.galveno.buzz.views.WrapContentLinearLayoutManager;

import java.util.ArrayList;

/**
 * The player screen: a header that plays the current entry, and the entry list under it. The list
 * starts from the ENTRIES argument (from the video list) or from a playlist, and pages on through
 * the presenter when it is scrolled to its end: by KEYWORD when there is one, else by CATEGORY_ID.
 */
public class PlayerFragment extends BaseFragment implements PlayerPresenter.View {
    /**
     * These argument keys must match the extra names the caller puts on the intent, because
     * PlayerActivity passes its extras straight through as the arguments.
     */
    private static final String PLAYLIST_ID = "PLAYLIST_ID";
    private static final String ENTRIES = "ENTRIES";
    private static final String CATEGORY_ID = "CATEGORY_ID";
    private static final String KEYWORD = "KEYWORD";
    private static final String CURRENT_PAGE_TOKEN = "CURRENT_PAGE_TOKEN";
    private static final String HEADER_TYPE = "HEADER_TYPE";
    private static final String DATA_TYPE = "DATA_TYPE";
    private static final String CURRENT_POSITION = "CURRENT_POSITION";

    private PlayerPresenter mPresenter;
    private PlayerAdapter mAdapter;
    private WebView mPlayerView;
    private ImageView mHeaderImage;
    private TextView mTitle;
    private boolean isLoading;
    private boolean isPlayerHeader;
    private PlayInfo mCurrent;
    private String mKeyword;
    private String mCategoryId;

    /**
     * Sets no ENTRIES, so onViewCreated takes the playlist branch and loads the items of
     * playlistId.
     */
    public static PlayerFragment newInstance(String playlistId, int dataType, int headerType) {
        PlayerFragment fragment = new PlayerFragment();
        Bundle args = new Bundle();
        args.putString(PLAYLIST_ID, playlistId);
        args.putInt(DATA_TYPE, dataType);
        args.putInt(HEADER_TYPE, headerType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_player, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing arguments bundle is treated as an empty one, which leads to a playlist load
        // with a null id.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        // Defaults to the empty string, which loadNextPage treats as having no keyword.
        mKeyword = args.getString(KEYWORD, "");
        mCategoryId = args.getString(CATEGORY_ID);

        mPlayerView = view.findViewById(R.id.player_web_view);
        // JavaScript is turned on because the header loads a web page for the player.
        mPlayerView.getSettings().setJavaScriptEnabled(true);
        // With this client, link navigation inside the header stays in this WebView.
        mPlayerView.setWebViewClient(new BuzzWebViewClient());
        mHeaderImage = view.findViewById(R.id.header_image);
        mTitle = view.findViewById(R.id.player_title);

        mPresenter = new PlayerPresenterImpl(args.getInt(DATA_TYPE), getContext());
        mPresenter.setView(this);
        mAdapter = new PlayerAdapter(mPresenter, Glide.with(this));
        mPresenter.setAdapterModel(mAdapter);
        mPresenter.setAdapterView(mAdapter);
        // The header type is handed over before any entry is selected further down, since play
        // decides between web page and image using isPlayerHeader.
        mPresenter.setHeaderView(args.getInt(HEADER_TYPE));

        RecyclerView list = view.findViewById(R.id.player_list);
        final LinearLayoutManager lm = new WrapContentLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        list.setLayoutManager(lm);
        list.setAdapter(mAdapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // This fires once the last item, the loading row, is visible. With 20 entries plus
                // the loading row, seeing position 20 triggers a load; loadNextPage's guards stop
                // repeated calls while scrolling continues.
                if (lm.findLastVisibleItemPosition() >= mAdapter.getItemCount() - 1) {
                    loadNextPage();
                }
            }
        });

        ArrayList<PlayInfo> entries = args.getParcelableArrayList(ENTRIES);
        if (entries != null) {
            // Without a token from the list, the entries' own next page token says where to go on.
            String token = args.getString(CURRENT_PAGE_TOKEN);
            if ((token == null || token.isEmpty()) && !entries.isEmpty()) {
                token = entries.get(entries.size() - 1).nextPageToken;
            }
            // When there is neither a passed token nor a next token on the last entry, no page
            // token is set.
            if (token != null) mPresenter.setPageToken(token);
            mAdapter.replace(entries);
            int position = args.getInt(CURRENT_POSITION);
            // CURRENT_POSITION defaults to 0, so the first entry is selected unless another
            // position was passed; a position past the end selects nothing.
            if (position < entries.size()) mPresenter.itemClick(position);
        } else {
            mPresenter.loadPlayListItems(args.getString(PLAYLIST_ID));
        }
    }

    private void loadNextPage() {
        // Skips the call while a request is running, when the presenter reports no more data, or
        // while the list holds no entries yet.
        if (isLoading || !mPresenter.isMoreData() || mAdapter.getEntryCount() == 0) return;
        // A non-empty keyword means the list came from a search, so more results are fetched by
        // keyword rather than by category.
        if (mKeyword != null && !mKeyword.isEmpty()) {
            mPresenter.loadSearchDatas(mKeyword);
        } else {
            mPresenter.loadMore(mCategoryId);
        }
    }

    /**
     * The header shows the stand-in player page of the video; the image header shows its
     * thumbnail.
     */
    private void play(PlayInfo info) {
        // Recorded so that onTaskDone can tell whether anything has played yet.
        mCurrent = info;
        mTitle.setText(info.title);
        if (isPlayerHeader) {
            mPlayerView.loadUrl(PlayerActivity.playerPageUrl(mPlayerView.getContext(), info.videoId));
        } else {
            Glide.with(this).load(info.thumbnailUrl).into(mHeaderImage);
        }
    }

    @Override
    public boolean isLoading() {
        return isLoading;
    }

    @Override
    public void onTaskStart() {
        isLoading = true;
    }

    @Override
    public void onTaskDone() {
        isLoading = false;
        // After a load, the first entry is selected only if nothing is playing yet; later pages
        // leave the current entry alone.
        if (mCurrent == null && mAdapter.getEntryCount() > 0) {
            mPresenter.itemClick(0);
        }
    }

    @Override
    public void onError(Exception e) {
        // The flag is cleared on failure too, otherwise loadNextPage would never fetch again.
        isLoading = false;
        showSnackBar(getString(R.string.fail_message));
    }

    @Override
    public void showSnackBar(String message) {
        // getView is null once the view is gone, for example when a request finishes after the
        // screen has closed.
        if (getView() != null) {
            Snackbar.make(getView(), message, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setHeaderViewPlayer() {
        isPlayerHeader = true;
        mPlayerView.setVisibility(View.VISIBLE);
        mHeaderImage.setVisibility(View.GONE);
    }

    @Override
    public void setHeaderViewImgae() {
        isPlayerHeader = false;
        mPlayerView.setVisibility(View.GONE);
        mHeaderImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void itemClick(PlayInfo playInfo, int position) {
        play(playInfo);
    }

    @Override
    public void onDestroyView() {
        // The WebView is destroyed before super tears down the view, which stops the loaded page.
        mPlayerView.destroy();
        super.onDestroyView();
    }
}
