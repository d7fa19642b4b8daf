/*
 * Declares how the video screen and its presenter talk to each other. Setters give the presenter
 * the adapter models and views and the screen's View. Load and search methods start fetches, and
 * the click and go methods turn list positions into navigation. Results come back through View as
 * start and done signals, errors, snack bar text and navigation requests. LoadCallback carries
 * either a loaded list or an exception.
 */
package com.galveno.buzz.youtube;

import com.galveno.buzz.data.StatusData;
import com.galveno.buzz.data.youtube.PlayInfo;
import com.galveno.buzz.data.youtube.YoutubeViewData;

import java.util.ArrayList;

public interface YoutubePresenter {

    void setAdapterView(YoutubeAdapterContract.AdapterView adapterView);

    void setAdapterModel(YoutubeAdapterContract.AdapterModel adapterModel);

    void loadDatas();

    void loadCategories(int dataType);

    void setChildAdapaterModel(YoutubeAdapterContract.ChildAdapterModel childAdapterModel);

    void setChildAdapaterView(YoutubeAdapterContract.ChildAdapterView childAdapterView);

    void setStatusChildAdapterModel(YoutubeAdapterContract.StatusChildAdapterModel childAdapterModel);

    void setView(YoutubePresenter.View view);

    /**
     * groupPosition selects the row group and chindPosition selects the item inside it.
     */
    void itemClick(int groupPosition, int chindPosition);

    void setStatusAdapterModel(YoutubeAdapterContract.StatusAdapterModel adapterModel);

    void parentItemClick(int position);

    void setStatusAdapterView(YoutubeAdapterContract.StatusAdapterView statusAdapterView);

    void loadMore();

    /**
     * In the implementation, loadInit true starts again from the first page, even after the end
     * was reported.
     */
    void loadStatusDatas(boolean loadInit);

    void setKeyList(ArrayList<String> keyList);

    boolean isCategorySync();

    void loadSearchDatas(String message);

    void clearToken();

    void clearSearchToken();

    void goStoryDetailView(int selected);

    void goCameraViews();

    void notifyStatusChildAdapter(int startPosition, int itemCount);

    interface LoadCallback {
        void onLoadDone(ArrayList<YoutubeViewData> list);

        void onError(Exception e);
    }

    interface View {

        /**
         * loadMore checks this before fetching, so a true answer keeps a second fetch from
         * starting.
         */
        boolean isLoading();

        void onTaskDone();

        void onTaskStart();

        void onStatusLoadStart();

        void onStatusLoadDone();

        void goVideoPlayAll(String nextPageToken, String categoryId, int childPosition, int headerType, ArrayList<PlayInfo> playInfos);

        void goPlayList(String playlistId, int headerType);

        void categoriesSyncDone();

        void onError(Exception e);

        void showSnackBar(String message);

        void goStoryActivity(ArrayList<StatusData> statusList, int selected);

        void setNoResultsView(boolean show);

        void goCameraView();
    }


}
