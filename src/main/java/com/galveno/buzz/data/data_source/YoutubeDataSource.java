/*
 * Declares an asynchronous contract for video data: each load method reports through its own
 * callback interface instead of returning a value, while the sync and set methods push already
 * fetched data into a store. Paging is token based for videos, play items and search, where
 * play-info callbacks hand back a next token that a later call can pass in, while status data is
 * paged by an integer page number. The two loadSearchDatas overloads take the same arguments and
 * differ only in callback type, so a literal null callback makes the call ambiguous at compile
 * time.
 */
package com.galveno.buzz.data.data_source;

import com.galveno.buzz.data.ContainerViewData;
import com.galveno.buzz.data.StatusData;
import com.galveno.buzz.data.youtube.PlayInfo;
import com.galveno.buzz.data.youtube.YoutubeViewData;

import java.util.ArrayList;
import java.util.HashMap;

public interface YoutubeDataSource {

    interface LoadCallback {
        void onLoadDone(String categoryTitle, ContainerViewData<YoutubeViewData> videos);
        void emptyDatas() ;
        void onError(Exception e);
    }

    /**
     * Status loads keep an empty first page (emptyDatas) apart from running out of later pages
     * (noMoreDatas), so a caller can tell "nothing at all" from "end of list".
     */
    interface LoadStatusCallback {
        void onLoadDone(String categoryTitle, ContainerViewData<StatusData> statuses);
        void emptyDatas() ;
        void noMoreDatas() ;
    }

    interface LoadPlayInfoCallback {
        void onLoadDone(ArrayList<PlayInfo> playInfos, String nextToken);
        void onError(Exception e);
    }

    interface LoadMoreCallback {
        void onLoadDone(String categoryId, ContainerViewData<YoutubeViewData> videos);
        void emptyDatas() ;
        void onError(Exception e);
        void onDataNotAvailable() ;

    }

    interface LoadMorePlayInfoCallback {
        void onLoadDone(ArrayList<PlayInfo> dataList, String nextPageToken);
        void onDataNotAvailable() ;
        void onError(Exception e);
    }

    interface LoadSearchCallback {
        void onLoadDone(ContainerViewData<YoutubeViewData> videos);
        void onDataNotAvailable() ;
        void onError(Exception e);
    }

    /**
     * Receives both the id-by-title map and a separate list of titles, since a HashMap gives no
     * iteration order to rely on.
     */
    interface LoadCategoriesCallback {
        void onLoadDone(HashMap<String, String> categories, ArrayList<String> list);
        void onError(Exception e);
    }

    void loadCategories(LoadCategoriesCallback callback);

    void loadDatas(String categoryTitle, int dataType, LoadCallback callback) ;

    void loadStatusDatas(int page, LoadStatusCallback callback) ;

    void loadPlayInfoDatas(String pageToken, String playListId, LoadPlayInfoCallback callback) ;

    void loadMoreDatas(String categoryId, int dataType, String nextPageToken, LoadMoreCallback callback);

    void loadMorePlayInfoDatas(String categoryId, int dataType, String nextPageToken, LoadMorePlayInfoCallback callback);

    void loadSearchDatas(int dataType, String pageToken, String query, LoadMorePlayInfoCallback callback);

    void loadSearchDatas(int dataType, String pageToken, String query, LoadSearchCallback callback);

    void syncCache(ContainerViewData<YoutubeViewData> youtubeData);

    void syncCache(ArrayList<ContainerViewData<YoutubeViewData>> youtubeDataArrayList);

    void syncPlayInfoCache(ArrayList<PlayInfo> playInfos, String pageToken, String nextPageToken);

    void syncCategories(HashMap<String, String> categories);

    void setKeyList(ArrayList<String> keyList);

}
