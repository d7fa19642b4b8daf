/*
 * Decides, for each request, whether categories, video sections or player entries come from the
 * local tables or from the remote source. Every remote request goes through remote(), which runs
 * it on the network executor and posts the value or the exception to the main thread.
 * loadCategories has to run first: it samples cacheDirty and fills the title-to-id map that
 * categoryId() reads. Loads called before it see cacheDirty false and, for titles other than
 * music, a null id. After a remote page is fetched, it is written through the local source's sync
 * methods and its CacheManager flag is set, so the same request is served locally next time.
 */
package com.galveno.buzz.data.repository;

import android.content.Context;

import com.galveno.buzz.R;
import com.galveno.buzz.data.ContainerViewData;
import com.galveno.buzz.data.dao.YoutubeDao;
import com.galveno.buzz.data.data_source.YoutubeDataSource;
import com.galveno.buzz.data.local.YoutubeLocalSourceImpl;
import com.galveno.buzz.data.remote.YoutubeRemoteSource;
import com.galveno.buzz.data.youtube.PlayInfo;
import com.galveno.buzz.data.youtube.YoutubeViewData;
import com.galveno.buzz.manager.CacheManager;
import com.galveno.buzz.util.AppExecutors;
import com.galveno.buzz.util.YoutubeHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Video repository over the local cache (YoutubeLocalSourceImpl) and the remote API
 * (YoutubeRemoteSource). A page is read from the cache when CacheManager marks it loaded and the
 * cache cycle has not run out (checked once per loadCategories, i.e. once per screen); otherwise it
 * is fetched remotely, written to the local tables and marked loaded. Searches always go remote.
 * Callbacks run on the main thread.
 */
public class YoutubeRepo implements YoutubeDataSource {
    /**
     * Used in place of a map lookup whenever dataType is 1, so music sections do not depend on
     * categories having been loaded.
     */
    private static final String MUSIC_CATEGORY_ID = "10";
    private static YoutubeRepo INSTANCE;

    private final Context mContext;
    private final YoutubeLocalSourceImpl localSource;
    private final YoutubeRemoteSource remoteSource;
    private final CacheManager cacheManager;
    private final AppExecutors appExecutors;
    /**
     * Title to id of the categories last loaded.
     */
    private HashMap<String, String> categories = new HashMap<>();
    /**
     * A snapshot of cacheManager.cacheIsDirty() taken in loadCategories and reused by every later
     * load until the next loadCategories. While it is true, every cache check is skipped and all
     * loads go remote. It starts as false.
     */
    private boolean cacheDirty;

    private YoutubeRepo(Context context) {
        mContext = context;
        localSource = new YoutubeLocalSourceImpl(context);
        remoteSource = new YoutubeRemoteSource(context);
        cacheManager = CacheManager.getInstace(context);
        appExecutors = new AppExecutors();
    }

    public static synchronized YoutubeRepo getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new YoutubeRepo(context.getApplicationContext());
        }
        return INSTANCE;
    }

    /**
     * Blocking work run off the main thread; any Exception it throws is routed to
     * RemoteResult.onError instead of onResult.
     */
    private interface RemoteCall<T> {
        T call() throws Exception;
    }

    /**
     * Receives on the main thread either the value returned by RemoteCall or the Exception it
     * threw.
     */
    private interface RemoteResult<T> {
        void onResult(T result);
        void onError(Exception e);
    }

    /**
     * Runs call on networkIO and hands its result or error to the main thread.
     */
    private <T> void remote(final RemoteCall<T> call, final RemoteResult<T> result) {
        appExecutors.networkIO.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The value is held in a final local so the posted Runnable can read it; a
                    // null return reaches onResult as it is.
                    final T value = call.call();
                    appExecutors.mainThread.execute(new Runnable() {
                        @Override
                        public void run() {
                            result.onResult(value);
                        }
                    });
                } catch (final Exception e) {
                    // A network or parsing failure is caught here, so it reaches the caller as
                    // onError and does not escape on the executor's thread.
                    appExecutors.mainThread.execute(new Runnable() {
                        @Override
                        public void run() {
                            result.onError(e);
                        }
                    });
                }
            }
        });
    }

    /**
     * Turns a missing token into "", the key that both the cache checks and the remote requests
     * use for first pages; token(null) and token("") both give "".
     */
    private static String token(String pageToken) {
        return pageToken == null ? "" : pageToken;
    }

    /**
     * Category ids are numbers; any other id reads as never loaded.
     */
    private static int categoryNumber(String categoryId) {
        // A null id, which categoryId() returns for a title not in categories, also ends in the
        // catch, because parseInt(null) throws NumberFormatException. For example, null and "abc"
        // give -1, while "10" gives 10.
        try {
            return Integer.parseInt(categoryId);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * For dataType 1 the remote request is labelled with the localized song title, whatever
     * categoryTitle was passed.
     */
    private String sectionTitle(String categoryTitle, int dataType) {
        return dataType == 1 ? mContext.getString(R.string.container_title_song) : categoryTitle;
    }

    /**
     * Looks the title up in the map filled by the last loadCategories; for any dataType other than
     * 1, a title missing from the map gives null.
     */
    private String categoryId(String categoryTitle, int dataType) {
        return dataType == 1 ? MUSIC_CATEGORY_ID : categories.get(categoryTitle);
    }

    @Override
    public void loadCategories(final LoadCategoriesCallback callback) {
        // Sampled here and kept for the loads that follow, so a cycle that expires while a screen
        // is open does not switch those loads to remote until the next loadCategories.
        cacheDirty = cacheManager.cacheIsDirty();
        // The local categories are used only while the cycle is fresh and CacheManager reports
        // them available. This class sets that flag only after a non-empty remote result.
        if (!cacheDirty && cacheManager.availableCategriesData()) {
            localSource.loadCategories(new LoadCategoriesCallback() {
                @Override
                public void onLoadDone(HashMap<String, String> result, ArrayList<String> list) {
                    // Replacing the map here is what lets categoryId() resolve titles in later
                    // loads.
                    categories = result;
                    callback.onLoadDone(result, list);
                }

                @Override
                public void onError(Exception e) {
                    callback.onError(e);
                }
            });
            return;
        }
        remote(new RemoteCall<HashMap<String, String>>() {
            @Override
            public HashMap<String, String> call() throws Exception {
                return remoteSource.getCategories();
            }
        }, new RemoteResult<HashMap<String, String>>() {
            @Override
            public void onResult(HashMap<String, String> result) {
                categories = result;
                // The map is written locally even when it is empty, but only a non-empty map is
                // flagged as loaded, so an empty response sends the next call to the remote source
                // again.
                syncCategories(result);
                if (result.size() > 0) cacheManager.setLoadedCategories();
                // The title order comes from YoutubeDao sorting the keys; the HashMap's own key
                // order is unspecified.
                callback.onLoadDone(result, YoutubeDao.newInstance(mContext).sortedCategory(result.keySet()));
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }
        });
    }

    @Override
    public void loadDatas(final String categoryTitle, final int dataType, final LoadCallback callback) {
        final String categoryId = categoryId(categoryTitle, dataType);
        // The id is resolved before the check so that the cache key and the remote request use the
        // same id; "" is the first-page token.
        if (!cacheDirty && cacheManager.availableLocalLoadDatas(categoryNumber(categoryId), "")) {
            localSource.loadDatas(categoryTitle, dataType, callback);
            return;
        }
        remote(new RemoteCall<ContainerViewData<YoutubeViewData>>() {
            @Override
            public ContainerViewData<YoutubeViewData> call() throws Exception {
                return remoteSource.getPopularVideos(sectionTitle(categoryTitle, dataType), categoryId, dataType, "");
            }
        }, new RemoteResult<ContainerViewData<YoutubeViewData>>() {
            @Override
            public void onResult(ContainerViewData<YoutubeViewData> result) {
                // Like the local source, dataType 1 always delivers its single section.
                if (result.childDatas.size() == 0 && dataType != 1) {
                    callback.emptyDatas();
                    return;
                }
                // Only a non-empty page is cached and flagged. An empty music page still reaches
                // onLoadDone but is not stored, so it is fetched again next time.
                if (result.childDatas.size() > 0) {
                    syncCache(result);
                    cacheManager.setLoaded(categoryNumber(categoryId), "");
                }
                callback.onLoadDone(categoryTitle, result);
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }
        });
    }

    @Override
    public void loadStatusDatas(int page, LoadStatusCallback callback) {
        // Status pages come only from the local source, with no cache check and no remote
        // fallback.
        localSource.loadStatusDatas(page, callback);
    }

    @Override
    public void loadPlayInfoDatas(String pageToken, final String playListId, final LoadPlayInfoCallback callback) {
        final String token = token(pageToken);
        // Player pages are keyed by token and playlist id; for example, the first page of playlist
        // P checks the key ("", P).
        if (!cacheDirty && cacheManager.availableLoadPlayInfoDatas(token, playListId)) {
            localSource.loadPlayInfoDatas(token, playListId, callback);
            return;
        }
        remote(new RemoteCall<ContainerViewData<PlayInfo>>() {
            @Override
            public ContainerViewData<PlayInfo> call() throws Exception {
                return remoteSource.getPlaylistItems(playListId, token);
            }
        }, new RemoteResult<ContainerViewData<PlayInfo>>() {
            @Override
            public void onResult(ContainerViewData<PlayInfo> result) {
                // Unlike loadDatas, this stores and flags the page even when it has no entries. It
                // is saved together with its own token and the next page's token.
                syncPlayInfoCache(result.childDatas, token, result.nextPageToken);
                cacheManager.setLoadedPlayInfo(token, playListId);
                callback.onLoadDone(result.childDatas, result.nextPageToken);
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }
        });
    }

    @Override
    public void loadMoreDatas(final String categoryTitle, final int dataType, String nextPageToken, final LoadMoreCallback callback) {
        final String token = token(nextPageToken);
        final String categoryId = categoryId(categoryTitle, dataType);
        // Later pages are flagged by category number, token and title, while first pages use only
        // number and token. For example, music page token T checks the key (10, T, categoryTitle).
        if (!cacheDirty && cacheManager.availableLocalLoadMore(categoryNumber(categoryId), token, categoryTitle)) {
            localSource.loadMoreDatas(categoryTitle, dataType, token, callback);
            return;
        }
        remote(new RemoteCall<ContainerViewData<YoutubeViewData>>() {
            @Override
            public ContainerViewData<YoutubeViewData> call() throws Exception {
                return remoteSource.getPopularVideos(sectionTitle(categoryTitle, dataType), categoryId, dataType, token);
            }
        }, new RemoteResult<ContainerViewData<YoutubeViewData>>() {
            @Override
            public void onResult(ContainerViewData<YoutubeViewData> result) {
                // Like the local source, dataType 1 always delivers its single section.
                if (result.childDatas.size() == 0 && dataType != 1) {
                    callback.emptyDatas();
                    return;
                }
                if (result.childDatas.size() > 0) {
                    syncCache(result);
                    // Marked with the same three values that availableLocalLoadMore checks above,
                    // so the next identical request matches.
                    cacheManager.setLodedLoadMore(categoryNumber(categoryId), token, categoryTitle);
                }
                callback.onLoadDone(categoryTitle, result);
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }
        });
    }

    /**
     * categoryId's next page of popular videos as player entries, cached in PLAYLISTITEMS under the
     * category id.
     */
    @Override
    public void loadMorePlayInfoDatas(final String categoryId, final int dataType, String nextPageToken, final LoadMorePlayInfoCallback callback) {
        final String token = token(nextPageToken);
        // categoryId is used here as the playlist key, and below as both the title and the id sent
        // to getPopularVideos. A null categoryId is looked up under the text "null" that
        // String.valueOf gives.
        if (!cacheDirty && cacheManager.availableLoadPlayInfoDatas(token, String.valueOf(categoryId))) {
            localSource.loadMorePlayInfoDatas(categoryId, dataType, token, callback);
            return;
        }
        remote(new RemoteCall<ContainerViewData<YoutubeViewData>>() {
            @Override
            public ContainerViewData<YoutubeViewData> call() throws Exception {
                return remoteSource.getPopularVideos(categoryId, categoryId, dataType, token);
            }
        }, new RemoteResult<ContainerViewData<YoutubeViewData>>() {
            @Override
            public void onResult(ContainerViewData<YoutubeViewData> result) {
                ArrayList<PlayInfo> playInfos = toPlayInfos(result, categoryId);
                // An empty conversion ends in onDataNotAvailable for any dataType, and nothing is
                // cached.
                if (playInfos.size() == 0) {
                    callback.onDataNotAvailable();
                    return;
                }
                // Entries for a null categoryId are delivered but never stored or flagged.
                if (categoryId != null) {
                    syncPlayInfoCache(playInfos, token, result.nextPageToken);
                    cacheManager.setLoadedPlayInfo(token, categoryId);
                }
                callback.onLoadDone(playInfos, result.nextPageToken);
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }
        });
    }

    /**
     * Searches videos for query, page pageToken ("" for the first), as player entries.
     */
    @Override
    public void loadSearchDatas(final int dataType, String pageToken, final String query, final LoadMorePlayInfoCallback callback) {
        final String token = token(pageToken);
        // Neither search overload reads or fills any cache, so every call is a network request.
        remote(new RemoteCall<ContainerViewData<YoutubeViewData>>() {
            @Override
            public ContainerViewData<YoutubeViewData> call() throws Exception {
                return remoteSource.search(query, dataType, token);
            }
        }, new RemoteResult<ContainerViewData<YoutubeViewData>>() {
            @Override
            public void onResult(ContainerViewData<YoutubeViewData> result) {
                // Passing null leaves search entries with no playlistItemsId.
                ArrayList<PlayInfo> playInfos = toPlayInfos(result, null);
                if (playInfos.size() == 0) {
                    callback.onDataNotAvailable();
                } else {
                    callback.onLoadDone(playInfos, result.nextPageToken);
                }
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }
        });
    }

    /**
     * Searches videos for query, page pageToken ("" for the first), as one section. An empty first
     * page gives onDataNotAvailable; an empty later page is delivered as it is.
     */
    @Override
    public void loadSearchDatas(final int dataType, String pageToken, final String query, final LoadSearchCallback callback) {
        final String token = token(pageToken);
        remote(new RemoteCall<ContainerViewData<YoutubeViewData>>() {
            @Override
            public ContainerViewData<YoutubeViewData> call() throws Exception {
                return remoteSource.search(query, dataType, token);
            }
        }, new RemoteResult<ContainerViewData<YoutubeViewData>>() {
            @Override
            public void onResult(ContainerViewData<YoutubeViewData> result) {
                if (result.childDatas.size() == 0 && token.isEmpty()) {
                    callback.onDataNotAvailable();
                } else {
                    callback.onLoadDone(result);
                }
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }
        });
    }

    /**
     * Sets the given playlistItemsId and the container's own and next page tokens on every
     * converted entry, overwriting whatever the helper put in those fields. For example, a page
     * with tokens "A" and "B" gives entries with pageToken "A" and nextPageToken "B".
     */
    private static ArrayList<PlayInfo> toPlayInfos(ContainerViewData<YoutubeViewData> container, String playlistItemsId) {
        ArrayList<PlayInfo> list = YoutubeHelper.getInstance().convertPlayInfofromYoutubeData(container.childDatas);
        for (PlayInfo info : list) {
            info.playlistItemsId = playlistItemsId;
            info.pageToken = container.pageToken;
            info.nextPageToken = container.nextPageToken;
        }
        return list;
    }

    /**
     * The sync methods only forward to the local source. The load methods call them after a remote
     * fetch, and because they are public, other code can call them too.
     */
    @Override
    public void syncCache(ContainerViewData<YoutubeViewData> youtubeData) {
        localSource.syncCache(youtubeData);
    }

    @Override
    public void syncCache(ArrayList<ContainerViewData<YoutubeViewData>> youtubeDataArrayList) {
        localSource.syncCache(youtubeDataArrayList);
    }

    @Override
    public void syncPlayInfoCache(ArrayList<PlayInfo> playInfos, String pageToken, String nextPageToken) {
        localSource.syncPlayInfoCache(playInfos, pageToken, nextPageToken);
    }

    @Override
    public void syncCategories(HashMap<String, String> categories) {
        localSource.syncCategories(categories);
    }

    @Override
    public void setKeyList(ArrayList<String> keyList) {
        localSource.setKeyList(keyList);
    }
}
