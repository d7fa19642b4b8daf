/*
 * Contract between the status view, which PlaceholderFragment implements, and StatusPresenter: the
 * presenter chooses how an item is shown, and the view displays, downloads and shares it.
 */
package com.galveno.buzz.youtube.status;

import com.galveno.buzz.data.StatusData;

interface StatusContract {
    interface View {

        void switchImageOrVideoView(boolean isImageView);

        void loadImage(StatusData data);

        void loadGif(StatusData data);

        void loadVideo(StatusData data);

        void downDone();

        void shareContents(StatusData statusData);
    }

    interface Presenter {
        void loadDatas();

        void loadContent(StatusData data);

        boolean isVideo();

        void donwLoadDone();

        void shareContent(StatusData statusData);
    }

    interface AdapterModel {

    }

    interface AdapterView {

    }
}
