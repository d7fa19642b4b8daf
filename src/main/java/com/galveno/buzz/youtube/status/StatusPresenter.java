/*
 * Decides from StatusData.extension whether an item is shown as a picture or as a video, and keeps
 * the choice in isVideo for the fragment's video controls. loadContent drives the view through the
 * contract's callbacks, and the share and download-done calls are relayed to the view unchanged.
 */
package com.galveno.buzz.youtube.status;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.galveno.buzz.data.StatusData;
import com.galveno.buzz.data.data_source.StatusDataSource;
import com.galveno.buzz.data.repository.StatusRepo;

public class StatusPresenter implements StatusContract.Presenter {
    /**
     * Matched with endsWith on the lower-cased extension, so both "png" and ".PNG" count as
     * pictures.
     */
    private final String[] imgFileExtensions = {"jpg", "png", "gif", "jpeg"};
    private StatusRepo mRepo;
    private StatusContract.View mView;
    private StatusContract.AdapterModel mAdapterModel;
    private boolean isVideo;
    private AppCompatActivity mActivity;


    public StatusPresenter(Context context, StatusContract.View view) {
        mView = view;
        mRepo = StatusRepo.getInstance(context);
    }

    @Override
    public void loadDatas() {
        mRepo.loadMediaDatas(new StatusDataSource.LoadCallback() {
            @Override
            public void onLoadDone() {

            }

            @Override
            public void onDataNotAvailable() {

            }
        });
    }

    @Override
    public void loadContent(StatusData data) {
        // Resets to picture mode first, so a reused presenter does not keep the video state of an
        // earlier item.
        isVideo = false;
        mView.switchImageOrVideoView(true);

        // For example, "JPEG" lower-cases to "jpeg" and matches, so it loads as a picture; "MP4"
        // matches none and falls through to the video branch below.
        for (String ext : imgFileExtensions) {
            if (data.extension.toLowerCase().endsWith(ext)) {
                mView.loadImage(data);
                return;
            }
        }

        if (data.extension.toLowerCase().endsWith("gif")) {
            mView.loadGif(data);
        } else {
            // Set before loadVideo so that the fragment's start, pause and stop calls act on the
            // VideoView from then on.
            isVideo = true;
            mView.switchImageOrVideoView(false);
            mView.loadVideo(data);

        }


    }

    @Override
    public void shareContent(StatusData statusData) {
        mView.shareContents(statusData);
    }

    @Override
    public boolean isVideo() {
        return isVideo;
    }

    /**
     * Relays the end of a successful DownLoadTask to the view.
     */
    @Override
    public void donwLoadDone() {
        mView.downDone();
    }
}
