/*
 * Connects the repository singleton to the list adapters for one data type. loadCategories fills
 * categoryTitles, loadDatas fetches the first title's rows, and loadMore walks the remaining
 * titles one at a time. Each title's next page token is kept in pageTokenMap, and search uses the
 * same map under a fixed key, so a missing entry means a first page. Status items are paged
 * separately, by a page counter and the dataAvailable flag. The setters must supply the view and
 * the adapter models before any load, because every callback pushes its results back through them.
 */
package com.galveno.buzz.youtube;

import android.content.Context;

import com.galveno.buzz.R;
import com.galveno.buzz.data.ContainerViewData;
import com.galveno.buzz.data.StatusData;
import com.galveno.buzz.data.data_source.YoutubeDataSource;
import com.galveno.buzz.data.repository.YoutubeRepo;
import com.galveno.buzz.data.youtube.YoutubeViewData;
import com.galveno.buzz.util.YoutubeHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class YoutubePresenterImpl implements YoutubePresenter {


    private static final int FIRST_PAGE = 1;
    /**
     * Key for the search's next page token in pageTokenMap, next to the category titles, so
     * clearToken drops the search paging as well.
     */
    private static final String SEARCH_TOKEN_KEY = "search_token_key";
    private Context mContext;

    private YoutubeRepo repo;

    private YoutubeAdapterContract.AdapterModel mAdapterModel;
    private YoutubeAdapterContract.AdapterView mAdapterView;
    private YoutubeAdapterContract.ChildAdapterModel mChildAdapterModel;
    private YoutubeAdapterContract.ChildAdapterView mChildAdapterView;

    private YoutubeAdapterContract.StatusAdapterModel mStatusAdapterModel;
    private YoutubeAdapterContract.StatusChildAdapterModel mChildStatusModel;

    private YoutubePresenter.View mView;
    /**
     * Maps a category title, or SEARCH_TOKEN_KEY, to the token for its next page. A missing entry
     * makes getPageToken return an empty string.
     */
    private HashMap<String, String> pageTokenMap;
    /**
     * 1 loads the song list under a fixed title and appends its pages to the child adapter. 1 and
     * 2 keep the first page's token in loadDatas. Other values walk categoryTitles.
     */
    private int dataType;
    private YoutubeHelper converter;
    private ArrayList<String> categoryTitles = new ArrayList<>();
    /**
     * Index of the title loadMore fetches next. An init call sets it to 1, because loadDatas
     * already fetched index 0.
     */
    private int currentTitlePosition;
    private int statusPage = FIRST_PAGE;
    /**
     * Once a load reports no more data, this is false and loadStatusDatas only runs an init load.
     */
    private boolean dataAvailable = true;

    /**
     * Only the repository and helper singletons are obtained here; the view and adapters arrive
     * later through the setters.
     */
    public YoutubePresenterImpl(int dataType, Context context) {
        this.dataType = dataType;
        this.repo = YoutubeRepo.getInstance(context);
        this.mContext = context;
        pageTokenMap = new HashMap<>();
        converter = YoutubeHelper.getInstance();
    }

    @Override
    public boolean isCategorySync() {
        // A non-empty list means loadCategories has finished, which loadDatas needs for any
        // dataType other than 1.
        return categoryTitles != null && categoryTitles.size() > 0;
    }

    @Override
    public void setKeyList(ArrayList<String> keyList) {
        repo.setKeyList(keyList);
    }

    @Override
    public void goStoryDetailView(int selected) {
        // The selected position picks that entry's status list and is also passed on as the story
        // screen's starting position.
        mView.goStoryActivity(mStatusAdapterModel.getStatusList(selected), selected);
    }

    @Override
    public void goCameraViews() {
        mView.goCameraView();
    }

    @Override
    public void notifyStatusChildAdapter(int startPosition, int itemCount) {
        // Does nothing until a status child model has been set.
        if (mChildStatusModel != null) mChildStatusModel.notifyChangeData(startPosition, itemCount);
    }

    @Override
    public void setStatusAdapterModel(YoutubeAdapterContract.StatusAdapterModel adapterModel) {
        this.mStatusAdapterModel = adapterModel;
    }

    /**
     * The page number is not advanced until the callback arrives. A second call before then
     * requests the same page again. An init load runs after the end was reported too.
     */
    @Override
    public void loadStatusDatas(final boolean isInit) {
        // Outside an init load, nothing is requested once noMoreDatas has cleared dataAvailable.
        if (dataAvailable || isInit) {
            if (isInit) {
                // Resets to page 1 before the request; the callback then moves the page on.
                // Example: after pages 1 to 3, statusPage is 4; init makes it 1, and onLoadDone
                // makes it 2.
                setStatusPage(false);
            }
            mView.onStatusLoadStart();
            repo.loadStatusDatas(statusPage, new YoutubeDataSource.LoadStatusCallback() {
                @Override
                public void onLoadDone(String nextPageToken, ContainerViewData<StatusData> dataList) {
                    mView.onStatusLoadDone();
                    mStatusAdapterModel.replaceStatusData(dataList, isInit);
                    setStatusPage(true);
                }

                @Override
                public void emptyDatas() {
                    mView.onStatusLoadDone();
                    // An empty page still advances the counter, so the next call asks for the
                    // following page.
                    setStatusPage(true);
                }

                @Override
                public void noMoreDatas() {
                    mView.onStatusLoadDone();
                    // The end resets the page to 1 and stops later non-init loads.
                    setStatusPage(false);
                }
            });
        }
    }

    /**
     * true moves to the next page, for example 1 to 2. false resets to FIRST_PAGE and blocks
     * further status loads but an init load.
     */
    private void setStatusPage(boolean dataAvailable) {
        this.dataAvailable = dataAvailable;
        if (dataAvailable) {
            statusPage = statusPage + 1;
        } else {
            statusPage = FIRST_PAGE;
        }
    }

    @Override
    public void loadDatas() {
        // For dataType 1 this is the fixed song title. Otherwise it clears all tokens, sets the
        // position to 1 and returns the first category title.
        String categoryTitle = getNextCategoryTitle(true);
        if (categoryTitle != null) {
            mView.onTaskStart();
            mView.setNoResultsView(false);
            repo.loadDatas(categoryTitle, this.dataType, new YoutubeDataSource.LoadCallback() {
                @Override
                public void onLoadDone(String keyString, ContainerViewData<YoutubeViewData> dataList) {
                    mAdapterModel.replace(dataList);
                    // Only types 1 and 2 keep the next token from this first page; a null token is
                    // not stored.
                    if (dataType == 1 || dataType == 2) {
                        setPageToken(keyString, dataList.nextPageToken);
                    }
                    mView.onTaskDone();
                    mView.setNoResultsView(false);
                }

                @Override
                public void emptyDatas() {
                    mView.onTaskDone();
                    // An empty first result moves straight on to the next title through loadMore.
                    loadMore();
                }

                @Override
                public void onError(Exception e) {
                    mView.onError(e);
                }
            });
        }
    }

    @Override
    public void loadCategories(int dataType) {
        repo.loadCategories(new YoutubeDataSource.LoadCategoriesCallback() {
            @Override
            public void onLoadDone(HashMap<String, String> categoryToIdMap, ArrayList<String> titles) {
                // The new titles replace the old list; the title-to-id map is not kept.
                categoryTitles = titles;
                mView.categoriesSyncDone();
            }

            @Override
            public void onError(Exception e) {
                mView.onError(e);
            }
        });
    }

    /**
     * Example with titles [A, B, C] and dataType 0: an init call returns A and sets the position
     * to 1; later calls return B, then C, then null. dataType 1 always returns the song title,
     * whatever isInit is.
     */
    private String getNextCategoryTitle(boolean isInit) {
        if (this.dataType == 1) {
            return mContext.getString(R.string.container_title_song);
        }
        if (isInit) {
            clearToken();
            currentTitlePosition = 1;
            return categoryTitles.get(0);
        } else {
            // Past the last title it returns null, which loadMore treats as having no more data.
            if (categoryTitles.size() <= currentTitlePosition) return null;
            if (categoryTitles.get(currentTitlePosition) != null) {
                String nextKey = categoryTitles.get(currentTitlePosition);
                currentTitlePosition++;
                return nextKey;
            }
            return null;
        }
    }

    private void setPageToken(String categoryTitle, String nextPageToken) {
        // A null token leaves any earlier entry for that title in place.
        if (nextPageToken != null) {
            pageTokenMap.put(categoryTitle, nextPageToken);
        }
    }

    private String getPageToken(String categoryTitle) {
        // An empty string asks the repository for the first page; otherwise the saved next token
        // is returned.
        if (isInitToken(categoryTitle)) {
            return "";
        } else {
            return pageTokenMap.get(categoryTitle);
        }
    }

    private boolean isInitToken(String categoryTitle) {
        return !pageTokenMap.containsKey(categoryTitle);
    }

    @Override
    public void setView(View view) {
        this.mView = view;
    }

    @Override
    public void loadSearchDatas(String message) {
        mView.onTaskStart();
        // The token, and later the first-page check, come from pageTokenMap, so a new query needs
        // clearSearchToken first to start over.
        repo.loadSearchDatas(dataType, getPageToken(SEARCH_TOKEN_KEY), message, new YoutubeDataSource.LoadSearchCallback() {
            @Override
            public void onLoadDone(ContainerViewData<YoutubeViewData> dataList) {
                // The first page replaces the whole list. Later pages are appended to the child
                // model, and only when they have items.
                if (isInitToken(SEARCH_TOKEN_KEY)) {
                    mAdapterModel.replace(dataList);
                } else {
                    if (dataList.childDatas.size() > 0 && mChildAdapterModel != null) mChildAdapterModel.addData(dataList);
                }
                setPageToken(SEARCH_TOKEN_KEY, dataList.nextPageToken);
                mView.onTaskDone();
                mView.setNoResultsView(false);
                // A page without a next token is the last one: the paging ends as in loadMore.
                if (dataList.nextPageToken == null) {
                    mView.showSnackBar("No more Data");
                    mAdapterModel.noMoreData();
                }
            }

            @Override
            public void onError(Exception e) {
                mView.onError(e);
            }

            @Override
            public void onDataNotAvailable() {
                // A search with no results clears the list and shows the no-results view.
                mAdapterModel.emptyData();
                mView.onTaskDone();
                mView.setNoResultsView(true);
            }
        });
    }

    @Override
    public void setAdapterModel(YoutubeAdapterContract.AdapterModel adapterModel) {
        this.mAdapterModel = adapterModel;
    }

    @Override
    public void setAdapterView(YoutubeAdapterContract.AdapterView adapterView) {
        this.mAdapterView = adapterView;
    }

    @Override
    public void setChildAdapaterModel(YoutubeAdapterContract.ChildAdapterModel childAdapterModel) {
        this.mChildAdapterModel = childAdapterModel;
    }

    @Override
    public void setChildAdapaterView(YoutubeAdapterContract.ChildAdapterView childAdapterView) {
        this.mChildAdapterView = childAdapterView;
    }

    @Override
    public void setStatusChildAdapterModel(YoutubeAdapterContract.StatusChildAdapterModel childAdapterModel) {
        this.mChildStatusModel = childAdapterModel;
    }

    @Override
    public void setStatusAdapterView(YoutubeAdapterContract.StatusAdapterView statusAdapterView) {

    }

    @Override
    public void itemClick(int groupPosition, int chindPosition) {
        // Header type 0 opens the player with all of the row's videos, starting at the clicked
        // index. Type 1 opens the clicked item's playlist. Other types do nothing.
        int headerType = mAdapterModel.getHeaderType(groupPosition);
        if (headerType == 0) {
            ArrayList<YoutubeViewData> viewDatas = (ArrayList<YoutubeViewData>) mAdapterModel.getList(groupPosition);
            if (viewDatas.size() > 0) {
                // The first video's category and channel title stand for the whole row. The
                // channel title is the key for the row's saved page token, which is empty if none
                // was saved.
                String categoryId = viewDatas.get(0).categoryId;
                String channelTitle = viewDatas.get(0).channelTitle;
                mView.goVideoPlayAll(getPageToken(channelTitle), categoryId, chindPosition, headerType, converter.convertPlayInfofromYoutubeData(viewDatas));
            }
        } else if (headerType == 1) {
            mView.goPlayList(mAdapterModel.getPlaylistId(groupPosition, chindPosition), headerType);
        }
    }


    @Override
    public void parentItemClick(int groupPosition) {
        // Works like itemClick for type 0 but always starts the player at index 0; other header
        // types do nothing.
        int headerType = mAdapterModel.getHeaderType(groupPosition);
        if (headerType == 0) {
            ArrayList<YoutubeViewData> viewDatas = (ArrayList<YoutubeViewData>) mAdapterModel.getList(groupPosition);
            if (viewDatas.size() > 0) {
                String categoryId = viewDatas.get(0).categoryId;
                String channelTitle = viewDatas.get(0).channelTitle;
                mView.goVideoPlayAll(getPageToken(channelTitle), categoryId, 0, headerType, converter.convertPlayInfofromYoutubeData(viewDatas));
            }
        }
    }

    @Override
    public void loadMore() {
        // A load already in progress is treated the same as having no categories left, without
        // moving on to the next category.
        final String categoryTitle = mView.isLoading() ? null : getNextCategoryTitle(false);
        // Null ends the paging: a snack bar is shown, the view gets its done signal, and the
        // adapter is told there is no more data.
        if (categoryTitle == null) {
            mView.showSnackBar("No more Data !!");
            mView.onTaskDone();
            mAdapterModel.noMoreData();
        } else {
            mView.onTaskStart();
            // The token is empty on a title's first fetch, so the repository starts that title
            // from its first page.
            repo.loadMoreDatas(categoryTitle, this.dataType, this.getPageToken(categoryTitle), new YoutubeDataSource.LoadMoreCallback() {
                @Override
                public void onLoadDone(String categoryTitle, ContainerViewData<YoutubeViewData> dataList) {
                    mView.onTaskDone();
                    // Every page is added, the last one (with a null nextPageToken) too. After the
                    // song list's last page its loading ends the same way as onDataNotAvailable;
                    // the categories go on with the next category.
                    setPageToken(categoryTitle, dataList.nextPageToken);
                    // Song pages go to the child adapter, if one is set; other types add rows to
                    // the main adapter.
                    if (dataType == 1) {
                        if (mChildAdapterModel != null) mChildAdapterModel.addData(dataList);
                    } else {
                        mAdapterModel.addData(dataList);
                    }
                    if (dataList.nextPageToken == null && dataType == 1) {
                        onDataNotAvailable();
                    }
                }

                @Override
                public void onError(Exception e) {
                    mView.onError(e);
                    // An error also ends the paging in the adapter, so no further loads are
                    // offered.
                    mAdapterModel.noMoreData();
                }

                @Override
                public void emptyDatas() {
                    mView.onTaskDone();
                    // An empty title is skipped by calling loadMore again after onTaskDone. This
                    // repeats until a title returns data or none are left.
                    loadMore();
                }

                @Override
                public void onDataNotAvailable() {
                    mView.showSnackBar("No more Data");
                    mView.onTaskDone();
                    mAdapterModel.noMoreData();
                }
            });
        }
    }

    @Override
    public void clearSearchToken() {
        // Only the search entry is dropped, so the next search starts at its first page while
        // category tokens stay.
        pageTokenMap.remove(SEARCH_TOKEN_KEY);
    }

    @Override
    public void clearToken() {
        // Drops every token, the search token included; getNextCategoryTitle calls this on each
        // init load.
        pageTokenMap.clear();
    }


}
