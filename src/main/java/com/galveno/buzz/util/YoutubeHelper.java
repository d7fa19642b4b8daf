/*
 * Holds two stateless helpers, reached through a lazily created singleton. One styles a
 * SearchView's background, text colours and magnifier icon from resource codes. The other copies
 * list cards into PlayInfo entries that the player screen can use.
 */
package com.galveno.buzz.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.SearchView;
import android.widget.EditText;
import android.widget.ImageView;

import com.galveno.buzz.R;
import com.galveno.buzz.data.youtube.PlayInfo;
import com.galveno.buzz.data.youtube.YoutubeViewData;
import com.galveno.buzz.service.BuzzService;

import java.util.ArrayList;

/**
 * Search box styling and the conversion of list cards into player entries.
 */
public class YoutubeHelper {
    /**
     * The helper has no fields, so the single instance only saves repeated allocation.
     */
    private static YoutubeHelper INSTANCE;

    public static synchronized YoutubeHelper getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new YoutubeHelper();
        }
        return INSTANCE;
    }

    /**
     * -1 keeps the SearchView's own look, SNAP_SEARCH_STYLE (-2) gives the rounded snap box, any
     * other value is a drawable resource for the background or the search icon.
     */
    public void settingSearchView(SearchView searchView, Context context, int searchBackgroundRes,
                                  EditText searchText, int searchIconRes) {
        // The background code and the icon code are checked separately. For example, (-2,
        // R.drawable.x) gives the snap background with black text and a greyish hint, and replaces
        // the icon with x; (-1, -1) leaves the SearchView untouched.
        if (searchBackgroundRes == BuzzService.SNAP_SEARCH_STYLE) {
            searchView.setBackgroundResource(R.drawable.buzz_search_snap_bg);
            searchText.setTextColor(ContextCompat.getColor(context, R.color.black));
            searchText.setHintTextColor(ContextCompat.getColor(context, R.color.greyish));
        } else if (searchBackgroundRes != -1) {
            searchView.setBackgroundResource(searchBackgroundRes);
        }
        // Looks up the magnifier icon by the appcompat view id inside the SearchView's own layout.
        ImageView icon = searchView.findViewById(android.support.v7.appcompat.R.id.search_mag_icon);
        if (searchIconRes == BuzzService.SNAP_SEARCH_STYLE) {
            // In snap style the existing icon is kept and only tinted greyish.
            icon.setColorFilter(ContextCompat.getColor(context, R.color.greyish));
        } else if (searchIconRes != -1) {
            icon.setImageResource(searchIconRes);
        }
    }

    /**
     * One PlayInfo per card, in order; a null loading row is skipped.
     */
    public ArrayList<PlayInfo> convertPlayInfofromYoutubeData(ArrayList<YoutubeViewData> viewDatas) {
        ArrayList<PlayInfo> infos = new ArrayList<>();
        for (YoutubeViewData data : viewDatas) {
            // Because null rows are skipped, indexes can shift: [a, null, b] gives two entries,
            // and b moves from index 2 to index 1.
            if (data == null) continue;
            PlayInfo info = new PlayInfo();
            // The card's playlistId is stored as playlistItemsId, and its duration text as
            // totalPlayTime.
            info.playlistItemsId = data.playlistId;
            info.videoId = data.videoId;
            info.title = data.title;
            info.description = data.description;
            info.thumbnailUrl = data.thumbnailUrl;
            info.totalPlayTime = data.duration;
            info.pageToken = data.pageToken;
            info.nextPageToken = data.nextPageToken;
            infos.add(info);
        }
        return infos;
    }
}
