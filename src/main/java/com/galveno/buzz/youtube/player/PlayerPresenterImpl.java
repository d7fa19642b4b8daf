package com.galveno.buzz.youtube.player;

import android.content.Context;

import com.galveno.buzz.data.data_source.YoutubeDataSource;
import com.galveno.buzz.data.repository.YoutubeRepo;
import com.galveno.buzz.data.youtube.PlayInfo;

import java.util.ArrayList;

/**
 * Presenter for the player list. One page token is shared by the search and tag loaders, so each
 * call continues from whatever token the previous one left; a playlist starts from its first page.
 */
public class PlayerPresenterImpl implements PlayerPresenter {
    private Context mContext;
    private PlayerAdapterContract.AdapterModel mAdapterModel;
    private PlayerAdapterContract.AdapterView mAdapterView;
    private PlayerPresenter.View mView;
    private int mDataType;

    /**
     * Set when a loadMore or a search page returns a null token. loadPlayListItems clears it again.
     */
    private boolean isLastData;
    private YoutubeRepo repo;
    /**
     * Empty until the first page arrives. Each successful load replaces it with the token the
     * repository returned.
     */
    private String pageToken = "";


    public PlayerPresenterImpl(int type, Context context) {
        mContext = context;
        mDataType = type;
        repo = YoutubeRepo.getInstance(context);
    }

    @Override
    public boolean isMoreData() {
        return !isLastData;
    }


    @Override
    public void showSnackBar(String str) {
        mView.showSnackBar(str);
    }

    @Override
    public void loadPlayListItems(String id) {
        // Reset so that isMoreData reports true again and paging starts over for the new playlist.
        isLastData = false;
        setPageToken("");
        repo.loadPlayInfoDatas(getPageToken(), id, new YoutubeDataSource.LoadPlayInfoCallback() {
            @Override
            public void onLoadDone(ArrayList<PlayInfo> result, String newToken) {
                setPageToken(newToken);
                // replace rather than addData: this load rebuilds the list instead of appending.
                // On error the view is told, and the list stays as it was.
                mAdapterModel.replace(result);
                mView.onTaskDone();
            }

            @Override
            public void onError(Exception e) {
                mView.onError(e);
            }
        });
    }

    @Override
    public void setHeaderView(int type) {
        // Types 0 and 1 get the player header; every other type gets the image header.
        switch (type) {
            case 0:
            case 1:
                mView.setHeaderViewPlayer();
                break;
            default:
                mView.setHeaderViewImgae();
        }
    }

    @Override
    public void setView(PlayerPresenter.View view) {
        mView = view;
    }

    @Override
    public void setAdapterModel(PlayerAdapterContract.AdapterModel model) {
        mAdapterModel = model;
    }

    @Override
    public void setAdapterView(PlayerAdapterContract.AdapterView view) {
        mAdapterView = view;
    }

    @Override
    public void itemClick(int pos) {
        PlayInfo playInfo = mAdapterModel.getItem(pos);
        mAdapterView.onItemClick(pos);
        mView.itemClick(playInfo, pos);
    }

    @Override
    public void loadSearchDatas(final String searchQuery) {
        // Ignored while the view reports a load in progress, so two pages are never requested with
        // the same token.
        if (mView.isLoading()) return;
        mView.onTaskStart();
        repo.loadSearchDatas(mDataType, pageToken, searchQuery, new YoutubeDataSource.LoadMorePlayInfoCallback() {
            @Override
            public void onLoadDone(ArrayList<PlayInfo> result, String newToken) {
                mView.onTaskDone();
                // Every page is added. A null token means it was the last one: the paging ends as
                // in loadMore.
                mAdapterModel.addData(result, newToken);
                if (newToken != null) {
                    setPageToken(newToken);
                } else {
                    isLastData = true;
                    onDataNotAvailable();
                }
            }

            @Override
            public void onError(Exception e) {
                mView.onError(e);
            }

            @Override
            public void onDataNotAvailable() {
                mAdapterModel.removeLoadingView();
                mView.showSnackBar("No more data");
            }
        });
    }

    @Override
    public void loadMore(final String categoryId) {
        if (mView.isLoading()) return;
        mView.onTaskStart();
        repo.loadMorePlayInfoDatas(categoryId, mDataType, pageToken, new YoutubeDataSource.LoadMorePlayInfoCallback() {
            @Override
            public void onLoadDone(ArrayList<PlayInfo> result, String newToken) {
                mView.onTaskDone();
                mAdapterModel.addData(result, newToken);
                if (newToken != null) {
                    setPageToken(newToken);
                } else {
                    // Once set, isMoreData returns false until loadPlayListItems runs again.
                    isLastData = true;
                    onDataNotAvailable();
                }
            }

            @Override
            public void onError(Exception e) {
                mView.onError(e);
            }

            @Override
            public void onDataNotAvailable() {
                // The trailing loading row is removed before the message, so the list does not end
                // on a spinner.
                mAdapterModel.removeLoadingView();
                mView.showSnackBar("No more data");
            }
        });
    }

    @Override
    public String getPageToken() {
        return pageToken;
    }

    @Override
    public void setPageToken(String pageToken) {
        this.pageToken = pageToken;
    }
}
