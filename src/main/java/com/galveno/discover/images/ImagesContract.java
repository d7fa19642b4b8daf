/*
 * Defines how the images screen, its presenter and the list adapter talk. The presenter receives
 * the view through BasePresenter and the adapter through setAdapter. The adapter is split into
 * AdapterModel for data and load state and AdapterView for redraw calls. Click callbacks take
 * adapter positions, and navigation and sharing go back out through View.
 */
package com.galveno.discover.images;

import android.net.Uri;

import com.galveno.discover.BasePresenter;
import com.galveno.discover.BaseView;
import com.galveno.discover.data.Idiom;
import com.galveno.discover.data.ScreenImage;

import java.util.List;

public interface ImagesContract {
    interface View extends BaseView<ImagesContract.Presenter> {

        void checkPermission();
        void goIdiom(Idiom idiom);
        void goLockScreen();
        void scrollTo(int position);
        void goWeb(ScreenImage image);
        void goWeb(String link);
        void share(Uri uri);

    }

    interface Presenter extends BasePresenter<ImagesContract.View> {
        void loadMore(int position);
        void loadDatas(boolean isInit);
        void setAdapter(AdapterView adapterView, AdapterModel adapterModel);
        void onApplyClicked(int position);
        void onShareClicked(int position);
        void onIdiomClicked(int position);
        void onWordClicked(int position);
        void onImageClicked(int position);

        void doShareTask();
    }

    interface AdapterModel {
        boolean canLoad();
        ImageItem getItem(int index);
        void setItems(List<ImageItem> items);

        void addItems(List<ImageItem> items);

        void setLoadStatus(boolean isLoading, boolean hasItem);

        int getItemSize();
    }
    /**
     * These signatures match RecyclerView.Adapter's own notify methods, so an adapter meets this
     * interface with no extra code.
     */
    interface AdapterView {
        void notifyItemChanged(int position);
        void notifyDataSetChanged();
    }

}
