package com.galveno.buzz.youtube.player;

import com.galveno.buzz.data.youtube.PlayInfo;

/**
 * Drives the player's entry list: the first entries come with the screen, and later pages come
 * from a playlist, a search or a category through one shared page token.
 */
public interface PlayerPresenter {

    boolean isMoreData();

    void showSnackBar(String message);

    void loadPlayListItems(String playlistId);

    /**
     * Header types 0 and 1 show the player, any other the image header.
     */
    void setHeaderView(int headerType);

    void setView(PlayerPresenter.View view);

    void setAdapterModel(PlayerAdapterContract.AdapterModel model);

    void setAdapterView(PlayerAdapterContract.AdapterView view);

    void itemClick(int position);

    void loadSearchDatas(String query);

    void loadMore(String categoryId);

    String getPageToken();

    void setPageToken(String pageToken);

    interface View {
        boolean isLoading();

        void onTaskStart();

        void onTaskDone();

        void onError(Exception e);

        void showSnackBar(String message);

        void setHeaderViewPlayer();

        void setHeaderViewImgae();

        void itemClick(PlayInfo playInfo, int position);
    }
}
