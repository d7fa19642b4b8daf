package com.galveno.buzz.youtube.player;

import com.galveno.buzz.data.youtube.PlayInfo;

import java.util.ArrayList;

/**
 * What the player presenter asks of its entry list.
 */
public interface PlayerAdapterContract {

    interface AdapterModel {
        void replace(ArrayList<PlayInfo> list);

        /**
         * Appends a page; nextToken is the token of the page after it.
         */
        void addData(ArrayList<PlayInfo> list, String nextToken);

        PlayInfo getItem(int position);

        void removeLoadingView();
    }

    interface AdapterView {
        void onItemClick(int position);
    }
}
