/*
 * Each instance builds one YouTube client. Every public call adds the key through keyed, turns the
 * local first-page token into null for the request, and waits for the response. It then maps the
 * response into a ContainerViewData, or into PlayInfo items, whose page token pageKey has put back
 * into local form. Because of this, results can be stored with YoutubeDao and found again under
 * the same token.
 */
package com.galveno.buzz.data.remote;

import android.content.Context;

import com.galveno.buzz.DeveloperKey;
import com.galveno.buzz.R;
import com.galveno.buzz.data.ContainerViewData;
import com.galveno.buzz.data.youtube.PlayInfo;
import com.galveno.buzz.data.youtube.YoutubeViewData;
import com.galveno.buzz.util.Constans;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.client.util.DateTime;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.YouTubeRequest;
import com.google.api.services.youtube.model.PlaylistItem;
import com.google.api.services.youtube.model.PlaylistItemListResponse;
import com.google.api.services.youtube.model.SearchListResponse;
import com.google.api.services.youtube.model.SearchResult;
import com.google.api.services.youtube.model.Thumbnail;
import com.google.api.services.youtube.model.ThumbnailDetails;
import com.google.api.services.youtube.model.Video;
import com.google.api.services.youtube.model.VideoCategory;
import com.google.api.services.youtube.model.VideoListResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Remote video source over the YouTube Data API v3 client. The root URL is the setting
 * R.string.buzz_api_root_url and the key is DeveloperKey's. Calls are blocking: run them off the
 * main thread. A page token of null, "" or Constans.FIRST_PAGE_TOKEN asks for the first page; the
 * returned items carry the page token as stored locally (FIRST_PAGE_TOKEN for the first page).
 */
public class YoutubeRemoteSource {
    /**
     * The page size sent with every list request, so each page holds at most 10 items.
     */
    private static final long MAX_RESULTS = 10L;
    /**
     * The region is sent with the category list and with the most-popular chart.
     */
    private static final String REGION_CODE = "US";

    private final YouTube youtube;

    public YoutubeRemoteSource(Context context) {
        // The request initializer is null, so the only credential on a request is the key that
        // keyed adds.
        youtube = new YouTube.Builder(new NetHttpTransport(), JacksonFactory.getDefaultInstance(), null)
                .setRootUrl(context.getString(R.string.buzz_api_root_url))
                .setApplicationName("buzz")
                .build();
    }

    /**
     * The key is read when each request is built, so a key set later in DeveloperKey applies to
     * later calls. The request is returned typed as T so the caller can keep chaining that type's
     * setters.
     */
    private static <T extends YouTubeRequest<?>> T keyed(T request) {
        request.setKey(DeveloperKey.getYoutubeApiKey());
        return request;
    }

    /**
     * null, "" and FIRST_PAGE_TOKEN all become null. The client leaves a null parameter out of the
     * query, and the server then returns the first page.
     */
    private static String requestToken(String pageToken) {
        return pageToken == null || pageToken.isEmpty() || Constans.FIRST_PAGE_TOKEN.equals(pageToken) ? null : pageToken;
    }

    /**
     * This reverses requestToken for local storage: a token such as "abc" is kept as it is, and
     * null, "" or FIRST_PAGE_TOKEN become FIRST_PAGE_TOKEN.
     */
    private static String pageKey(String pageToken) {
        String token = requestToken(pageToken);
        return token == null ? Constans.FIRST_PAGE_TOKEN : token;
    }

    private static String thumbnailUrl(ThumbnailDetails thumbnails) {
        if (thumbnails == null) return null;
        // The medium thumbnail is used when present, then the default one, and null is returned
        // when neither exists.
        Thumbnail thumbnail = thumbnails.getMedium() != null ? thumbnails.getMedium() : thumbnails.getDefault();
        return thumbnail != null ? thumbnail.getUrl() : null;
    }

    private static String date(DateTime dateTime) {
        return dateTime != null ? dateTime.toStringRfc3339() : null;
    }

    /**
     * The video categories: title to id, in the server's order.
     */
    public HashMap<String, String> getCategories() throws IOException {
        // A LinkedHashMap keeps the server's order behind the HashMap return type. If a title
        // appears twice, the later id replaces the earlier one.
        HashMap<String, String> categories = new LinkedHashMap<>();
        for (VideoCategory category : keyed(youtube.videoCategories().list("snippet").setRegionCode(REGION_CODE)).execute().getItems()) {
            categories.put(category.getSnippet().getTitle(), category.getId());
        }
        return categories;
    }

    /**
     * One page of the most popular videos of a category, as a section titled title.
     */
    public ContainerViewData<YoutubeViewData> getPopularVideos(String title, String categoryId, int dataType, String pageToken) throws IOException {
        // Asking for contentDetails along with snippet is what makes each video's duration
        // available below.
        VideoListResponse response = keyed(youtube.videos().list("snippet,contentDetails"))
                .setChart("mostPopular")
                .setRegionCode(REGION_CODE)
                .setVideoCategoryId(categoryId)
                .setMaxResults(MAX_RESULTS)
                .setPageToken(requestToken(pageToken))
                .execute();
        ContainerViewData<YoutubeViewData> container = container(title, dataType, pageToken, response.getNextPageToken());
        // When there are no items, the section still comes back with its tokens and an empty list.
        if (response.getItems() == null) return container;
        for (Video video : response.getItems()) {
            // viewData gives every item the section's types and both tokens.
            // YoutubeDao.getYoutubeDatas relies on this when it takes the next token from the
            // first stored row.
            YoutubeViewData data = viewData(container, categoryId);
            data.videoId = video.getId();
            data.title = video.getSnippet().getTitle();
            data.description = video.getSnippet().getDescription();
            data.date = date(video.getSnippet().getPublishedAt());
            data.channelId = video.getSnippet().getChannelId();
            data.channelTitle = video.getSnippet().getChannelTitle();
            data.thumbnailUrl = thumbnailUrl(video.getSnippet().getThumbnails());
            if (video.getContentDetails() != null) data.duration = video.getContentDetails().getDuration();
            container.childDatas.add(data);
        }
        return container;
    }

    /**
     * One page of the videos found for query, as a section titled with the query.
     */
    public ContainerViewData<YoutubeViewData> search(String query, int dataType, String pageToken) throws IOException {
        // Limiting results to the type "video" is what gives each result an id with a video id.
        SearchListResponse response = keyed(youtube.search().list("snippet"))
                .setType("video")
                .setQ(query)
                .setMaxResults(MAX_RESULTS)
                .setPageToken(requestToken(pageToken))
                .execute();
        ContainerViewData<YoutubeViewData> container = container(query, dataType, pageToken, response.getNextPageToken());
        if (response.getItems() == null) return container;
        for (SearchResult result : response.getItems()) {
            // The category id is null, and YoutubeDao.getYoutubeDatas always filters on a category
            // id, so search items cached by it are never returned by that query.
            YoutubeViewData data = viewData(container, null);
            data.videoId = result.getId().getVideoId();
            data.title = result.getSnippet().getTitle();
            data.description = result.getSnippet().getDescription();
            data.date = date(result.getSnippet().getPublishedAt());
            data.channelId = result.getSnippet().getChannelId();
            data.channelTitle = result.getSnippet().getChannelTitle();
            data.thumbnailUrl = thumbnailUrl(result.getSnippet().getThumbnails());
            // Only the snippet is requested here, so search items carry no duration.
            container.childDatas.add(data);
        }
        return container;
    }

    /**
     * One page of a playlist's items; each item's playlistItemsId is the playlist id.
     */
    public ContainerViewData<PlayInfo> getPlaylistItems(String playlistId, String pageToken) throws IOException {
        PlaylistItemListResponse response = keyed(youtube.playlistItems().list("snippet,contentDetails"))
                .setPlaylistId(playlistId)
                .setMaxResults(MAX_RESULTS)
                .setPageToken(requestToken(pageToken))
                .execute();
        ContainerViewData<PlayInfo> container = new ContainerViewData<>();
        // The section is titled with the playlist id. Its dataType and headerType are not set
        // here.
        container.title = playlistId;
        container.pageToken = pageKey(pageToken);
        container.nextPageToken = response.getNextPageToken();
        container.childDatas = new ArrayList<>();
        if (response.getItems() == null) return container;
        for (PlaylistItem item : response.getItems()) {
            PlayInfo info = new PlayInfo();
            // The playlist id is stored in place of each item's own id, so
            // YoutubeDao.getPlayListItems, which filters this field by a playlist id, finds the
            // items.
            info.playlistItemsId = playlistId;
            info.videoId = item.getSnippet().getResourceId().getVideoId();
            info.title = item.getSnippet().getTitle();
            info.description = item.getSnippet().getDescription();
            info.thumbnailUrl = thumbnailUrl(item.getSnippet().getThumbnails());
            // Every item gets the same page token and next token as its section.
            info.pageToken = container.pageToken;
            info.nextPageToken = container.nextPageToken;
            container.childDatas.add(info);
        }
        return container;
    }

    /**
     * Shared by getPopularVideos and search. headerType is always 0 for these sections, and the
     * page token is normalized to the local form.
     */
    private static <T> ContainerViewData<T> container(String title, int dataType, String pageToken, String nextPageToken) {
        ContainerViewData<T> container = new ContainerViewData<>();
        container.title = title;
        container.dataType = dataType;
        container.headerType = 0;
        container.pageToken = pageKey(pageToken);
        container.nextPageToken = nextPageToken;
        container.childDatas = new ArrayList<>();
        return container;
    }

    /**
     * Each new item takes its types and both tokens from the section it will belong to.
     */
    private static YoutubeViewData viewData(ContainerViewData<YoutubeViewData> container, String categoryId) {
        YoutubeViewData data = new YoutubeViewData();
        data.categoryId = categoryId;
        data.dataType = container.dataType;
        data.headerType = container.headerType;
        data.pageToken = container.pageToken;
        data.nextPageToken = container.nextPageToken;
        return data;
    }
}
