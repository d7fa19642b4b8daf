/*
 * Pairs a view that loads URLs on request with a presenter that takes page downloads and the
 * DownloadManager to run them.
 */
package com.galveno.discover.web;

import android.app.DownloadManager;

import com.galveno.discover.BasePresenter;
import com.galveno.discover.BaseView;

public interface WebContract {
    interface View extends BaseView<Presenter> {
        void loadWebView(String url);
    }

    interface Presenter extends BasePresenter<View> {
        void onDownloadStart(String url, DownloadManager dm);
    }
}
