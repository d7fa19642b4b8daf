/*
 * Callback interfaces that let the presenter drive both list levels. BuzzParentAdapter implements
 * AdapterView, AdapterModel and StatusAdapterModel for the outer list. BuzzChildAdapter implements
 * ChildAdapterModel, ChildAdapterView and StatusChildAdapterModel for a row's nested list.
 */
package com.galveno.buzz.youtube;

import com.galveno.buzz.data.ContainerViewData;
import com.galveno.buzz.data.StatusData;
import com.galveno.buzz.data.youtube.YoutubeViewData;

import java.util.ArrayList;

interface YoutubeAdapterContract {

    interface ChildAdapterView {

        void onItemClick(int index);

    }

    interface ChildAdapterModel {
        void addData(ContainerViewData<?> childDatas);
    }

    interface StatusChildAdapterModel {
        /**
         * In BuzzChildAdapter the range has already been added to the shared list, so this call
         * only reports the insertion.
         */
        void notifyChangeData(int startPosition, int itemCount);
    }

    interface AdapterView {
        void onItemClick(int position);
    }

    interface StatusAdapterView {
        void onItemClick(int position);
    }

    interface AdapterModel {
        void replace(ContainerViewData<?> data);

        void addData(ContainerViewData<YoutubeViewData> data);

        void emptyData();

        void noMoreData();

        Object getItem(int position, int index);

        ArrayList<?> getList(int position);

        String getPlaylistId(int position, int index);


        int getHeaderType(int position);
    }

    interface StatusAdapterModel {
        void replaceStatusData(ContainerViewData<StatusData> data, boolean refresh);

        /**
         * BuzzParentAdapter answers from the row at index 0, returning clones of the items.
         */
        ArrayList<StatusData> getStatusList(int position);
    }
}
