/*
 * Holds the web screen's logic: it keeps the activity's WebInfo, tells an attached view to load
 * that URL, and turns download requests into DownloadManager jobs saved under the WebInfo file
 * name. initView sets the view reference and dropView clears it; onDownloadStart does not need a
 * view.
 */
package com.galveno.discover.web;

import android.app.DownloadManager;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.galveno.discover.di.ActivityScoped;

import javax.inject.Inject;

@ActivityScoped
public class WebPresenter implements WebContract.Presenter {
    @Nullable
    private WebContract.View mView;
    private final WebInfo mWebInfo;

    @Inject
    public WebPresenter(@NonNull WebInfo webInfo) {
        mWebInfo = webInfo;
    }

    @Override
    public void initView(WebContract.View view) {
        this.mView = view;

        // Also covers initView(null), which then acts like dropView.
        if (mView != null) {
            mView.loadWebView(mWebInfo.getUrl());
        }
    }

    @Override
    public void dropView() {
        this.mView = null;
    }

    @Override
    public void onDownloadStart(String url, DownloadManager dm) {
        try {
            // Without a file name there is no destination, so a WebInfo built with an empty
            // fileName never enqueues anything.
            if (TextUtils.isEmpty(mWebInfo.getFileName())) {
                return;
            }

            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // Saves into the public Downloads directory under the WebInfo name, so every download
            // from one screen gets that same name, whatever file the URL serves.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, mWebInfo.getFileName());
            request.setTitle(mWebInfo.getFileName());
            dm.enqueue(request);
        } catch (Exception e) {
            // Any exception while building or enqueueing the request is printed and dropped, and
            // no error reaches the view.
            e.printStackTrace();
        }
    }
}
