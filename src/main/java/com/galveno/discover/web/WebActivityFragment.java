/*
 * Shows the WebInfo page in a WebView with a progress bar and hands file downloads to the
 * presenter. The presenter drives loading: onResume attaches this view, the presenter answers by
 * calling loadWebView with the configured URL, and onDestroy detaches it. When the page starts a
 * download, its URL goes into downloadUrl, and then requestPermission either starts the download
 * at once or asks for storage write permission. After a grant, onPermissionsGranted starts the
 * download with that saved URL, so downloadUrl is the state the two paths share.
 */
package com.galveno.discover.web;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.galveno.discover.BaseFragment;
import com.galveno.discover.R;
import com.galveno.discover.di.ActivityScoped;
import com.galveno.discover.util.permission.PermissionUtil;

import java.util.List;

import javax.inject.Inject;

import pub.devrel.easypermissions.AfterPermissionGranted;

@ActivityScoped
public class WebActivityFragment extends BaseFragment
        implements WebContract.View, PermissionUtil.PermissionCallbacks {

    @BindView(R.id.webView) WebView mWebView;
    @BindView(R.id.progress_bar) ProgressBar progressBar;

    @Inject WebInfo webInfo;
    @Inject WebContract.Presenter mPresenter;

    /**
     * URL of the latest download the page started, kept so the permission-grant callback can start
     * the same file; a later download overwrites it.
     */
    private String downloadUrl;


    @Inject
    public WebActivityFragment() {
        // Required empty constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_web, container, false);
        ButterKnife.bind(this, root);

        // Logs one custom analytics event, named after this class, each time the view is created.
        Answers.getInstance().logCustom(new CustomEvent(WebActivityFragment.class.getSimpleName()));


        // The progress bar shows from onPageStarted until the first of error, commit-visible or
        // finished hides it; hiding it more than once has no further effect.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }


            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
                // Hides the bar as soon as the new page can be drawn, before onPageFinished.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }
        });

        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Only the URL is kept; user agent, content disposition, MIME type and length are
                // dropped, and the presenter takes the saved file name from WebInfo.
                downloadUrl = url;

                requestPermission();
            }
        });

        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setJavaScriptEnabled(true);

        // DOM storage and database support let pages that keep data in the browser work.
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setDatabaseEnabled(true);

        // Together with the wide viewport, pages are laid out at their declared width and zoomed
        // out to fit the screen.
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setUseWideViewPort(true);

        // Fixes text scaling at 100 percent, so the system font size setting does not enlarge page
        // text.
        mWebView.getSettings().setTextZoom(100);

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attaching makes the presenter call loadWebView, so the URL loads again on every resume,
        // not only on first creation.
        mPresenter.initView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching in onDestroy rather than onPause leaves the presenter holding this view while
        // it is paused or stopped.
        mPresenter.dropView();
    }

    @Override
    public void loadWebView(String url) {
        mWebView.loadUrl(url);
    }

    /**
     * After a grant the download starts from onPermissionsGranted only; this method carries no
     * AfterPermissionGranted, which would enqueue the same file a second time.
     */
    private void requestPermission() {
        try {
            // A download callback can arrive after the fragment has left its host; then there is
            // no context to check permissions or ask for them.
            if (!isAdded()) {
                return;
            }

            String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // check permission
            if (!PermissionUtil.hasPermissions(getContext(), perms)) {
                // Request code 0; the answer returns through onRequestPermissionsResult, which
                // hands it to PermissionUtil with this fragment as callback target.
                PermissionUtil.requestPermissions(this,
                        0,
                        perms);
            } else {
                if (getActivity() != null) {
                    // The DownloadManager is taken from the hosting activity, so a missing
                    // activity skips the download.
                    mPresenter.onDownloadStart(downloadUrl, (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE));
                }

            }
        } catch (Exception e) {
            // Any failure is printed and swallowed; the page keeps running and no download starts.
            e.printStackTrace();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // The request code is not checked, since this fragment only ever asks with code 0.
        if (getActivity() != null) {
            mPresenter.onDownloadStart(downloadUrl, (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE));
        }
    }

    /**
     * Denial does nothing: the download is dropped and downloadUrl stays set until the next
     * download replaces it.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }
}
