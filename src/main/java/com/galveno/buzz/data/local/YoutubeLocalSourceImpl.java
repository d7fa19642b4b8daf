/*
 * Serves the video data contract from the local database. Each method reads or writes through
 * YoutubeDao or StatusDao as a task on appExecutors.diskIO; loads that read data then post the
 * result to appExecutors.mainThread, and the callback runs from there. The sync methods queue
 * writes and return at once, and the load methods read the stored data back by category title,
 * playlist id and page token. Category lookups depend on the title-to-id map written by
 * syncCategories. setKeyList is the only method that calls the DAO on the caller's thread.
 */
package com.galveno.buzz.data.local;

import android.content.Context;

import com.galveno.buzz.R;
import com.galveno.buzz.data.ContainerViewData;
import com.galveno.buzz.data.dao.StatusDao;
import com.galveno.buzz.data.dao.YoutubeDao;
import com.galveno.buzz.data.data_source.YoutubeDataSource;
import com.galveno.buzz.data.youtube.PlayInfo;
import com.galveno.buzz.data.youtube.YoutubeViewData;
import com.galveno.buzz.util.AppExecutors;
import com.galveno.buzz.util.Constans;

import java.util.ArrayList;
import java.util.HashMap;

public class YoutubeLocalSourceImpl implements YoutubeDataSource {
    private YoutubeDao localDao;
    private StatusDao localStatusDao;
    private AppExecutors appExecutors;
    private Context mContext;
    private int dataType;

    public YoutubeLocalSourceImpl(Context context) {
        localDao = YoutubeDao.newInstance(context);
        localStatusDao = StatusDao.newInstance(context);
        appExecutors = new AppExecutors();
        this.mContext = context;
    }

    @Override
    public void syncCategories(final HashMap<String, String> categories) {
        appExecutors.diskIO.execute(new Runnable(){
            @Override
            public void run() {
                localDao.insertCategoryData(categories);
            }
        });
    }

    /**
     * Unlike the other writes, this calls the DAO directly on the calling thread and returns only
     * when insertKeys returns.
     */
    @Override
    public void setKeyList(ArrayList<String> keys) {
        localDao.insertKeys(keys);
    }

    /**
     * Page 1 with a null or empty result gives emptyDatas. A later page with null gives
     * noMoreDatas. Any other non-null result is delivered under the title "Stories".
     */
    @Override
    public void loadStatusDatas(final int page, final LoadStatusCallback callback) {
        appExecutors.diskIO.execute(new Runnable(){
            @Override
            public void run() {

                final ContainerViewData resultData = localStatusDao.loadStatusFiles(page);

                // The branch choice runs on the mainThread executor. A non-null but empty result
                // on a page above 1 falls to the else branch and reaches onLoadDone as an empty
                // container. A page below 1 with a null result matches no branch, so no callback
                // runs.
                appExecutors.mainThread.execute(new Runnable(){
                    @Override
                    public void run() {

                        // 최초로 불렀는데 없는 경우
                        if ( page == 1 && (resultData == null || resultData.childDatas.size() == 0)) {
                            callback.emptyDatas();
                        }

                        // 두번째 이상도 없는 경우
                        else if ( page > 1 && resultData == null) {
                            callback.noMoreDatas();
                        }
                        else {

                            // 데이터가 있는 경우
                            if (resultData != null) {
                                callback.onLoadDone("Stories", resultData);
                            }
                        }

                    }
                });

            }
        });
    }

    @Override
    public void syncCache(final ArrayList<ContainerViewData<YoutubeViewData>> youtubeDataArrayList) {

        // Each container row is inserted before its children, one container at a time, all in a
        // single diskIO task. The list is iterated when the task runs, not when syncCache is
        // called, so changes made to it in between are what gets written.
        appExecutors.diskIO.execute(new Runnable(){
            @Override
            public void run() {
                for (ContainerViewData<YoutubeViewData> data : youtubeDataArrayList) {
                    localDao.insertContainerData(data);

                    for (YoutubeViewData childData : data.childDatas) {
                        localDao.insertYoutubeViewData(childData);
                    }
                }
            }
        });
    }

    @Override
    public void syncCache(final ContainerViewData<YoutubeViewData> containerViewData) {
        appExecutors.diskIO.execute(new Runnable(){
            @Override
            public void run() {
                localDao.insertContainerData(containerViewData);
                for (YoutubeViewData data : containerViewData.childDatas) {
                    localDao.insertYoutubeViewData(data);
            }
            }
        });
    }

    @Override
    public void syncPlayInfoCache(final ArrayList<PlayInfo> playInfos, final String pageToken, final String nextPageToken) {
        appExecutors.diskIO.execute(new Runnable(){
            @Override
            public void run() {
                // The items are handed to the DAO together with the page token and next-page token
                // passed in, the same pair of values the play-info loads below query by.
                localDao.insertPlayInfoData(playInfos, pageToken, nextPageToken);
            }
        });
    }

    @Override
    public void loadDatas(final String categoryTitle, final int dataType, final LoadCallback callback) {
        this.dataType = dataType;

        appExecutors.diskIO.execute(new Runnable(){
            @Override
            public void run() {

                final HashMap<String, String> categories = localDao.getCategories();

                // Type 1 ignores categoryTitle for the query, using the fixed song container title
                // and category id "10", and always calls onLoadDone, even with no rows. Other
                // types look the id up by title and turn zero rows into emptyDatas.
                if ( dataType == 1) {
                    final ContainerViewData videos = localDao.getYoutubeDatas(mContext.getString(R.string.container_title_song), "10", dataType, 0 ,  Constans.FIRST_PAGE_TOKEN);

                    appExecutors.mainThread.execute(new Runnable(){
                        @Override
                        public void run() {
                            callback.onLoadDone(categoryTitle, videos);
                        }
                    });
                }
                else {

                    // If categoryTitle is missing from the stored map, get returns null and that
                    // null is passed as the category id; the query starts at
                    // Constans.FIRST_PAGE_TOKEN.
                    final ContainerViewData videos = localDao.getYoutubeDatas(categoryTitle, categories.get(categoryTitle), dataType, 0 , Constans.FIRST_PAGE_TOKEN );

                    appExecutors.mainThread.execute(new Runnable(){
                        @Override
                        public void run() {
                            if(videos.childDatas.size() == 0 ) {
                                callback.emptyDatas();
                            }
                            else {
                                callback.onLoadDone(categoryTitle, videos);
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void loadPlayInfoDatas(final String token, final String playListId, final LoadPlayInfoCallback callback) {
        appExecutors.diskIO.execute(new Runnable(){
            @Override
            public void run() {
                // Both reads use the same playlist id and token, giving this page's items and the
                // next token stored for that pair. No empty check is made, so an empty list still
                // reaches onLoadDone.
                final ArrayList<PlayInfo> playInfos = localDao.getPlayListItems(playListId , token);
                final String nextToken = localDao.getPlayListNextToken(playListId, token);

                appExecutors.mainThread.execute(new Runnable(){
                    @Override
                    public void run() {
                        callback.onLoadDone(playInfos, nextToken);
                    }
                });
            }
        });
    }

    @Override
    public void loadMoreDatas(final String categoryTitle, final int dataType, final String token, final LoadMoreCallback callback) {
        this.dataType = dataType;

        // Mirrors loadDatas, except that the caller's token replaces the first-page token. The
        // first argument is used as a category title, both for the map lookup and in the callback.
        // onError and onDataNotAvailable are never called here.
        appExecutors.diskIO.execute(new Runnable(){
            @Override
            public void run() {
                final HashMap<String, String> categories = localDao.getCategories();

                if ( dataType == 1) {
                    final ContainerViewData videos = localDao.getYoutubeDatas(mContext.getString(R.string.container_title_song), "10", dataType, 0 ,  token);

                    appExecutors.mainThread.execute(new Runnable(){
                        @Override
                        public void run() {
                            callback.onLoadDone(categoryTitle, videos);
                        }
                    });
                }
                else {
                    final ContainerViewData videos = localDao.getYoutubeDatas(categoryTitle, categories.get(categoryTitle), dataType, 0 , token);



                    appExecutors.mainThread.execute(new Runnable(){
                        @Override
                        public void run() {
                            if(videos.childDatas.size() == 0 ) {
                                callback.emptyDatas();
                            }
                            else {
                                callback.onLoadDone(categoryTitle, videos);
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void loadMorePlayInfoDatas(final String categoryId, final int dataType, final String token, final LoadMorePlayInfoCallback callback) {
        this.dataType = dataType;

        appExecutors.diskIO.execute(new Runnable(){
            @Override
            public void run() {
                // categoryId is passed as the playlist id to the same query loadPlayInfoDatas
                // uses.
                final ArrayList<PlayInfo> videos = localDao.getPlayListItems(categoryId , token );

                appExecutors.mainThread.execute(new Runnable(){
                    @Override
                    public void run() {
                        // The next token comes from the first item's nextPageToken field, not from
                        // a separate DAO read. An empty list gives onDataNotAvailable instead of
                        // onLoadDone.
                        if ( videos.size() != 0 ) {
                            callback.onLoadDone(videos , videos.get(0).nextPageToken);
                        }
                        else {
                            callback.onDataNotAvailable();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void loadCategories(final LoadCategoriesCallback callback) {
        appExecutors.diskIO.execute(new Runnable(){
            @Override
            public void run() {
                // The map's keys are the category titles. sortedCategory turns them into the list
                // passed alongside the map, because HashMap iteration order is unspecified.
                final HashMap<String, String> categories = localDao.getCategories();
                final ArrayList<String> list = localDao.sortedCategory(categories.keySet());

                appExecutors.mainThread.execute(new Runnable(){
                    @Override
                    public void run() {
                        callback.onLoadDone(categories, list);
                    }
                });
            }
        });
    }

    @Override
    public void loadSearchDatas(int dataType, String token, String query, LoadMorePlayInfoCallback callback) {

    }

    @Override
    public void loadSearchDatas(int dataType, String token, String query, LoadSearchCallback callback) {

    }

}
